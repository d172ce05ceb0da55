/*
 * Applies an up-vote locally once the server confirms it; on failure the error message is only
 * shown as a long toast.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.Game;

import retrofit.RetrofitError;

public class VoteListener implements ApiCallback {
    final Game game;
    final CommentsFragment fragment;
    final int position;

    public VoteListener(CommentsFragment fragment, Game game, int position) {

        this.fragment = fragment;
        this.game = game;
        this.position = position;
    }

    @Override
    public void OnError(RetrofitError error) {
        ToastUtils.showLongToast(error.getMessage());

    }

    @Override
    public void OnSuccess(Object result) {
        onVoted((JsonObject) result);
    }

    public void onVoted(JsonObject result) {
        // The count rises and the vote becomes 1 when this game has no vote (0) or the fragment's
        // own game holds -1; otherwise nothing changes. The JSON reply is not read.
        if (game.getVote() == 0  || fragment.game.getVote() == -1) {
            game.increaseThumbsUpCount();
            game.setVote(1);

            fragment.updateGame(position, game);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
