package com.ralnetec.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.ResultsFragment;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;

import retrofit.RetrofitError;

import unnamed.ActivityIntents;
import unnamed.GameResultsCallback;
import unnamed.GamesApi;
import unnamed.GameUpdateListener;
import unnamed.ToastUtils;

/**
 * Shows who answered what in one game. The game comes as JSON under "key_game" and is refreshed
 * from the server; on leaving, the game and its list position go back under result code 12.
 */
public class GameResultsActivity extends BaseAnimationActivity implements GameUpdateListener {

    public ResultsFragment resultsFragment;

    private Game game;
    private int position;

    public static void setGame(GameResultsActivity activity, Game game) {
        activity.game = game;
    }

    public static Game getGame(GameResultsActivity activity) {
        return activity.game;
    }

    /**
     * Keeps the latest game from the fragment. The position stays the one the caller gave, since
     * the refreshed game is shown under position -1.
     */
    @Override
    public void onItemUpdated(int position, Game game) {
        this.game = game;
    }

    public void onRequestFailed(RetrofitError error) {
        ToastUtils.showLongToast(error.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_results);
        String gameString = getIntent().getExtras().getString("key_game");
        this.game = Game.getGameObject(new Gson().fromJson(gameString, GameModel.class));
        // Absent when opened from a notification.
        this.position = getIntent().getExtras().getInt("key_game_position");
        this.resultsFragment = (ResultsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.resultsFragment.setGame(this.position, this.game, false);
        GamesApi.getGame(this.game.getId(), new GameResultsCallback(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comments screen opened from here answers with code 12 and the changed game.
        if (resultCode == 12) {
            this.game = Game.getGameObject(new Gson().fromJson(data.getExtras().getString("key_game"), GameModel.class));
            resultsFragment.setGame((Integer) data.getExtras().get("key_game_position"), this.game, false);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(12, ActivityIntents.commentsPositionIntent(this, position, game.getModel()));
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
