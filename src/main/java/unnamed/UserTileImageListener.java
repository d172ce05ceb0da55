/*
 * Puts a loaded bitmap onto the captured ImageView only while that view's R.string.TAG_URL tag
 * still equals the URL captured at creation; otherwise the bitmap is dropped and an error is
 * logged. The view argument passed to the callbacks is ignored, and completion clears the user's
 * isLoadingImage flag in both branches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ralnetec.R;
import com.ralnetec.models.User;
import com.ralnetec.views.UserTile;

public class UserTileImageListener extends SimpleImageLoadingListener {
    final UserTile tile;
    final ImageView view;
    final String url;
    final User user;

    public UserTileImageListener(UserTile tile, ImageView view, String url, User user) {
        super();
        this.tile = tile;
        this.view = view;
        this.url = url;
        this.user = user;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Example: a listener made for url A whose view was later tagged with url B skips the
        // bitmap, so a stale load does not overwrite the view.
        if (this.view.getTag(R.string.TAG_URL).equals(url)) {
            this.view.setImageBitmap(loadedImage);
            this.view.setVisibility(View.VISIBLE);
        } else {
            Log.e("Error", "Image has not ben displayed");
        }
        user.isLoadingImage = false;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }
}
