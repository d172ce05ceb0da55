/*
 * Image-loader callbacks for the single photo of a rate game. A loading drawable shows while it
 * loads. On completion the load state becomes ANSWER_RATE_LOADED, the bitmap is displayed and the
 * creator is notified.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralnetec.R;
import com.ralnetec.activities.GameCreatorActivity;

public class RateImageLoadingListener implements ImageLoadingListener {
    final GameCreatorActivity activity;

    public RateImageLoadingListener(GameCreatorActivity activity){
        this.activity = activity;

    }


    @Override
    public void onLoadingStarted(String imageUri, View view) {
        GameCreatorActivity.getRatePhoto(activity).setImageResource(R.drawable.loading);
        GameCreatorActivity.getRatePhoto(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The state is set before the bitmap is shown and before both handlers run, so each
        // handler sees ANSWER_RATE_LOADED.
        GameCreatorActivity.setLoadState(activity, LoadState.ANSWER_RATE_LOADED);
        GameCreatorActivity.getRatePhoto(activity).setImageBitmap(loadedImage);
        GameCreatorActivity.getRatePhoto(activity).setVisibility(View.VISIBLE);

        // The general onPhotoLoaded runs before the rate-specific onRatePhotoLoaded.
        GameCreatorActivity.onPhotoLoaded(activity);

        GameCreatorActivity.onRatePhotoLoaded(activity);

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
