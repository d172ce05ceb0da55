/*
 * Runs after the user is fetched following a game response. It chooses whether to show the share
 * proposal or the create-game proposal, based on how many games were played since a baseline
 * stored in preferences. Errors are ignored.
 */
package unnamed;

import com.ralnetec.models.Game;
import com.ralnetec.models.User;

import retrofit.RetrofitError;

class PlayedGamesCallback implements ApiCallback<User> {
	final BaseGameListFragment fragment;
	final int position;
	final Game game;

	PlayedGamesCallback(BaseGameListFragment fragment, int position, Game game) {
		this.fragment = fragment;
		this.position = position;
		this.game = game;
	}

	@Override
	public void OnError(RetrofitError error) {
	}

	@Override
	public void OnSuccess(User model) {
		handleUserLoaded(model);
	}

	public void handleUserLoaded(User model) {
		Long currentPlayedCount = model.getGames().played.getCount();
		// With no baseline stored (0), the first fetch records the current count, so the
		// difference starts at 0.
		if (AppPreferences.getPlayedGameCount() == 0) {
			AppPreferences.setPlayedGameCount(currentPlayedCount);
		}
		// Share is checked first. With a baseline of 20, 25 played gives 5 and opens the share
		// tutorial. Once share is flagged, 30 played gives 10 and shows the create-game proposal.
		// Each flag is set before acting, so each proposal fires at most once while its flag stays
		// set.
		if ((currentPlayedCount - AppPreferences.getPlayedGameCount()) >= 5 && !AppPreferences.isShareProposal()) {
			AppPreferences.setShareProposal(true);
            fragment.startActivity(ActivityIntents.shareFacebookWithTutorialIntent(fragment.getActivity(), position, game.getModel(), true));

		} else if ((model.getGames().played.getCount() - AppPreferences.getPlayedGameCount()) >= 10 && !AppPreferences.isCreateGameProposal()) {
			AppPreferences.setCreateGameProposal(true);
            fragment.showCreateGameProposal();
		}
	}
}
