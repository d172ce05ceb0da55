/*
 * Models one notification with optional game, user, message, comment and icon payloads. getTypeId
 * turns the type string into one of the integer TYPE_* constants, and loadImageUser shows the
 * first available user photo, using isLoadingUserImage to avoid overlapping loads.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import java.util.List;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class NotificationModel {

    public static final int TYPE_NONE = -1;
    public static final int TYPE_ALL = -2;
    public static final String TAG_NONE = "none";
    public static final String TAG_ALL = "all";
    public static final int TYPE_PLAYED_YOUR_GAME = 0;
    public static final int TYPE_COMMENTED_YOUR_GAME = 1;
    public static final int TYPE_FRIEND_REGISTERED = 2;
    public static final int TYPE_CHALLENGE = 3;
    public static final int TYPE_MESSAGE = 4;
    public static final int TYPE_SYSTEM = 5;
    public static final int TYPE_LIKED_GAME = 6;

    public String text;
    public String type;
    public String created_at;
    public boolean is_new;
    public GameModel game;
    public User user;
    public List<User> users;
    public Message message;
    public CommentsPagination.Comment comment;
    public Photo icon;
    public boolean isLoadingUserImage;

    /**
     * Returns the same fixed title for every notification, whatever its type.
     */
    public String getTitle() {
        return "1Mind notification";
    }


    public void loadImageUser(ImageView imageView) {

        // The flag is raised before the request and cleared only by the completion callback, so
        // calls made while a load runs return at once.
        if (isLoadingUserImage) {
            return;
        }
        isLoadingUserImage = true;

        String url = "";

        // A single user wins over the users list; with neither, url stays empty and is still
        // passed on.
        if (user != null) {
            url = user.getPhoto().getUrlWithCustomSize(100);
        } else if (users != null && users.size() > 0) {
            url = users.get(0).getPhoto().getUrlWithCustomSize(100);
        }

        new ImageDisplayHelper().displayImage(imageView, url, R.drawable.loading_user, new LoadCompleteCallback() {
            @Override
            public void onLoadComplete() {
                isLoadingUserImage = false;
            }
        });
    }


    public int getTypeId() {
        int typeId = TYPE_NONE;

        // Unmatched strings, including TAG_NONE, fall through to TYPE_NONE; for example comment
        // gives 1 and all gives TYPE_ALL (-2). type must be non-null.
        if (type.equals("play")) {
            typeId = TYPE_PLAYED_YOUR_GAME;
        } else if (type.equals("comment")) {
            typeId = TYPE_COMMENTED_YOUR_GAME;
        } else if (type.equals("friend_registered")) {
            typeId = TYPE_FRIEND_REGISTERED;
        } else if (type.equals("challenge")) {
            typeId = TYPE_CHALLENGE;
        } else if (type.equals("message")) {
            typeId = TYPE_MESSAGE;
        } else if (type.equals("system")) {
            typeId = TYPE_SYSTEM;
        } else if (type.equals("like")) {
            typeId = TYPE_LIKED_GAME;
        } else if (type.equals(TAG_ALL)) {
            typeId = TYPE_ALL;
        }

        return typeId;
    }
}
