/*
 * Binds the share menu to one game. The Facebook and Twitter choices pass the stored game to the
 * activity's share methods, and the "later" choice only hides the options menu.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.Game;

public class GameOptionsHandler implements GameOptionsListener {

    final GameCreatorActivity activity;
    final Game game;

    public GameOptionsHandler(GameCreatorActivity activity, Game game){
        this.activity = activity;
        this.game = game;
    }


    @Override
    public void onShareFacebook() {
        GameCreatorActivity.shareOnFacebook(activity, game);
    }

    @Override
    public void onShareTwitter() {
        GameCreatorActivity.shareOnTwitter(activity, game);
    }

    @Override
    public void onShareLater() {
        // Hides the menu without sharing and records nothing for the game.
        GameCreatorActivity.getOptionsMenu(activity).hide();
    }
}
