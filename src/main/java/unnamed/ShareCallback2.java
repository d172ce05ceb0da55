/*
 * Applies a successful share check from the game list. The game is marked shared, one share is
 * added, and its row model at the stored position is replaced; errors are only logged.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.models.Game;
import com.ralnetec.models.IsShared;

import retrofit.RetrofitError;

class ShareCallback2 implements ApiCallback<IsShared> {
	final BaseGameListFragment fragment;
	final Game game;
	final int position;

	ShareCallback2(BaseGameListFragment fragment, Game game, int position) {
		this.fragment = fragment;
		this.game = game;
		this.position = position;
	}

	@Override
	public void OnError(RetrofitError error) {
		Log.e("1Mind", "Error while sharing in 1Mind API" + error.getMessage());
	}

	@Override
	public void OnSuccess(IsShared response) {
		handleShareResponse(response);
	}

	public void handleShareResponse(IsShared model) {
		// A game already marked shared is left alone, so repeated shares add at most one to the
		// count.
		if (!game.isShared()) {
			game.setIsShared(true);
			game.increaseShares_count();
			fragment.adapter.updateItem(position, game.getModel());
		}
	}
}
