/*
 * Game list fragment whose tagType argument picks the list it pages through: 0 for played, 1 for
 * hidden and 2 for created games. Each list is fetched through GamesApi into the base class's
 * pageCallback. Type 1 sends hide requests to the server, and GameRequestCallback removes the row
 * once the request succeeds. Other types use the base class's hiding.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.ralnetec.models.Game;

public class PersonalityTestGamesFragment extends BaseGameListFragment {

    private int tagType;

    public static PersonalityTestGamesFragment newInstance(int tagType) {
        PersonalityTestGamesFragment fragment = new PersonalityTestGamesFragment();

        // For type 1, hideGame hides the game on the server instead of running the default
        // action.
        if (tagType == 1) {
            fragment.showsHiddenGames = true;
        }

        // The type goes into the arguments so it survives recreation of the fragment; onCreate
        // reads it back from there.
        Bundle args = new Bundle();
        args.putInt("tagType", tagType);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, which is where the arguments read here are set.
        tagType = getArguments().getInt("tagType");

        setHasOptionsMenu(true);
    }

    @Override
    protected void requestFirstPage() {
        // A tagType other than 0, 1 or 2 requests no page at all.
        switch (tagType) {
            case 0:
                GamesApi.getPlayedGames(13, null, pageCallback);
                break;
            case 1:
                GamesApi.getHiddenGames(13, null, pageCallback);
                break;
            case 2:
                GamesApi.getCreatedGames(13, null, pageCallback);
                break;
        }
    }

    @Override
    protected void hideGame(int position, Game game) {
        if (tagType == 1) {
            GameFilter filter = new GameFilter(this);
            filter.forceRefresh = false;
            // The game travels with the callback, so its row is removed only after the server
            // confirms.
            GamesApi.setGameHidden(game.getId(), filter, new GameRequestCallback(this, game));

        } else {
            super.hideGame(position, game);
        }
    }

    /**
     * The empty body with no super call replaces the base class's hiding layout setup for these
     * lists.
     */
    @Override
    protected void setupHidingLayout(View view) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    protected void reloadGames() {

        // Later pages continue from the stored cursor; without a cursor there is no position to
        // continue from, so nothing is requested.
        switch (tagType) {
            case 0:
                if (cursor != null) {
                    GamesApi.getPlayedGames(13, cursor, pageCallback);
                }
                break;
            case 1:
                if (cursor != null) {
                    GamesApi.getHiddenGames(13, cursor, pageCallback);
                }
                break;
            case 2:
                if (cursor != null) {
                    GamesApi.getCreatedGames(13, cursor, pageCallback);
                }
                break;
        }
    }
}
