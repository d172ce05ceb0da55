/*
 * A page of comments plus a cursor. Each Comment tracks a numeric send state and can load its
 * author's photo into an ImageView, with a flag that prevents a second load while one is running.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import java.util.List;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class CommentsPagination {
    public String cursor;
    public List<Comment> comments;

    /**
     * The comment keeps a reference to this page as its owner.
     */
    public Comment createComment() {
        return new Comment(this);
    }

    public static class Comment {
        /**
         * Send-state codes; the constructor starts each comment at STATE_NORMAL.
         */
        public static final int STATE_ERROR = 3;
        public static final int STATE_NORMAL = 0;
        public static final int STATE_RETRIVE_RESPONSE = 1;
        public static final int STATE_SENDED = 4;

        public long id;
        public String body;
        public String created_at;
        public String url;
        public int state;
        public User author;
        public boolean isLoadingUserImage;

        final CommentsPagination owner;

        public Comment(CommentsPagination owner) {
            this.owner = owner;
            state = STATE_NORMAL;
            isLoadingUserImage = false;
        }

        /**
         * Requests the author photo at custom size 100, with a placeholder shown meanwhile. Calls
         * made while a load is in flight are ignored until the completion callback clears the
         * flag.
         */
        public void loadAuthorImage(ImageView imgAuthor) {
            if (!isLoadingUserImage) {
                isLoadingUserImage = true;
                ImageDisplayHelper imageHelper = new ImageDisplayHelper();
                imageHelper.displayImage(imgAuthor,
                        author.getPhoto().getUrlWithCustomSize(100), R.drawable.loading_user,
                        new LoadCompleteCallback() {
                            @Override
                            public void onLoadComplete() {
                                isLoadingUserImage = false;
                            }
                        });
            }
        }
    }
}
