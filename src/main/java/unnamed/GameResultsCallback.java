package unnamed;

import com.ralnetec.activities.GameResultsActivity;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;

import retrofit.RetrofitError;

public class GameResultsCallback implements ApiCallback {
    final GameResultsActivity activity;

    public GameResultsCallback(GameResultsActivity activity){
        this.activity = activity;

    }

    @Override
    public void OnError(RetrofitError error) {
        activity.onRequestFailed(error);
    }

    @Override
    public void OnSuccess(Object response) {
        onGameLoaded((GameModel) response);
    }

    public void onGameLoaded(GameModel value){
        // The game is stored on the activity first, because setGame is handed the value read back
        // through getGame.
        GameResultsActivity.setGame(activity , Game.getGameObject(value));
        activity.resultsFragment.setGame(-1, GameResultsActivity.getGame(activity), false);
    }
}
