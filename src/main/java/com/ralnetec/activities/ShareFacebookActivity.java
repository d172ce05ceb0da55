package com.ralnetec.activities;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.ShareFacebookFragment;
import com.ralnetec.models.GameModel;

import unnamed.ShareFacebookListener;

/**
 * Posts one game to the user's Facebook feed. The game comes as JSON under "key_game"; the
 * fragment returns it under result code 12 once the share is reported.
 */
public class ShareFacebookActivity extends BaseAnimationActivity implements ShareFacebookListener {

    ShareFacebookFragment shareFacebookFragment;

    private GameModel gameModel;

    @Override
    public void onGameSelected(GameModel actualGameModel) {
        this.gameModel = actualGameModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_facebook);
        Bundle extras = getIntent().getExtras();
        this.gameModel = new Gson().fromJson(extras.getString("key_game"), GameModel.class);
        this.shareFacebookFragment = (ShareFacebookFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.shareFacebookFragment.bindGame(extras.getInt("key_game_position"), gameModel);
        if (extras.getBoolean("isTutorialScreen")) {
            this.shareFacebookFragment.showTitle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login and permission screens answer here; the session finishes its flow.
        Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
