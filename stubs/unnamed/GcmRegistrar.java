/*
 * Stand-in for Google Cloud Messaging's client (play-services-gcm is not served): it hands out a
 * registration id of its own for the given sender ids and tells the type of an incoming push intent.
 * No message reaches Google; a push is delivered here as an intent to the app's GcmBroadcastReceiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GcmRegistrar {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static GcmRegistrar instance;

    public static synchronized GcmRegistrar getInstance(Context context) {
        if (instance == null) instance = new GcmRegistrar();
        return instance;
    }

    /** Returns a new registration id for the senders; an empty sender list is refused. */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) throw new IOException("MISSING_SENDER");
        return String.join(",", senderIds) + ":" + UUID.randomUUID();
    }

    /** "gcm" for a received message, the intent's own "message_type" where it names one, else null. */
    public String getMessageType(Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) return null;
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
