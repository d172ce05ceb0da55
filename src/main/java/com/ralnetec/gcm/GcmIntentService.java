/*
 * Handles incoming push messages that arrive through the wakeful receiver. onHandleIntent runs on
 * the IntentService worker thread and passes data pushes to handlePushData. handlePushData reads a
 * JSON string from the "data" extra and takes a notification id from the last path segment of its
 * url. It then fetches the full notification from the API and, subject to the user's preferences,
 * hands it to showNotification. showNotification posts a NotificationRunnable to the main thread,
 * then builds a status-bar notification whose tap opens the redirect target. The receiver's wake
 * lock is released in a finally block whatever happens in between.
 */
package com.ralnetec.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.util.Log;

import com.ralnetec.R;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.models.NotificationModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;
import unnamed.GcmRegistrar;
import unnamed.NotificationHelper;
import unnamed.NotificationsApi;
import unnamed.NotificationRunnable;

public class GcmIntentService extends IntentService {

    /**
     * The superclass uses this name for the worker thread.
     */
    public GcmIntentService() {
        super(GcmIntentService.class.getSimpleName());
    }

    /**
     * Parse id of the notification from url.
     *
     * @param url of the notification
     * @return id.
     */
    private Long parseNotificationId(String url) {
        Long id = null;
        try {
            // Keeps the text after the last slash, so ".../notifications/42" gives 42. A last
            // segment that is not a number throws; the exception is caught, logged, and null is
            // returned.
            String[] splitUrl = url.split("/");
            id = Long.valueOf(splitUrl[splitUrl.length - 1]);
        } catch (Exception e) {
            Log.e(GcmIntentService.class.getSimpleName(), "Bad url format.", e);
        }
        return id;
    }

    /**
     * Handle Gcm push data.
     *
     * @param intent push notification
     */
    private void handlePushData(Intent intent) {
        String pushExtra = intent.getStringExtra("data");
        JSONObject pushData;
        try {// Handles retrofit, parse and error
            pushData = new JSONObject(pushExtra);
            if (pushData.has("url")) {
                // A null id means the url could not be parsed, and the push is dropped with only
                // the log entry.
                Long id = parseNotificationId(pushData.getString("url"));
                if (id != null) {
                    // The API fetch runs only when the all-notifications preference is on. The
                    // call blocks the worker thread until the model returns, and a RetrofitError
                    // is caught below.
                    if (AppPreferences.isNotificationsAll()) {
                        NotificationModel notification = NotificationsApi.fetchNotification(id);
                        // Type 4 notifications are shown only when message notifications are enabled
                        if (!AppPreferences.isMessagesNotification() && notification.getTypeId() == NotificationModel.TYPE_MESSAGE) {
                            return;
                        }
                        // The notification is shown only when the stored API token differs from
                        // ActivityIntents.currentUserId.
                        if (!AppPreferences.getApiToken().equals(ActivityIntents.currentUserId)) {
                            showNotification(this, notification);
                        }
                    }
                }
            }
        } catch (RetrofitError error) {
            Log.e(GcmIntentService.class.getSimpleName(), "Retrofit error", error);
        } catch (JSONException error) {
            Log.e(GcmIntentService.class.getSimpleName(), "Json error no url in notification", error);
        }
    }

    /**
     * The runnable is posted to the main looper so that its work runs on the UI thread. The system
     * notification's id is the model's type id, so a newer notification of the same type replaces
     * the earlier one in the status bar.
     */
    public void showNotification(Context context, NotificationModel model) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new NotificationRunnable(this, model));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();

        // The HTML-decoded text also serves as the ticker text.
        Notification notification = new Notification(R.drawable.notification_icon_copy_small, Html.fromHtml(model.text), when);

        CharSequence contentTitle = Html.fromHtml(model.getTitle());
        CharSequence contentText = Html.fromHtml(model.text);

        Intent intent = ActivityIntents.redirectedNotificationIntent(context, model);

        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and removes
        // the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP

                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Unique action per notification
        intent.setAction("NO-CACHE-" + System.currentTimeMillis());

        // The back stack holds the parent activities declared for MainActivity, followed by the
        // target intent, so pressing back after the tap stays inside the app.
        TaskStackBuilder pendingStackBuilder = TaskStackBuilder.create(this);
        pendingStackBuilder.addParentStack(MainActivity.class);
        pendingStackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT would match and overwrite an earlier pending
        // intent. The unique action set above makes each intent distinct, so each notification
        // keeps its own target.
        PendingIntent contentIntent = pendingStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
        // Plain assignment replaces any earlier flags; the notification is dismissed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // The notification is registered with the shared helper before it is posted.
        NotificationHelper helper = NotificationHelper.getInstance(context);
        helper.addNotification(notification, model);

        notificationManager.notify(model.getTypeId(), notification);
    }

    /**
     * On Handle Intent.
     *
     * @param intent with push notification data.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            String messageType = GcmRegistrar.getInstance(this).getMessageType(intent);
            // A data push is handled only when the bundle is non-empty and the registrar reports
            // the message type "gcm"; any other type goes straight to the finally block.
            if (!extras.isEmpty()) { // has effect of unparcelling Bundle
                if ("gcm".equals(messageType)) {
                    handlePushData(intent);
                }
            }
        } finally {
            // This releases the wake lock the receiver took when it started the service. It must
            // run even when nothing is shown or handling the push fails.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Only delegates to the superclass, which queues the intent for onHandleIntent.
        super.onStart(intent, startId);
    }
}
