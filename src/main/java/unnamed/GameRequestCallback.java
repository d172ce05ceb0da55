package unnamed;

import com.google.gson.JsonObject;

import retrofit.RetrofitError;

/**
 * After the server hides a game, removes its row at the stored position. On error, only a toast is
 * shown.
 */
class GameRequestCallback implements ApiCallback {

    final PersonalityTestGamesFragment fragment;
    final int position;

    GameRequestCallback(PersonalityTestGamesFragment fragment, int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void OnError(RetrofitError e) {
        ToastUtils.showLongToast(e.getMessage());
    }

    @Override
    public void OnSuccess(Object o) {
        onResult((JsonObject) o);
    }

    public void onResult(JsonObject result) {
        // The position was captured at click time, so it must still point at the same row.
        fragment.removeRow(position);
    }
}
