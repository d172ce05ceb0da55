/*
 * Rate-game variant of Game. Left is answer "a" and right is answer "b", with labels title_a and
 * title_b and counters rateLeft and rateRight in the rate section. A game counts as responded when
 * either a saved response or a fresh vote exists, and this drives the blocking and switching rules
 * in Game.increaseStats.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class GameRate extends Game {

    GameRate(GameModel gameModel) {
        super(gameModel);
    }

    public String getAnswerLeft() {
        return gameModel.rate.title_a;
    }

    public String getAnswerRight() {
        return gameModel.rate.title_b;
    }

    public int getLeftPercent() {
        // Share of left votes, rounded to the nearest whole percent: 3 left and 1 right give
        // round(0.75 × 100) = 75. With no votes the float division is 0/0 = NaN, and Math.round
        // returns 0, so left shows 0 and right shows 100.
        return Math.round(((float) gameModel.rate.stats.rateLeft / (gameModel.rate.stats.rateLeft + gameModel.rate.stats.rateRight)) * 100);
    }

    public int getRightPercent() {
        // Derived from the left value so the two sides always total 100: 2 and 1 votes give 67 and
        // 33.
        return 100 - getLeftPercent();
    }

    public GameModel getModel() {
        return gameModel;
    }

    public String getQuestion() {
        return gameModel.rate.question;
    }

    public String getResponse() {
        return gameModel.rate.response;
    }

    public void setResponse(String response) {
        gameModel.rate.response = response;
    }

    @Override
    public void increaseStatsLeft() {
        gameModel.rate.stats.rateLeft++;
    }

    @Override
    public void increaseStatsRight() {
        gameModel.rate.stats.rateRight++;
    }

    protected void decreaseStatsLeft() {
        gameModel.rate.stats.rateLeft--;
    }

    protected void decreaseStatsRight() {
        gameModel.rate.stats.rateRight--;
    }

    @Override
    public boolean isLeftAnswerVoted() {
        // Needs a saved response; a null response throws here.
        return gameModel.rate.response.equals(GameModel.TAG_RATE_A);
    }

    @Override
    protected Boolean isRespondLeft(String response) {
        return response.equals(GameModel.TAG_RATE_A);
    }

    @Override
    protected Boolean isRespondRight(String response) {
        return response.equals(GameModel.TAG_RATE_B);
    }

    @Override
    public Boolean isResponded() {
        // True when either a saved response or a fresh vote is present.
        return !(gameModel.rate.response == null && gameModel.freshVoteType == null);
    }

    @Override
    public Boolean isFreshRespondLeft() {
        // Callers must check isFreshResponded first, as increaseStats does, because a null fresh
        // vote throws here.
        return gameModel.freshVoteType.equals(GameModel.TAG_RATE_A);
    }

    @Override
    protected Boolean isFreshRespondRight() {
        return gameModel.freshVoteType.equals(GameModel.TAG_RATE_B);
    }

    @Override
    public void loadImages(ImageView... images) {
        // Expects the author view first and the rate image view second; fewer than two views
        // throws.
        loadAuthorImage(images[0]);
        loadRateImage(images[1]);
    }

    public void loadRateImage(final ImageView imgRate) {
        // Uses the same in-flight guard as the author image, with isLoadingRate on the model; the
        // full-size photo url is requested.
        if (!gameModel.isLoadingRate) {
            gameModel.isLoadingRate = true;
            ImageDisplayHelper imageHelper = new ImageDisplayHelper();
            imageHelper.displayImage(imgRate, gameModel.rate.photo.getUrl(),
                    R.drawable.loading, new LoadCompleteCallback() {
                @Override
                public void onLoadComplete() {
                    gameModel.isLoadingRate = false;
                }
            });
        }
    }
}
