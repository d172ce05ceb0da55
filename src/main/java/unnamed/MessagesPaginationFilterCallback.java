package unnamed;

import com.ralnetec.models.MessagesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Delivers the filtered MessagesPagination body only. The RetrofitError is handed over unchanged
 * on failure.
 */
final class MessagesPaginationFilterCallback implements Callback<MessagesPagination> {

    final ApiCallback<MessagesPagination> listener;

    MessagesPaginationFilterCallback(ApiCallback<MessagesPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(MessagesPagination messagesPagination, Response response) {
        listener.OnSuccess(messagesPagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
