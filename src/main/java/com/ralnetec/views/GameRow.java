/*
 * Row that shows one game: question, left and right answers with images and percentages, a rate
 * image, author icon, thumbs-up, share and comment counts, a hide toggle and same or opposite vote
 * indicators. setData converts the GameModel with Game.getGameObject, and the other methods read
 * that stored game, so setData must run before setCustomItemListener, setCustomOnTouchListener and
 * measurement. Views are tagged with the game and the row position so one shared click listener
 * can tell which control and row were tapped. Answer coloring and the left and right selectors
 * depend on whether and how the user has responded.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;

import unnamed.ViewAnimator;

public class GameRow extends BaseItemRow<GameModel> {
	/**
	 * Key for the position tag; static, so all rows share it, and set to TAG_ROW_POSITION by each
	 * constructor.
	 */
	private static int tagKey;
	private LinearLayout answerLayout;
	private TextView questionText;
	private ImageView authorIcon;
	private MyImageView thisImage;
	private MyImageView thatImage;
	private TextView thatAnswerText;
	private TextView thisAnswerText;
	private MyImageView rateImage;
	private Game game;
	private TextView thisPercentText;
	private TextView thatPercentText;
	private ImageView hideIcon;
	private TextView commentsCount;
	private TextView sharesCount;
	private ImageView commentIcon;
	private ImageView shareIcon;
	private ImageView thumbUpIcon;
	private TextView thumbUpsCount;
	/**
	 * Row position from the last setData, written into tags by bindTags and setCustomItemListener.
	 */
	int position;
	private ImageView sameVoteIndicator;
	private ImageView oppositeVoteIndicator;
	private View leftSelector;
	private View rightSelector;

	public GameRow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GameRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tagKey = R.string.TAG_ROW_POSITION;

		inflate(context, R.layout.game_row_view, this);

		initViews();
		// Both answer selectors are given alpha 0.3f through ViewAnimator right after inflation.
		ViewAnimator.animate(leftSelector)
				.alpha(0.3f);
		ViewAnimator.animate(rightSelector)
				.alpha(0.3f);
	}

	/**
	 * The hidden flag is assigned after the full constructor chain has run and is read later by
	 * setData to choose the hide or unhide icon.
	 */
	public GameRow(Context context, boolean hidden) {
		this(context, null);
		this.hidden = hidden;
	}

	private void initViews() {
		leftSelector = findViewById(R.id.leftAnswerSelector);
		rightSelector = findViewById(R.id.rightAnswerSelector);
		questionText = (TextView) findViewById(R.id.question_text_view);
		authorIcon = (ImageView) findViewById(R.id.profile_author_icon);
		thisImage = (MyImageView) findViewById(R.id.image_this);
		thatImage = (MyImageView) findViewById(R.id.image_that);
		thatAnswerText = (TextView) findViewById(R.id.answerThat);
		thisAnswerText = (TextView) findViewById(R.id.answerThis);
		thatPercentText = (TextView) findViewById(R.id.percent_that_text_view);
		thisPercentText = (TextView) findViewById(R.id.percent_this_text_view);
		rateImage = (MyImageView) findViewById(R.id.rate_image_view);
		answerLayout = (LinearLayout) findViewById(R.id.layoutAnswerTot);
		thumbUpsCount = (TextView) findViewById(R.id.thumb_ups_count);
		thumbUpIcon = (ImageView) findViewById(R.id.thumb_ups);
		commentsCount = (TextView) findViewById(R.id.comments_count);
		sharesCount = (TextView) findViewById(R.id.shares_count);
		shareIcon = (ImageView) findViewById(R.id.shares);
		commentIcon = (ImageView) findViewById(R.id.comments);
		hideIcon = (ImageView) findViewById(R.id.hide_image_view);
		sameVoteIndicator = (ImageView) findViewById(R.id.votedSameIndicator);
		oppositeVoteIndicator = (ImageView) findViewById(R.id.votedOppositeIndicator);
	}

	/**
	 * Every view except the two vote indicators gets the position under tagKey and the game as its
	 * plain tag; the indicators are tagged only in setCustomItemListener.
	 */
	private void bindTags() {

		setTagView(position, game, leftSelector);
		setTagView(position, game, rightSelector);
		setTagView(position, game, questionText);
		setTagView(position, game, authorIcon);
		setTagView(position, game, thisImage);
		setTagView(position, game, thatImage);
		setTagView(position, game, thatAnswerText);
		setTagView(position, game, thisAnswerText);
		setTagView(position, game, thatPercentText);
		setTagView(position, game, thisPercentText);
		setTagView(position, game, thumbUpIcon);
		setTagView(position, game, thumbUpsCount);
		setTagView(position, game, commentsCount);
		setTagView(position, game, sharesCount);
		setTagView(position, game, shareIcon);
		setTagView(position, game, commentIcon);
		setTagView(position, game, hideIcon);
		setTagView(position, game, rateImage);
	}

	/**
	 * Blocked games lose both answer selectors, which removes the tap targets bound to them.
	 */
	private void updateBlockedState() {
		if (game.isBlocked())
			hideSelectors();
		else showSelectors();
	}

	private void hideSelectors() {
		leftSelector.setVisibility(View.GONE);
		rightSelector.setVisibility(View.GONE);
	}

	private void showSelectors() {
		leftSelector.setVisibility(View.VISIBLE);
		rightSelector.setVisibility(View.VISIBLE);
	}

	private void showPlaceholders() {
	    rateImage.setImageResource(R.drawable.loading);
	    thisImage.setImageResource(R.drawable.loading);
	    thatImage.setImageResource(R.drawable.loading);
	    authorIcon.setImageResource(R.drawable.loading);
	}

    /**
     * INVISIBLE keeps the answer layout's space while the rate image is shown; showTotLayout
     * instead removes the rate image with GONE.
     */
    private void showRateImage() {
        answerLayout.setVisibility(View.INVISIBLE);
        rateImage.setVisibility(View.VISIBLE);
    }

    private void showTotLayout() {
        answerLayout.setVisibility(View.VISIBLE);
        rateImage.setVisibility(View.GONE);
    }

    private void loadImages() {
	    game.loadImages(authorIcon, rateImage, thisImage, thatImage);
	}

	private void hideVoteIndicators() {
		sameVoteIndicator.setVisibility(View.GONE);
		oppositeVoteIndicator.setVisibility(View.GONE);
	}

    /**
     * Tot and rate games compare the user's response with comparison.response: equal shows the
     * same-vote indicator, different shows the opposite one. If either value is null the method
     * returns, and both indicators stay hidden from setData's earlier hideVoteIndicators call.
     */
    private void updateVoteIndicators() {
        if(game.isTypeTot()) {
            if(game.getTot().response == null || game.getTot().comparison == null) {
                return;
            }
            if(game.getTot().response.equals(game.getTot().comparison.response)) {
                showSameVote();
            } else {
                showOppositeVote();
            }
        }
        if(game.isTypeRate()) {
            if(game.getRate().response == null || game.getRate().comparison == null) {
                return;
            }
            if(game.getRate().response.equals(game.getRate().comparison.response)) {
                showSameVote();
            } else {
                showOppositeVote();
            }
        }
    }

	private void setAnswers(Game game) {
		String questionString = game.getQuestion();
		String answerLeftText = game.getAnswerLeft();
		String answerRightText = game.getAnswerRight();
		thisAnswerText.setText(answerLeftText);
		thatAnswerText.setText(answerRightText);
		questionText.setText(questionString);
		thumbUpsCount.setText(String.valueOf(game.getThumbsUpCount()));
		sharesCount.setText(String.valueOf(game.getSharesCount()));
		commentsCount.setText(String.valueOf(game.getCommentsCount()));

		// Percentages appear only after a response; for example, a left percent of 62 shows as
		// "62%".
		if (game.isResponded()) {
			thisPercentText.setVisibility(View.VISIBLE);
			thatPercentText.setVisibility(View.VISIBLE);
			thisPercentText.setText(String.valueOf(game.getLeftPercent()) + "%");
			thatPercentText.setText(String.valueOf(game.getRightPercent()) + "%");
			// A non-fresh response marks the chosen side with the blocked colors and the other
			// with default colors; a fresh response uses the green fresh colors for the chosen
			// side instead.
			if(!game.isFreshResponded()) {
				// "a" and "this" both denote the left answer
				if(game.getResponse().equals(GameModel.TAG_RATE_A)
						|| game.getResponse().equals(GameModel.TAG_TOT_THIS)) {
					setAnswerDefault(thatAnswerText);
					setAnswerBlocked(thisAnswerText);
				}else{
					setAnswerDefault(thisAnswerText);
					setAnswerBlocked(thatAnswerText);
				}
			} else {
				if (game.isFreshRespondLeft()) {
					setAnswerDefault(thatAnswerText);
					setAnswerFresh(thisAnswerText);
				} else {
					setAnswerDefault(thisAnswerText);
					setAnswerFresh(thatAnswerText);
				}
			}
		}
		else {
			// Without a response the percentages are removed and both answers use default colors.
			thisPercentText.setVisibility(View.GONE);
			thatPercentText.setVisibility(View.GONE);
			setAnswerDefault(thisAnswerText);
			setAnswerDefault(thatAnswerText);
		}
		
		// Personality-test games share the tot layout; a game of none of these types keeps
		// whatever layout visibility the reused row had.
		if (game.isTypeRate()) {
			showRateImage();
		} else if (game.isTypeTot()) {
			showTotLayout();
		} else if (game.isTypePt()) {
            showTotLayout();
        }
	}

	protected void updateShareIcon() {
		if (game.isShared())
			shareIcon.setImageResource(R.drawable.ic_share_green);
		else
			shareIcon.setImageResource(R.drawable.ic_share);

	}
	
	/**
	 * The question text is enabled only once the game has a stored or fresh response.
	 */
	protected void updateEnabledState() {
		if(!game.isResponded() && !game.isFreshResponded())
			questionText.setEnabled(false);
		else
			questionText.setEnabled(true);
	}

	public void setAnswerBlocked(TextView mTextView) {
		mTextView.setTextColor(getResources().getColor(R.color.mainWhite));
		mTextView.setBackgroundColor(getResources().getColor(R.color.blocket_game_answer_bg));
	}

	public void setAnswerDefault(TextView mTextView) {
		mTextView.setTextColor(getResources().getColor(R.color.black_text));
		mTextView.setBackgroundColor(getResources().getColor(R.color.default_answer_bg));
	}
	public void setAnswerFresh(TextView mTextView) {
        mTextView.setTextColor(getResources().getColor(R.color.mainWhite));
        mTextView.setBackgroundColor(getResources().getColor(R.color.mainGreen));
    }

	/**
	 * Set by the two-argument constructor; true shows the un-hide icon instead of the hide icon.
	 */
	public boolean hidden;

    public void showSameVote() {
        sameVoteIndicator.setVisibility(View.VISIBLE);
    }

    public void showOppositeVote() {
        oppositeVoteIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Rate games: the image takes the full measured width, and its height follows the photo's
     * aspect ratio minus 15. Example: width 1080 and a 540x400 photo give scale = 2.0 and height 785.
     * Other games: each answer image is full width and half as tall, e.g. 1080x540.
     */
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int inW = MeasureSpec.getSize(widthMeasureSpec);
        if(game.isTypeRate()) {
            rateImage.defaultWidth = inW;
            float scale = (float)inW / game.getRate().photo.size.getWidth();
            rateImage.defaultHeight = (int) (scale * game.getRate().photo.size.height) - 15;
            // Rate games show only the image, so the answer layout is removed before measuring.
            answerLayout.setVisibility(View.GONE);
        } else {
            thisImage.defaultWidth = thatImage.defaultWidth = inW;
            thisImage.defaultHeight = thatImage.defaultHeight = inW / 2;
        }
		// The default sizes are written before super.onMeasure so the child images already hold
		// them when the layout measures its children.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setCustomItemListener(OnClickListener customItemListener) {
		super.setCustomItemListener(customItemListener);
		// The selectors receive the listener only while the game has no stored or fresh response;
		// otherwise they keep whatever listener they already had.
		if (!game.isResponded() && !game.isFreshResponded()) {
			leftSelector.setOnClickListener(customItemListener);
			rightSelector.setOnClickListener(customItemListener);
		}
		questionText.setOnClickListener(customItemListener);
		thatImage.setTag(game);
		thisImage.setTag(game);
		authorIcon.setOnClickListener(this.customItemListener);
		authorIcon.setTag(game);
		rateImage.setOnClickListener(this.customItemListener);

		thumbUpsCount.setOnClickListener(this.customItemListener);
		thumbUpsCount.setTag(game);
		thumbUpIcon.setOnClickListener(this.customItemListener);
		thumbUpIcon.setTag(game);
		thumbUpsCount.setTag(tagKey, position);
		thumbUpIcon.setTag(tagKey, position);
		authorIcon.setOnClickListener(this.customItemListener);
		authorIcon.setTag(game);
		// Besides the game as plain tag, the author icon carries the author under TAG_ROW_OBJECT,
		// so the listener can read the author without going through the game.
		authorIcon.setTag(R.string.TAG_ROW_OBJECT, game.getAuthor());
		sharesCount.setOnClickListener(this.customItemListener);
		sharesCount.setTag(game);
		shareIcon.setOnClickListener(this.customItemListener);
		shareIcon.setTag(game);
		commentsCount.setOnClickListener(customItemListener);
		commentIcon.setOnClickListener(this.customItemListener);
		commentsCount.setTag(game);
		commentsCount.setTag(tagKey, position);
		commentIcon.setTag(game);
		hideIcon.setOnClickListener(this.customItemListener);
		hideIcon.setTag(game);
		hideIcon.setTag(tagKey, position);
		// The vote indicators get their tags only here, not in bindTags.
		sameVoteIndicator.setOnClickListener(customItemListener);
		sameVoteIndicator.setTag(game);
        oppositeVoteIndicator.setOnClickListener(customItemListener);
        oppositeVoteIndicator.setTag(game);
	}

	/**
	 * Only the rate image receives the touch listener, tagged with the game.
	 */
	@Override
	public void setCustomOnTouchListener(OnTouchListener customTouchListener) {
		super.setCustomOnTouchListener(customTouchListener);
		rateImage.setOnTouchListener(customTouchListener);
		rateImage.setTag(game);
	}

	@Override
	public void setData(GameModel model, final int position) {
		// The game is stored first because every helper below reads it.
		this.game = Game.getGameObject(model);
		this.position = position;
		updateShareIcon();
		updateEnabledState();
		setHiddenIcon(hidden);
		// Placeholders replace the previous row's images before the new loads start.
		showPlaceholders();
		bindTags();		
		loadImages();
		setImageThumbsUp(game.getVote());
		setAnswers(game);
		updateBlockedState();
		// Both indicators are cleared first so a reused row shows at most the one chosen by
		// updateVoteIndicators.
		hideVoteIndicators();
        updateVoteIndicators();
	}

	public void setHiddenIcon(boolean isHidden) {
		if (!isHidden)
			hideIcon.setImageResource(R.drawable.hide_icon);
		else
			hideIcon.setImageResource(R.drawable.un_hide_icon);
	}

    /**
     * Vote -1 and 0 show the plain thumbs-up icon and 1 the green one; any other value leaves the
     * icon unchanged.
     */
    public void setImageThumbsUp(int vote) {
        switch (vote) {
            case -1:
            case 0:
                thumbUpIcon.setImageResource(R.drawable.ic_thumbup);
                break;
            case 1:
                thumbUpIcon.setImageResource(R.drawable.ic_thumbup_green);
                break;
            default:
                break;
        }
    }

    /**
     * A listener can read the game with getTag() and the position with getTag(tagKey).
     */
    public void setTagView(int position, Game game, View view) {
        view.setTag(tagKey, position);
        view.setTag(game);
    }

}
