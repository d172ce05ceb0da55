/*
 * Value holder pairing a title with a photo, both set by the constructor.
 */
package com.ralnetec.models;

public class AnswerThis {
    public String title;
    public Photo photo;

    public AnswerThis(String title, Photo photo) {
        this.title = title;
        this.photo = photo;
    }
}
