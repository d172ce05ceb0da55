/*
 * Handles the reply to one user's unblock request from a BlockedUserTile. An error shows a toast
 * and swaps the progress indicator back to the unblock button. Success hides the progress
 * indicator and hands the user to the tile's unblocked listener, without changing the button's
 * visibility.
 */
package unnamed;

import android.view.View;

import com.google.gson.JsonObject;
import com.ralnetec.models.User;
import com.ralnetec.views.BlockedUserTile;

import retrofit.RetrofitError;

public class UnblockUserCallback2 implements ApiCallback {
    final BlockedUserTile tile;
    final User user;

    public UnblockUserCallback2(BlockedUserTile tile, User user) {
        this.tile = tile;
        this.user = user;
    }

    @Override
    public void OnError(RetrofitError error) {
        ToastUtils.showLongToast("Couldn't unblock this user.");
        BlockedUserTile.getUnblockProgress(tile).setVisibility(View.INVISIBLE);
        BlockedUserTile.getUnblockButton(tile).setVisibility(View.VISIBLE);
    }

    @Override
    public void OnSuccess(Object result) {
        handleUnblockResponse((JsonObject)result);
    }

    public void handleUnblockResponse(JsonObject result) {
        BlockedUserTile.getUnblockProgress(tile).setVisibility(View.INVISIBLE);
        BlockedUserTile.getUnblockedListener(tile).onUserSelected(user);
    }
}
