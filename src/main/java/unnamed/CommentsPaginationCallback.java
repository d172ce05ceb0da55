/*
 * Bridges the comment-page reply of CommentsApi.getComments to an ApiCallback. Retrofit's success
 * goes through handleSuccess to OnSuccess with the CommentsPagination body, failure hands the
 * RetrofitError to OnError, and the raw Response is not used.
 */
package unnamed;

import com.ralnetec.models.CommentsPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class CommentsPaginationCallback implements Callback<CommentsPagination> {
    final ApiCallback callback;

    CommentsPaginationCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(CommentsPagination body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(CommentsPagination commentsPagination, Response response) {
        handleSuccess(commentsPagination, response);
    }
}
