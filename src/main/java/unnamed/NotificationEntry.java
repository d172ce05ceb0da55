package unnamed;

import android.app.Notification;

import com.ralnetec.models.NotificationModel;

/*
* 一条notification消息实体.每个type只有一条不允许重复。
* */
class NotificationEntry {
    Notification notification;
    NotificationModel model;
    final NotificationHelper owner;

    /**
     * A value holder stored in NotificationHelper under its model's type id. owner is the helper
     * that created it.
     */
    NotificationEntry(NotificationHelper helper, Notification notification, NotificationModel model) {
        this.owner = helper;
        this.notification = notification;
        this.model = model;
    }
}
