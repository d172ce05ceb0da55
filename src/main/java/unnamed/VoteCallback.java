/*
 * Applies a successful thumbs-up to the game row locally. If the game's vote is still 0 or -1, the
 * thumbs-up count rises, the vote becomes 1 and the row is refreshed; errors change nothing.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.models.Game;

import retrofit.RetrofitError;

class VoteCallback implements ApiCallback<JsonObject> {
	final BaseGameListFragment fragment;
	final Game game;
	final int position;

	VoteCallback(BaseGameListFragment fragment, Game game, int position) {
		this.fragment = fragment;
		this.game = game;
		this.position = position;
	}

	@Override
	public void OnError(RetrofitError error) {
	}

	@Override
	public void OnSuccess(JsonObject response) {
		handleVoteResponse(response);
	}

	public void handleVoteResponse(JsonObject response) {
		// The vote is checked again, so a second success for the same game cannot count twice.
		if (game.getVote() == 0 || game.getVote() == -1) {
			game.increaseThumbsUpCount();
			game.setVote(1);
			fragment.adapter.updateItem(position, game.getModel());
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
