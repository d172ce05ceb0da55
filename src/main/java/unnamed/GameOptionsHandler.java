package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.Game;

/**
 * The game given here is passed to the first two options. The third option only hides the menu.
 */
public class GameOptionsHandler implements GameOptionsListener {

    final GameCreatorActivity activity;
    final Game game;

    public GameOptionsHandler(GameCreatorActivity a, Game g){
        activity = a;
        game = g;
    }


    @Override
    public void onFirstOptionSelected() {
        GameCreatorActivity.handleFirstOption(activity, game);
    }

    @Override
    public void onSecondOptionSelected() {
        GameCreatorActivity.handleSecondOption(activity, game);
    }

    @Override
    public void onThirdOptionSelected() {
        GameCreatorActivity.getOptionsMenu(activity).hide();
    }
}
