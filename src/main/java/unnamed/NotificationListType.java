/*
 * Gson type token that captures List<NotificationModel> so JSON arrays can be deserialized into
 * that generic type; the constructor also stores the notifications fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.NotificationsFragment;
import com.ralnetec.models.NotificationModel;

import java.util.List;

public class NotificationListType extends TypeToken<List<NotificationModel>> {

    final NotificationsFragment notificationsFragment;

    public NotificationListType(NotificationsFragment notificationsFragment) {
        super();
        this.notificationsFragment = notificationsFragment;
    }
}
