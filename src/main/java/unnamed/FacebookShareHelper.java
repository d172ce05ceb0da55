/*
 * Posts a message and link to the user's Facebook feed with an asynchronous POST to me/feed, and
 * the result reaches the ShareListener through ShareCallbackAdapter. If the given session lacks
 * publish_actions, shareFeed asks the active session for that permission and returns without
 * posting or calling the listener, so the caller must call it again once permission is granted.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.util.Arrays;
import java.util.List;

public class FacebookShareHelper {
    private static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");

    public static void requestPublishPermissions(Activity activity) {
        Session session = Session.getActiveSession();
        if (session != null) {
            session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, PUBLISH_PERMISSIONS));
        }
    }

    public static void shareFeed(Activity activity, Session session, final String message, final String link, final ShareListener listener) {
        if (!hasPublishPermission(session)) {
            requestPublishPermissions(activity);
            return;
        }

        Bundle postParams = new Bundle();
        postParams.putString("message", message);
        postParams.putString("link", link);

        Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, new ShareCallbackAdapter(listener));
        request.executeAsync();
    }

    public static boolean hasPublishPermission(Session session) {
        // A null session counts as lacking the permission rather than throwing.
        return session != null && session.getPermissions().contains("publish_actions");
    }
}
