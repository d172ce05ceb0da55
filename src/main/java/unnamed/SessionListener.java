package unnamed;

import com.facebook.Session;

/**
 * Called by FacebookSessionCallback once a session is open and has been set active.
 */
public interface SessionListener {
    void onSessionOpened(Session session);
}
