package com.ralnetec.models;

import lombok.Getter;

/**
 * A user as the server sends it, stored as Gson JSON by AppPreferences. Field names are the JSON
 * keys.
 */
public class User {
    @Getter private Long id;
    @Getter private String display_name;
    @Getter private Long fb_id;
    @Getter private Photo photo;
    @Getter private double likeness;
    @Getter private int common_friends;
    @Getter private int common_likes;
    private boolean is_blocked;
    private boolean is_challenged;
    private boolean is_user;
    @Getter private Games games;

    /**
     * Client-only flag: true while the tile's image load is in flight.
     */
    public transient boolean isLoadingImage;

    public boolean isIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }

    public boolean isChallenged() {
        return is_challenged;
    }

    public boolean isUser() {
        return is_user;
    }

    /**
     * Facebook picture of the given size, or null for a user without a Facebook id.
     */
    public String getFbPhotoUrl(int size) {
        if (fb_id == null) {
            return null;
        }
        return System.getProperty("ralnetec.endpoint.graph", "https://graph.facebook.com/") + fb_id
                + "/picture?width=" + size + "&height=" + size;
    }

    /**
     * Request body for blocking (true) or unblocking (false) this user.
     */
    public Blocked createBlocked() {
        return new Blocked();
    }

    public static class Blocked {
        public boolean is_blocked;
    }

    /**
     * Game counters: played, created and hidden by the user; common, other and self for a
     * comparison with another user.
     */
    public static class Games {
        public Counter played;
        public Counter created;
        public Counter hidden;
        Counter common;
        Counter other;
        Counter self;

        public Counter getCommon() {
            return common;
        }

        public Counter getOther() {
            return other;
        }

        public Counter getSelf() {
            return self;
        }
    }

    public static class Counter {
        Long count;

        public Long getCount() {
            return count;
        }

        public void increaceCount() {
            count++;
        }

        public void decreaceCount() {
            count--;
        }
    }
}
