/*
 * Holds a question and two answers, which Gson maps to the JSON keys this and that; this is a Java
 * keyword.
 */
package com.ralnetec.models;

import com.google.gson.annotations.SerializedName;

public class GameTotPost {
    public String question;
    @SerializedName("this")
    public AnswerThis aThis;
    @SerializedName("that")
    public AnswerThat aThat;

    public GameTotPost(String question, AnswerThis aThis, AnswerThat aThat) {
        this.question = question;
        this.aThis = aThis;
        this.aThat = aThat;
    }
}
