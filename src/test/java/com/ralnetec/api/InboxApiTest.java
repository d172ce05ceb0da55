/*
 * Calls ConversationsApi, MessagesApi and NotificationsApi against TestBackend, with "abc" as the
 * API token. It covers sending a message and reading the conversation back in order, how reading a
 * conversation clears its unread count, and the notification list together with its count. Every
 * call reports through a Got except fetchNotification, which returns the model directly and throws
 * RetrofitError when it fails. The second test relies on the order of its calls: the unread count
 * is read, then the conversation is fetched, and then the count is read again.
 */
package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.ralnetec.TestBackend;
import com.ralnetec.models.ConversationPagination;
import com.ralnetec.models.CountModel;
import com.ralnetec.models.Message;
import com.ralnetec.models.MessagesPagination;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.NotificationsPagination;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import unnamed.AppPreferences;
import unnamed.ConversationsApi;
import unnamed.MessagesApi;
import unnamed.NotificationsApi;
import unnamed.TimeUtil;

/** ConversationsApi, MessagesApi and NotificationsApi against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InboxApiTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        AppPreferences.setApiToken("abc");
    }

    @Test
    public void aSentMessageJoinsTheConversationAndItsTimeReadsBack() {
        Message message = new Message();
        message.body = "See you";
        message.direction = Message.OUTGOING;
        // created_at comes from TimeUtil.now(), so the local message has a time to be compared by.
        message.created_at = TimeUtil.now().getTimestamp().toString();
        Got<JsonObject> sent = new Got<>();
        ConversationsApi.sendMessage(2, message, sent);
        sent.value();
        assertEquals("token abc", server.lastRequest("POST", "/users/2/messages").header("Authorization"));

        Got<ConversationPagination> got = new Got<>();
        ConversationsApi.getConversations(2, got);
        ConversationPagination page = got.value();
        assertNull(page.cursor);
        List<Message> messages = new ArrayList<>(page.messages);
        // Shuffling before sorting shows that the order comes from Message's compareTo and not
        // from the order the server sent.
        Collections.shuffle(messages);
        Collections.sort(messages);
        List<String> bodies = new ArrayList<>();
        for (Message m : messages) {
            bodies.add(m.body);
        }
        // The message that was just sent sorts last.
        assertEquals(List.of("Hi Ann!", "Hi Bob", "Did you see my cats game?", "See you"), bodies);
        assertTrue(messages.get(0).getDateString().endsWith(" Dec"));
        // The local message, created now, compares greater than the earliest one.
        assertTrue(message.compareTo(messages.get(0)) > 0);

        Got<ConversationPagination> rest = new Got<>();
        ConversationsApi.searchConversations(2, "3", rest);
        assertEquals(1, rest.value().messages.size());
    }

    @Test
    public void conversationListAndItsUnreadCountFollowWhatWasRead() {
        Got<CountModel> before = new Got<>();
        MessagesApi.fetchUnreadMessageCount(before);
        // Before anything is read there is one unread conversation.
        assertEquals(1, before.value().count);

        Got<MessagesPagination> list = new Got<>();
        MessagesApi.fetchMessages(list);
        MessagesPagination page = list.value();
        assertEquals("Bob Stone", page.conversations.get(0).user.getDisplay_name());
        assertTrue(page.conversations.get(0).is_new);

        Got<ConversationPagination> read = new Got<>();
        // Fetching the conversation with user 2 marks it read, so the unread count drops from 1 to
        // 0.
        ConversationsApi.getConversations(2, read);
        read.value();
        Got<CountModel> after = new Got<>();
        MessagesApi.fetchUnreadMessageCount(after);
        assertEquals(0, after.value().count);

        Got<MessagesPagination> next = new Got<>();
        MessagesApi.fetchFilteredMessages("1", next);
        // Filtering with "1" puts a different conversation first and leaves no further cursor.
        assertEquals("Cara Diaz", next.value().conversations.get(0).user.getDisplay_name());
        assertNull(next.value.cursor);
    }

    @Test
    public void notificationsListCountAndOneFetchedSynchronously() {
        Got<CountModel> unread = new Got<>();
        NotificationsApi.fetchUnreadNotificationCount(unread);
        // There are three unread notifications at the start.
        assertEquals(3, unread.value().count);

        Got<NotificationsPagination> list = new Got<>();
        NotificationsApi.fetchNotifications(list);
        NotificationsPagination page = list.value();
        // The list holds every notification in the store on one page.
        assertEquals(TestBackend.store().notifications.size(), page.notifications.size());
        assertEquals(NotificationModel.TYPE_PLAYED_YOUR_GAME, page.notifications.get(0).getTypeId());
        assertNull(page.cursor);

        Got<NotificationsPagination> rest = new Got<>();
        NotificationsApi.fetchFilteredNotifications("5", rest);
        // Filtering with "5" leaves two notifications.
        assertEquals(2, rest.value().notifications.size());

        // This call blocks and returns the model itself, and for an unknown id such as 99 it
        // throws a RetrofitError with status 404.
        NotificationModel one = NotificationsApi.fetchNotification(5);
        assertEquals(NotificationModel.TYPE_MESSAGE, one.getTypeId());
        assertEquals("Did you see my cats game?", one.message.body);
        try {
            NotificationsApi.fetchNotification(99);
            fail();
        } catch (RetrofitError e) {
            assertEquals(404, e.getResponse().getStatus());
        }
    }
}
