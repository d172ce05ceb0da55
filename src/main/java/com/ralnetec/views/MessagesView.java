/*
 * Conversation list row built on the shared comments_row layout. It shows the other user's name,
 * picture and last message. Unread conversations get mainGreen text, and read ones get black. The
 * picture carries the conversation's user as a tag, so the shared click listener knows whose
 * picture was tapped.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.Conversation;

public class MessagesView extends BaseItemRow<Conversation> {

    private TextView contentView;
    private ImageView userImage;
    private TextView userNameView;


    public MessagesView(Context context) {
        this(context, null);
    }

    public MessagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.comments_row, this);
        initViews();
    }

    private void initViews() {
        userImage = (ImageView) findViewById(R.id.user_image_view);
        contentView = (TextView) findViewById(R.id.comments_content_text_view);
        userNameView = (TextView) findViewById(R.id.user_name_text_view);
    }

    @Override
    public void setCustomItemListener(OnClickListener customItemListener) {
        super.setCustomItemListener(customItemListener);
        userImage.setOnClickListener(this.customItemListener);
    }

    @Override
    public void setData(Conversation conversation, int position) {
        // The tag holds the user rather than the conversation, and no position tag is set here.
        userImage.setTag(R.string.TAG_ROW_OBJECT, conversation.user);
        // Rebinding on every setData keeps the current customItemListener on the picture even if
        // it changed after the row was built.
        userImage.setOnClickListener(customItemListener);
        if (conversation.is_new) {
            contentView.setTextColor(getResources().getColor(R.color.mainGreen));
        } else {
            // The color is set in both branches, because a reused row would otherwise keep green
            // text from an earlier unread conversation.
            contentView.setTextColor(getResources().getColor(android.R.color.black));
        }
        conversation.loadImage(userImage);

        contentView.setText(conversation.last_message);
        userNameView.setText(conversation.user.getDisplay_name());
    }
}
