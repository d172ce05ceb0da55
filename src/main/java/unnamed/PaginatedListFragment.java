package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.ralnetec.fragments.FragmentWithPagination;

/**
 * Base for paged list fragments. Its adapter loads more at row 3 and is kept in scrollAdapter.
 */
public abstract class PaginatedListFragment<T> extends FragmentWithPagination
{
    public ScrollPreservingAdapter scrollAdapter;

    @Override
    public BaseAdapter createAdapter(View view) {
        scrollAdapter = new PaginatedListAdapter(this, getActivity(), listView, 3, actionView);
        return scrollAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }
}
