/*
 * Records a successful share of a game on the comments screen; a failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.Game;
import com.ralnetec.models.IsShared;

import retrofit.RetrofitError;

public class ShareListener2 implements ApiCallback {
    final CommentsFragment fragment;
    final Game game;
    final  int position;

    public ShareListener2(CommentsFragment fragment, Game game, int position) {
        this.fragment = fragment;

        this.game = game;
        this.position = position;
    }

    @Override
    public void OnError(RetrofitError error) {
        Log.e("Opinia", "Error while sharing in Opinia API" + error.getMessage());

    }

    @Override
    public void OnSuccess(Object result) {
        onShared((IsShared) result);
    }

    public void onShared(IsShared result) {
        // The guard keeps repeated success replies from counting one share twice. Only the first
        // reply marks the game shared, adds one to its share count and refreshes its row. The
        // IsShared content is not read.
        if (!game.isShared()) {

            game.setIsShared(true);
            game.increaseShares_count();
            fragment.updateGame(position,game);
        }
    }
}
