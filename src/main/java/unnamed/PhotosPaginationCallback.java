/*
 * Hands a PhotosPagination page requested by PhotoApi.fetchPhotos to a PhotoListener. The parsed
 * page goes to onSuccess without the Response, and a RetrofitError goes to onError.
 */
package unnamed;

import com.ralnetec.models.PhotosPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PhotosPaginationCallback implements Callback<PhotosPagination> {

    final PhotoListener<PhotosPagination> listener;

    PhotosPaginationCallback(PhotoListener<PhotosPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(PhotosPagination pagination, Response response) {
        listener.onSuccess(pagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.onError(error);
    }
}
