/*
 * Pages through games, fifteen per request, for the user held by the hosting ComparisonActivity.
 * loadFirstPage fetches that user's record through UserLoadCallback3, and loadNextPage calls
 * getGamesPlayedByPage from the inherited cursor. Unlike the comparison games list, each failure
 * path here also stops the swipe-refresh spinner. The send-message item opens a conversation once
 * the user is known.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ralnetec.R;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.models.User;
import com.ralnetec.views.GameRow;

public class ComparisonUsersFragment extends BaseGameListFragment {

    /**
     * Package-private and null until assigned; next-page loads and the menu check it before use.
     */
    User comparisonUser;

    public static ComparisonUsersFragment newInstance() {
        return new ComparisonUsersFragment();
    }

    @Override
    protected void setupHidingLayout(View view) {
        // nop
    }

    @Override
    public void loadFirstPage() {
        loadComparisonUser();
    }

    @Override
    public void loadNextPage() {
        // Fifteen games per page, continuing from cursor.
        if (comparisonUser != null) {
            GamesApi.getGamesPlayedByPage(15, cursor, comparisonUser.getId(), pageCallback);
        } else {
            adapter.showError(new Exception("comparison user is null"));
            // The spinner is stopped here because no request was sent, so no page callback will
            // end the refresh.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public View createRowView() {
        return new GameRow(getActivity(), false);
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_games;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sendMessage:
                if (comparisonUser != null) {
                    startActivity(ActivityIntents.conversationIntent(getActivity(), comparisonUser));
                }
                break;
            default:
                break;
        }
        // The base class still handles every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables menu callbacks; onCreateOptionsMenu adds no items itself.
        setHasOptionsMenu(true);
    }

    /**
     * Works only inside ComparisonActivity. A missing user or a null id shows an error, stops the
     * spinner, and sends no request.
     */
    public void loadComparisonUser() {
        User user = ((ComparisonActivity) getActivity()).user;
        Long id = user != null ? user.getId() : null;
        if (id != null) {
            UsersApi.fetchUser(id, new UserLoadCallback3(this));
        } else {
            adapter.showError(new Exception());
            swipeRefresh.setRefreshing(false);
        }
    }


}
