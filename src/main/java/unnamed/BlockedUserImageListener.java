/*
 * Puts a loaded bitmap onto the captured ImageView only while that view is still tagged, under
 * BlockedUserTile.tagKey, with the position captured at creation; otherwise the bitmap is dropped
 * and an error is logged. The view argument passed to the callbacks is ignored in favour of the
 * stored one. Completion clears the user's isLoadingImage flag in both branches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ralnetec.models.User;
import com.ralnetec.views.BlockedUserTile;

public class BlockedUserImageListener extends SimpleImageLoadingListener {
    final BlockedUserTile tile;
    final ImageView view;
    final int position;
    final User user;

    public BlockedUserImageListener(BlockedUserTile tile, ImageView view, int position, User user) {
        super();
        this.tile = tile;
        this.view = view;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The tag is compared by equals with the boxed int: a tag of Integer 3 matches position 3,
        // but a view retagged to 7 skips the bitmap.
        if (this.view.getTag(BlockedUserTile.tagKey).equals(position)) {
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
