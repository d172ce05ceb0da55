/*
 * Row for one personality-test question with two answer images and texts. setData stores the
 * question, shows placeholders, tags both images with the position, their answer photo URL and the
 * question, starts the image loads and then colors each answer text by its checked flag.
 * setCustomItemListener attaches the shared listener to both images, so the listener can read the
 * question and position from the tapped image's tags.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.PersonalityTestModel.Question;

public class GamePersonalityTestView extends BaseItemRow<Question> {

    /**
     * Tag keys are static and assigned in every constructor call, so all rows share the same
     * values for reading tags back in listeners.
     */
    public static int urlTagKey;
    public static int positionTagKey = R.string.TAG_ROW_POSITION;
    int position;
    private final int imageSize = 400;
    private TextView questionText;
    private ImageView thisImage;
    private ImageView thatImage;
    private TextView thatAnswerText;
    private TextView thisAnswerText;
    private LinearLayout answerLayout;
    private TextView thatPercentText;
    private TextView thisPercentText;
    private Question question;

    public GamePersonalityTestView(Context context) {
        this(context, null);
    }

    public GamePersonalityTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamePersonalityTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        positionTagKey = R.string.TAG_ROW_POSITION;
        urlTagKey = R.string.TAG_URL;
        inflate(context, R.layout.game_row_view_personality_test, this);
        initViews();
    }

    private void initViews() {
        questionText = (TextView) findViewById(R.id.question_text_view);
        thisImage = (ImageView) findViewById(R.id.image_this);
        thatImage = (ImageView) findViewById(R.id.image_that);
        thatAnswerText = (TextView) findViewById(R.id.answerThat);
        thisAnswerText = (TextView) findViewById(R.id.answerThis);
        thatPercentText = (TextView) findViewById(R.id.percent_that_text_view);
        thisPercentText = (TextView) findViewById(R.id.percent_this_text_view);
        answerLayout = (LinearLayout) findViewById(R.id.layoutAnswerTot);
    }

    /**
     * Both images carry the position and the question, but each gets its own answer's photo URL at
     * GameModel.SIZE_TOT_IMAGE under the URL key.
     */
    private void bindTags(int position, Question question) {
        thisImage.setTag(R.string.TAG_ROW_POSITION, position);
        thatImage.setTag(R.string.TAG_URL, question.answer_that.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE));
        thisImage.setTag(R.string.TAG_URL, question.answer_this.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE));
        thatImage.setTag(R.string.TAG_ROW_POSITION, position);
        thisImage.setTag(question);
        thatImage.setTag(question);
    }

    private void loadImages(Question question) {
        question.loadAllImages(thisImage, thatImage);
    }

    /**
     * Placeholders are set before loading so a reused row does not show the previous question's
     * images while the new ones load.
     */
    private void showPlaceholders() {
        thisImage.setImageResource(R.drawable.loading);
        thatImage.setImageResource(R.drawable.loading);
    }

    private void setAnswers(Question question) {
        thisAnswerText.setText(question.answer_this.title);
        thatAnswerText.setText(question.answer_that.title);
        questionText.setText(question.question);

            // Each answer is colored by its own checked flag: checked gives white text on green,
            // otherwise black text on the default background, so both can be highlighted at once.
            if (question.answer_that.isChecked)
                setAnswerFresh(thatAnswerText);
            else
               setAnswerDefault(thatAnswerText);

            if (question.answer_this.isChecked)
                setAnswerFresh(thisAnswerText);
            else
                setAnswerDefault(thisAnswerText);
        }

        public void setAnswerDefault(TextView textView) {
            textView.setTextColor(getResources().getColor(R.color.black_text));
            textView.setBackgroundColor(getResources().getColor(R.color.default_answer_bg));
        }

        public void setAnswerFresh(TextView textView) {
            textView.setTextColor(getResources().getColor(R.color.mainWhite));
            textView.setBackgroundColor(getResources().getColor(R.color.mainGreen));
        }


        /**
         * Tags the images with the stored question; if this runs before setData that tag is null,
         * but setData's bindTags then sets the question again.
         */
        @Override
        public void setCustomItemListener(OnClickListener customItemListener) {
            super.setCustomItemListener(customItemListener);
            thatImage.setOnClickListener(this.customItemListener);
            thatImage.setTag(question);
            thisImage.setOnClickListener(this.customItemListener);
            thisImage.setTag(question);
        }

        @Override
        public void setData(Question model, int position) {
            // The model is stored first because setCustomItemListener tags the images with this
            // field.
            this.question = model;
            this.position = position;
            showPlaceholders();
            bindTags(position, model);
            loadImages(model);
            setAnswers(model);
        }
    }
