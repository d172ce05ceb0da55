package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnetec.R;
import com.ralnetec.fragments.FragmentWithPagination;
import com.ralnetec.models.UsersPagination;
import com.ralnetec.views.BlockedUserTile;

import java.lang.reflect.Type;

/**
 * Paged user list shown with blocked-user tiles. Dismissed rows are removed, and unblocked rows
 * animate out.
 */
public class ProfileMoreFragment extends FragmentWithPagination<UsersPagination> {

    private PersonalityTestAdapter dismissAnimator;
    /**
     * Fifteen rows per request, for both first and later pages.
     */
    private int pageSize=15;
    private String filter = "";
    public static ProfileMoreFragment newInstance() {

        return new ProfileMoreFragment();
    }
    /**
     * Runs once per dismissed position, removing that row and refreshing the list.
     */
    void removeRow(final int position) {
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
    }
    /**
     * dismissAnimator wraps the paging adapter to animate dismissals, and helper is what the list
     * view shows. listView must already be set, so this runs after super.onViewCreated.
     */
    private void setupList() {
        dismissAnimator = new PersonalityTestAdapter(adapter, new AbsListViewItemsListener(this));
        dismissAnimator.setAbsListView(listView);
        ListAdapterHelper helper = new ListAdapterHelper(adapter);
        helper.setAbsListView(listView);
        listView.setAdapter(helper);
    }

    // Animates the removal of the given user's row
    protected void animateUserRemoval(Object data) {
        // Finds the row by the user object, so data must be an item still in the adapter.
        dismissAnimator.animateDismiss(adapter.getItemPosition(data));
    }

    @Override
    public void loadFirstPage() {
        // The first page uses the unfiltered fetch; later pages use the filtered call with the
        // page cursor.
        UsersApi.fetchUsers(pageSize, pageCallback);
    }


    @Override
    public void loadNextPage() {
        UsersApi.fetchFilteredUsers(pageSize,cursor, pageCallback);
    }

    @Override
    public int getListViewId() {
        return R.id.list_blocked_users;
    }

    @Override
    public View createRowView() {
        BlockedUserTile tile = new BlockedUserTile(getActivity());
        tile.setOnUserUnblockedListener(new UserUnblockedListener(this));
        return tile;
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_blocked_users;
    }

    @Override
    protected Type getItemType() {
        // Gson needs this subclass to keep the generic List<User> type at runtime.
        return new UserListTypeToken(this).getType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blocked_users, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }
}
