/*
 * Shows the comments for a single game, which arrives as GameModel JSON under "key_game" together
 * with its list position under "key_game_position". The JSON is parsed with Gson, converted by
 * Game.getGameObject and passed to the CommentsFragment from the layout. The stored game and
 * position are replaced when onItemUpdated is called or when a launched activity returns result
 * code 12. onBackPressed sends the latest pair back to the caller with that same code.
 */
package com.ralnetec.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;

import unnamed.ActivityIntents;
import unnamed.GameUpdateListener;

public class CommentsActivity extends BaseAnimationActivity implements GameUpdateListener {

    /**
     * Found in the layout during onCreate. onActivityResult also pushes returned games into it.
     */
    CommentsFragment commentsFragment;

    /**
     * The game and position returned on back. They start as the values from the launching intent.
     */
    private Game game;
    private int position;

    @Override
    public void onItemUpdated(int position, Game game) {
        this.position = position;
        this.game = game;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 12 is handled, which is the code this activity uses itself. Its data
        // must carry both keys.
        if (resultCode == 12) {
            String gameString = data.getExtras().getString("key_game");
            this.game = Game.getGameObject(new Gson().fromJson(gameString, GameModel.class));
            // Read with get and a cast, not getInt.
            Integer gamePosition = (Integer)data.getExtras().get("key_game_position");
            commentsFragment.setGame(gamePosition, this.game, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity; a result set
        // after finishing is not delivered.
        // Without a game there is nothing to hand back.
        if (game != null) setResult(12, ActivityIntents.commentsPositionIntent(this, position, game.getModel()));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // The launching intent must carry extras; getExtras would return null otherwise.
        String gameString = getIntent().getExtras().getString("key_game");
        this.game = Game.getGameObject(new Gson().fromJson(gameString, GameModel.class));
        // getInt returns 0 when the key is missing.
        this.position = getIntent().getExtras().getInt("key_game_position");
        this.commentsFragment = (CommentsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // When the parsed game is null, setGame is never called and the fragment gets no game.
        if (this.game != null) this.commentsFragment.setGame(this.position, this.game, false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.comments, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();
        // The settings item is consumed and does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        // Up navigation goes through onBackPressed, so the result is set just as it is for the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


}
