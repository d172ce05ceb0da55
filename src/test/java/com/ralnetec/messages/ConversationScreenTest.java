/*
 * Drives the inbox and conversation screens under Robolectric against the test backend, signing in
 * through Screens.signIn before each test. Each test builds an activity, waits in
 * TestBackend.await for its requests to finish, and then reads the shown rows through rows and
 * texts. Those helpers lay the screen out first, so the ListView has child views to read. What
 * reached the backend is checked through sentBodies, which reads the store's message list
 * directly. The tests cover sending from a conversation opened from the inbox, loading older
 * pages, refusing empty input and retrying a failed send.
 */
package com.ralnetec.messages;

import com.ralnetec.ViewTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.ConversationActivity;
import com.ralnetec.activities.MessagesActivity;
import com.ralnetec.views.MessageRowView;
import com.ralnetec.views.MessagesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntents;

/** The conversation screen and the inbox against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {

    @Before
    public void setUp() {
        // Screens.signIn restarts the backend, saves user 1 as the signed-in user, turns both
        // notification preferences on and clears the notification helper's cached instance.
        Screens.signIn();
    }

    @Test
    public void twoMessagesSentFromTheInboxShowInTheConversationAndTheInbox() {
        MessagesActivity inbox = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Waits for the inbox's load request, so the list has data before its rows are read.
        TestBackend.await();
        ListView conversations = (ListView) inbox.findViewById(R.id.notifications_list_view);
        // Only MessagesView children are kept, and the screen is laid out first; without layout
        // the ListView would have no children.
        List<MessagesView> rows = Screens.rows(inbox, conversations, MessagesView.class);
        // The expected strings show a row's texts joined by "|": here the other user's name and
        // the latest body.
        assertEquals("Bob Stone|Did you see my cats game?", ViewTexts.texts(rows.get(0)));
        assertEquals("Cara Diaz|Welcome!", ViewTexts.texts(rows.get(1)));

        // The tap starts the conversation for a result. The test takes that intent and builds
        // ConversationActivity from it itself, so the same intent can later be handed back to the
        // inbox.
        conversations.performItemClick(rows.get(0), 0, 0);
        Intent open = shadowOf(inbox).getNextStartedActivityForResult().intent;
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        TestBackend.await();
        // The title is the other user's display name from the stored user.
        assertEquals("Bob Stone", chat.getTitle().toString());
        // The seeded talk, oldest first, with its times through the parser and formatter.
        assertEquals(List.of("Hi Ann!|09:00 06 Dec", "Hi Bob|09:01 06 Dec", "Did you see my cats game?|09:02 06 Dec"),
                texts(chat));

        EditText input = (EditText) chat.findViewById(R.id.message_edit_text);
        // Two sends by different paths: the send button, then the keyboard's send action. Each
        // send is awaited, so the second one starts only after the first reply.
        input.setText("First");
        chat.findViewById(R.id.send_button).performClick();
        TestBackend.await();
        input.setText("Second");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestBackend.await();

        // The input is cleared after a send, and exactly two new bodies reached the backend, in
        // the order they were sent.
        assertEquals("", input.getText().toString());
        assertEquals(List.of("First", "Second"), sentBodies(2));
        List<String> shown = texts(chat);
        assertEquals(5, shown.size());
        // The time comes from the current clock, so only its shape (two digits, colon, two digits,
        // day, three-letter month) is checked. The three seeded rows come first, so the new
        // messages are rows 3 and 4.
        assertTrue(shown.get(3), shown.get(3).matches("First\\|\\d\\d:\\d\\d \\d\\d [A-Z][a-z][a-z]"));
        assertTrue(shown.get(4), shown.get(4).startsWith("Second|"));

        // Back in the inbox, the list is loaded again.
        shadowOf(inbox).receiveResult(open, Activity.RESULT_CANCELED, null);
        // Await lets the reload finish; the first row then shows the last body sent, not the
        // seeded one.
        TestBackend.await();
        rows = Screens.rows(inbox, conversations, MessagesView.class);
        assertEquals("Bob Stone|Second", ViewTexts.texts(rows.get(0)));
    }

    @Test
    public void olderPagesGoInFrontOfTheLatestOne() {
        // Adds 25 messages for user 2, outgoing for even i and incoming for odd i, with ids from
        // 1001. With the three seeded messages, the conversation then holds 28.
        for (int i = 1; i <= 25; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 1000 + i);
            m.addProperty("user", 2);
            m.addProperty("direction", i % 2 == 0 ? "outgoing" : "incoming");
            m.addProperty("body", "Later " + i);
            // %02d pads the minute, so i=5 gives minute 05; the added times increase with i.
            m.addProperty("created_at", String.format("2026-12-07T10:%02d:00Z", i));
            TestBackend.store().messages.add(m);
        }
        ConversationActivity chat = open(2);

        // The first page holds the latest 20; the list's top rows ask for the older ones.
        assertEquals("cursor=20", TestBackend.server().lastRequest("GET", "/users/2/messages").query);
        List<String> all = texts(chat);
        // 28 = 3 seeded + 25 added, so both the first page and the older page were fetched and
        // merged.
        assertEquals(28, all.size());
        // Row 0 is the oldest seeded message, row 3 the first added one and row 27 the newest.
        assertTrue(all.get(0), all.get(0).startsWith("Hi Ann!|"));
        assertTrue(all.get(3), all.get(3).startsWith("Later 1|"));
        assertTrue(all.get(27), all.get(27).startsWith("Later 25|"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        ConversationActivity chat = open(2);
        // served() counts the requests the server has handled; an unchanged count proves that
        // neither the button nor the keyboard action sent anything.
        int served = TestBackend.server().served();

        chat.findViewById(R.id.send_button).performClick();
        ((EditText) chat.findViewById(R.id.message_edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Idles the main looper so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(served, TestBackend.server().served());
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        // Still only the three seeded rows for user 2.
        assertEquals(3, texts(chat).size());
    }

    @Test
    public void aFailedMessageShowsItsRetryWhichSendsItAgain() {
        ConversationActivity chat = open(3);
        // The app endpoint is read from a system property. It points at an offline path on the
        // same server, so the send fails; finally restores it even if the send throws, so the
        // retry below uses the usual endpoint.
        String app = System.getProperty("ralnetec.endpoint.app");
        System.setProperty("ralnetec.endpoint.app", TestBackend.server().url() + "/offline/");
        try {
            ((EditText) chat.findViewById(R.id.message_edit_text)).setText("Are you there?");
            chat.findViewById(R.id.send_button).performClick();
            TestBackend.await();
        } finally {
            System.setProperty("ralnetec.endpoint.app", app);
        }
        // Nothing beyond the seed reached the backend for user 3.
        assertEquals(List.of(), sentBodies(3));
        // The failed message is the last row, and its retry icon is visible.
        View retry = lastRow(chat).findViewById(R.id.error_image_view_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        TestBackend.await();

        assertEquals(List.of("Are you there?"), sentBodies(3));
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.error_image_view_right).getVisibility());
        // The retried message shows its row without the error icon, for two rows in all.
        assertEquals(2, texts(chat).size());
    }

    private static ConversationActivity open(long userId) {
        // Uses the app's own intent builder for the stored user, so the extras match what the app
        // sends; the first page is awaited before returning.
        Intent intent = ActivityIntents.conversationIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                Screens.user(userId));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        TestBackend.await();
        return chat;
    }

    private static List<MessageRowView> rows(ConversationActivity chat) {
        // Only MessageRowView children are kept, so other views in the list are skipped.
        return Screens.rows(chat, (ListView) chat.findViewById(R.id.list_view), MessageRowView.class);
    }

    private static MessageRowView lastRow(ConversationActivity chat) {
        List<MessageRowView> rows = rows(chat);
        // Throws if the list has no message rows, since get(-1) is out of range.
        return rows.get(rows.size() - 1);
    }

    private static List<String> texts(ConversationActivity chat) {
        List<String> out = new ArrayList<>();
        for (MessageRowView row : rows(chat)) {
            out.add(ViewTexts.texts(row));
        }
        return out;
    }

    /** The bodies of the messages the stand-in got for the user since the seed. */
    private static List<String> sentBodies(long userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : TestBackend.store().messages) {
            // Seeded messages have ids of at most 4, so a message counts as new only when both the
            // user and the id filter hold. The ids from 1001 added in another test would also pass
            // this filter.
            if (m.get("user").getAsLong() == userId && m.get("id").getAsLong() > 4) {
                out.add(m.get("body").getAsString());
            }
        }
        return out;
    }
}
