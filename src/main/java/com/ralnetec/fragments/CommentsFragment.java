/*
 * Shows one game's header (the question, two answers, vote, share and comment counters, and the
 * author photo) above a paged list of its comments, and lets the user answer, thumb up, share and
 * comment. setGame is the entry point: it stores the game and its position, resets the adapter,
 * asks for the first comment page through the inherited pageCallback, and rebinds the header.
 * Answer, vote, share and comment requests go out with listener objects built around this
 * fragment. onRespondSuccess and updateGame apply a changed game by reporting it to the host
 * activity's GameUpdateListener and running setGame again. New comments are shown before the
 * server replies, and the static helpers at the end give those listener classes access to private
 * members.
 */
package com.ralnetec.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.ApplicationController;
import com.ralnetec.R;
import com.ralnetec.models.CommentsPagination;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.User;
import com.ralnetec.views.CommentRow;

import java.lang.reflect.Type;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;
import unnamed.CommentActionsCallback;
import unnamed.CommentDismissListener;
import unnamed.CommentListTypeToken;
import unnamed.CommentRequest;
import unnamed.CommentRespondListener;
import unnamed.CommentSaveListener;
import unnamed.CommentsApi;
import unnamed.CommentsEditorActionListener;
import unnamed.CommentsLayoutListener;
import unnamed.EventBusHelper;
import unnamed.GameUpdateListener;
import unnamed.GameUpdateRequest;
import unnamed.GamesApi;
import unnamed.ShareListener2;
import unnamed.ShareWithDialogFragment;
import unnamed.ToastUtils;
import unnamed.VoteListener;

public class CommentsFragment extends FragmentWithPagination<CommentsPagination> implements View.OnClickListener
{

	/**
	 * Stays null until setGame runs, and most handlers below dereference it without a check.
	 */
	public Game game;
	/**
	 * Index of this game in the host's list; it is passed back through onItemUpdated so the host
	 * can update the matching item.
	 */
	private int position;

	private View socialIconsLayout;
	private View answersLayout;
	private View dividerComments;
	private View dividerAnswersOr;

    private RelativeLayout percentLayout;
    
    
    private TextView answerThisView;
	private TextView answerThatView;
	private TextView percentThisView;
	private TextView percentThatView;
	private TextView thumbUpsCountView;
	private ImageView thumbUpsIcon;
	private TextView sharesCountView;
	private ImageView sharesIcon;
	private TextView commentsCountView;
	private ImageView commentsIcon;
	private TextView questionTextView;
	private ImageView authorIcon;
	private EditText commentEditText;
	private Button sendButton;

	/**
	 * The host activity cast in onAttach; it is null after onDetach, which is why updateGame
	 * checks it.
	 */
	private GameUpdateListener listener;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The host must implement GameUpdateListener, or attaching fails with a
			// ClassCastException.
			listener = (GameUpdateListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The fragment is on the event bus only between onResume and onPause.
		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusHelper.getInstance().register(this);
	}

	/**
	 * Needs the views bound and game set. The percent block follows the requested visibility only
	 * for answered games and is forced GONE otherwise, so percentages are never shown before an
	 * answer.
	 */
	public void setHeaderVisibility(int visible)
	{
		socialIconsLayout.setVisibility(visible);
		answersLayout.setVisibility(visible);
		questionTextView.setVisibility(visible);
		authorIcon.setVisibility(visible);
		if (game.isResponded())
		{
			percentLayout.setVisibility(visible);
		}
		else
		{
			percentLayout.setVisibility(View.GONE);
		}
		answerThatView.setVisibility(visible);
		answerThisView.setVisibility(visible);
		dividerComments.setVisibility(visible);
		dividerAnswersOr.setVisibility(visible);
	}

	public void updateGame(int position, Game game)
	{
		// The host is told first, then the header and comment list are rebuilt; after detach only
		// the rebuild happens.
		if (listener != null)
		{
			listener.onItemUpdated(position, game);
		}
		setGame(position, game, false);
	}

	/**
	 * Each call discards the current comments and refetches page one, so every vote, answer or
	 * share that ends in updateGame also reloads the list.
	 */
	public void setGame(int position, Game game, boolean isResuming)
	{
		this.game = game;
		this.position = position;
		// The adapter is cleared and reset before loading so the new game's first page is not
		// appended to the previous game's comments.
		adapter.clear();
		adapter.hideError();
		adapter.resetState();
		loadFirstPage();
		updateShareIcon(game);
		bindGameViews(game);
		updateThumbsUpIcon(game.getVote());
		// Requests the author photo at the custom size 200 through the shared ImageLoader.
		ImageLoader.getInstance().displayImage(game.getAuthor().getPhoto().getUrlWithCustomSize(200), authorIcon);
		// The author is tagged on the icon so the profile_author_icon click can read it back.
		authorIcon.setTag(R.string.TAG_ROW_OBJECT, this.game.getAuthor());
        if(game.isResponded())
        {
            percentLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            percentLayout.setVisibility(View.GONE);
        }

	}

	protected int getLayoutId()
	{
		return R.layout.fragment_comments;
	}

	/**
	 * Called from onCreateView, before the base class builds the adapter in onViewCreated.
	 */
	protected void bindViews(View root)
	{
		percentLayout = (RelativeLayout) root.findViewById(R.id.percent_layout);
        commentsCountView = (TextView) root.findViewById(R.id.comments_count);
		questionTextView = (TextView) root.findViewById(R.id.question_text_view);

		authorIcon = (ImageView) root.findViewById(R.id.profile_author_icon);

		answerThatView = (TextView) root.findViewById(R.id.answerThat);
		answerThisView = (TextView) root.findViewById(R.id.answerThis);

		percentThatView = (TextView) root.findViewById(R.id.percent_that_text_view);
		percentThisView = (TextView) root.findViewById(R.id.percent_this_text_view);

		thumbUpsCountView = (TextView) root.findViewById(R.id.thumb_ups_count);
		thumbUpsIcon = (ImageView) root.findViewById(R.id.thumb_ups);
		// These tags take whatever position holds when the view is created, and setGame does not
		// refresh them.
		thumbUpsIcon.setTag(R.string.TAG_ROW_POSITION, position);
        thumbUpsCountView.setTag(R.string.TAG_ROW_POSITION, position);

		sharesCountView = (TextView) root.findViewById(R.id.shares_count);
		sharesIcon = (ImageView) root.findViewById(R.id.shares);

		commentsIcon = (ImageView) root.findViewById(R.id.comments);

		commentEditText = (EditText) root.findViewById(R.id.comment_edit_text);

		sendButton = (Button) root.findViewById(R.id.comments_send_button);

		socialIconsLayout = root.findViewById(R.id.socialIconsLayout);
		answersLayout = root.findViewById(R.id.answers_layout);
		dividerComments = root.findViewById(R.id.divider_comments);
		dividerAnswersOr = root.findViewById(R.id.dividerAnswersOr);

		setClickListeners();
	}

	/**
	 * Every header control routes to onClick below, which dispatches on the view id.
	 */
	private void setClickListeners()
	{
		sharesIcon.setOnClickListener(this);
		sharesCountView.setOnClickListener(this);

		thumbUpsCountView.setOnClickListener(this);
		thumbUpsIcon.setOnClickListener(this);

		percentThatView.setOnClickListener(this);
		percentThisView.setOnClickListener(this);
		answerThatView.setOnClickListener(this);
		answerThisView.setOnClickListener(this);
		questionTextView.setOnClickListener(this);

		commentsCountView.setOnClickListener(this);
		commentsIcon.setOnClickListener(this);

		// The send button may be missing from the layout, so it is wired only if found.
		if (sendButton != null)
		{
			sendButton.setOnClickListener(this);
		}

		authorIcon.setOnClickListener(this);
	}

	@Override
	public void loadFirstPage()
	{
		// Does nothing until setGame has supplied a game.
		if (game != null)
		{
			CommentsApi.getComments(game.getId(), pageCallback);
		}
	}

	@Override
	public void loadNextPage()
	{
		// Continues from the cursor that the base onPageLoaded stored from the previous page.
		CommentsApi.searchComments(game.getId(), cursor, pageCallback);
	}

	@Override
	public int getListViewId()
	{
		return R.id.comments_list_view;
	}

	@Override
	public View createRowView()
	{
		return new CommentRow(getActivity());
	}

	@Override
	public int getEmptyMessageId()
	{
		return R.string.no_comments;
	}

	@Override
	public Type getItemType()
	{
		// Gson type that the base class uses to save and restore the adapter items across instance
		// state.
		return new CommentListTypeToken(this).getType();
	}

	/**
	 * Empty hook for the comments icon and count; subclasses may override it.
	 */
	protected void onItemAction(int position, Game game)
	{
	}

	private void bindGameViews(Game game)
	{

		// A disabled TextView does not call its click listener, so the results screen opens only
		// once the game has been answered, either earlier or in this session.
		if (!game.isResponded() && !game.isFreshResponded())
		{
			questionTextView.setEnabled(false);
		}
		else
		{
			questionTextView.setEnabled(true);
		}
		answerThisView.setText(game.getAnswerLeft());
		answerThatView.setText(game.getAnswerRight());
		questionTextView.setText(game.getQuestion());
		thumbUpsCountView.setText(String.valueOf(game.getThumbsUpCount()));
		sharesCountView.setText(String.valueOf(game.getSharesCount()));
		commentsCountView.setText(String.valueOf(game.getCommentsCount()));

		if (game.isResponded())
		{
			percentThisView.setVisibility(View.VISIBLE);
			percentThatView.setVisibility(View.VISIBLE);

			// For example, a left percent of 60 becomes "60%".
			percentThisView.setText(String.valueOf(game.getLeftPercent()) + "%");
			percentThatView.setText(String.valueOf(game.getRightPercent()) + "%");

			// An earlier answer is read from the response tag. If it is TAG_RATE_A or
			// TAG_TOT_THIS, answerThis is styled white and answerThat black; any other tag
			// reverses them.
			if (!game.isFreshResponded())
			{
				if (game.getResponse().equals(GameModel.TAG_RATE_A)
						|| game.getResponse().equals(GameModel.TAG_TOT_THIS))
				{
					styleAnswerBlack(answerThatView);
					styleAnswerWhite(answerThisView);
				}
				else
				{
					styleAnswerBlack(answerThisView);
					styleAnswerWhite(answerThatView);
				}
			}
			else
			{
				// A fresh answer in this session highlights the chosen side in green instead of
				// white.
				if (this.game.isFreshRespondLeft())
				{
					styleAnswerBlack(answerThatView);
					styleAnswerGreen(answerThisView);
				}
				else
				{
					styleAnswerBlack(answerThisView);
					styleAnswerGreen(answerThatView);
				}
			}

		}
		else
		{
			percentThisView.setVisibility(View.GONE);
			percentThatView.setVisibility(View.GONE);
            percentLayout.setVisibility(View.GONE);
			styleAnswerBlack(answerThisView);
			styleAnswerBlack(answerThatView);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated without a parent; the views are bound here so they exist before the base
		// onViewCreated runs.
		View root = inflater.inflate(getLayoutId(), null, false);
		bindViews(root);
		return root;

	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState)
	{
		super.onViewCreated(root, savedInstanceState);
		// Row clicks, such as the retry image and the user photo, come to this fragment's onClick.
		adapter.setClickListener(this);

		// The comment input is optional in the layout, so the editor action and layout listeners
		// are attached only when it exists.
		if (commentEditText != null)
		{
			commentEditText.setOnEditorActionListener(new CommentsEditorActionListener(this));

			final RelativeLayout commentsContainer = (RelativeLayout) root.findViewById(R.id.comments_container);
			commentsContainer.getViewTreeObserver().addOnGlobalLayoutListener(
					new CommentsLayoutListener(this,commentsContainer));
		}
	}

	public void updateThumbsUpIcon(int vote)
	{
		// 1 means the user has liked the game. 0 and -1 show the plain icon, and any other value
		// leaves the icon unchanged.
		if (vote == 1)
		{
			thumbUpsIcon.setImageResource(R.drawable.ic_thumbup_green);
		}
		else if (vote == 0 || vote == -1)
		{
			thumbUpsIcon.setImageResource(R.drawable.ic_thumbup);
		}
	}

	public synchronized void onRespondSuccess(RespondParam param, Game game, int position)
	{
		// Local counters are bumped from the chosen response before the header is rebuilt, so the
		// new percentages appear without refetching the game.
		game.increaseStats(param.getResponse());
		updateGame(position, game);
		adapter.notifyDataSetChanged();

	}

	protected void respondThis(Game game)
	{
		respondToGame(game, new RespondParam.Builder().createTot(GameModel.TAG_TOT_THIS, 1).build(),
				GameModel.TAG_TOT_THIS);
	}

	protected void respondThat(Game game)
	{
		respondToGame(game, new RespondParam.Builder().createTot(GameModel.TAG_TOT_THAT, 1).build(),
				GameModel.TAG_TOT_THAT);
	}

	protected void shareGame(Game game, int position)
	{
		game.postShare(new ShareListener2(this, game, position));
	}

	private void respondToGame(Game game, RespondParam param, String response)
	{
		// A request is sent only if the game is unanswered, or was answered only in this session,
		// which lets a fresh answer be changed.
		if (!game.isResponded() || game.isFreshResponded())
		{
			GamesApi.respondToGame(game, param, new CommentRespondListener(this, game));
		}
	}

	protected void openGameResults(int position, Game game)
	{
		// Request code 12 is also used by shareOnFacebook.
		startActivityForResult(
				ActivityIntents.gameResultsPositionIntent(getActivity(), position, game.getModel()), 12);

	}

	protected void share(int position, Game game)
	{
		showShareChooser(position, game);
	}

	protected void updateShareIcon(Game game)
	{
		if (game.isShared())
		{
			sharesIcon.setImageResource(R.drawable.ic_share_green);
		}
		else
		{
			sharesIcon.setImageResource(R.drawable.ic_share);
		}
	}

	/**
	 * Whitespace-only text counts as non-empty and is sent.
	 */
	public void submitComment()
	{
		if (!commentEditText.getText().toString().isEmpty())
		{
			// The comment must be built before addCommentToList, because that method clears the
			// input the body is read from.
			CommentsPagination.Comment comment = createCommentFromInput();
			addCommentToList(comment);
			sendComment(comment);

		}
		else
		{
			Toast.makeText(getActivity(), "Enter comment", Toast.LENGTH_SHORT).show();
		}
	}

	private void addCommentToList(CommentsPagination.Comment comment)
	{
		// The input is cleared and the comment is added locally before the server call, so the row
		// shows at once in the sended state.
		commentEditText.setText("");

		adapter.addItem(comment);

		adapter.notifyDataSetChanged();
	}

	private CommentsPagination.Comment createCommentFromInput()
	{
		CommentsPagination.Comment comment = new CommentsPagination().createComment();

		comment.body = commentEditText.getText().toString();
		// The current user is set as author so the new row can show who wrote it.
		comment.author = AppPreferences.getUser();
		// ConversationFragment gives new outgoing messages the same state, STATE_SENDED.
		comment.state = CommentsPagination.Comment.STATE_SENDED;

		return comment;
	}

	/**
	 * Used both for the first send and for a retry from a failed row; CommentSaveListener receives
	 * the same comment object that sits in the adapter.
	 */
	protected void sendComment(CommentsPagination.Comment comment)
	{
		CommentRequest commentRequest = new CommentRequest(this);
		commentRequest.text = comment.body;
		CommentsApi.postComment(game.getId(), commentRequest, new CommentSaveListener(this, comment));
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{

		case R.id.answerThis:
			// Games that are not of the tot type are answered as a rate, with TAG_RATE_A for the
			// left side and TAG_RATE_B for the right.
			if (game.isTypeTot())
			{
				respondThis(game);
			}
			else
			{
				respondToGame(game, new RespondParam.Builder().createRate(GameModel.TAG_RATE_A, 1).build(),
						GameModel.TAG_RATE_A);
			}
			break;

		case R.id.answerThat:
			if (game.isTypeTot())
			{
				respondThat(game);
			}
			else
			{
				respondToGame(game, new RespondParam.Builder().createRate(GameModel.TAG_RATE_B, 1).build(),
						GameModel.TAG_RATE_B);
			}
			break;

		case R.id.error_image_view_right:
			// The failed comment travels as the tag of its error image; the image is hidden once
			// the resend starts.
			CommentsPagination.Comment comment = (CommentsPagination.Comment) v.getTag(R.string.TAG_ROW_OBJECT);
			sendComment(comment);
			v.setVisibility(View.GONE);
			break;

		case R.id.thumb_ups:
			vote(game, position);
			break;

		case R.id.question_text_view:
			openGameResults(position, game);
			break;

		case R.id.thumb_ups_count:
			vote(game, position);
			break;

		case R.id.shares:
			share(position, game);
			break;

		case R.id.shares_count:
			share(position, game);
			break;

		case R.id.comments:
			onItemAction(position, game);
			break;

		case R.id.comments_count:
			onItemAction(position, game);
			break;

		case R.id.user_image_view:
			User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
			// Tapping the current user's own photo opens their profile screen; tapping anyone
			// else's opens the comparison screen through openAuthorProfile.
			if (AppPreferences.getUser().getId().equals(user.getId()))
			{
				startActivity(ActivityIntents.profileNewTaskIntent(getActivity()));
			}
			else
			{
				openAuthorProfile(v);
			}
			break;

		case R.id.profile_author_icon:
			User author = (User) v.getTag(R.string.TAG_ROW_OBJECT);
			if (author.getId().equals(AppPreferences.getUser().getId()))
			{
				startActivity(ActivityIntents.profileNewTaskIntent(getActivity()));
			}
			else
			{
				openAuthorProfile(v);
			}
			break;

		case R.id.comments_send_button:
			submitComment();
			break;
		default:
			break;
		}

	}

	private void vote(Game game, int position)
	{

		// Checks and updates this.game, while VoteListener receives the game parameter. A like is
		// sent only from the unvoted states 0 and -1, because unliking is not allowed.
		if (this.game.getVote() == 0 || this.game.getVote() == -1)
		{
			GameUpdateRequest request = new GameUpdateRequest();
			// A voteType of 1 is the like that updateThumbsUpIcon shows in green.
			request.voteType = 1;
			GamesApi.updateGame(this.game.getId(), request, new VoteListener(this, game, position));

		}
		else
		{
			ToastUtils.showLongToast("You can't unlike game.");
		}

	}

	private void showShareChooser(int position, Game game)
	{
		// The dialog lives in the child fragment manager under the tag "SHARE_CHOOSER", with
		// callbacks bound to this fragment, the position and the game.
		ShareWithDialogFragment dialog = ShareWithDialogFragment.newInstance(false);
		dialog.setActionListener(new CommentActionsCallback(this, position, game, dialog));
		dialog.setDismissListener(new CommentDismissListener(this, dialog));
		dialog.show(getChildFragmentManager(), "SHARE_CHOOSER");

	}

	private void shareOnFacebook(int position, Game game)
	{
		Intent intent = ActivityIntents.shareFacebookPositionIntent(getActivity(), position, game.getModel());
		// Uses the same request code 12 as openGameResults.
		startActivityForResult(intent, 12);
	}

	private void shareOnTwitter(int position, Game game)
	{

		final String twitterPkg = "com.twitter.android";
		Intent intent;
		// Only the question is URI-encoded; the share URL is appended as it is.
		String url = "https://twitter.com/intent/tweet?text=" + Uri.encode(game.getQuestion()) + " Express Your opinion on Voteline! &url=" + game.getGameShareUrl();

		try
		{
			ApplicationController.getInstance().getPackageManager().getPackageInfo(twitterPkg, 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		catch (Exception e)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		// The share is posted to the server before the viewer activity starts.
		shareGame(game, position);
		startActivity(intent);
	}

	private void openAuthorProfile(View v)
	{
		// A view without a User tag is ignored; otherwise the user is passed to the comparison
		// screen as a JSON string.
		User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
		if (user != null)
		{
			Gson gson = new Gson();
			startActivity(ActivityIntents.comparisonIntent(getActivity(), gson.toJson(user)));
		}
	}

	public void styleAnswerWhite(TextView view)
	{
		view.setTextColor(getResources().getColor(R.color.mainWhite));
		view.setBackgroundColor(getResources().getColor(R.color.blocket_game_answer_bg));
	}

	public void styleAnswerGreen(TextView view)
	{
		view.setTextColor(getResources().getColor(R.color.mainWhite));
		view.setBackgroundColor(getResources().getColor(R.color.mainGreen));
	}

	public void styleAnswerBlack(TextView view)
	{
		view.setTextColor(getResources().getColor(R.color.black_text));
		view.setBackgroundColor(getResources().getColor(R.color.default_answer_bg));
	}

	@Override
	protected int getNotificationId()
	{
		// The base onResume clears notifications of this type when the screen is shown.
		return NotificationModel.TYPE_COMMENTED_YOUR_GAME;
	}

    /**
     * Static accessors that let helper classes reach this fragment's private members.
     */
    public static TextView getCommentsCountView(CommentsFragment commentsFragment)
    {
        return commentsFragment.commentsCountView;
    }

    public static void shareOnFacebook(CommentsFragment commentsFragment,int position, Game game)
    {
        commentsFragment.shareOnFacebook(position,game);
    }

    public static int getPosition(CommentsFragment commentsFragment)
    {
        return commentsFragment.position;
    }

    public static void shareOnTwitter(CommentsFragment commentsFragment,int position, Game game)
    {
        commentsFragment.shareOnTwitter(position,game);
    }
}
