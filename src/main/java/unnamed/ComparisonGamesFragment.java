/*
 * Lists, fifteen at a time, the games of the user held by the hosting ComparisonActivity. Loading
 * takes two steps: loadFirstPage fetches that user's record, then ComparisonUserLoadedListener
 * stores it and requests the first page with no cursor. loadNextPage continues from the inherited
 * cursor. Responses go through RespondParamListener, and the send-message item opens a
 * conversation with the loaded user.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ralnetec.R;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.models.Game;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.User;
import com.ralnetec.views.GameRow;

public class ComparisonGamesFragment extends BaseGameListFragment {

    /**
     * Null until the fetch in loadComparisonUser succeeds; next-page loads and the send-message
     * item both check it.
     */
    protected User comparisonUser;

    public static ComparisonGamesFragment newInstance() {
        return new ComparisonGamesFragment();
    }

    @Override
    protected void respondToGame(int position, final Game game,
                                 RespondParam responseParam, String responseText) {
        // Blocked games send nothing. The listener keeps the position, so the result updates the
        // same row.
        if (!game.isBlocked()) {
            GamesApi.respondToGame(game, responseParam,
                    new RespondParamListener(this, game, position));
        }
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
            GamesApi.getGamesForUser(15, cursor, comparisonUser.getId(), pageCallback);
        } else {
            // Reached when a next page is asked for before the user has loaded; the list shows an
            // error and no request is sent.
            adapter.showError(new Exception("comparison user is null"));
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
        // The base class still handles every item, including the one handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment gets no menu callbacks; onCreateOptionsMenu adds no items of
        // its own.
        setHasOptionsMenu(true);
    }

    /**
     * Works only inside ComparisonActivity, because the cast fails elsewhere. A missing user or a
     * null id shows an error and sends no request.
     */
    public void loadComparisonUser() {
        User user = ((ComparisonActivity) getActivity()).user;
        Long id = user != null ? user.getId() : null;
        if (id != null) {
            UsersApi.fetchUser(id, new ComparisonUserLoadedListener(this));
        } else {
            adapter.showError(new Exception());
        }
    }
}
