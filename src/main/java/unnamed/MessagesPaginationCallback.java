package unnamed;

import com.ralnetec.models.MessagesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relays the parsed MessagesPagination to ApiCallback. The status and headers in Response are not
 * passed on.
 */
final class MessagesPaginationCallback implements Callback<MessagesPagination> {

    final ApiCallback<MessagesPagination> listener;

    MessagesPaginationCallback(ApiCallback<MessagesPagination> listener) {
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
