/*
 * Row that shows one comment: author name and image, body text, and a background and error icon
 * chosen by the comment's sending state. setData tags the author image with the row position and
 * author, and the error icon with the comment, so the shared click listener can tell which was
 * tapped and for which row. Listeners are bound both in setData and in setCustomItemListener, so
 * whichever runs last attaches the current listener.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.CommentsPagination.Comment;

public class CommentRow extends BaseItemRow<Comment> {

    private TextView contentText;
    private TextView userNameText;
    private ImageView userImage;
    private RelativeLayout commentLayout;
    private ImageView errorImage;

    public CommentRow(Context context) {
        this(context, null);
    }

    public CommentRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.comments_row, this);

        initViews();
    }

    private void bindClickListeners() {
        userImage.setOnClickListener(customItemListener);
        errorImage.setOnClickListener(customItemListener);
    }

    protected void initViews() {
        contentText = (TextView) findViewById(R.id.comments_content_text_view);
        userNameText = (TextView) findViewById(R.id.user_name_text_view);
        userImage = (ImageView) findViewById(R.id.user_image_view);
        errorImage = (ImageView) findViewById(R.id.error_image_view_right);
        commentLayout = (RelativeLayout) findViewById(R.id.comments_layout);
    }

    protected void setRowTags(Comment comment, int position) {
        userImage.setTag(R.string.TAG_ROW_POSITION, position);
        userImage.setTag(R.string.TAG_ROW_OBJECT, comment.author);
        errorImage.setTag(R.string.TAG_ROW_OBJECT, comment);
    }

    /**
     * The error icon is hidden first so a reused row does not keep it. Normal and
     * response-retrieved comments get a white background, error and sent ones gray; any other
     * state leaves the background as it was.
     */
    protected void updateBackground(Comment comment, View relativeLayout) {
        errorImage.setVisibility(View.GONE);
        switch (comment.state) {
            case Comment.STATE_NORMAL:
            case Comment.STATE_RETRIVE_RESPONSE:
                relativeLayout.setBackgroundResource(R.color.mainWhite);
                break;
            case Comment.STATE_ERROR:
                // shows the error icon, then falls through to the gray background
                errorImage.setVisibility(View.VISIBLE);
            case Comment.STATE_SENDED:
                relativeLayout.setBackgroundResource(R.color.lightGray);
                break;
        }
    }

    @Override
    public void setCustomItemListener(OnClickListener onClickListener) {
        super.setCustomItemListener(onClickListener);
        bindClickListeners();
    }

    @Override
    public void setData(Comment model, int position) {
        setRowTags(model, position);
        bindClickListeners();
        // A null body leaves the text view unchanged.
        if (model.body != null)
            contentText.setText(model.body);
        userNameText.setText(model.author.getDisplay_name());
        // The flag on the model keeps a rebound row from starting a second author image load for
        // the same comment.
        if (!model.isLoadingUserImage) {
            model.isLoadingUserImage = true;
            model.loadAuthorImage(userImage);
        }
        updateBackground(model, commentLayout);
    }

}
