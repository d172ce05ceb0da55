/*
 * Tile that shows a user's avatar by building a picture URL from a Facebook id and handing it to
 * the shared ImageLoader, with a loading placeholder shown meanwhile; the last id set is kept for
 * the getter.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;

import lombok.Getter;

public class CommonItemView extends RelativeLayout {

    private ImageView avatarImage;
    @Getter
    private String userFacebookId;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.image_tile_view, this);
        initViews();
    }

    private void initViews() {
        avatarImage = (ImageView) findViewById(R.id.imageTile);
    }

    public void setUserAvatarImage(String userId) {
        userFacebookId = userId;
        avatarImage.setImageResource(R.drawable.loading);
        // The base endpoint can be overridden by the system property ralnetec.endpoint.graph; the
        // id and a picture path asking for 150 by 150 are appended directly, so the base must end
        // with a slash.
        String avatarUrl = System.getProperty("ralnetec.endpoint.graph", "https://graph.facebook.com/") + userFacebookId + "/picture?width=150&height=150";
        ImageLoader.getInstance().displayImage(avatarUrl, avatarImage);
    }
}
