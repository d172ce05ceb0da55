/*
 * Gson-mapped game data as sent by the server, plus client-side fields: loading flags that guard
 * image requests and freshVoteType for votes made through Game. A game has a type string and
 * separate tot and rate sections of the same TypeGame shape. One Stats type holds both the "a"/"b"
 * counters and the "this"/"that" counters, and each Game subclass reads the pair for its kind.
 */
package com.ralnetec.models;

import com.google.gson.annotations.SerializedName;

import com.ralnetec.ApplicationController;
import com.ralnetec.R;

import unnamed.ScreenUtils;

public class GameModel {

    /**
     * JSON keys and answer values. GameRate compares responses against "a" and "b"; "this" and
     * "that" name the tot fields and counters.
     */
    public static final String TAG_TOT_THIS = "this";
    public static final String TAG_TOT_THAT = "that";
    public static final String TAG_RATE_A = "a";
    public static final String TAG_RATE_B = "b";

    /**
     * Values of the type field that Game checks.
     */
    public static final String TYPE_TOT = "tot";
    public static final String TYPE_PT = "pt";
    public static final String TYPE_RATE = "rate";
    public static final String TYPE_DMP = "dmp";

    public static final long ID_NONE = -1;

    public String url;
    public long id;
    public String type;
    public User author;

    public TypeGame tot;
    public TypeGame rate;
    public String[] categories;
    public int comments_count;

    public int vote;
    public String created_at;
    public Comments comments;
    public VotedLikeYou voted_like_you;

    public boolean is_Hidden;

    public int thumb_downs_count;
    public int thumb_ups_count;
    public boolean is_shared;
    public int shares_count;

    /**
     * Builds the same share link as Game.getGameShareUrl from the id.
     */
    public String getGameShareUrl() {
        return "https://www.gameshare.example/game/" + this.id;
    }

    public static class TypeGame {
        public String title;
        public String title_a;
        public String title_b;
        public String question;
        public Photo photo;
        public String response;
        public Comparison comparison;
        public Stats stats;

        /**
         * Maps the JSON "this" and "that" objects onto questionA and questionB.
         */
        @SerializedName(TAG_TOT_THIS)
        public TypeQuestion questionA;

        @SerializedName(TAG_TOT_THAT)
        public TypeQuestion questionB;
        /**
         * Simple constructor.
         *
         * @param owner owner class.
         */
        public TypeGame(GameModel owner) {
            this.owner = owner;
        }

        final GameModel owner;

        public static class TypeQuestion {
            public Photo photo;
            public String question;
            public String title;

            final TypeGame owner;
            public TypeQuestion(TypeGame owner) {
                this.owner = owner;
            }

        }

        public static class Stats {
            /**
             * The four annotations map distinct JSON keys, so rate and tot counters can share this
             * type.
             */
            @SerializedName(TAG_RATE_A)
            public int rateLeft;

            @SerializedName(TAG_RATE_B)
            public int rateRight;

            @SerializedName(TAG_TOT_THIS)
            public int totLeft;

            @SerializedName(TAG_TOT_THAT)
            public int totRight;

            final TypeGame owner;

            public Stats(TypeGame owner) {
                this.owner = owner;
            }
        }

        /**
         * Class Comparison.
         */
        public static class Comparison {
            public String response;

            final TypeGame owner;

            public Comparison(TypeGame typeGame) {
                owner = typeGame;
            }
        }
    }

    static class VotedLikeYou {
        public int count;
        public User user[];
        public String cursor;
        public String url;

        final GameModel owner;

        VotedLikeYou(GameModel owner) {
            this.owner = owner;
        }
    }

    static class Comments {
        public int count;
        public String url;

        final GameModel owner;

        Comments(GameModel owner) {
            this.owner = owner;
        }
    }


    /**
     * Each flag is set while an image load is running and cleared in its completion callback, so
     * repeated binds do not start duplicate loads.
     */
    public boolean isLoadingRate;
    public boolean isLoadingThis;
    public boolean isLoadingThat;
    public boolean isLoadingAuthor;

    /**
     * Answer key chosen through Game, null until then. Game treats a non-null value as a vote that
     * can still be switched.
     */
    public String freshVoteType;

    /**
     * Half the screen width minus the side margins of both images.
     */
    public static final int SIZE_TOT_IMAGE = (int) (ScreenUtils.getScreenWidth() / 2 - 2 * ApplicationController.getInstance().getResources().getDimension(R.dimen.margin_left_right_images));

}
