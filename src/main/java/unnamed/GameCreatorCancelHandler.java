/*
 * Cancel listener that exits the game creator, the same action GameCreateCallback takes on an API
 * error.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;

public class GameCreatorCancelHandler implements CancelListener{

    final GameCreatorActivity activity;

    public GameCreatorCancelHandler(GameCreatorActivity activity){
        this.activity = activity;

    }


    @Override
    public void onCancel() {
        GameCreatorActivity.exitCreator(activity);
    }
}
