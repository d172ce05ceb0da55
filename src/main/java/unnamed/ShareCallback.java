/*
 * Completes a share from ShareFacebookFragment once the server answers. On success it notifies the
 * fragment's listener with the fragment's game model, marks the game shared, adds one share and
 * shows a short toast. On error it shows a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.ralnetec.fragments.ShareFacebookFragment;
import com.ralnetec.models.Game;
import com.ralnetec.models.IsShared;

import retrofit.RetrofitError;

public class ShareCallback implements ApiCallback<IsShared> {
	final ShareFacebookFragment fragment;
	final Game game;

	public ShareCallback(ShareFacebookFragment fragment, Game game) {
		this.fragment = fragment;
		this.game = game;
	}

	@Override
	public void OnError(RetrofitError error) {
		Toast.makeText(fragment.getActivity(), "Somethink wen wron. Please tray again.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void OnSuccess(IsShared isShared) {
		handleShared(isShared);
	}

	public void handleShared(IsShared model) {
		ShareFacebookFragment.getListener(fragment).onGameSelected(fragment.gameModel);
		game.setIsShared(true);

		game.increaseShares_count();

		ToastUtils.showShortToast("Successful shared.");
		if(fragment.getActivity() != null) {
			// Result 12 with request code 12 makes BaseGameListFragment.onActivityResult replace
			// the row from this returned intent.
			fragment.getActivity().setResult(12, ActivityIntents.commentsPositionIntent(fragment.getActivity(), ShareFacebookFragment.getPosition(fragment), game.getModel()));
			fragment.getActivity().finish();
		}
	}
}
