/*
 * Scroll-preserving list adapter that PaginatedListFragment builds with 3 as triggerPos. Row views
 * and page loads are handed to that fragment, and running out of pages needs no extra work, so
 * onNoMorePages is empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.ralnetec.views.ActionView;

class PaginatedListAdapter extends ScrollPreservingAdapter {

    final PaginatedListFragment fragment;

    PaginatedListAdapter(PaginatedListFragment fragment, Context context, ListView view, int triggerPos, ActionView actionView) {
        super(context, view, triggerPos, actionView);
        this.fragment = fragment;
    }

    @Override
    public View createItemView() {
        return fragment.createRowView();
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

    }
}
