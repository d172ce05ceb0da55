/*
 * Chat message row holding two bubble layouts, left for incoming and right for outgoing, from one
 * inflated layout. setData shows the matching side, fills its text, date and user image, and
 * blanks the other side. The bubble background and a shared error icon follow the message state.
 * The row keeps the last bound message so it can reset that message's image flags when the row
 * leaves the window.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.Message;

public class MessageRowView extends BaseItemRow<Message> {

    //Left message model
    private RelativeLayout leftLayout;
    private TextView leftContentView;
    private TextView leftDateView;
    private ImageView leftUserImage;
    /**
     * Set only in setData; onDetachedFromWindow reads it, so a row must be bound before it is
     * detached.
     */
    private Message message;


    //Right message model
    private RelativeLayout rightLayout;
    private TextView rightContentView;
    private ImageView rightUserImage;
    private TextView rightDateView;

    //Optional common parts.
    private ImageView errorImageView;

    public MessageRowView(Context context) {
        this(context, null);
    }

    public MessageRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.message_row_layout, this);
        initViews();
    }

    private void initViews() {

        //right message body
        errorImageView = (ImageView) findViewById(R.id.error_image_view_right);
        // The error icon, content, date and user image views come from the right-hand bubble, but
        // the same error icon is used for both sides.
        rightContentView = (TextView) findViewById(R.id.messages_content_right_text_view);
        rightDateView = (TextView) findViewById(R.id.date_text_right_view);
        rightUserImage = (ImageView) findViewById(R.id.user_image_view);

        //message layouts
        rightLayout = (RelativeLayout) findViewById(R.id.own_messgae_layout);
        leftLayout = (RelativeLayout) findViewById(R.id.messgae_left_layout);


        leftContentView = (TextView) findViewById(R.id.messages_content_left_text_view);
        leftDateView = (TextView) findViewById(R.id.date_text_left_view);
        leftUserImage = (ImageView) findViewById(R.id.user_left_image_view);

    }

    private void bindClickListener() {
        errorImageView.setOnClickListener(customItemListener);
    }

    protected void updateBackground(Message message,View layout) {
        errorImageView.setVisibility(View.GONE);
        // STATE_ERROR has no break and falls into STATE_SENDED, so an error message gets both the
        // visible icon and the darker card. Any other state leaves the background unchanged, and
        // the icon stays hidden because of the line above.
        switch (message.state) {
            case Message.STATE_RETRIVE_RESPONSE:
            case Message.STATE_NORMAL:
                layout.setBackgroundResource(R.drawable.card_tile);
                break;
            case Message.STATE_ERROR:
                errorImageView.setVisibility(View.VISIBLE);
            case Message.STATE_SENDED:
                layout.setBackgroundResource(R.drawable.card_tile_darker);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears both loading flags on the message last bound to this row, whatever their values
        // were.
        message.isLoadedImage = false;
        message.isLoadingImage = false;
    }

    @Override
    public void setCustomItemListener(OnClickListener customItemListener) {
        super.setCustomItemListener(customItemListener);
        // setData binds this listener to the error icon again through bindClickListener, so the
        // icon keeps the listener after each bind.
        errorImageView.setOnClickListener(customItemListener);
    }

    @Override
    public void setData(Message message, int position) {
        this.message = message;
        // The two tags let the shared click listener find which message and list position the
        // error icon belongs to.
        errorImageView.setTag(R.string.TAG_ROW_OBJECT, message);
        errorImageView.setTag(R.string.TAG_ROW_POSITION, position);

        // binding click listener.
        bindClickListener();

        // The incoming and outgoing checks are independent. If both are true, the outgoing branch
        // runs last and the right bubble wins. If neither is true, both layouts keep their
        // previous visibility. The error icon's visibility comes from whichever updateBackground
        // call ran last.
        if (message.isIncoming()) {
            updateBackground(message, leftLayout);
            leftLayout.setVisibility(VISIBLE);
            rightLayout.setVisibility(GONE);
            leftContentView.setText(message.body);
            leftDateView.setText(message.getDateString());
            message.loadUserImage(this.leftUserImage);
        } else {
            // Blanking the unused side keeps a reused row from showing text or an image left over
            // from an earlier message.
            leftContentView.setText("");
            leftDateView.setText("");
            this.leftUserImage.setImageResource(R.drawable.loading_user);
        }

        if (message.isOutgoing()) {
            updateBackground(message, rightLayout);
            leftLayout.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);
            rightContentView.setText(message.body);
            rightDateView.setText(message.getDateString());
            message.loadUserImage(this.rightUserImage);
        } else {
            rightContentView.setText("");
            rightDateView.setText("");
            rightUserImage.setImageResource(R.drawable.loading_user);
        }
    }
}
