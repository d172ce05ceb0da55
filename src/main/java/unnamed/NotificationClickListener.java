/*
 * Opens a tapped notification. The row view's tag holds its NotificationModel, which is marked as
 * not new; the adapter then redraws and the notification screen starts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralnetec.fragments.NotificationsFragment;
import com.ralnetec.models.NotificationModel;

public class NotificationClickListener implements AdapterView.OnItemClickListener {

    final NotificationsFragment notificationsFragment;

    public NotificationClickListener(NotificationsFragment notificationsFragment) {
        super();
        this.notificationsFragment = notificationsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A row whose tag holds no model is ignored.
        NotificationModel notification = (NotificationModel) view.getTag();
        if (notification != null) {
            notification.is_new = false;
            // Redrawing before the next activity starts lets the list reflect the cleared is_new
            // flag.
            notificationsFragment.adapter.notifyDataSetChanged();
            notificationsFragment.startActivity(ActivityIntents.notificationIntent(notificationsFragment.getActivity(), notification));
        }
    }
}
