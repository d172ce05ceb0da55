/*
 * Passes every data and observer call through to the wrapped adapter and adds only an entrance
 * animation in getView. Observers register on the wrapped adapter, so its changes reach the list
 * without going through this class.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a list adapter and lets each row slide in from the bottom the first time it is shown.
 */
public class ListAdapterHelper extends BaseAdapter {

    private final BaseAdapter adapter;
    private final long delay;
    private final long duration;
    private AbsListView listView;
    /**
     * Highest position animated so far; it is never lowered, so after the data is replaced,
     * positions up to it appear without animation.
     */
    private int lastAnimatedPosition = -1;

    public ListAdapterHelper(BaseAdapter adapter) {
        this(adapter, 100L, 300L);
    }

    public ListAdapterHelper(BaseAdapter adapter, long delay, long duration) {
        this.adapter = adapter;
        this.delay = delay;
        this.duration = duration;
    }

    public void setAbsListView(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        // A recycled view may still be mid-animation or offset, so it is reset to rest before
        // deciding whether to animate it.
        view.animate().cancel();
        view.setTranslationY(0);
        view.setAlpha(1);
        // Only rows beyond the furthest one shown animate, so scrolling back up shows rows still;
        // nothing animates until setAbsListView is called.
        if (listView != null && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one list height lower and fully transparent; with the defaults it
            // waits 100 ms, then slides up and fades in over 300 ms.
            view.setTranslationY(listView.getHeight());
            view.setAlpha(0);
            view.animate().translationY(0).alpha(1).setStartDelay(delay).setDuration(duration).start();
        }
        return view;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
