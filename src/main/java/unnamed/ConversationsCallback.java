/*
 * Forwards the result of ConversationsApi.getConversations to the caller's ApiCallback. A
 * ConversationPagination body reaches OnSuccess by way of handleSuccess, a RetrofitError reaches
 * OnError, and the HTTP Response object is ignored.
 */
package unnamed;

import com.ralnetec.models.ConversationPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ConversationsCallback implements Callback<ConversationPagination> {
    final ApiCallback callback;

    ConversationsCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(ConversationPagination body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(ConversationPagination conversationPagination, Response response) {
        handleSuccess(conversationPagination, response);
    }
}
