/*
 * Row for a blocked user showing a photo, display name and unblock button. setData binds a User,
 * resets the button and progress bar, shows a placeholder and starts loading the photo. Tapping
 * the button swaps it for a spinner and sends an unblock request through UsersApi with a callback
 * that holds this tile and the user. The static accessors give outside code holding a tile
 * reference its private progress bar, button and unblocked listener.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.models.User;

import unnamed.BlockedUserImageListener;
import unnamed.UnblockUserCallback2;
import unnamed.UserCallback2;
import unnamed.UsersApi;

public class BlockedUserTile extends BaseItemRow<User> implements View.OnClickListener {

    /**
     * Key for the position tag on the photo; it is static, so every tile shares it, and it is
     * assigned in initViews.
     */
    public static int tagKey;
    private Button unblockButton;
    private ImageView userPhoto;
    private TextView userNameView;
    private User user;
    private UserCallback2 unblockedListener;
    private ProgressBar unblockProgress;

    public BlockedUserTile(Context context) {
        this(context, null);
    }

    public BlockedUserTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockedUserTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.blocked_user_tile_view, this);
        initViews();
    }

    private void initViews() {
        tagKey = R.string.TAG_ROW_USER_POSITION;
        userPhoto = (ImageView) findViewById(R.id.image_userPhotoBlocked);
        userNameView = (TextView) findViewById(R.id.textView_blockedUserName);
        unblockProgress = (ProgressBar) findViewById(R.id.progress_unblockingUser);
        unblockButton = (Button) findViewById(R.id.button_unblock);
        unblockButton.setOnClickListener(this);
    }

    private void setPlaceholderImage() {
        userPhoto.setImageResource(R.drawable.loading_user);
    }

    /**
     * A null user, as before any setData call, makes the tap do nothing. The request sends a
     * Blocked object derived from the user with is_blocked set to false.
     */
    private void unblockUser(User user) {
        if (user != null) {
            unblockProgress.setVisibility(View.VISIBLE);
            unblockButton.setVisibility(View.GONE);
            User.Blocked blocked = user.createBlocked();
            blocked.is_blocked = false;
            UsersApi.blockUser(user.getId(), blocked, new UnblockUserCallback2(this, user));
        }
    }

    private void loadUserImage(User user, String url, int position, ImageView imageView) {
        setTagsViews(position);
        // The flag lives on the model, so when a row is rebound to the same user the load is not
        // started a second time; it is set before the request begins.
        if (!user.isLoadingImage) {
            user.isLoadingImage = true;
            ImageLoader.getInstance().loadImage(url, new BlockedUserImageListener(this, imageView, position, user));
        }
    }

    private void setTagsViews(int position) {
        userPhoto.setTag(tagKey, position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_unblock:
                unblockUser(user);
                break;
            default:
                break;

        }
    }

    @Override
    public void setData(User model, int position) {
        this.user = model;
        // Rows are reused, so the button and spinner are reset in case this view last showed an
        // unblock in progress.
        unblockProgress.setVisibility(View.INVISIBLE);
        unblockButton.setVisibility(View.VISIBLE);
        setPlaceholderImage();
        setTagsViews(position);
        // Requests the photo URL at custom size 100.
        loadUserImage(model, model.getPhoto().getUrlWithCustomSize(100), position, userPhoto);
        userNameView.setText(model.getDisplay_name());
    }

    public void setOnUserUnblockedListener(UserCallback2 listener) {
        unblockedListener = listener;
    }



    public static ProgressBar getUnblockProgress(BlockedUserTile tile) {
        return tile.unblockProgress;
    }

    public static Button getUnblockButton(BlockedUserTile tile) {
        return tile.unblockButton;
    }

    public static UserCallback2 getUnblockedListener(BlockedUserTile tile) {
        return tile.unblockedListener;
    }
}
