/*
 * Shows the stored user's name and photo in the drawer header. The constructor inflates the layout
 * into this view, finds both views and fills them at once through setData, which reads the user
 * from AppPreferences. setUserData can be called again later with another user.
 */
package com.ralnetec.navdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.models.User;

import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.AppPreferences;

/**
 * Drawer header: the current user's photo and name.
 */
public class NavDrawerHeaderView extends RelativeLayout {

    private CircleImageView photoView;
    private TextView nameView;

    public NavDrawerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds the layout's views as children of this RelativeLayout, so the findViewById calls
        // below resolve inside it.
        inflate(context, R.layout.nav_drawer_header, this);
        photoView = (CircleImageView) findViewById(R.id.nav_drawer_header_photo);
        nameView = (TextView) findViewById(R.id.nav_drawer_header_name);
        // The header is filled as soon as it is built, without waiting for a caller.
        setData();
    }

    /**
     * Shows the stored user.
     */
    public void setData() {
        setUserData(AppPreferences.getUser());
    }

    /**
     * Without a user (none stored yet) the header stays as it is.
     */
    public void setUserData(User user) {
        if (user == null) {
            return;
        }
        nameView.setText(user.getDisplay_name());
        // Requests the photo scaled to 100 pixels wide; ImageLoader's singleton must already be
        // initialised before this call.
        ImageLoader.getInstance().displayImage(user.getPhoto().getUrlWithCustomSize(100), photoView);
    }
}
