/*
 * Wraps a GameModel with the voting logic shared by the game kinds. getGameObject picks a
 * subclass, and each subclass maps left and right to its own answer keys and stat counters.
 * increaseStats applies a vote to the local counters. freshVoteType records a vote made through
 * the wrapper so it can still be switched, while a saved response without a fresh vote blocks
 * further votes. Image loads and share checks go through helper and API callbacks.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import retrofit.RetrofitError;

import unnamed.ApiCallback;
import unnamed.GamesApi;
import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;

public abstract class Game {
    GameModel gameModel;

    Game(GameModel gameModel) {
        this.gameModel = gameModel;
    }


    /**
     * Creates the game wrapper matching the model type.
     *
     * @return rate game for rate models, tot game otherwise
     */
    public static Game getGameObject(GameModel gameModel) {
        // The type must not be null. pt, dmp and any unknown type all get a GameTot.
        if (gameModel.type.equals(GameModel.TYPE_RATE)) {
            return new GameRate(gameModel);
        } else {
            return new GameTot(gameModel);
        }
    }

    /**
     * simple getters
     */
    public String getGameShareUrl() {
        return "https://www.gameshare.example/game/" + gameModel.id;
    }

    public Long getId() {
        return gameModel.id;
    }

    public User getAuthor() {
        return gameModel.author;
    }

    public int getCommentsCount() {
        return gameModel.comments_count;
    }

    public int getVote() {
        return gameModel.vote;
    }

    public void setVote(int vote) {
        gameModel.vote = vote;
    }

    public GameModel.TypeGame getRate() {
        return gameModel.rate;
    }

    public GameModel.TypeGame getTot() {
        return gameModel.tot;
    }

    public abstract String getAnswerLeft();

    public abstract String getAnswerRight();

    public abstract int getLeftPercent();

    public abstract int getRightPercent();

    public abstract String getResponse();

    public abstract String getQuestion();

    public abstract void setResponse(String response);

    public boolean isTypeTot() {
        return gameModel.type.equals(GameModel.TYPE_TOT);
    }

    public boolean isTypeRate() {
        return gameModel.type.equals(GameModel.TYPE_RATE);
    }

    public boolean isTypePt() {
        return gameModel.type.equals(GameModel.TYPE_PT);
    }

    public GameModel getModel() {
        return gameModel;
    }

    protected abstract void increaseStatsLeft();

    protected abstract void increaseStatsRight();

    protected abstract void decreaseStatsLeft();

    protected abstract void decreaseStatsRight();

    public abstract boolean isLeftAnswerVoted();

    /**
     * Trace for a rate game with no prior response. Voting "a" adds one to left and stores "a" as
     * both the fresh and the saved response. Voting "b" next moves one vote from left to right.
     * Voting "b" again changes nothing, because the inner condition rejects a repeat of the fresh
     * answer. A response matching neither side is ignored.
     */
    public void increaseStats(String response) {
        // A saved response with no fresh vote makes the game blocked, so no branch below runs.
        if (!isBlocked()) {
            if (!isResponded()) {
                if (isRespondLeft(response)) {
                    increaseStatsLeft();
                    setFreshResponse(response);
                    setResponse(response);
                } else if (isRespondRight(response)) {
                    increaseStatsRight();
                    setFreshResponse(response);
                    setResponse(response);
                }
            } else if (isFreshResponded()) {
                if (!isRespondLeft(response) && isResponded() || isFreshRespondLeft()) {
                    if ((isRespondRight(response) || !isResponded()) && !isFreshRespondRight()) {
                        increaseStatsRight();
                        decreaseStatsLeft();
                        setFreshResponse(response);
                        setResponse(response);
                    }
                } else {
                    increaseStatsLeft();
                    decreaseStatsRight();
                    setFreshResponse(response);
                    setResponse(response);
                }
            }
        }
    }

    public abstract Boolean isFreshRespondLeft();

    protected abstract Boolean isFreshRespondRight();

    protected abstract Boolean isRespondLeft(String response);

    protected abstract Boolean isRespondRight(String response);

    public Boolean isResponded() {
        return null;
    }

    public Boolean isFreshResponded() {
        return gameModel.freshVoteType != null;
    }

    /**
     * True only when a response is saved but no fresh vote exists.
     */
    public Boolean isBlocked() {
        return !isFreshResponded() && isResponded();
    }

    public void setFreshResponse(String response) {
        gameModel.freshVoteType = response;
    }

    public abstract void loadImages(ImageView... images);

    public int getThumbsUpCount() {
        return gameModel.thumb_ups_count;
    }

    public void increaseThumbsUpCount() {
        gameModel.thumb_ups_count++;
    }


    public String getComparisonResponse() {
        // Reads the comparison from the tot section for tot games and from the rate section for
        // every other type.
        return GameModel.TYPE_TOT.equals(gameModel.type) ? gameModel.tot.comparison.response : gameModel.rate.comparison.response;
    }

    public int getSharesCount() {
        return gameModel.shares_count;
    }

    public void loadAuthorImage(final ImageView imgAuthor) {
        // The guard flag lives on the shared model, so two Game wrappers of the same model share
        // one in-flight check. A null view is skipped without setting the flag.
        if (!gameModel.isLoadingAuthor) {
            if (imgAuthor != null) {
                gameModel.isLoadingAuthor = true;
                ImageDisplayHelper imageHelper = new ImageDisplayHelper();
                imageHelper.displayImage(imgAuthor, gameModel.author.getPhoto().getUrlWithCustomSize(GameModel.SIZE_TOT_IMAGE),
                        R.drawable.loading_user, new LoadCompleteCallback() {
                    @Override
                    public void onLoadComplete() {
                        gameModel.isLoadingAuthor = false;
                    }
                });
            }
        }
    }

    public void increaseComments_count() {
        this.gameModel.comments_count++;
    }

    public void increaseShares_count() {
        this.gameModel.shares_count++;
    }

    public void setIsShared(boolean isShared) {
        this.gameModel.is_shared = isShared;
    }

    /**
     * Only a successful result reaches the caller's callback; errors are dropped here, so callers
     * get no call on failure.
     */
    public void postShare(final ApiCallback<IsShared> callback) {
        GamesApi.checkGameShared(this.getId(),new ApiCallback<IsShared>(){

            @Override
            public void OnSuccess(IsShared result) {
                callback.OnSuccess(result);
            }

            @Override
            public void OnError(RetrofitError e) {

            }
        });
    }

    public boolean isShared() {
        return gameModel.is_shared;
    }
}
