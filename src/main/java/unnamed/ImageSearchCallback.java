/*
 * Fills an image search dialog from one page of photo results. On error it only hides the progress
 * bar and logs the message.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.PhotosPagination;

import retrofit.RetrofitError;

class ImageSearchCallback implements PhotoListener<PhotosPagination> {

    final ImageSearchDialog dialog;

    ImageSearchCallback(ImageSearchDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(PhotosPagination page) {
        // An empty page also shows the "No images found." message. The steps after this still run,
        // so the progress bar is hidden either way.
        if (page.photos.size() == 0) {
            dialog.messageView.setVisibility(View.VISIBLE);
            dialog.messageView.setText("No images found.");
        }
        dialog.adapter.addItems(page.photos);
        dialog.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(RetrofitError error) {
        dialog.progressBar.setVisibility(View.GONE);
        Log.e("1Mind", "Error in ImageSearchDialog" + error.getMessage());
    }
}
