/*
 * Paged adapter that hands row creation and page loading to a FragmentWithPagination and keeps
 * that fragment's swipe-refresh indicator in step. It stops the indicator on an error, and when no
 * pages remain it stops the indicator and hides the loading row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.ralnetec.fragments.FragmentWithPagination;
import com.ralnetec.views.ActionView;

public class PaginatedGridAdapter extends PagedListAdapter
{
    final FragmentWithPagination fragment;

    public PaginatedGridAdapter(FragmentWithPagination fragment, Context context, ListView view, int triggerPos, ActionView actionView)
    {
        super(context, view, triggerPos, actionView);
        this.fragment = fragment;
    }

    @Override
    public View createItemView() {
        return fragment.createRowView();
    }

    @Override
    public void showError(Exception exception)
    {
        super.showError(exception);

        // The fragment may have no swipe-refresh view, so it is null-checked before being stopped.
        if(fragment.swipeRefresh != null){
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadFirstPage() {
        fragment.loadFirstPage();
    }

    @Override
    public void loadNextPage() {
        fragment.loadNextPage();
    }

    @Override
    public void onNoMorePages() {

        if(fragment.swipeRefresh != null && fragment.swipeRefresh.isRefreshing()){
            fragment.swipeRefresh.setRefreshing(false);
        }

        // remove loading sign if there is no more pages
        hideLoading();
    }
}
