/*
 * Shows how the signed-in user compares with another user: a profile header with game counts, a
 * likeness percentage, four personality difference bars, and grids of shared Facebook friends and
 * likes. On first creation it reads the user from the hosting ComparisonActivity and starts a
 * chain of requests; their callbacks write into this fragment's package-visible fields and call
 * its bind and show methods. Those fields are saved as Gson JSON, and when every required one
 * comes back the screen is rebuilt without network calls. Taps send challenges and block or
 * unblock requests, switch activity tabs, or open another comparison screen.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.models.FQLCommonItem;
import com.ralnetec.models.FQLResponse;
import com.ralnetec.models.Personality;
import com.ralnetec.models.User;
import com.ralnetec.views.ActionView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A single onItemClick serves both common grids, because items from either grid are read as
 * FQLCommonItem.
 */
public class ComparisonFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set by ComparisonUserCallback or restored from saved state. Several bind and action methods
	 * dereference it without a check, so they may run only after it is loaded.
	 */
	protected User comparisonUser;
	protected TextView userNameView;
	private TextView playedGamesView;
	protected CircleImageView userIconView;
	private TextView playValueView;
	private TextView viewValueView;
	private TextView challengeValueView;
	private TextView playLabelView;
	private TextView viewLabelView;
	private TextView challengeLabelView;
	private RelativeLayout likenessFrame;
	private TextView likenessView;
	private LinearLayout layoutPB;

	// View 3
	private TextView textView3PB;
	private TextView textView3PB3Left;
	private TextView textView3PB4Left;
	private TextView textView3PB1Left;
	private TextView textView3PB2Left;
	private TextView comparedToTitleTextView;
	private TextView percentBar1;
	private TextView percentBar3;
	private TextView percentBar2;
	private TextView percentBar4;
	private TextView personalityLabel;
	private TextView personalityDescription;
	private TextView commonFriendsLabel;
	private TextView commonThingsLabel;
	private GridView commonFriendsGrid;
	private GridView commonThingsGrid;
	protected ProgressBar commonFriendsProgress;
	protected ProgressBar commonLikesProgress;
	ProgressBar challengingProgress;
	protected ScrollView scrollView;
	protected ActionView actionView;

	Menu menu;
	/**
	 * -1 means the inner width of the bar area is not known yet. layoutPercentBars replaces it
	 * with the first measured width, and it is not part of the saved instance state.
	 */
	private int barWidth = -1;

	/**
	 * Written by the network callbacks. With comparisonUser and the two personalities, these are
	 * what onSaveInstanceState stores; every one of them except likenessUser must be present for
	 * isDataReady.
	 */
	User likenessUser;
	FQLResponse commonFriendsResponse;
	FQLResponse commonLikesResponse;
	
	public static ComparisonFragment newInstance() {

		return new ComparisonFragment();
	}

	/**
	 * The uid must parse as a long; one that does not, such as text with letters, is dropped
	 * silently and no request is sent. A valid id is looked up, and ProfileCallback opens a new
	 * comparison screen for that user.
	 */
	private void loadProfileFromItem(FQLCommonItem fqlResultItem) {

		long userId;

		try {
			userId = Long.parseLong(fqlResultItem.uid);
		} catch (NumberFormatException e) {
			return;
		}

		SocialApi.getUserDetails(userId, new ProfileCallback(this));
	}

	/**
	 * getActivity is null once the fragment is detached, so the tap is then dropped. Otherwise the
	 * host must be a ComparisonActivity, or the cast fails.
	 */
	private void openActivityTab(final int tab) {

		final ComparisonActivity activity = (ComparisonActivity) this
				.getActivity();
		if (activity != null) {
			activity.setPage(tab);
		}
	}

	/**
	 * Only these three count labels are clickable, and onClick switches on their ids.
	 */
	private void setClickListeners() {

		playValueView.setOnClickListener(this);
		viewValueView.setOnClickListener(this);
		challengeValueView.setOnClickListener(this);
	}

	/**
	 * Runs once from bindViews so that nothing shows before data arrives. showViews later reverses
	 * most of these, but the bar area and its title stay hidden until bindPersonality shows them.
	 */
	private void hideViews() {

		userNameView.setVisibility(View.INVISIBLE);
		playedGamesView.setVisibility(View.INVISIBLE);
		userIconView.setVisibility(View.INVISIBLE);
		playValueView.setVisibility(View.INVISIBLE);
		viewValueView.setVisibility(View.INVISIBLE);
		challengeValueView.setVisibility(View.INVISIBLE);
		challengeLabelView.setVisibility(View.INVISIBLE);
		playLabelView.setVisibility(View.INVISIBLE);
		viewLabelView.setVisibility(View.INVISIBLE);
		likenessFrame.setVisibility(View.INVISIBLE);
		layoutPB.setVisibility(View.INVISIBLE);
		comparedToTitleTextView.setVisibility(View.INVISIBLE);
	}

	Personality comparisonPersonality;
	Personality currentPersonality;
	private PersonalityComparison personalityComparison;

	/**
	 * Called by PersonalityCallback2 only after the compared user's personality is stored, because
	 * CurrentPersonalityCallback then calls bindPersonality, which reads both.
	 */
	final void loadCurrentPersonality() {
		
		UsersApi.fetchCurrentPersonality(new CurrentPersonalityCallback(this));
	}
	
	/**
	 * Needs both personalities loaded. It builds a PersonalityComparison from them; its four text
	 * fields become the bar captions and its four diff fields size the bars in layoutPercentBars.
	 */
	final void bindPersonality() {

		this.personalityComparison = new PersonalityComparison(this,
				this.comparisonPersonality.getPersonality(), this.currentPersonality.getPersonality());

		this.personalityComparison.compare();

		// set name
		if (this.comparisonUser != null) {
			textView3PB.setText(this.comparisonUser.getDisplay_name()
					.toUpperCase() + " IS ...");
		}

		if (comparisonPersonality != null) {
			// The compatibility short field becomes the heading and the long field the
			// description, both taken from the compared user's personality.
			final String personalityTitle = this.comparisonPersonality
					.getPersonality().getCompatibility().getShortField();
			personalityLabel.setText(personalityTitle);
			personalityDescription.setText(comparisonPersonality
					.getPersonality().getCompatibility().getLongField());
		}

		// bar 1
		textView3PB1Left.setText(this.personalityComparison.extroversionText);

		// bar 2
		textView3PB2Left.setText(this.personalityComparison.sensingText);

		// bar 3
		textView3PB3Left.setText(this.personalityComparison.thinkingText);

		// bar 4
		textView3PB4Left.setText(this.personalityComparison.judgingText);

		// layout the bars
		layoutPercentBars();

		// make the bars visible
		layoutPB.setVisibility(View.VISIBLE);
		comparedToTitleTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Each diff is a percentage of the bar area's inner width. Example: measured 400 with padding
	 * 20 on each side gives 360; a diff of 35 gives floor(0.35 * 360) = 126 px. The first call
	 * after the area is laid out caches its width, and later calls reuse it.
	 */
	private void layoutPercentBars() {

		layoutPB.setVisibility(View.VISIBLE);

		// A restored page binds before its first layout: the bars wait until the area has a width.
		if (barWidth == -1 && layoutPB.getMeasuredWidth() == 0) {
			layoutPB.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
					// The listener removes itself at once so it fires a single time. The repeat
					// call then finds a measured width, or adds a new wait if the width is still
					// zero.
					v.removeOnLayoutChangeListener(this);
					layoutPercentBars();
				}
			});
			return;
		}

		int totalWidth;
		if (barWidth == -1) {
			// Padding is subtracted because the bars grow only inside the padded area; the first
			// width found is cached in barWidth.
			totalWidth = layoutPB.getMeasuredWidth() - layoutPB.getPaddingLeft() - layoutPB.getPaddingRight();
			barWidth = totalWidth;
		} else
			totalWidth = barWidth;

		// bar 1
		double width1 = ((double) personalityComparison.extroversionDiff / 100) * totalWidth;
		// The width goes onto the current params and is then set again through new FrameLayout
		// params, because setLayoutParams asks for a new layout and changing the width field alone
		// does not. The new params carry only the width and a wrap-content height.
		percentBar1.getLayoutParams().width = (int) Math.floor(width1);
		percentBar1.setLayoutParams(new FrameLayout.LayoutParams((int) Math.floor(width1), FrameLayout.LayoutParams.WRAP_CONTENT));

		// bar 2
		double width2 = ((double) personalityComparison.sensingDiff / 100) * totalWidth;
		percentBar2.getLayoutParams().width = (int) Math.floor(width2);
		percentBar2.setLayoutParams(new FrameLayout.LayoutParams((int) Math.floor(width2), FrameLayout.LayoutParams.WRAP_CONTENT));

		// bar 3
		double width3 = ((double) personalityComparison.thinkingDiff / 100) * totalWidth;
		percentBar3.getLayoutParams().width = (int) Math.floor(width3);
		percentBar3.setLayoutParams(new FrameLayout.LayoutParams((int) Math.floor(width3), FrameLayout.LayoutParams.WRAP_CONTENT));

		// bar 4
		double width4 = ((double) personalityComparison.judgingDiff / 100) * totalWidth;
		percentBar4.getLayoutParams().width = (int) Math.floor(width4);
		percentBar4.setLayoutParams(new FrameLayout.LayoutParams((int) Math.floor(width4), FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The label text doubles as the challenge state: once showChallengeSent has written the exact
	 * string tested here, taps send nothing. Otherwise the count is blanked behind a spinner until
	 * ChallengeCallback restores it or marks it sent.
	 */
	private void challengeUser() {
		
		final String challengeText = challengeValueView.getText().toString();
		
		if(!"CHALLENGE \n SENT".equals(challengeText)) {
			
			this.challengingProgress.setVisibility(View.VISIBLE);
			this.challengeValueView.setText("");
			UsersApi.challengeUser(this.comparisonUser.getId(), new ChallengeCallback(this));
		
		}
	}

	/**
	 * Written after a successful challenge, and by bindGameCounts when the user is already
	 * challenged. The string must stay identical to the one challengeUser tests.
	 * setTextSize(float) takes scaled pixels, so 12 means 12sp.
	 */
	final void showChallengeSent() {
	
		this.challengeValueView.setTextSize(12f);
		challengeValueView.setText("CHALLENGE \n SENT");
	}
	
	
	/**
	 * Chooses from the locally held block flag. That flag changes only in the success callbacks,
	 * so it follows the server's answer, not the tap. Before the user loads, nothing happens.
	 */
	private void toggleBlock() {

		if (comparisonUser != null) {
			if (comparisonUser.isIs_blocked())
				this.unblockUser();
			else
				this.blockUser();
		}
	}

	/**
	 * Singular only for exactly one: 1 gives "1 FRIEND IN COMMON", while 0 and 2 give "0 FRIENDS
	 * IN COMMON" and "2 FRIENDS IN COMMON".
	 */
	protected void setCommonFriendsCount(final int count) {

		if (count == 1)
			commonFriendsLabel
					.setText(String.valueOf(count) + " FRIEND IN COMMON");
		else
			commonFriendsLabel.setText(String.valueOf(count) + " FRIENDS IN COMMON");
	}

	/**
	 * The only place the view fields are assigned, so it must run before any callback touches
	 * them. It ends with the loader showing, the scroll view gone and the header hidden.
	 */
	protected void bindViews(View v) {

		userNameView = (TextView) v
				.findViewById(R.id.comparison_user_name);
		playedGamesView = (TextView) v
				.findViewById(R.id.comparison_user_played_games);
		userIconView = (CircleImageView) v
				.findViewById(R.id.comparison_user_icon);
		playValueView = (TextView) v
				.findViewById(R.id.comparison_user_games_play_value);
		viewValueView = (TextView) v
				.findViewById(R.id.comparison_user_games_view_value);
		challengeValueView = (TextView) v
				.findViewById(R.id.comparison_user_games_challenge_value);
		playLabelView = (TextView) v
				.findViewById(R.id.comparison_user_games_play_label);
		viewLabelView = (TextView) v
				.findViewById(R.id.comparison_user_games_view_label);
		challengeLabelView = (TextView) v
				.findViewById(R.id.comparison_user_games_challenge_label);
		likenessFrame = (RelativeLayout) v
				.findViewById(R.id.comparison_user_likeness_frame);
		likenessView = (TextView) v
				.findViewById(R.id.comparison_user_likeness);
		layoutPB = (LinearLayout) v
				.findViewById(R.id.comparison_personalityBars);

		// View 3
		textView3PB = (TextView) v
				.findViewById(R.id.comparison_user_personlity_name);
		comparedToTitleTextView = (TextView) v
				.findViewById(R.id.comparison_user_personlity_compared_label);
		percentBar1 = (TextView) v.findViewById(R.id.comparison_percentBar1);
		percentBar2 = (TextView) v.findViewById(R.id.comparison_percentBar2);
		percentBar3 = (TextView) v.findViewById(R.id.comparison_percentBar3);
		percentBar4 = (TextView) v.findViewById(R.id.comparison_percentBar4);
		textView3PB1Left = (TextView) v
				.findViewById(R.id.comparison_personalityBar1LeftText);
		textView3PB2Left = (TextView) v
				.findViewById(R.id.comparison_personalityBar2LeftText);
		textView3PB3Left = (TextView) v
				.findViewById(R.id.comparison_personalityBar3LeftText);
		textView3PB4Left = (TextView) v
				.findViewById(R.id.comparison_personalityBar4LeftText);
		personalityLabel = (TextView) v
				.findViewById(R.id.comparison_personalityLabel);
		personalityDescription = (TextView) v
				.findViewById(R.id.comparison_personalityDescription);
		commonFriendsLabel = (TextView) v
				.findViewById(R.id.comparison_commonFriendsLabel);
		commonThingsLabel = (TextView) v
				.findViewById(R.id.comparison_commonThingsLabel);
		commonFriendsGrid = (GridView) v
				.findViewById(R.id.comparison_commonFriendsGrid);
		commonThingsGrid = (GridView) v
				.findViewById(R.id.comparison_commonThingsGrid);
		commonFriendsProgress = (ProgressBar) v
				.findViewById(R.id.comparison_commonFriendsProgress);
		commonLikesProgress = (ProgressBar) v
				.findViewById(R.id.comparison_commonLikesProgress);
		challengingProgress = (ProgressBar) v
				.findViewById(R.id.comparison_challengingProgress);

		this.scrollView = (ScrollView) v.findViewById(R.id.scroll_view);

		this.scrollView.setVisibility(View.GONE);

		this.actionView = (ActionView) v.findViewById(R.id.center_action_view);

		this.actionView.showLoading();

		setClickListeners();
		hideViews();
	}

	/**
	 * The count is the size of the result set in the second entry of data, so the response needs
	 * at least two entries or get(1) throws. The whole response is handed to the adapter.
	 */
	protected void showCommonFriends(final FQLResponse commonFriendsResponse) {

		setCommonFriendsCount(commonFriendsResponse.data.get(1).fql_result_set
				.size());
		bindCommonFriends(commonFriendsResponse);
		commonFriendsProgress.setVisibility(View.GONE);
	}
	
	protected void loadPersonality(final Long userId) {
		
		UsersApi.fetchPersonality(userId.longValue(), new PersonalityCallback2(this));
	}

	/**
	 * Uses the same singular rule as setCommonFriendsCount: only a count of 1 reads "THING".
	 */
	protected void setCommonThingsCount(final int count) {

		if (count == 1) {
			commonThingsLabel.setText(String.valueOf(count) + " THING IN COMMON");
		} else {
			commonThingsLabel.setText(String.valueOf(count) + " THINGS IN COMMON");
		}
	}

	/**
	 * Reads the count from data index 1, as showCommonFriends does.
	 */
	protected void showCommonLikes(final FQLResponse response) {

		setCommonThingsCount(response.data.get(1).fql_result_set.size());
		bindCommonLikes(response);
		commonLikesProgress.setVisibility(View.GONE);
	}

	/**
	 * likenessUser is not required here. bindLikeness skips a null one, so a restored screen may
	 * show no percentage.
	 */
	protected boolean isDataReady() {
		
		return(
				this.commonFriendsResponse != null &&
				this.commonLikesResponse != null &&
				this.currentPersonality != null &&
				this.comparisonUser != null &&
				this.comparisonPersonality != null
		);
	}
	
	/**
	 * Reveals the header and the scroll view; the bar area and its title are left to
	 * bindPersonality.
	 */
	protected void showViews() {

		userNameView.setVisibility(View.VISIBLE);
		playedGamesView.setVisibility(View.VISIBLE);
		userIconView.setVisibility(View.VISIBLE);
		playValueView.setVisibility(View.VISIBLE);
		viewValueView.setVisibility(View.VISIBLE);
		challengeValueView.setVisibility(View.VISIBLE);
		challengeLabelView.setVisibility(View.VISIBLE);
		playLabelView.setVisibility(View.VISIBLE);
		viewLabelView.setVisibility(View.VISIBLE);
		likenessFrame.setVisibility(View.VISIBLE);
		this.scrollView.setVisibility(View.VISIBLE);
	}
	

	/**
	 * Item taps in the grid are routed to this fragment's onItemClick.
	 */
	protected void bindCommonFriends(final FQLResponse response) {
		final CommonFriendsAdapter commonFriendsAdapter = new CommonFriendsAdapter(
				this, getActivity(), response);
		commonFriendsGrid.setAdapter(commonFriendsAdapter);
		commonFriendsAdapter.notifyDataSetChanged();
		commonFriendsGrid.setOnItemClickListener(this);
	}
	
	/**
	 * The host must be a ComparisonActivity. If it carries no user, or the user has no id, no
	 * request is sent and the loader stays up. ComparisonUserCallback then starts the likeness,
	 * personality and common requests.
	 */
	protected void loadComparisonUser() {

		final User user = ((ComparisonActivity) getActivity()).user;
		final Long userId = user != null ? user.getId() : null;
		// Load the user information
		if (userId != null) {
			
			UsersApi.fetchUser(userId.longValue(), new ComparisonUserCallback(this,userId));
		}
	}
	
	

	protected void bindCommonLikes(final FQLResponse response) {

		final CommonLikesAdapter commonLikesAdapter = new CommonLikesAdapter(
				this, getActivity(), response);
		commonThingsGrid.setAdapter(commonLikesAdapter);
		commonLikesAdapter.notifyDataSetChanged();
		commonThingsGrid.setOnItemClickListener(this);
	}
	
	protected void bindUserInfo() {

		this.bindNameAndGames();
		this.loadPhoto();
		this.bindGameCounts();
	}

	/**
	 * The total adds the common and other counts; for example, 3 and 5 give "Played 8 games". The
	 * self count shown on the challenge label is not included.
	 */
	protected void bindNameAndGames() {

		userNameView.setText(comparisonUser.getDisplay_name().toUpperCase());
		final Long games = comparisonUser.getGames().getCommon().getCount()
				+ comparisonUser.getGames().getOther().getCount();
		playedGamesView.setText("Played " + games + " games");
	}

	protected void loadPhoto() {

		final String imageUrl = this.comparisonUser.getPhoto()
				.getUrlWithCustomSize(300);

		ImageLoader.getInstance().displayImage(imageUrl, userIconView);
	}

	/**
	 * ChallengeCallback also runs this to refill the blanked label. Play shows the other count and
	 * view shows the common count, matching tabs 1 and 2, which onClick opens for those labels.
	 */
	protected void bindGameCounts() {

		playValueView.setText(String.valueOf(comparisonUser.getGames()
				.getOther().getCount()));
		viewValueView.setText(String.valueOf(comparisonUser.getGames()
				.getCommon().getCount()));

		if (!comparisonUser.isChallenged())
			challengeValueView.setText(String.valueOf(comparisonUser.getGames()
					.getSelf().getCount()));
		else
			this.showChallengeSent();
	}

	/**
	 * The value is multiplied by 100 and rounded: 0.876 gives 87.6, which rounds to 88 and shows
	 * as "88%".
	 */
	protected void bindLikeness() {

		if (likenessUser != null) {
			int likenessValue = (int) Math
					.round(likenessUser.getLikeness() * 100);
			likenessView.setText(String.valueOf(likenessValue) + "%");
		}
	}
	
	/**
	 * Needs comparisonUser. UserLikenessCallback stores the result and then starts both common
	 * requests.
	 */
	protected void loadLikenessUser() {
		
		if(this.comparisonUser != null) {
			
			SocialApi.getUserById(this.comparisonUser.getId().longValue(), new UserLikenessCallback(this));
		}
	}

	/**
	 * Both common requests use likenessUser's Facebook id and the stored Facebook access token.
	 * Without likenessUser nothing is sent, and the matching spinner stays up.
	 */
	protected void loadCommonFriends() {

		if (likenessUser != null) {

			final String friendId = String.valueOf(likenessUser.getFb_id());
			final String facebookToken = AppPreferences.getFacebookAccessToken();
			SocialApi.getFriendsFql(facebookToken, friendId, new CommonFriendsCallback2(this));			
		} 
	}

	protected void loadCommonLikes() {
	
		if (likenessUser != null) {
			
			final String token = AppPreferences.getFacebookAccessToken();
			final String userId = String.valueOf(likenessUser.getFb_id());
			SocialApi.getPageFansFql(token, userId, new CommonLikesCallback2(this));

		}
	}

	protected void loadCommonData() {

		loadCommonFriends();
		loadCommonLikes();
	}

	/**
	 * Hooks for the screen of a Facebook friend who is not a member.
	 */
	protected void showInviteButton() {
	}

	protected void clearStatus() {
	}

	// Call in response for block action
	public void blockUser() {
		
		// Blocking and unblocking send the same request with the flag set to true or false; only
		// the callback differs, and it updates the local flag and icon on success.
		final User.Blocked blocked = comparisonUser.createBlocked();
		blocked.is_blocked = true;
		UsersApi.blockUser(comparisonUser.getId().longValue(), blocked, new BlockCallback(this));
	}

	// Call in response for unblock action
	public void unblockUser() {
		
		final User.Blocked blocked = comparisonUser.createBlocked();
		blocked.is_blocked = false;
		UsersApi.blockUser(comparisonUser.getId().longValue(), blocked, new UnblockCallback(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.comparison_user_games_view_value:
			openActivityTab(2);
			break;
		case R.id.comparison_user_games_play_value:
			openActivityTab(1);
			break;
		case R.id.comparison_user_games_challenge_value:
			challengeUser();
			break;
		default:
			break;
		}
	}

	/**
	 * Kept so the callbacks can change the block icon later. It stays null until the options menu
	 * is created, which happens only while this page shows; the icon then follows the loaded user.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		this.menu = menu;
		if (comparisonUser != null)
			menu.findItem(R.id.menuitem_blockuser).setIcon(comparisonUser.isIs_blocked() ? R.drawable.ic_unblockuser : R.drawable.ic_blockuser);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.fragment_comparison_results,
				container, false);

		this.bindViews(v);

		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Items from either grid are cast to FQLCommonItem, and one without a name is ignored.
		FQLCommonItem item = (FQLCommonItem) parent.getItemAtPosition(position);
		if (item.name != null) {
			loadProfileFromItem(item);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_sendMessage:
			// Sending a message needs the loaded user; before it loads, the tap does nothing.
			if (comparisonUser != null)
				startActivity(ActivityIntents.conversationIntent(getActivity(), comparisonUser));
			break;
		case R.id.menuitem_blockuser:
			this.toggleBlock();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {

		super.onPause();

		// Pairs with the register call in onResume, so the fragment is on the event bus only while
		// it is resumed.
		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		
		super.onResume();

		EventBusHelper.getInstance().register(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// Each field is stored as Gson JSON under a key that onViewCreated reads back verbatim, so
		// the keys in both places must match. A field that is still null is saved as JSON null and
		// restores as null, which makes isDataReady false and triggers a fresh load.
		outState.putString("tagCurrentUserPersonality", new Gson().toJson(
				this.currentPersonality));
		outState.putString("TagComparisonUser", new Gson().toJson(
				this.comparisonUser));
		outState.putString("UserV2",
				new Gson().toJson(this.likenessUser));
		outState.putString("tagComparisonUserPersonality", new Gson().toJson(
				this.comparisonPersonality));
		outState.putString("tagCommonFriends", new Gson().toJson(
				this.commonFriendsResponse));
		outState.putString("tagCommonLiknes", new Gson().toJson(
				this.commonLikesResponse));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Enables onCreateOptionsMenu, which keeps the menu for the block callbacks.
		setHasOptionsMenu(true);

		if (savedInstanceState == null) {
			
			this.loadComparisonUser();
		}

		else {

			// All six fields are restored before isDataReady decides between rebuilding and
			// reloading.
			this.currentPersonality = new Gson().fromJson(
					savedInstanceState.getString("tagCurrentUserPersonality"),
					Personality.class);
			this.comparisonUser = new Gson().fromJson(
					savedInstanceState.getString("TagComparisonUser"),
					User.class);
			this.likenessUser = new Gson().fromJson(
					savedInstanceState.getString("UserV2"),
					User.class);
			this.comparisonPersonality = new Gson().fromJson(
					savedInstanceState.getString("tagComparisonUserPersonality"),
					Personality.class);
			this.commonLikesResponse = new Gson().fromJson(
					savedInstanceState.getString("tagCommonLiknes"),
					FQLResponse.class);
			this.commonFriendsResponse = new Gson().fromJson(
					savedInstanceState.getString("tagCommonFriends"),
					FQLResponse.class);
			
			if(this.isDataReady()) {
				
				// restore old data
				this.bindUserInfo();
				this.actionView.hide();
				this.bindPersonality();
				this.showCommonFriends(commonFriendsResponse);
				this.showCommonLikes(commonLikesResponse);
				this.bindLikeness();
				this.showViews();	
			}
			else {
				
				// saved data is incomplete, load it again
				this.actionView.showLoading();
				this.loadComparisonUser();
			}
		}

		// Set on both paths, so a failed user load can be retried from the error view.
		this.actionView.setOnErrorButtonClickListener(new RetryClickListener(this));
	}

}
