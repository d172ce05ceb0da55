package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ralnetec.views.ActionView;
import com.ralnetec.views.BaseItemRow;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for paged screens. The first page shows its progress, error and empty text in the
 * center ActionView; later pages load when a row near the end is shown, with a progress footer.
 * Rows come from createItemView and are bound through ItemDataView.setData.
 */
public abstract class PagedListAdapter extends BaseAdapter {

    protected List items = new ArrayList();
    protected View loadingView;
    protected boolean loading;
    protected boolean canLoadMore = true;
    protected int loadStartCount;

    private final Context context;
    private final int triggerCount;
    private final ActionView actionView;
    private final ProgressBar loadingProgress;
    private View.OnClickListener clickListener;
    private boolean ready;
    private boolean error;

    /**
     * @param triggerCount the next page loads once a row this close to the end is shown.
     */
    public PagedListAdapter(Context context, ListView listView, int triggerCount, ActionView actionView) {
        this.context = context;
        this.triggerCount = triggerCount;
        this.actionView = actionView;
        loadingProgress = new ProgressBar(context);
        loadingProgress.setVisibility(View.GONE);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(loadingProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        loadingView = footer;
        listView.addFooterView(loadingView, null, false);
    }

    public abstract View createItemView();

    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    public abstract void onNoMorePages();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : createItemView();
        Object item = items.get(position);
        // Data first: rows such as GameRow read their item when they take the listener.
        ((ItemDataView) row).setData(item, position);
        if (row instanceof BaseItemRow) {
            ((BaseItemRow) row).setCustomItemListener(clickListener);
        }
        row.setTag(item);
        onItemVisible(position, row);
        return row;
    }

    /**
     * The listener every row gets for its clickable views.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Starts the next page when a row near the end is shown, unless a load runs, the end was
     * reached or an error blocks loading.
     */
    protected void onItemVisible(int position, View row) {
        if (position >= items.size() - triggerCount && !loading && canLoadMore && !isLoadBlocked()) {
            loading = true;
            loadStartCount = getCount();
            loadMore();
        }
    }

    /**
     * After an error, scrolling loads nothing until a page arrives again.
     */
    protected boolean isLoadBlocked() {
        return error;
    }

    protected void loadMore() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadNextPage();
    }

    protected void onMoreLoaded() {
        loadingProgress.setVisibility(View.GONE);
    }

    protected void onSelectionRestored() {
    }

    public void onDataLoaded(int totalCount, List toAppend) {
        items.addAll(toAppend);
        ready = true;
        error = false;
        loading = false;
        onMoreLoaded();
        notifyDataSetChanged();
    }

    public void addItems(List list) {
        if (list != null) {
            onDataLoaded(items.size() + list.size(), list);
        }
    }

    /**
     * Inserts the list at the index, e.g. older messages in front of the loaded ones.
     */
    public void addItems(int index, List list) {
        items.addAll(index, list);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setItems(List list) {
        items = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void updateItem(int position, Object item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    public int getItemPosition(Object item) {
        return items.indexOf(item);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void resetState() {
        ready = false;
        error = false;
        loading = false;
        canLoadMore = true;
    }

    /**
     * Items restored from saved state count as the first page.
     */
    public void markReady() {
        ready = true;
    }

    public boolean isInitialLoad() {
        return !ready;
    }

    public void setEndReached() {
        canLoadMore = false;
        onNoMorePages();
    }

    public boolean isEndReached() {
        return !canLoadMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Shows the loading state and requests the first page.
     */
    public void showLoading() {
        actionView.showLoading();
        loading = true;
        loadFirstPage();
    }

    public void hideLoading() {
        loading = false;
        actionView.hide();
        loadingProgress.setVisibility(View.GONE);
    }

    public void hideRefreshing() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * An empty list shows the error with its retry button; a list with rows keeps them and stops
     * loading on scroll.
     */
    public void showError(Exception exception) {
        error = true;
        loading = false;
        loadingProgress.setVisibility(View.GONE);
        if (items.isEmpty()) {
            actionView.showError();
        }
    }

    public void hideError() {
        error = false;
        actionView.hide();
    }

    public void setEmptyMessage(int resId) {
        actionView.setTextActionView(context.getString(resId));
    }

    public void showNoItems() {
        actionView.showNoItems();
    }
}
