/*
 * Handles the result of a name search for DiscoverFragment. It stops the refresh indicator and the
 * loading row, takes the cursor, swaps the grid's items for the found users and marks the end of
 * paging. When nothing matched, it shows the empty view. Errors go to the adapter's error display.
 */
package unnamed;

import com.ralnetec.models.BasePagination;
import com.ralnetec.models.UsersPagination;

import retrofit.RetrofitError;

class DiscoverPaginationCallback implements ApiCallback {

    final DiscoverFragment fragment;

    DiscoverPaginationCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnError(RetrofitError error) {
        fragment.adapter.showError(error);
    }

    @Override
    public void OnSuccess(Object result) {
        onUsersLoaded((UsersPagination) result);
    }

    public void onUsersLoaded(UsersPagination result)
    {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.adapter.hideLoading();
        // The raw page is wrapped in BasePagination so its cursor and items can be read.
        BasePagination response = new BasePagination<>(result);
        fragment.cursor = response.getCursor();

        if(fragment.cursor == null){
            fragment.adapter.markEndReached();
        }

        // user list needs to be updated
        fragment.adapter.clearItems();
        fragment.adapter.addItems(response.getItems());

        fragment.adapter.markEndReached();

        if(fragment.adapter.getCount() == 0){
            fragment.adapter.showEmptyView();
        }
    }
}
