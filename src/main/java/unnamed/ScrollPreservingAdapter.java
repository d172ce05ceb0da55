/*
 * Loads more items when a trigger row comes into view and shows the loading view as a list header.
 * After each load it puts the scroll back so the rows on screen stay put. onItemVisible starts
 * loads and detects their end from a rise in item count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.ralnetec.views.ActionView;

import java.util.List;

public abstract class ScrollPreservingAdapter extends PagedListAdapter {


    protected int triggerPosition;

    private ListView listView;


    /**
     * @param listView       List view.
     * @param triggerPos     The position at which 'load more' will be triggered.
     */
    protected ScrollPreservingAdapter(Context context, ListView listView, int triggerPos, ActionView actionView) {
        super(context, listView,triggerPos, actionView);
        this.triggerPosition = triggerPos;
        this.listView = listView;
        // Moving loadingView to the header shows load progress above the rows.
        this.listView.removeFooterView(loadingView);
        this.listView.addHeaderView(loadingView);

    }

    /**
     * Calculates the position to which listview's scroll should be restored.
     *
     * @param toAppend A list that will be appended to adapter's list.
     */
    private int getRestorePosition(List toAppend) {

        int position = listView.getFirstVisiblePosition();
        // First visible position 4 with 10 appended items gives 4 + 10 + 1 = 15.
        position += toAppend.size() +1;
        return position;
    }

    private int getFirstChildTop() {

        // Reads the child at index 1, not 0; with no such child the offset falls back to 0.
        View child = listView.getChildAt(1);

        return (child == null) ? 0 : child.getTop();
    }

    @Override
    protected void onItemVisible(int position, View row) {

        if (null != row.getTag() && items.size() > triggerPosition && position == triggerPosition && !loading && canLoadMore && !isLoadBlocked()) {
            loading = true;
            // The count at load start lets the check below tell when appended rows have arrived.
            loadStartCount = getCount();

            loadMore();
        }

        if (loading && loadStartCount < getCount()) {
            loading = false;
            onMoreLoaded();
            loadStartCount = getCount();
        }

    }

    @Override
    public void onDataLoaded(int totalCount, List toAppend) {

        // Both values must be read before super.onDataLoaded changes the list, or they would
        // describe the new layout.
        int position = getRestorePosition(toAppend);
        int top = getFirstChildTop();

        super.onDataLoaded(totalCount, toAppend);

        listView.setSelectionFromTop(position, top);
        onSelectionRestored();
    }

}
