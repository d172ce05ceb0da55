/*
 * Handles taps on a user image in the messages list, where the view carries its User under the
 * TAG_ROW_OBJECT key. Tapping the user from AppPreferences opens the profile intent; anyone else
 * opens the comparison intent with the user as Gson JSON.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.MessagesFragment;
import com.ralnetec.models.User;

public class MessageUserClickListener implements View.OnClickListener {

    final MessagesFragment messagesFragment;

    public MessageUserClickListener(MessagesFragment messagesFragment) {
        super();
        this.messagesFragment = messagesFragment;
    }

    @Override
    public void onClick(View v) {
        // Only user_image_view is handled; clicks from any other id fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.user_image_view:
                User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
                if (user.getId().equals(AppPreferences.getUser().getId())) {
                    messagesFragment.startActivity(ActivityIntents.profileNewTaskIntent(messagesFragment.getActivity()));
                } else {
                    messagesFragment.startActivity(ActivityIntents.comparisonIntent(messagesFragment.getActivity(), new Gson().toJson(user)));
                }
                break;
        }
    }
}
