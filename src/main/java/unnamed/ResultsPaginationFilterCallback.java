/*
 * Bridges Retrofit to an ApiCallback for the cursor-based results page from
 * ResultsApi.fetchFilteredResults. Success forwards the parsed page with the Response dropped, and
 * failure forwards the RetrofitError unchanged.
 */
package unnamed;

import com.ralnetec.models.ResultsPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ResultsPaginationFilterCallback implements Callback<ResultsPagination> {

    final ApiCallback<ResultsPagination> listener;

    ResultsPaginationFilterCallback(ApiCallback<ResultsPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(ResultsPagination resultsPagination, Response response) {
        listener.OnSuccess(resultsPagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
