/*
 * Replaces the results list with a fresh first page. The adapter is cleared first; then the
 * spinner stops, the cursor is stored, the end is marked on a null cursor, the items are added,
 * and an empty result shows the no-items state.
 */
package unnamed;

import com.ralnetec.fragments.ResultsFragment;
import com.ralnetec.models.BasePagination;
import com.ralnetec.models.ResultsModel;
import com.ralnetec.models.ResultsPagination;

import retrofit.RetrofitError;

public class ResultsRefreshCallback implements ApiCallback {

    final ResultsFragment resultsFragment;


    public ResultsRefreshCallback(ResultsFragment resultsFragment) {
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
        // Clearing before anything else drops every old row, so the new page is not appended below
        // them.
        resultsFragment.adapter.clear();

        resultsFragment.swipeRefresh.setRefreshing(false);
        BasePagination<ResultsModel> pagination = new BasePagination<>(response);

        // A refresh resets the cursor to the new page's, discarding the position reached before.
        resultsFragment.cursor = pagination.getCursor();
        if (resultsFragment.cursor == null) {
            resultsFragment.adapter.setEndReached();
        }
        resultsFragment.adapter.addItems(pagination.getItems());
        // After the clear, the count holds only the new page; 0 items gives the no-items state.
        if (resultsFragment.adapter.getCount() == 0) {
            resultsFragment.adapter.showNoItems();
        }
    }
}
