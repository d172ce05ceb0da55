/*
 * A conversation summary: the other user, the last message and its time, and a new flag. loadImage
 * shows the user's photo.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class Conversation {
    public long id;
    public User user;
    public String time;
    public String last_message;
    public String last_message_time;
    public boolean is_new;

    private boolean isloadingImage;

    /**
     * Method load image on the imageView.
     *
     * @param imageView imageView
     */
    public void loadImage(ImageView imageView) {
        // Requests the user photo at custom size 100 with a placeholder. There is no in-flight
        // guard, so each call starts a new load, and the completion callback does nothing.
        new ImageDisplayHelper().displayImage(imageView, user.getPhoto().getUrlWithCustomSize(100),
                R.drawable.loading_user, new LoadCompleteCallback() {
            @Override
            public void onLoadComplete() {

            }
        });
    }
}
