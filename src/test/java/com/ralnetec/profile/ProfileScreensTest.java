/*
 * Exercises the personality test, the profile pager's tabs and the app tour under Robolectric
 * against the test backend, signing in as user 1 before each test. Tests build an activity, await
 * its requests and use the private helpers to reach rows. list returns the current pager page's
 * list, or the screen's own list when there is no pager. firstRow takes the first child that holds
 * a question, game or unblock view, and rows counts the current page's adapter items. Results are
 * checked both on screen and in the backend store.
 */
package com.ralnetec.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.ViewTexts;
import com.ralnetec.activities.AppTourActivity;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.activities.PersonalityTestActivity;
import com.ralnetec.activities.ProfileActivity;
import com.ralnetec.fragments.FragmentWithPagination;
import com.ralnetec.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;

/** The personality test, the profile's tabs and the app tour, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Before
    public void signIn() {
        // Only the backend, the API token and the saved user are set; no notification or Facebook
        // state is touched.
        TestBackend.start();
        AppPreferences.setApiToken("abc");
        AppPreferences.saveUser(new Gson().fromJson(TestBackend.store().user(1), User.class));
    }

    @Test
    public void theWholeTestIsTakenThenTheProfileShowsThePersonality() {
        Activity test = Robolectric.buildActivity(PersonalityTestActivity.class).setup().get();
        // The welcome dialog's button must be clicked before the questions load.
        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.dialog_button).performClick();
        TestBackend.await();

        TextView progress = (TextView) test.findViewById(R.id.label_title_progres_personality_test);
        // The progress label names 16 questions, matching the loop below.
        assertTrue(progress.getText().toString(), progress.getText().toString().contains(" 16 "));
        // Answer "this" to every question but the last, then "that".
        for (int answered = 0; answered < 16; answered++) {
            // The top question row is found again on each pass. idleFor 500 ms runs the delayed
            // work after each answer before the next row is looked up.
            View row = firstRow(test, R.id.vote_list_view);
            row.findViewById(answered < 15 ? R.id.image_this : R.id.image_that).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        TestBackend.await();

        // The answers end up in user 1's pt field in the store.
        assertEquals("aaaaaaaaaaaaaaab", TestBackend.store().rawUser(1).get("pt").getAsString());
        assertTrue(test.isFinishing());
        // Finishing the test closes the activity and starts MainActivity through the application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity profile = Robolectric.buildActivity(ProfileActivity.class, ActivityIntents.profileIntent(test, 0)).setup().get();
        TestBackend.await();
        // The expected label is what the backend holds for user 1, shown in upper case.
        String label = TestBackend.store().personalityOf(1).getAsJsonObject("personality").get("label").getAsString();
        assertEquals(label.toUpperCase(), ((TextView) profile.findViewById(R.id.textview_personalityLabel)).getText().toString());
    }

    @Test
    public void aTapOnALaterQuestionIsIgnoredAndTheTestGoesOn() {
        Activity test = Robolectric.buildActivity(PersonalityTestActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        TestBackend.await();
        ListView list = list(test, R.id.vote_list_view);
        // Taps the row below the current question first, then the current one; progress going from
        // 16 to 15 shows that only one answer counted.
        list.getChildAt(list.indexOfChild(firstRow(test, R.id.vote_list_view)) + 1).findViewById(R.id.image_this).performClick();
        firstRow(test, R.id.vote_list_view).findViewById(R.id.image_this).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        TextView progress = (TextView) test.findViewById(R.id.label_title_progres_personality_test);
        assertTrue(progress.getText().toString(), progress.getText().toString().contains(" 15 "));
    }

    @Test
    public void theProfileBarsShowTheirSharesAlsoOnceTheScreenIsRecreated() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                ActivityIntents.profileIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        TestBackend.await();
        // share is the first mbti percentage. The first bar's width must be that share of the
        // bars' inner width, within 1 px: share 60 of an inner width of 400 gives 240.
        int share = TestBackend.store().personalityOf(1).getAsJsonObject("personality").getAsJsonArray("mbti").get(0).getAsInt();
        for (int round = 0; round < 2; round++) {
            // The second round's page comes back from its saved state, bound before its first layout.
            if (round == 1) controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            View bars = controller.get().findViewById(R.id.personalityBars);
            int inner = bars.getWidth() - bars.getPaddingLeft() - bars.getPaddingRight();
            // A zero inner width would make the width check pass trivially, so a real layout is
            // required first.
            assertTrue(inner > 0);
            assertEquals(share * inner / 100.0, controller.get().findViewById(R.id.percentBar1).getWidth(), 1);
        }
    }

    @Test
    public void aHiddenGameIsUnhiddenFromItsTab() {
        // Game 12 is hidden before tab 3 opens, so it shows there.
        TestBackend.store().hidden.add(12L);
        Activity profile = openTab(3);
        View row = firstRow(profile, R.id.vote_list_view);
        // The row's question text matches the question under tot for game 12 in the store.
        assertEquals(TestBackend.store().game(12, null).get("tot").getAsJsonObject().get("question").getAsString(),
                ((TextView) row.findViewById(R.id.question_text_view)).getText().toString());

        row.findViewById(R.id.hide_image_view).performClick();
        TestBackend.await();

        assertFalse(TestBackend.store().hidden.contains(12L));
        // rows counts adapter items, not views, so 0 means the game left the tab's data.
        assertEquals(0, rows(profile, R.id.vote_list_view));
    }

    @Test
    public void twoGamesUnhiddenOneAfterTheOtherTakeTheirOwnRows() throws InterruptedException {
        // Three hidden games; unhiding the first two rows must leave only the third.
        TestBackend.store().hidden.addAll(List.of(10L, 12L, 13L));
        Activity profile = openTab(3);
        ListView list = list(profile, R.id.vote_list_view);
        FragmentWithPagination tab = page(profile, (ViewPager) profile.findViewById(R.id.profile_pager));
        // The third item object is kept to check that the very same object is the one left.
        Object third = tab.adapter.getItem(2);
        // Both row views are taken past the header views, before any tap changes the list.
        View first = list.getChildAt(list.getHeaderViewsCount()), second = list.getChildAt(list.getHeaderViewsCount() + 1);

        first.findViewById(R.id.hide_image_view).performClick();
        // The first reply waits on the main looper when the second row is tapped.
        int served = TestBackend.server().served();
        // Polls for up to 500 × 10 ms (5 s) until the first request is served, then sleeps 300 ms
        // more before the second tap.
        for (int i = 0; i < 500 && TestBackend.server().served() == served; i++) Thread.sleep(10);
        Thread.sleep(300);
        second.findViewById(R.id.hide_image_view).performClick();
        TestBackend.await();

        // Each tap removed its own game, so only the kept third item remains.
        assertEquals(1, tab.adapter.getCount());
        assertSame(third, tab.adapter.getItem(0));
    }

    @Test
    public void theGameTabsListWhatTheStandInHolds() {
        Activity profile = openTab(1);
        ViewPager pager = (ViewPager) profile.findViewById(R.id.profile_pager);
        // Page 1 is titled "Played" and lists at least one game.
        assertEquals("Played", pager.getAdapter().getPageTitle(1));
        assertTrue(rows(profile, R.id.vote_list_view) > 0);
    }

    @Test
    public void unblockingAUserTakesItsRowAway() {
        Activity profile = openTab(4);
        View row = firstRow(profile, R.id.list_blocked_users);
        assertEquals("Dan Wu", ((TextView) row.findViewById(R.id.textView_blockedUserName)).getText().toString());

        row.findViewById(R.id.button_unblock).performClick();
        TestBackend.await();
        // idleFor 1000 ms runs the delayed removal of the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // The unblock reached the backend as well as the screen.
        assertFalse(TestBackend.store().user(4).get("is_blocked").getAsBoolean());
        assertEquals(0, rows(profile, R.id.list_blocked_users));
    }

    @Test
    public void theTourEndsInThePersonalityTest() {
        AppTourActivity tour = Robolectric.buildActivity(AppTourActivity.class).setup().get();
        ViewPager pager = (ViewPager) tour.findViewById(R.id.apptour_pager);
        // The tour has five pages; the loop steps through pages 1 to 4, idling after each.
        assertEquals(5, pager.getAdapter().getCount());
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewTexts.layOut(tour);
        // The pager can hold several pages at once, so only a visible start button counts.
        View button = findVisible(pager, R.id.apptour_startPtButton);
        assertNotNull(button);
        button.performClick();

        Intent next = shadowOf(tour).getNextStartedActivity();
        assertEquals(PersonalityTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }

    private static Activity openTab(int page) {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ActivityIntents.profileIntent(RuntimeEnvironment.getApplication(), page)).setup().get();
        TestBackend.await();
        return profile;
    }

    private static View findVisible(View view, int id) {
        // Depth-first search in child order; a matching but hidden view is skipped, and its
        // children are still searched.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the pager's current page, or the screen's own list. */
    private static ListView list(Activity activity, int listId) {
        // Lays the screen out first so the list has child views.
        ViewTexts.layOut(activity);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.profile_pager);
        if (pager == null) return (ListView) activity.findViewById(listId);
        return page(activity, pager).listView;
    }

    private static FragmentWithPagination page(Activity activity, ViewPager pager) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position; with no fragment under that tag, the cast passes null through.
        return (FragmentWithPagination) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.profile_pager + ":" + pager.getCurrentItem());
    }

    private static int rows(Activity activity, int listId) {
        // Reads the current pager page's adapter, so it needs a screen with the profile pager.
        return page(activity, (ViewPager) activity.findViewById(R.id.profile_pager)).adapter.getCount();
    }

    private static View firstRow(Activity activity, int listId) {
        ListView list = list(activity, listId);
        // A row is recognised by any of three child ids, so headers and other views are skipped;
        // with no match an AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.image_this) != null
                    || list.getChildAt(i).findViewById(R.id.question_text_view) != null
                    || list.getChildAt(i).findViewById(R.id.button_unblock) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row in the list");
    }
}
