/*
 * Image-loader callbacks for the "that" answer photo in the game creator. A loading placeholder
 * shows while the image loads; then the bitmap replaces it, the load state moves to
 * ANSWER_THAT_LOADED and the creator is notified. Failure and cancellation do nothing, so the
 * placeholder stays visible in those cases.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralnetec.R;
import com.ralnetec.activities.GameCreatorActivity;

public class AnswerImageLoadingListener implements ImageLoadingListener {
    final GameCreatorActivity activity;

    public AnswerImageLoadingListener(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The placeholder goes into the activity's "that" photo view, not into the view passed in
        // by the loader.
        GameCreatorActivity.getThatPhoto(activity).setImageResource(R.drawable.loading);
        GameCreatorActivity.getThatPhoto(activity).setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        GameCreatorActivity.getThatPhoto(activity).setImageBitmap(loadedImage);
        GameCreatorActivity.getThatPhoto(activity).setVisibility(View.VISIBLE);
        // CENTER_CROP fills the view and crops whichever dimension overflows.
        GameCreatorActivity.getThatPhoto(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The load state is set before onPhotoLoaded runs, so that handler already sees
        // ANSWER_THAT_LOADED.
        GameCreatorActivity.setLoadState(activity, LoadState.ANSWER_THAT_LOADED);
        GameCreatorActivity.onPhotoLoaded(activity);

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
