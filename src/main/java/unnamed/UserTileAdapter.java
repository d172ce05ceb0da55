/*
 * Grid adapter for DiscoverFragment. Each item view is a new UserTile for the fragment's activity.
 * First and next page requests go to the fragment's loadFirstPage and loadNextPage, whose
 * callbacks fill this adapter. The end of paging needs no extra work here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.ralnetec.views.ActionGridView;
import com.ralnetec.views.UserTile;

/**
 * GridView Adapter
 */
class UserTileAdapter extends ActionGridAdapter {

    final DiscoverFragment fragment;

    UserTileAdapter(DiscoverFragment fragment, Context context, ActionGridView view, int column) {
        super(context, view, column);

        this.fragment = fragment;
    }

    @Override
    public View createItemView() {

        return new UserTile(fragment.getActivity());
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
