/*
 * Request body for creating a game: the type string plus either a rate or a tot section, depending
 * on the constructor used; the other section stays null.
 */
package com.ralnetec.models;

public class GamePost {
    public String type;
    public GameRatePost rate;
    public GameTotPost tot;

    public GamePost(String type, GameRatePost gameRatePost) {
        this.type = type;
        this.rate = gameRatePost;
    }

    public GamePost(String type, GameTotPost gameTotPost) {
        this.type = type;
        this.tot = gameTotPost;
    }
}
