/*
 * Adapter for the navigation drawer list. Position 0 is a header view, and every later position is
 * a text row built from the NavDrawerItem at that index. A view is created when none is recycled
 * and reused otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ralnetec.navdrawer.NavDrawerHeaderView;
import com.ralnetec.navdrawer.NavDrawerItemView;

import java.util.ArrayList;

public class NavDrawerAdapter extends BaseAdapter {
    private ArrayList<NavDrawerItem> items;
    private Context context;

    public NavDrawerAdapter(Context context, ArrayList<NavDrawerItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    /**
     * The header and the text items are two view types, so a recycled view only comes back to a
     * row of its own kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getView: position 0 is type 0, the header, and every other position is
        // type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout v = null;

        // A new header gets no setData call, while a recycled header is refreshed; text rows get
        // their count and title on every call.
        if (position == 0) {
            if (convertView == null) {
                v = new NavDrawerHeaderView(context, null, 0);
            } else {
                v = (NavDrawerHeaderView) convertView;
                ((NavDrawerHeaderView) v).setData();
            }
        } else {

            if (convertView == null) {
                v = new NavDrawerItemView(context, null, 0);
            } else {
                v = (NavDrawerItemView) convertView;
            }

            // set data
            NavDrawerItem item = (NavDrawerItem) getItem(position);
            ((NavDrawerItemView) v).setData(item.getCount(), item.getTitle());
        }

        return v;
    }
}
