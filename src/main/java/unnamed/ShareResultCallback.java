/*
 * Receives the API reply to a share request. Errors are logged with a fixed prefix, and a success
 * is cast to IsShared and passed to onShared, which does nothing.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.IsShared;

import retrofit.RetrofitError;

public class ShareResultCallback implements ApiCallback{

    final GameCreatorActivity activity;

    public ShareResultCallback(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public void OnError(RetrofitError error) {
        Log.e("1Mind", "Error while sharing in 1Mind API" + error.getMessage());
    }

    @Override
    public void OnSuccess(Object result) {
        // The cast throws ClassCastException if the response is not an IsShared.
        onShared((IsShared) result);

    }

    public void onShared(IsShared result){
    }
}
