/*
 * Pull-to-refresh for DiscoverFragment. While the adapter is busy, the indicator is stopped at
 * once; otherwise the grid refreshes unless a page is already loading.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final DiscoverFragment fragment;

    RefreshListener(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.adapter.isBusy()) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        } else if (!fragment.adapter.isLoading()) {
            fragment.adapter.refresh();
        }
    }
}
