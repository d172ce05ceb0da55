/*
 * Exposes the this-or-that data in a GameModel through the Game API: the left side maps to
 * questionA and TAG_TOT_THIS, the right side to questionB and TAG_TOT_THAT. Every getter and
 * setter works on gameModel.tot directly, and vote percentages are recomputed from the tot.stats
 * counters on each call.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public class GameTot extends Game {
    GameTot(GameModel model) {
        super(model);
    }

    @Override
    public String getQuestion() {
        return gameModel.tot.question;
    }

    @Override
    public String getAnswerLeft() {
        return gameModel.tot.questionA.title;
    }

    @Override
    public String getAnswerRight() {
        return gameModel.tot.questionB.title;
    }

    @Override
    public String getResponse() {
        return gameModel.tot.response;
    }

    @Override
    public void setResponse(String response) {
        gameModel.tot.response = response;
    }

    @Override
    public GameModel getModel() {
        return gameModel;
    }

    /**
     * Calls equals on freshVoteType, so it must be non-null here; the right-side check below has
     * the same need.
     */
    @Override
    public Boolean isFreshRespondLeft() {
        return gameModel.freshVoteType.equals(GameModel.TAG_TOT_THIS);
    }

    @Override
    protected Boolean isFreshRespondRight() {
        return gameModel.freshVoteType.equals(GameModel.TAG_TOT_THAT);
    }

    @Override
    protected Boolean isRespondLeft(String respond) {
        return respond.equals(GameModel.TAG_TOT_THIS);
    }

    @Override
    protected Boolean isRespondRight(String respond) {
        return respond.equals(GameModel.TAG_TOT_THAT);

    }

    /**
     * A fresh vote alone is enough to count as answered, even while tot.response is still null.
     */
    @Override
    public Boolean isResponded() {
        return gameModel.tot.response != null || gameModel.freshVoteType != null;
    }

    /**
     * Needs a non-null tot.response; a fresh vote alone is not seen here.
     */
    @Override
    public boolean isLeftAnswerVoted() {
        return gameModel.tot.response.equals(GameModel.TAG_TOT_THIS);
    }

    /**
     * Float division avoids truncation: 1 left and 2 right give 33.3, rounded to 33. With both
     * counts zero, 0f / 0f is NaN and Math.round returns 0.
     */
    @Override
    public int getLeftPercent() {
        return Math.round(((float) gameModel.tot.stats.totLeft / (float) (gameModel.tot.stats.totLeft + gameModel.tot.stats.totRight)) * 100);
    }

    /**
     * Taken as the complement, so the two sides always sum to 100 after rounding.
     */
    @Override
    public int getRightPercent() {
        return 100 - getLeftPercent();
    }

    @Override
    public void increaseStatsLeft() {
        gameModel.tot.stats.totLeft++;
    }

    @Override
    public void increaseStatsRight() {
        gameModel.tot.stats.totRight++;
    }

    @Override
    protected void decreaseStatsLeft() {
        gameModel.tot.stats.totLeft--;
    }

    @Override
    protected void decreaseStatsRight() {
        gameModel.tot.stats.totRight--;
    }

    /**
     * Reads indices 0, 2 and 3 only, so at least four views must be passed.
     */
    @Override
    public void loadImages(ImageView... imageViews) {
        loadAuthorImage(imageViews[0]);
        loadThisImage(imageViews[2]);
        loadThatImage(imageViews[3]);
    }

    /**
     * The isLoadingThat flag on the shared model stops a second request while one is in flight;
     * the completion callback clears it.
     */
    private void loadThatImage(ImageView imageView) {
        if (!gameModel.isLoadingThat) {
            gameModel.isLoadingThat = true;
            new ImageDisplayHelper().displayImage(imageView, gameModel.tot.questionB.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE), R.drawable.loading, new LoadCompleteCallback() {
                @Override
                public void onLoadComplete() {
                    gameModel.isLoadingThat = false;
                }
            });
        }
    }

    private void loadThisImage(ImageView imageView) {
        if (!gameModel.isLoadingThis) {
            gameModel.isLoadingThis = true;
            new ImageDisplayHelper().displayImage(imageView, gameModel.tot.questionA.photo.getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE), R.drawable.loading, new LoadCompleteCallback() {
                @Override
                public void onLoadComplete() {
                    gameModel.isLoadingThis = false;
                }
            });
        }
    }
}
