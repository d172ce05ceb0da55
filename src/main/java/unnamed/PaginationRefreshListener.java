/*
 * Answers a pull-to-refresh on a FragmentWithPagination by calling its onListEndReached, with no
 * other work.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ralnetec.fragments.FragmentWithPagination;

public class PaginationRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final FragmentWithPagination fragment;

    public PaginationRefreshListener(FragmentWithPagination fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onListEndReached();
    }
}
