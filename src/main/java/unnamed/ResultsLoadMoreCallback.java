/*
 * Appends a further page of results to the results fragment. It stops the swipe-refresh spinner,
 * stores the page's cursor and adds the items. A null cursor marks the end of the list, and a list
 * still empty after adding shows the no-items state. Errors go to the adapter's showError.
 */
package unnamed;

import com.ralnetec.fragments.ResultsFragment;
import com.ralnetec.models.BasePagination;
import com.ralnetec.models.ResultsModel;
import com.ralnetec.models.ResultsPagination;

import retrofit.RetrofitError;

public class ResultsLoadMoreCallback implements ApiCallback {

    final ResultsFragment resultsFragment;

    public ResultsLoadMoreCallback(ResultsFragment resultsFragment) {
        super();
        this.resultsFragment = resultsFragment;
    }

    @Override
    public void OnError(RetrofitError error) {
        resultsFragment.adapter.showError(error);
    }

    @Override
    public void OnSuccess(Object result) {
        onResultsLoaded((ResultsPagination) result);
    }

    public void onResultsLoaded(ResultsPagination response) {
        // The next page goes below the rows already shown.
        resultsFragment.swipeRefresh.setRefreshing(false);
        BasePagination<ResultsModel> pagination = new BasePagination<>(response);

        // Overwriting the cursor makes each request continue from the page that was just received.
        resultsFragment.cursor = pagination.getCursor();
        if (resultsFragment.cursor == null) {
            resultsFragment.adapter.setEndReached();
        }
        resultsFragment.adapter.addItems(pagination.getItems());
        // The count covers the whole list, so an empty page shows no-items only when nothing was
        // shown before; 5 old rows plus 0 new ones gives 5, and no message.
        if (resultsFragment.adapter.getCount() == 0) {
            resultsFragment.adapter.showNoItems();
        }
    }
}
