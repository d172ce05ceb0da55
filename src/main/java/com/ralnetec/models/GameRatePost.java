/*
 * Body for posting a new rate game: the question, its photo and the labels of answers a and b, all
 * set by the constructor.
 */
package com.ralnetec.models;

public class GameRatePost {
    public String question;
    public Photo photo;
    public String title_a;
    public String title_b;

    public GameRatePost(String question, Photo photo, String title_a, String title_b) {
        this.question = question;
        this.photo = photo;
        this.title_a = title_a;
        this.title_b = title_b;

    }
}
