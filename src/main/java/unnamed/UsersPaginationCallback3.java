/*
 * Appends each category page to DiscoverFragment's grid and stores its cursor for loadNextPage.
 * The loading row and refresh indicator are cleared first. A null cursor, a null user list, or a
 * grid still empty after adding the users marks the end of paging. On error the indicator stops
 * and the adapter shows the error.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.RetrofitError;

class UsersPaginationCallback3 implements ResultCallback<UsersPagination>{

    final DiscoverFragment fragment;

    UsersPaginationCallback3(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(UsersPagination response)
    {
        // remove loading
        fragment.adapter.hideLoading();
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.cursor = response.cursor;


        // if there is no cursor then there are no more pages
        if(fragment.cursor == null){
            fragment.adapter.markEndReached();
        }
        if(response.users != null){
            // user list needs to be updated
            fragment.adapter.addItems(response.users);

            if(fragment.adapter.isEmpty()){
                fragment.adapter.markEndReached();
            }
        }
        // EOL
        else{
            fragment.adapter.markEndReached();
        }
    }

    @Override
    public void onError(RetrofitError error)
    {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.adapter.showError(error);
    }
}
