/*
 * Bridges Retrofit to an ApiCallback for the first results page from ResultsApi.fetchResults. The
 * parsed page goes to OnSuccess without the Response, and a RetrofitError goes to OnError.
 */
package unnamed;

import com.ralnetec.models.ResultsPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ResultsPaginationCallback implements Callback<ResultsPagination> {

    final ApiCallback<ResultsPagination> listener;

    ResultsPaginationCallback(ApiCallback<ResultsPagination> listener) {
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
