/*
 * Handles the API reply to a game creation request. On error the creator screen exits; on success
 * the GameModel is turned into a Game and handed to the activity.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;

import retrofit.RetrofitError;

public class GameCreateCallback implements ApiCallback {

    final GameCreatorActivity activity;
    public GameCreateCallback(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public void OnError(RetrofitError error) {
        GameCreatorActivity.exitCreator(activity);
    }

    @Override
    public void OnSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a GameModel.
        onGameReceived((GameModel) response);
    }

    public void onGameReceived(GameModel value){

        Game game = Game.getGameObject(value);
        GameCreatorActivity.onGameCreated(activity, game);

    }


}
