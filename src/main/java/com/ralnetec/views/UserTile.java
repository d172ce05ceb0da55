/*
 * Discover-style user card showing the name, likeness as a percentage, and counts of common
 * friends and likes. setData shows the placeholder picture and a blue background first. It then
 * fills in the user's data, which turns the background green for users whose isUser is true. Last,
 * it starts an async load of the user's 300-size photo. A per-user isLoadingImage flag keeps a
 * second request from starting while one is marked in flight.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.models.User;

import unnamed.UserTileImageListener;

public class UserTile extends BaseItemRow<User>{


    private ImageView photoView;
    private TextView nameView;
    private TextView likenessView;
    private TextView commonFriendsView;
    private TextView commonLikesView;
    private LinearLayout backgroundLayout;

    /**
     * Static and reassigned by every constructor to the same string resource id, so its value is
     * the same whichever tile was built last.
     */
    public static int rowUserPositionTagKey;
    public UserTile(Context context) {
        this(context, null);
    }

    public UserTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.user_tile_view, this);
        rowUserPositionTagKey = R.string.TAG_ROW_USER_POSITION;
        initViews();

    }

    private void initViews() {
        photoView = (ImageView) findViewById(R.id.image_userPhotoDiscover);
        nameView = (TextView) findViewById(R.id.user_tile_name);
        likenessView = (TextView) findViewById(R.id.user_tile_likeness);
        commonFriendsView = (TextView) findViewById(R.id.user_tile_common_friends);
        commonLikesView = (TextView) findViewById(R.id.user_tile_common_likes);
        backgroundLayout = (LinearLayout) findViewById(R.id.user_tile_background);
    }

    private void loadImage(User user, String imageUrl, int position, ImageView userIcon) {
        // The URL tag is written before the in-flight check, so the photo view always carries the
        // latest requested URL even when no new load starts.
        setTagsViews(imageUrl);
        // When the flag is already set, no new request is made; clearing it is left to code
        // outside this method.
        if (user.isLoadingImage)
            return;
        user.isLoadingImage = true;

        ImageLoader.getInstance().loadImage(imageUrl, new UserTileImageListener(this,userIcon,imageUrl,user));
    }
    private void showLoadingPlaceholder() {
        photoView.setImageResource(R.drawable.loading_user);
        backgroundLayout.setBackgroundColor(getResources().getColor(R.color.blueFacebook));
    }
    private void setTagsViews(String imageUrl) {
        photoView.setTag(R.string.TAG_URL, imageUrl);
    }
    private void setUserData(User user) {
        this.nameView.setText(user.getDisplay_name());
        // Math.round of a double gives a long, cast to int here: a likeness of 0.756 becomes 75.6,
        // rounds to 76, and shows as "76%".
        int likelinessInPercent = (int) Math.round(user.getLikeness() * 100.0);
        this.likenessView.setText(String.valueOf(likelinessInPercent)+"%");
        this.commonFriendsView.setText(user.getCommon_friends() + " friends in common");
        this.commonLikesView.setText(user.getCommon_likes() + " things in common");
        // There is no else branch. For other users the background stays the blueFacebook color set
        // by showLoadingPlaceholder, which setData always calls first.
        if(user.isUser())
            this.backgroundLayout.setBackgroundColor(getResources().getColor(R.color.mainGreen));
    }

    @Override
    public void setData(User user, int position) {
        // The placeholder runs first so a reused tile drops the previous user's photo and green
        // background before the new data is bound.
        showLoadingPlaceholder();
        setUserData(user);
        loadImage(user, user.getFbPhotoUrl(300), position, this.photoView);

    }
}
