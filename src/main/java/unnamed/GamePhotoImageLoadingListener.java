/*
 * Image-loader callbacks for the "this" answer photo: a loading drawable is shown first, then the
 * bitmap when it arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralnetec.R;
import com.ralnetec.activities.GameCreatorActivity;

public class GamePhotoImageLoadingListener implements ImageLoadingListener {
    final GameCreatorActivity activity;

    public GamePhotoImageLoadingListener(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        GameCreatorActivity.getThisPhoto(activity).setImageResource(R.drawable.loading);
        GameCreatorActivity.getThisPhoto(activity).setVisibility(View.VISIBLE);

    }

    /**
     * Failure leaves the loading placeholder showing, and nothing is reported.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Unlike AnswerImageLoadingListener, completion sets no scale type and no load state and
        // does not call onPhotoLoaded, so this listener leaves the creator's load state as it was.
        GameCreatorActivity.getThisPhoto(activity).setImageBitmap(loadedImage);
        GameCreatorActivity.getThisPhoto(activity).setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
