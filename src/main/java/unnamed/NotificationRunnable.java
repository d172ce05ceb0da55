/*
 * Runnable that, when run, unregisters the stored notification model from the shared
 * EventBusHelper instance; the service is kept alongside it.
 */
package unnamed;

import com.ralnetec.gcm.GcmIntentService;
import com.ralnetec.models.NotificationModel;

public class NotificationRunnable implements Runnable {
    final GcmIntentService service;
    final NotificationModel model;

    public NotificationRunnable(GcmIntentService service, NotificationModel model) {
        this.service = service;
        this.model = model;
    }

    @Override
    public void run() {
        EventBusHelper.getInstance().unregister(model);
    }
}
