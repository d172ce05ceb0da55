/*
 * Value holder pairing a title with a photo, both set by the constructor.
 */
package com.ralnetec.models;

public class AnswerThat {
    public String title;
    public Photo photo;

    public AnswerThat(String title, Photo photo) {
        this.title = title;
        this.photo = photo;
    }
}
