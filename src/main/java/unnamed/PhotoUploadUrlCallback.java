/*
 * Passes the PhotoUploadUrl returned for PhotoApi.requestUploadUrl to a PhotoListener. Success
 * forwards only the parsed value, and failure forwards the RetrofitError to onError.
 */
package unnamed;

import com.ralnetec.models.PhotoUploadUrl;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PhotoUploadUrlCallback implements Callback<PhotoUploadUrl> {

    final PhotoListener<PhotoUploadUrl> listener;

    PhotoUploadUrlCallback(PhotoListener<PhotoUploadUrl> listener) {
        this.listener = listener;
    }

    @Override
    public void success(PhotoUploadUrl photoUploadUrl, Response response) {
        listener.onSuccess(photoUploadUrl);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.onError(error);
    }
}
