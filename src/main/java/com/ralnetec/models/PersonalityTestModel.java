/*
 * Models a personality test of this-or-that questions whose answers carry a title and a photo.
 * initPersonalityTest prepares a PersonalityTest whose Response holds 16 vote slots, and each
 * Question loads its two answer photos into a left and a right view.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.ralnetec.R;

import java.io.Serializable;
import java.util.List;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class PersonalityTestModel implements Serializable {

    public long id;
    public String url;
    public int comments_count;
    String type;

    public int current_position;
    public PersonalityTest pt;

    //Set Default Value for PersonalityTestModel
    public PersonalityTestModel initPersonalityTest() {
        // Replaces any existing pt; all 16 slots stay null until votes are written, questions
        // stays null, and returning this allows chaining.
        pt = new PersonalityTest(16);
        return this;
    }

    /**
     * As inner classes, Question, Answer, PersonalityTest and Response each keep a reference to
     * their enclosing PersonalityTestModel, which is serialized along with them.
     */
    public class Question implements Serializable {
        public String question;
        @SerializedName("this")
        public Answer answer_this;
        @SerializedName("that")
        public Answer answer_that;

        public boolean isLoadingThisImage;
        public boolean isLoadingThatImage;

        private void loadThatImage(ImageView imageView) {
            // Each answer has its own flag, set before the request and cleared by its completion
            // callback, so the photos load independently.
            if (!isLoadingThatImage) {
                isLoadingThatImage = true;
                new ImageDisplayHelper().displayImage(imageView, answer_that.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE), R.drawable.loading, new LoadCompleteCallback() {
                    @Override
                    public void onLoadComplete() {
                        isLoadingThatImage = false;
                    }
                });
            }
        }

        private void loadThisImage(ImageView imageView) {
            if (!isLoadingThisImage) {
                isLoadingThisImage = true;
                new ImageDisplayHelper().displayImage(imageView, answer_this.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE), R.drawable.loading, new LoadCompleteCallback() {
                    @Override
                    public void onLoadComplete() {
                        isLoadingThisImage = false;
                    }
                });
            }
        }

        /**
         * this goes to left, that to right, both sized with GameModel.SIZE_TOT_IMAGE.
         */
        public void loadAllImages(ImageView left, ImageView right) {
            loadThisImage(left);
            loadThatImage(right);
        }
    }

    public class Answer implements Serializable {
        public String title;
        public Photo photo;

        public boolean isChecked = false;
    }

    public class PersonalityTest implements Serializable {
        public int was_responded;
        public List<Question> questions;

        /**
         * Leaves response null; only the sized constructor creates it.
         */
        public PersonalityTest() {
        }

        public Response response;

        public PersonalityTest(int list_size) {
            this.response = new Response(list_size);
        }
    }

    public class Response implements Serializable {
        public String[] votes;

        public Response(int votes_size) {
            this.votes = new String[votes_size];
        }
    }
}
