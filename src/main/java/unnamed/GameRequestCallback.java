package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.models.Game;

import retrofit.RetrofitError;

/**
 * After the server hides a game, removes its row, found where the game stands now. On error, only
 * a toast is shown.
 */
class GameRequestCallback implements ApiCallback {

    final PersonalityTestGamesFragment fragment;
    final Game game;

    GameRequestCallback(PersonalityTestGamesFragment fragment, Game game) {
        super();
        this.fragment = fragment;
        this.game = game;
    }

    @Override
    public void OnError(RetrofitError e) {
        ToastUtils.showLongToast(e.getMessage());
    }

    @Override
    public void OnSuccess(Object result) {
        onResult((JsonObject) result);
    }

    public void onResult(JsonObject result) {
        // Rows removed since the click have moved the game up, so its position is looked up now; a
        // list reloaded since then no longer holds it.
        int position = fragment.adapter.getItemPosition(game.getModel());
        if (position >= 0) fragment.removeRow(position);
    }
}
