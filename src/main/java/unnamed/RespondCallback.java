/*
 * Handles the server's answer to a vote on a game row. On success it applies the response to the
 * game's stats and row, then checks the played count for proposals. On error it prints the trace
 * and lets the adapter show the error.
 */
package unnamed;

import com.ralnetec.models.Game;
import com.ralnetec.models.RespondParam;

import retrofit.RetrofitError;

class RespondCallback implements ApiCallback<RespondParam> {
	final BaseGameListFragment fragment;
	final Game game;
	final int position;

	RespondCallback(BaseGameListFragment fragment, Game game, int position) {
		this.fragment = fragment;
		this.game = game;
		this.position = position;
	}

	@Override
	public void OnError(RetrofitError error) {
        error.printStackTrace();
        fragment.adapter.showError(error);
	}

	@Override
	public void OnSuccess(RespondParam respondParam) {
		handleRespondResponse(respondParam);
	}

	public void handleRespondResponse(RespondParam model) {
		fragment.applyResponse(model, game, position);
		fragment.checkGamesPlayed(position, game);
	}
}
