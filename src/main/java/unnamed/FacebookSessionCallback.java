package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralnetec.ApplicationController;

public class FacebookSessionCallback implements Session.StatusCallback {
    final SessionListener callback;
    final ApplicationController controller;

    public FacebookSessionCallback(ApplicationController controller, SessionListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void call(Session session, SessionState sessionState, Exception e) {
        //会话已打开时设为当前会话并通知
        if (session != null && session.isOpened()) {
            Session.setActiveSession(session);
            callback.onSessionOpened(session);
        }
    }
}
