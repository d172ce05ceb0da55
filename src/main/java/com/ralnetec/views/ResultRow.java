/*
 * Result row showing up to two users side by side, each with a name and a picture. setData tags
 * all four views with their side's user, so one shared click listener serves them all. A side
 * whose user is null has both its views set to GONE. A user present again makes them VISIBLE,
 * which matters when rows are reused.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.Result;
import com.ralnetec.models.User;

public class ResultRow extends BaseItemRow<Result> {
    private TextView leftNameView;
    private TextView rightNameView;
    private ImageView leftImage;
    private ImageView rightImage;

    public ResultRow(Context context) {
        this(context, null);
    }

    public ResultRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.result_row, this);
        initViews();
    }

    protected void initViews() {
        leftNameView = (TextView) findViewById(R.id.user_name_left_text_view);
        rightNameView = (TextView) findViewById(R.id.user_name_right_text_view);
        leftImage = (ImageView) findViewById(R.id.user_left_image_view);
        rightImage = (ImageView) findViewById(R.id.user_image_view);


    }

    /**
     * Both the pictures and the names are clickable, and each side's pair carries the same user
     * tag.
     */
    protected void bindClickListeners() {
        leftImage.setOnClickListener(customItemListener);
        leftNameView.setOnClickListener(customItemListener);
        rightImage.setOnClickListener(customItemListener);
        rightNameView.setOnClickListener(customItemListener);
    }

    @Override
    public void setCustomItemListener(OnClickListener customItemListener) {
        super.setCustomItemListener(customItemListener);
        leftImage.setOnClickListener(customItemListener);
        bindClickListeners();
    }

    @Override
    public void setData(Result result, int position) {

        // Tags are set before the null checks, so a missing user leaves a null tag on the hidden
        // views.
        leftImage.setTag(R.string.TAG_ROW_OBJECT, result.getLeftUser());
        leftNameView.setTag(R.string.TAG_ROW_OBJECT, result.getLeftUser());
        rightImage.setTag(R.string.TAG_ROW_OBJECT, result.getRightUser());
        rightNameView.setTag(R.string.TAG_ROW_OBJECT, result.getRightUser());
        // Rebinding here keeps all four views on the current customItemListener after each bind.
        bindClickListeners();


        User leftUser = result.getLeftUser();
        User rightUser = result.getRightUser();

        if(leftUser != null) {
            this.leftNameView.setVisibility(VISIBLE);
            this.leftImage.setVisibility(VISIBLE);
            this.leftNameView.setText(leftUser.getDisplay_name());
            // The position is passed through to Result, which loads the picture into the given
            // view.
            result.displayLeftImage(position, this.leftImage);
        } else {
            this.leftNameView.setVisibility(GONE);
            this.leftImage.setVisibility(GONE);
        }

        if(rightUser!=null) {
            this.rightNameView.setVisibility(VISIBLE);
            this.rightImage.setVisibility(VISIBLE);
            this.rightNameView.setText(rightUser.getDisplay_name());
            result.displayRightImage(position, this.rightImage);
        } else {
            this.rightNameView.setVisibility(GONE);
            this.rightImage.setVisibility(GONE);
        }
    }
}
