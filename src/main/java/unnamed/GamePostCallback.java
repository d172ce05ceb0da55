/*
 * Completes a GamePostTask submission. On success it reads the numeric "id" from the JSON reply,
 * stores it on the activity and reports the game as posted. On error it reports failure and logs
 * the message.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralnetec.activities.GameCreatorActivity;

import retrofit.RetrofitError;

class GamePostCallback implements ApiCallback {
    final GamePostTask task;

    GamePostCallback(GamePostTask task){
        this.task = task;

    }

    @Override
    public void OnError(RetrofitError error) {
        GameCreatorActivity.onGamePostFailed(task.activity);
        // String.valueOf turns a null message into the text "null", so Log.e gets a non-null
        // string.
        Log.e("1Mind", String.valueOf(error.getMessage()));

    }

    @Override
    public void OnSuccess(Object response) {
        onPostSaved((JsonObject) response);
    }

    public void onPostSaved(JsonObject value){
        // The reply must have an "id" member; if it is absent, get returns null and getAsLong
        // throws.
        long id = value.get("id").getAsLong();
        // The id is stored before onGamePosted runs.
        GameCreatorActivity.setGameId(task.activity, id);
        GameCreatorActivity.onGamePosted(task.activity);
    }

}
