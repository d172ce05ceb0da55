/*
 * Shows a paged list of games for one category and turns taps on a row into server requests.
 * VoteRowClickListener routes each tap back to a method here. Network calls go through GamesApi
 * with small callback objects that hold this fragment, the game and its row position; on success
 * they update the adapter or animate the row out. Picking a category from the options menu clears
 * the list and runs onViewCreated again. Screens opened with request code 12 return a game that
 * replaces or removes its row, and a page whose first game is PT-type sends the user to the
 * personality test instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.google.gson.Gson;
import com.ralnetec.ApplicationController;
import com.ralnetec.R;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.fragments.FragmentWithPagination;
import com.ralnetec.models.BasePagination;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.GamesPagination;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.User;
import com.ralnetec.views.GameRow;
import com.ralnetec.views.HidingLayout;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.RetrofitError;

public class BaseGameListFragment extends FragmentWithPagination<GamesPagination> {

	/**
	 * Passed into every GameRow that createRowView builds; protected so a subclass can change it.
	 */
	protected boolean showsHiddenGames = false;
	private boolean loading = false;
	/**
	 * Sent in its string form with every first-page and next-page request; only
	 * onOptionsItemSelected changes it.
	 */
	private GameCategory category = GameCategory.ALL;
	/**
	 * Reapplied as the action bar title each time the options menu is built, so the chosen
	 * category's title survives menu recreation.
	 */
	private String categoryTitle = "All";

	/**
	 * Host captured in onAttach; setTitle reads it to reach the action bar.
	 */
	private Activity activity;

	/**
	 * Wraps the list adapter to animate row removal; it is rebuilt on every onViewCreated, so
	 * clearRow works only once the view exists.
	 */
	protected PersonalityTestAdapter dismissAdapter;


	private void setTitle(String title) {
		// Only a MainActivity host has the support action bar used here; any other host logs the
		// cast error and keeps its title.
		try {
			((MainActivity) activity).getSupportActionBar().setTitle(title);
		} catch (ClassCastException e) {
			Log.e("1Mind", e.getMessage());
		}
	}

	final void openGame(int position, Game model) {
		// Request code 12 routes the game returned by that screen to onActivityResult.
		startActivityForResult(ActivityIntents.gameResultsPositionIntent(getActivity(), position, model.getModel()), 12);
	}

	final void likeGame(int position, Game model) {
		// Only a game with vote 0 or -1 may be liked; a game already at 1 gets a toast and no
		// request.
		if (model.getVote() == 0 || model.getVote() == -1) {
			GameUpdateRequest gameUpdate = new GameUpdateRequest();
			gameUpdate.voteType = 1;
			// The local count and vote change only after the server succeeds, in VoteCallback.
			GamesApi.updateGame(model.getId(), gameUpdate, new VoteCallback(this, model, position));
		} else {
			ToastUtils.showLongToast("You can't unlike game.");
		}
	}

	final void checkGamesPlayed(int position, Game game) {
		// The user fetch is skipped once both proposal flags are set, so it stops after both
		// proposals have been shown.
		if (!AppPreferences.isShareProposal() || !AppPreferences.isCreateGameProposal()) {
			AppPreferences.fetchUser(new PlayedGamesCallback(this, position, game));
		}
	}

	private void showShareChooser(final int position, final Game game) {

		final ShareWithDialogFragment dialogFragment = ShareWithDialogFragment.newInstance(false);

		// Both listeners are set before show, so each chooser action and a cancel close the
		// dialog.
		dialogFragment.setActionListener(new ShareChooserActions(this, position, game, dialogFragment));

		dialogFragment.setDismissListener(new ChooserCancelListener(this, dialogFragment));

		dialogFragment.show(getChildFragmentManager(), "SHARE_CHOOSER");
	}

	public BaseGameListFragment() {
		// optional empty constructor
	}

	public static BaseGameListFragment newInstance() {
		return new BaseGameListFragment();
	}

	final void shareOnFacebook(final int index, final Game model) {

		startActivityForResult(ActivityIntents.shareFacebookPositionIntent(getActivity(), index, model.getModel()), 12);
	}

	final void shareOnTwitter(final int index, final Game model) {
		final String urlToShare = "https://twitter.com/intent/tweet?text=" + model.getQuestion() + " Express Your opinion on 1Mind! &url=" + model.getGameShareUrl() + "";
		Intent intent;
		// getPackageInfo throws when the package is missing; both outcomes build the same view
		// intent, so the system picks the app that opens the URL.
		try {
			// Check if the Twitter app is installed on the phone.
			ApplicationController.getInstance().getPackageManager().getPackageInfo("com.twitter.android", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToShare));
		} catch (Exception e) {
			// If Twitter app is not installed, use the browser.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToShare));
		}
		// The share is reported to the server when the intent is launched, whatever the user then
		// does in the opened app.
		shareGame(model, index);
		startActivity(intent);
	}



	final void rateRightAnswer(int index, Game model) {
		// Sends rate answer B with value 1; rateLeftAnswer sends A the same way, while rateThis
		// and rateThat send the this-or-that tags.
		RespondParam respParam = new RespondParam.Builder().createRate(GameModel.TAG_RATE_B, 1).build();
		respondToGame(index, model, respParam, GameModel.TAG_RATE_B);
	}

	private void setupRowClicks() {
		// One listener serves every clickable view in every row and tells them apart by view id.
		adapter.setClickListener(new VoteRowClickListener(this));
	}

	final void rateLeftAnswer(int index, Game model) {
		RespondParam respParam = new RespondParam.Builder().createRate(GameModel.TAG_RATE_A, 1).build();
		respondToGame(index, model, respParam, GameModel.TAG_RATE_A);
	}

	/**
	 * Package-private so the proposal click listeners can hide it; PlayedGamesCallback shows it
	 * through showCreateGameProposal.
	 */
	HidingLayout createGameContainer;
	private HidingLayout createGameButton;

	final void showCreateGameProposal() {
		createGameContainer.show();
	}

	private void openNoPtGames() {
		// The list is cleared even when detached; only an attached fragment opens the personality
		// test and finishes its host activity.
		adapter.clear();
		if (getActivity() != null) {
			startActivity(ActivityIntents.personalityTestIntent(getActivity()));
			getActivity().finish();
		}

	}

	protected void requestFirstPage() {
		// Loads the first page without a cursor; later pages go through reloadGames with the
		// cursor field.
		GamesApi.searchGames(13, category.toString(), pageCallback);
	}

	protected void hideGame(final int position, final Game game) {
		GameFilter filter = new GameFilter(this);
		// On success HideGameCallback animates the row away, and ItemsVisibleHandler then removes
		// it from the adapter.
		filter.forceRefresh = true;
		GamesApi.setGameHidden(game.getId(), filter, new HideGameCallback(this, position));
	}

	protected void respondToGame(final int position, final Game game, RespondParam respParam, final String type) {
		// A game already answered is sent again only while it is freshly responded; otherwise the
		// tap does nothing.
		if (!game.isResponded() || game.isFreshResponded()) {
			GamesApi.respondToGame(game, respParam, new RespondCallback(this, game, position));
		}
	}

	protected void updateGameFromIntent(final Intent data) {
		// Expects the game as JSON under key_game and its row index under key_game_position; data
		// and its extras must not be null.
		GameModel model = new Gson().fromJson(data.getExtras().getString("key_game"), GameModel.class);
		Integer position = (Integer) data.getExtras().get("key_game_position");
		adapter.updateItem(position, model);
		adapter.notifyDataSetChanged();
	}

	protected void setupHidingLayout(View view) {
		// Made visible at setup; a tap starts the game creator, and scrolling up or down shows or
		// hides it.
		hidingLayout = (HidingLayout) view.findViewById(R.id.hidding_layout);
		hidingLayout.setVisibility(View.VISIBLE);
		hidingLayout.setOnClickListener(new OpenProfileClickListener(this));

		ListViewScrollBinder.bindScrollListener(listView, new HidingLayoutVisibilityListener(this));
	}

	protected void shareGame(final Game game, final int position) {
		// On success ShareCallback2 marks the game shared and adds one to its share count.
		GamesApi.checkGameShared(game.getId(), new ShareCallback2(this, game, position));
	}

	/**
	 * synchronized on this fragment, so concurrent calls update stats and replace the row one at a
	 * time.
	 */
	protected synchronized void applyResponse(final RespondParam respParam, final Game game, final int position) {
		// The stats are raised locally from the server's response instead of reloading the page.
		game.increaseStats(respParam.getResponse());
		adapter.updateItem(position, game.getModel());
		adapter.notifyDataSetChanged();
	}

	protected void openProfile(final User data) {
		startActivity(ActivityIntents.comparisonIntent(getActivity(), new Gson().toJson(data)));
	}

	@Override
	public void showError(RetrofitError error) {
		// Only errors that carry a response URL are checked, and only one fixed endpoint URL leads
		// to openNoPtGames; every other error stops here because super is not called.
		if (error.getResponse() != null && error.getResponse().getUrl() != null) {
			if (error.getResponse().getUrl().equals("http://www.1mind.com/api/v1/games-no-pt")) {
				openNoPtGames();
			}
		}
	}
	
	@Override
	public void loadFirstPage() {
		requestFirstPage();
	}

	protected void removeRow(int position) {
		adapter.removeItem(position);
		adapter.notifyDataSetChanged();
	}

	protected void openComments(int position, Game model) {
		startActivityForResult(ActivityIntents.commentsPositionIntent(getActivity(), position, model.getModel()), 12);
	}

	protected HidingLayout hidingLayout;

	@Override
	public void onPageLoaded(Object response) {
		// Only the first item is checked: if it is a PT-type game the page is dropped and the
		// personality test opens; a null or empty page goes to the superclass as usual.
		BasePagination<GameModel> pagination = new BasePagination<GameModel>(response);
		if (pagination.getItems() != null && !pagination.getItems().isEmpty()) {
			if (Game.getGameObject(pagination.getItems().get(0)).isTypePt()) {
				openNoPtGames();
			} else {
				super.onPageLoaded(response);
			}
		} else {
			super.onPageLoaded(response);
		}
	}

	@Override
	public void loadNextPage() {
		// Next pages come from reloadGames, which sends nothing while cursor is null.
		reloadGames();
	}

	protected void clearRow(int index) {
		// Starts the dismiss animation only; the row leaves the adapter when
		// ItemsVisibleHandler.onDismiss calls removeRow.
		dismissAdapter.animateDismiss(index);
	}

	protected void openShareOptions(int position, Game model) {
		showShareChooser(position, model);
	}

	@Override
	public int getListViewId() {
		return R.id.vote_list_view;
	}

	protected void rateThat(int index, Game model) {
		RespondParam respParam = new RespondParam.Builder().createTot(GameModel.TAG_TOT_THAT, 1).build();
		respondToGame(index, model, respParam, GameModel.TAG_TOT_THAT);
	}

	@Override
	public View createRowView() {
		return new GameRow(getActivity(), showsHiddenGames);
	}

	protected void rateThis(int index, Game model) {
		RespondParam respParam = new RespondParam.Builder().createTot(GameModel.TAG_TOT_THIS, 1).build();
		respondToGame(index, model, respParam, GameModel.TAG_TOT_THIS);
	}

	@Override
	public int getEmptyMessageId() {
		return R.string.no_games;
	}

	@SuppressWarnings("serial")
	@Override
	protected Type getItemType() {
		// Gson type used to parse a page's items as List<GameModel>.
		return new GamesListTypeToken(this).getType();
	}

	protected void reloadGames() {
		if (cursor != null) {

			GamesApi.getGamesByFilter(13, category.toString(), cursor, pageCallback);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 12 comes from openGame, openComments and shareOnFacebook. Result 12 replaces the
		// row with the returned game; result 1232777 animates the row at the returned position
		// away.
		if (requestCode == 12) {
			if (resultCode == 12) {
				updateGameFromIntent(data);
			} else if (resultCode == 1232777) {
				GameModel model = new Gson().fromJson(data.getExtras().getString("key_game"), GameModel.class);
				Integer position = (Integer) data.getExtras().get("key_game_position");
				clearRow(position);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.vote, menu);
		setTitle(categoryTitle);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_vote, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each listed item only sets the category, and the code after the switch then resets the
		// list; an id not listed also falls through to that reset.
		switch (item.getItemId()) {
		case R.id.menuitem_games_all:
			category = GameCategory.ALL;
			break;

		case R.id.menuitem_games_nsfw:
			category = GameCategory.NSFW;
			break;

		case R.id.menuitem_games_popular:
			category = GameCategory.POPULAR;
			break;

		case R.id.menuitem_games_blast:
			category = GameCategory.BLAST_FROM_THE_PAST;
			break;

		case R.id.menuitem_games_nightlife:
			category = GameCategory.NIGHTLIFE;
			break;

		case R.id.menuitem_games_movies:
			category = GameCategory.MOVIES;
			break;

		case R.id.menuitem_games_photography:
			category = GameCategory.PHOTOGRAPHY;
			break;

		case R.id.menuitem_games_health:
			category = GameCategory.HEALTH_FITNESS;
			break;

		case R.id.menuitem_games_food:
			category = GameCategory.FOOD_DRINK;
			break;

		case R.id.menuitem_games_home:
			category = GameCategory.HOME;
			break;

		case R.id.menuitem_games_memes:
			category = GameCategory.MEMES;
			break;

		case R.id.menuitem_games_apps:
			category = GameCategory.APPS;
			break;

		case R.id.menuitem_games_art:
			category = GameCategory.ART;
			break;

		case R.id.menuitem_games_garden:
			category = GameCategory.GARDEN;
			break;

		case R.id.menuitem_games_news:
			category = GameCategory.NEWS;
			break;

		case R.id.menuitem_games_people:
			category = GameCategory.PEOPLE;
			break;

		case R.id.menuitem_games_books:
			category = GameCategory.BOOKS;
			break;

		case R.id.menuitem_games_cars:
			category = GameCategory.CARS_MOTORCYCLES;
			break;

		case R.id.menuitem_games_design:
			category = GameCategory.DESIGN_ARCHITECTURE;
			break;

		case R.id.menuitem_games_pets:
			category = GameCategory.PETS_ANIMALS;
			break;

		case R.id.menuitem_games_education:
			category = GameCategory.EDUCATION;
			break;

		case R.id.menuitem_games_games:
			category = GameCategory.GAMES;
			break;

		case R.id.menuitem_games_hair:
			category = GameCategory.HAIR_BEAUTY;
			break;

		case R.id.menuitem_games_music:
			category = GameCategory.MUSIC;
			break;

		case R.id.menuitem_games_outdoors:
			category = GameCategory.OUTDOORS;
			break;

		case R.id.menuitem_games_science:
			category = GameCategory.SCIENCE;
			break;

		case R.id.menuitem_games_technology:
			category = GameCategory.TECHNOLOGY;
			break;

		case R.id.menuitem_games_history:
			category = GameCategory.HISTORY;
			break;

		case R.id.menuitem_games_money:
			category = GameCategory.MONEY;
			break;

		case R.id.menuitem_games_government:
			category = GameCategory.GOVERNMENT;
			break;

		case R.id.menuitem_games_sports:
			category = GameCategory.SPORTS;
			break;

		case R.id.action_categories:
			// The categories entry goes straight to the superclass, without changing the category
			// or resetting the list.
			return super.onOptionsItemSelected(item);
		}
		// The title is saved so onCreateOptionsMenu can restore it; clearing the adapter and
		// running onViewCreated again rebuilds the list wrappers and listeners for the new
		// category.
		categoryTitle = item.getTitle().toString();
		setTitle(item.getTitle().toString());
		adapter.clear();
		onViewCreated(getView(), null);

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Looked up again on each call, because onOptionsItemSelected calls this method a second
		// time.
		createGameContainer = (HidingLayout) view.findViewById(R.id.proposal_create_game_container);
		createGameButton = (HidingLayout) view.findViewById(R.id.create_game_button_proposal);
		createGameButton.setOnClickListener(new CreateGameClickListener(this));

		// Fades the proposal container from invisible to 0.95 opacity over 200 ms; fillAfter keeps
		// the end state.
		AlphaAnimation anim = new AlphaAnimation(0.0f, 0.95f);
		anim.setDuration(200);
		anim.setFillAfter(true);
		createGameContainer.startAnimation(anim);
		// A tap anywhere on the proposal container hides it.
		createGameContainer.setOnClickListener(new ClearHidingLayoutListener(this));
		setupHidingLayout(view);

		// dismissAdapter and the animation helper wrap the same adapter. Only the helper is set on the
		// list.
		dismissAdapter = new PersonalityTestAdapter(adapter, new ItemsVisibleHandler(this));
		// The dismiss wrapper still needs the list view to animate its rows, although the list
		// uses the helper as its adapter.
		dismissAdapter.setAbsListView(listView);

		ListAdapterHelper listAdapterHelper = new ListAdapterHelper(adapter, 250L, 400L);
		listAdapterHelper.setAbsListView(listView);

		listView.setAdapter(listAdapterHelper);

		setupRowClicks();

		// Enables the category menu that onOptionsItemSelected handles.
		setHasOptionsMenu(true);
	}
}
