/*
 * Routes the Retrofit result of PhotoApi.uploadPhoto to a PhotoListener, whose methods start in
 * lowercase. The parsed Photo goes on, while the raw Response does not.
 */
package unnamed;

import com.ralnetec.models.Photo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PhotoCallback implements Callback<Photo> {

    final PhotoListener<Photo> listener;

    PhotoCallback(PhotoListener<Photo> listener) {
        this.listener = listener;
    }

    @Override
    public void success(Photo photo, Response response) {
        listener.onSuccess(photo);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.onError(error);
    }
}
