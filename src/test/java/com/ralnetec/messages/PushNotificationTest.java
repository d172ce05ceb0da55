/*
 * Delivers a GCM message by hand: push builds a RECEIVE intent whose data names a notification URL
 * on the test server, calls GcmBroadcastReceiver.onReceive and runs the GcmIntentService it
 * queued, waiting until the receiver's wake lock is released. The tests then read the posted
 * notifications from the shadow NotificationManager. setUp fills both fields after Screens.signIn,
 * which turns both notification preferences on.
 */
package com.ralnetec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralnetec.TestBackend;
import com.ralnetec.activities.ConversationActivity;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.gcm.GcmBroadcastReceiver;
import com.ralnetec.gcm.GcmIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

/** A GCM push delivered to the app's receiver, through the service to the shown notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    Application app;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Screens.signIn();
        app = RuntimeEnvironment.getApplication();
        // Shadow of the app's NotificationManager; notifications the service posts are looked up
        // here by their id.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aPushShowsItsNotificationWhoseTapOpensItsScreen() {
        push(5);

        // Pushing notification 5 is expected to post its notification under id 4.
        Notification shown = notifications.getNotification(4);
        assertNotNull(shown);
        assertEquals("Bob sent you a message", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A PendingIntent may hold one intent or a stack of them; the last intent is the one a tap
        // lands on.
        List<Intent> stack = shadowOf(shown.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(shown.contentIntent).getSavedIntent())
                : List.of(shadowOf(shown.contentIntent).getSavedIntents());
        Intent tapped = stack.get(stack.size() - 1);
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());

        // MainActivity, started with the tapped intent, is expected to start the conversation
        // straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(target.getStringExtra("userConversationKey").contains("Bob Stone"));

        // Opening the conversation clears its notification.
        Robolectric.buildActivity(ConversationActivity.class, target).setup();
        // Await lets the conversation's setup requests finish before its notification is checked.
        TestBackend.await();
        assertNull(notifications.getNotification(4));
    }

    @Test
    public void switchedOffNotificationsShowNothing() {
        // With messages notifications off, push 5 shows nothing, while push 1 still posts under id
        // 0.
        Screens.prefs().edit().putBoolean("messages_notification", false).commit();
        push(5);
        assertEquals(0, notifications.size());
        push(1);
        assertNotNull(notifications.getNotification(0));

        // With notifications_all off, push 2 adds nothing, and the unchanged served count shows
        // that the notification was not even fetched.
        Screens.prefs().edit().putBoolean("messages_notification", true).putBoolean("notifications_all", false).commit();
        int served = TestBackend.server().served();
        push(2);
        assertEquals(1, notifications.size());
        assertEquals(served, TestBackend.server().served());
    }

    /** Delivers a push naming notification id to the receiver and runs the service it starts. */
    private void push(long id) {
        // The data extra is JSON whose url is the users endpoint followed by notifications/ and
        // the id, so id 5 ends in notifications/5.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data",
                "{\"url\":\"" + TestBackend.server().endpoint("users") + "notifications/" + id + "\"}");
        new GcmBroadcastReceiver().onReceive(app, intent);
        // The receiver only queues the service; the test takes that intent and runs the service
        // itself with startCommand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(GcmIntentService.class, service).create().startCommand(0, 1);
        // The service releases the receiver's wake lock when it is done with the push.
        TestBackend.idleUntil(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
        TestBackend.idleUntil(() -> true);
    }
}
