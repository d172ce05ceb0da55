/*
 * Shows a comparison screen for a user known only by a Facebook id. It loads that user's Facebook
 * details, then the common friends and common likes queries, shows a likeness percentage, and
 * offers a button that sends a Facebook invite. loadComparisonUser starts the chain, and
 * UserLoadCallback2 sets comparisonUser before calling the bind, load and show steps. Every method
 * that reads comparisonUser therefore needs that load to finish first. The options menu is cleared
 * and no menu item is handled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.ApplicationController;
import com.ralnetec.R;
import com.ralnetec.activities.ComparisonActivity;

public class ComparisonNotRalneTecFragment extends ComparisonFragment {

	private Button inviteButton;
	private TextView likenessText;

	public static ComparisonNotRalneTecFragment newInstance() {
		return new ComparisonNotRalneTecFragment();
	}

	@Override
	protected void bindViews(View view) {
		// The parent binds its shared views first; the invite button's clicks go to onClick in
		// this class.
		super.bindViews(view);
		inviteButton = (Button) view
				.findViewById(R.id.comparison_invite_to_1mind);
		likenessText = (TextView) view.findViewById(R.id.comparison_user_likeness);
		inviteButton.setOnClickListener(this);
	}

	@Override
	protected void bindLikeness() {
		// The likeness is scaled by 100 and rounded. For example, 0.456 becomes 45.6, which rounds
		// to 46 and shows as "46%".
		int likeness = (int) Math.round(comparisonUser.getLikeness() * 100.0);
		likenessText.setText(String.valueOf(likeness) + "%");
	}

	/**
	 * Builds the Facebook request dialog parameters and opens a session; InviteSessionCallback
	 * shows the dialog once the session is open.
	 */
	private void inviteFriend() {

		// Sending request with Facebook user Ids
		Bundle params = new Bundle();
		params.putString("message",
				"Hi! I\'d like to invite You to sampleapp.example, an amazing social experience!");
		params.putString("title", "Invite Friend");
		// String.valueOf on a null Long gives the text "null".
		params.putString("to", String.valueOf(comparisonUser.getFb_id()));

		ApplicationController.getInstance().openSession(getActivity(),
				new InviteSessionCallback(this, params));
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.comparison_invite_to_1mind:
			inviteFriend();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_comparison_results_not1mind, container, false);
		bindViews(view);
		// Enabling the options menu makes onCreateOptionsMenu run, and that method clears any
		// items already in the menu.
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (menu != null) {
			menu.clear();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false leaves every menu selection to other handlers.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void showInviteButton() {
		super.showInviteButton();
		inviteButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void loadComparisonUser() {
		// Reads the user from the hosting activity, so this fragment must be attached to a
		// ComparisonActivity; UserLoadCallback2 then replaces owner.comparisonUser with the Facebook user.
		Long fbId = ((ComparisonActivity) getActivity()).user.getFb_id();
		// If for some reason fb_id is missing, don't proceed.
		if (fbId != null) {
			SocialApi.getUserDetails(fbId, new UserLoadCallback2(this));
		}
	}

	@Override
	protected void loadPhoto() {
		// Asks for the Facebook photo URL at size 300, and ImageLoader fetches and shows it in
		// userIconView.
		String photoUrl = comparisonUser.getFbPhotoUrl(300);
		ImageLoader.getInstance().displayImage(photoUrl, userIconView);

	}

	@Override
	protected void loadCommonData() {
		// Each request has its own callback that updates only its own count and progress view.
		loadCommonFriends();
		loadCommonLikes();
	}

	@Override
	protected void loadCommonFriends() {
		// Both queries pass the stored Facebook access token and the comparison user's Facebook id
		// as text.
		String accessToken = AppPreferences.getFacebookAccessToken();
		String uid = String.valueOf(comparisonUser.getFb_id());

		SocialApi.getFriendsFql(accessToken, uid,
				new CommonFriendsCallback(this));
	}

	@Override
	protected void loadCommonLikes() {
		String accessToken = AppPreferences.getFacebookAccessToken();
		String uid = String.valueOf(comparisonUser.getFb_id());

		SocialApi.getPageFansFql(accessToken, uid, new CommonLikesCallback(
				this));
	}

	@Override
	protected void bindNameAndGames() {
		// Only the display name is bound here, in upper case.
		userNameView.setText(comparisonUser.getDisplay_name().toUpperCase());
	}

	@Override
	protected void clearStatus() {
		// Intentionally empty.
	}

}
