package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ralnetec.models.NotificationModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps at most one notification per type id. Adding the same type again replaces the earlier
 * entry.
 */
public class NotificationHelper {
    private static NotificationHelper instance;
    private NotificationManager notificationManager;
    private Map<Integer, NotificationEntry> entries;
   /*
   * 单实例模式的私有构造
   * */
    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.entries = new HashMap();
    }

    public static NotificationHelper getInstance(Context context) {
        // The first context passed is used only to fetch the system service. Later contexts are
        // ignored.
        if (instance == null) instance = new NotificationHelper(context);
        return instance;
    }

    public Notification getNotification(int type) {
        NotificationEntry entry = entries.get(type);
        return entry == null ? null : entry.notification;
    }

    public void cancelAll() {
        // Clears the posted notifications but leaves the entries map untouched.
        this.notificationManager.cancelAll();
    }

    public void addNotification(Notification notification, NotificationModel model) {
        // Entries are keyed by model.getTypeId(). removeNotification cancels by that same number,
        // so the posted id must equal the type id.
        this.entries.put(model.getTypeId(), new NotificationEntry(this, notification, model));
    }

    public NotificationModel getModel(int type) {
        NotificationEntry entry = this.entries.get(type);
        return entry == null ? null : entry.model;
    }

    /*
    * 删除notification
    * */
    public void removeNotification(int type) {
        this.notificationManager.cancel(type);
        this.entries.remove(type);
    }
}
