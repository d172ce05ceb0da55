/*
 * Tests the Discover grid on MainActivity through the People helpers against the local backend:
 * paging with a cursor until the last page, pull to refresh, the action-bar name search with its
 * minimum length, the best-match overlay and its stored flag, the Facebook invite dialog, and
 * retrying a failed next page. Each test signs in first, and each grid change is awaited and laid
 * out before the adapter or its children are read. Where the social endpoint is redirected to
 * force a failure, a finally block puts it back.
 */
package com.ralnetec.discover;

import com.ralnetec.ViewTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.facebook.widget.WebDialog;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Discover on the main screen against the stand-in: the grid, the search, the best match, invites. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreenTest {

    @Before
    public void setUp() {
        People.signIn();
    }

    @Test
    public void theGridPagesThroughTheUsersUntilTheLastPage() {
        // Adding 25 users to the 4 already listed (the count the refresh test sees) gives 29 users
        // in all.
        for (int i = 0; i < 25; i++) {
            People.addUser(100 + i, "Member " + i);
        }
        MainActivity main = People.openDiscover();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // The first page holds 20 users.
        assertEquals(20, grid.getAdapter().getCount());
        // The best match (the stand-in sorts by likeness) comes first.
        String best = TestBackend.store().userList(false, false).get(0).get("display_name").getAsString();
        assertTrue(ViewTexts.texts(grid.getChildAt(0)).startsWith(best + "|"));

        // Selecting the last loaded item and laying out asks for the next page with cursor "20"
        // and page size "100"; the remaining 9 users arrive at once, so the count becomes 20 + 9 =
        // 29.
        grid.setSelection(19);
        People.layOut(main.getWindow().getDecorView());
        TestBackend.await();
        assertEquals(29, grid.getAdapter().getCount());
        BackendServer.Request next = TestBackend.server().lastRequest("GET", "users");
        assertEquals("20", next.params().get("cursor"));
        assertEquals("100", next.params().get("page_size"));

        // The stand-in said there is no further page: reaching the end asks for nothing more.
        int asked = People.requests("users");
        // Item 28 is the last one, and no request follows because the server reported no further
        // page.
        grid.setSelection(28);
        People.layOut(main.getWindow().getDecorView());
        assertEquals(asked, People.requests("users"));
    }

    @Test
    public void pullToRefreshLoadsTheFirstPageAgain() {
        MainActivity main = People.openDiscover();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());

        People.addUser(200, "Zed Newman");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
        // Calls the refresh layout's private listener field "mListener" directly, as a pull
        // gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TestBackend.await();
        People.layOut(main.getWindow().getDecorView());

        // The list grows from 4 to 5 with the new user, and the spinner stops.
        assertEquals(5, grid.getAdapter().getCount());
        assertTrue(ViewTexts.texts(grid).contains("Zed Newman"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aNameIsSearchedFromTheActionBarButNotWithOneLetter() {
        MainActivity main = People.openDiscover();
        View searchView = MenuItemCompat.getActionView(People.actionBarMenu(main).findItem(R.id.action_search));
        EditText search = searchView.findViewById(R.id.txt_search);
        // A one-letter name shows the short_text toast and sends no search.
        search.setText("b");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.short_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, People.requests("users/search"));

        search.setText("bo");
        // The cursor sits at the end, so the typed B makes "bo" into "bob".
        search.setSelection(2);
        // Other keys reach the field; Enter's press and release make one search and no toast.
        int toasts = ShadowToast.shownToastCount();
        // Sends each key as a press and a release; B edits the field, and Enter must search only
        // once.
        for (int key : new int[] {KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_ENTER}) {
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        TestBackend.await();
        People.layOut(main.getWindow().getDecorView());

        // A single request for the press and release of Enter, with no new toast.
        assertEquals(1, People.requests("users/search"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("bob", TestBackend.server().lastRequest("GET", "users/search").params().get("name"));
        // The action bar title shows the searched name.
        assertEquals("bob", main.getSupportActionBar().getTitle().toString());
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(ViewTexts.texts(grid.getChildAt(0)).startsWith("Bob Stone|"));
    }

    @Test
    public void theBestMatchShowsUntilSeeAllIsTapped() {
        // Clears the stored flag so the overlay appears on this opening.
        People.bestMatchSeen(false);
        MainActivity main = People.openDiscover();
        View overlay = main.findViewById(R.id.bestMatchLayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        com.google.gson.JsonObject best = TestBackend.store().userList(false, false).get(0);
        assertEquals(best.get("display_name").getAsString().toUpperCase(), People.text(overlay, R.id.bestmatch_name));
        assertEquals(Math.round(best.get("likeness").getAsDouble() * 100) + "%",
                People.text(overlay, R.id.bestmatch_user_likeness));

        main.findViewById(R.id.bestmatch_seeall_button).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // "See all" hides the overlay and stores false under this key (read with a default of
        // true), so later openings skip it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("Frist time discover", true));

        MainActivity again = People.openDiscover();
        assertEquals(View.GONE, again.findViewById(R.id.bestMatchLayout).getVisibility());
    }

    @Test
    public void theInviteBarOpensFacebooksRequestDialog() {
        MainActivity main = People.openDiscover();
        // The invite bar opens Facebook's request WebDialog, which is awaited because it does not
        // appear at once.
        main.findViewById(R.id.hidinglayout_discover).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WebDialog);

        // Facebook's answer: a request id means the invite went out.
        Bundle sent = new Bundle();
        // A completion bundle with a request id counts as a sent invite and shows the success
        // toast.
        sent.putString("request", "42");
        ((WebDialog) ShadowDialog.getLatestDialog()).getOnCompleteListener().onComplete(sent, null);
        assertEquals("Invite sent successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedNextPageShowsRetryInTheFooter() {
        for (int i = 0; i < 25; i++) {
            People.addUser(100 + i, "Member " + i);
        }
        MainActivity main = People.openDiscover();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        String endpoint = System.getProperty("ralnetec.endpoint.social");
        // Points the social endpoint at a missing path so the next-page request fails.
        System.setProperty("ralnetec.endpoint.social", endpoint + "missing/");
        View footerError = main.findViewById(R.id.footer_action_view).findViewById(R.id.error_button_action_view);
        try {
            grid.setSelection(19);
            People.layOut(main.getWindow().getDecorView());
            TestBackend.idleUntil(() -> footerError.getVisibility() == View.VISIBLE);
        } finally {
            // Restores the endpoint even if the wait times out, so the retry and later tests reach
            // the real path.
            System.setProperty("ralnetec.endpoint.social", endpoint);
        }
        // The failed page adds nothing; the first 20 users stay.
        assertEquals(20, grid.getAdapter().getCount());

        // Tapping the footer's retry against the restored endpoint loads the other 9 users and
        // hides the footer.
        footerError.performClick();
        TestBackend.await();
        assertEquals(29, grid.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.footer_action_view).getVisibility());
    }
}
