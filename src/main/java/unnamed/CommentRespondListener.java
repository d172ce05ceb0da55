/*
 * Relays the outcome of a game-response request on the comments screen. Errors are printed and
 * shown in the adapter, and a success result is cast to RespondParam and handed to the fragment.
 */
package unnamed;

import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.Game;
import com.ralnetec.models.RespondParam;

import retrofit.RetrofitError;

public class CommentRespondListener implements ApiCallback {
    final CommentsFragment fragment;
    final Game game;

    public CommentRespondListener(CommentsFragment fragment, Game game) {
        this.fragment = fragment;
        this.game = game;
    }

    @Override
    public void OnError(RetrofitError error) {
        error.printStackTrace();
        fragment.adapter.showError(error);

    }

    @Override
    public void OnSuccess(Object result) {
        onRespondSaved((RespondParam) result);
    }

    public void onRespondSaved(RespondParam result) {
        // The position is read from the fragment when the reply arrives, not when the request was
        // made.
        fragment.onRespondSuccess(result, game, CommentsFragment.getPosition(fragment));
    }
}
