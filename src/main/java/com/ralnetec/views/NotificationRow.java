/*
 * Notification row reusing the comments_row layout, with the name line hidden. Text and a user
 * picture are its only parts. setData tags the row and the picture so click handlers can find the
 * notification, position and user. New notifications are set in bold, and the keyword for the
 * notification type is highlighted in mainGreen; older ones are set in normal type with plain
 * text. Either of two listener setters may end up on the picture, and the one called last wins.
 */
package com.ralnetec.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.NotificationModel;

import unnamed.TextHighlighter;

public class NotificationRow extends BaseItemRow<NotificationModel> {

    private TextView textView;
    private TextView userNameView;
    private ImageView userImage;
    public NotificationRow(Context context) {
        this(context, null);
    }

    public NotificationRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.comments_row, this);
        initViews();
    }

    protected void initViews() {
        textView = (TextView) findViewById(R.id.comments_content_text_view);
        userNameView = (TextView) findViewById(R.id.user_name_text_view);
        userImage = (ImageView) findViewById(R.id.user_image_view);
        // Hidden for every notification; the user's name, if any, is expected in the notification
        // text.
        userNameView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Restores the placeholder before detaching, so a row that is attached again does not
        // briefly show the previous user's picture.
        userImage.setImageResource(R.drawable.loading_user);
        super.onDetachedFromWindow();
    }

    @Override
    public void setCustomItemListener(OnClickListener customItemListener) {
        super.setCustomItemListener(customItemListener);
        userImage.setOnClickListener(this.customItemListener);
    }

    @Override
    public void setData(NotificationModel notificationModel, int position) {
        // The whole row carries the notification as its plain tag, separate from the keyed tags on
        // the picture.
        setTag(notificationModel);
        userImage.setTag(R.string.TAG_ROW_POSITION, position);
        userImage.setOnClickListener(customItemListener);


        // When user is null, users must hold at least one entry, because its first element is used
        // as the click target.
        if (notificationModel.user != null) {
            userImage.setTag(R.string.TAG_ROW_OBJECT, notificationModel.user);
        } else {
            userImage.setTag(R.string.TAG_ROW_OBJECT, notificationModel.users.get(0));
        }


        // Only new notifications are highlighted. The word passed for each type is looked for in
        // the text, for example "played" for TYPE_PLAYED_YOUR_GAME.
        if (notificationModel.is_new) {
            textView.setTypeface(null, Typeface.BOLD);
            switch (notificationModel.getTypeId()) {
                case NotificationModel.TYPE_PLAYED_YOUR_GAME:
                    TextHighlighter.highlight(textView, notificationModel.text, "played",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_COMMENTED_YOUR_GAME:
                    TextHighlighter.highlight(textView, notificationModel.text, "commented",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_FRIEND_REGISTERED:
                    TextHighlighter.highlight(textView, notificationModel.text, "signed up",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_CHALLENGE:
                    TextHighlighter.highlight(textView, notificationModel.text, "challenged",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_MESSAGE:
                    TextHighlighter.highlight(textView, notificationModel.text, "message",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_SYSTEM:
                    TextHighlighter.highlight(textView, notificationModel.text, "system",
                            getResources().getColor(R.color.mainGreen));
                    break;
                case NotificationModel.TYPE_LIKED_GAME:
                    TextHighlighter.highlight(textView, notificationModel.text, "liked",
                            getResources().getColor(R.color.mainGreen));
                    break;
                // Unknown type ids still show the text in bold, just without a highlighted word.
                default:
                    textView.setText(notificationModel.text);
                    break;
            }
        } else {
            // Bold is reset in this branch because a reused row may still carry it from a new
            // notification.
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setText(notificationModel.text);
        }
        notificationModel.loadImageUser(userImage);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // This also replaces the customItemListener that setData puts on the picture, and a later
        // setData puts customItemListener back.
        userImage.setOnClickListener(l);
    }
}
