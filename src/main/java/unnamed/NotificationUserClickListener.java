/*
 * Handles taps on a user image in the notifications list, reading the User stored under the
 * TAG_ROW_OBJECT key of the tapped view. The user from AppPreferences gets the profile intent; any
 * other user opens the comparison screen with that user serialized by Gson.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.NotificationsFragment;
import com.ralnetec.models.User;

public class NotificationUserClickListener implements View.OnClickListener {

    final NotificationsFragment notificationsFragment;

    public NotificationUserClickListener(NotificationsFragment notificationsFragment) {
        super();
        this.notificationsFragment = notificationsFragment;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.user_image_view:
            User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
            // Ids are compared with equals, so matching ids from two different User objects still
            // count as the same person.
            if (user.getId().equals(AppPreferences.getUser().getId())) {
                notificationsFragment.startActivity(ActivityIntents.profileNewTaskIntent(notificationsFragment.getActivity()));
            } else {
                notificationsFragment.startActivity(ActivityIntents.comparisonIntent(notificationsFragment.getActivity(), new Gson().toJson(user)));
            }
            break;
        }

    }
}
