package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetec.views.ActionGridView;
import com.ralnetec.views.ActionView;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Paged adapter for an ActionGridView: the grid's center view shows the first load, its error and
 * the empty state; the footer view shows the loading and the error of a next page. Reaching the
 * last tile loads the next page until markEndReached.
 */
public abstract class ActionGridAdapter extends BaseAdapter implements View.OnClickListener {

    protected final Context context;
    protected final ActionGridView gridView;
    private final ActionView centerView;
    private final ActionView footerView;
    protected final List<Object> items = new ArrayList<Object>();

    /**
     * A first page (or a refresh) is on its way.
     */
    private boolean loading;
    /**
     * A next page is on its way.
     */
    private boolean busy;
    private boolean endReached;
    private boolean error;

    public ActionGridAdapter(Context context, ActionGridView view, int columns) {
        this.context = context;
        this.gridView = view;
        this.centerView = view.getCenterActionView();
        this.footerView = view.getFooterActionView();
        view.getGridView().setNumColumns(columns);
        centerView.setOnErrorButtonClickListener(this);
        footerView.setOnErrorButtonClickListener(this);
        // The owner starts the first page right after creating the adapter.
        loading = true;
        centerView.showLoading();
        footerView.hide();
    }

    public abstract View createItemView();

    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    public abstract void onNoMorePages();

    /**
     * Drops the tiles and loads the first page again.
     */
    public void refresh() {
        items.clear();
        notifyDataSetChanged();
        endReached = false;
        error = false;
        busy = false;
        loading = true;
        footerView.hide();
        centerView.showLoading();
        loadFirstPage();
    }

    public void addItems(List<?> newItems) {
        items.addAll(newItems);
        if (!items.isEmpty()) {
            centerView.hide();
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void hideLoading() {
        loading = false;
        busy = false;
        centerView.hide();
        footerView.hide();
    }

    public void showError(RetrofitError retrofitError) {
        loading = false;
        busy = false;
        error = true;
        if (items.isEmpty()) {
            centerView.showError();
        } else {
            footerView.showError();
        }
    }

    public void showEmptyView() {
        centerView.showNoItems();
    }

    public void markEndReached() {
        endReached = true;
        footerView.hide();
        if (items.isEmpty()) {
            showEmptyView();
        }
        onNoMorePages();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Retry after an error: the first page when no tile is loaded, else the next page.
     */
    @Override
    public void onClick(View v) {
        error = false;
        if (items.isEmpty()) {
            loading = true;
            centerView.showLoading();
            loadFirstPage();
        } else {
            busy = true;
            footerView.showLoading();
            loadNextPage();
        }
    }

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
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : createItemView();
        ((ItemDataView<Object>) view).setData(getItem(position), position);
        if (position == items.size() - 1 && !endReached && !loading && !busy && !error) {
            busy = true;
            footerView.showLoading();
            loadNextPage();
        }
        return view;
    }
}
