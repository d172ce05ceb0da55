/*
 * Represents one row pairing a left and a right User, either of which can be null, plus the
 * ResultsPagination page they came from. The display methods load each user's photo from getUrl
 * into a view, each side guarded by its own loading flag, and the cursor methods read the shared
 * page.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class Result {
    protected ResultsPagination model;
    protected User userLeft;
    protected User userRight;
    boolean isLoadingLeftImageView;
    boolean isLoadingRightImageView;

    Result(ResultsPagination model, User userLeft, User userRight) {
        this.model = model;
        this.userLeft = userLeft;
        this.userRight = userRight;
    }

    public User getLeftUser() {
        return userLeft;
    }

    public User getRightUser() {
        return userRight;
    }

    public void displayLeftImage(int position, ImageView imageView) {
        // The flag is set before the request and cleared by the completion callback, so repeated
        // calls during a load do nothing; the left user must be non-null here.
        if (isLoadingLeftImageView) {
            return;
        }
        isLoadingLeftImageView = true;
        new ImageDisplayHelper().displayImage(imageView, getLeftUser().getPhoto().getUrl(), R.drawable.loading_user, new LoadCompleteCallback() {
            @Override
            public void onLoadComplete() {
                isLoadingLeftImageView = false;
            }
        });
    }


    public void displayRightImage(int position, ImageView imageView) {
        if (isLoadingRightImageView) {
            return;
        }
        isLoadingRightImageView = true;
        new ImageDisplayHelper().displayImage(imageView, getRightUser().getPhoto().getUrl(), R.drawable.loading_user, new LoadCompleteCallback() {
            @Override
            public void onLoadComplete() {
                isLoadingRightImageView = false;
            }
        });
    }

    public boolean isNextPagination() {
        return model.cursor != null;
    }

    public String getCursor() {
        return model.cursor;
    }
}
