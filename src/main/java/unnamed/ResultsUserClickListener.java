/*
 * Opens the user behind a tapped avatar or name in a results row. Four view ids share the same
 * handling, and each view carries its User under the TAG_ROW_OBJECT key.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.fragments.ResultsFragment;
import com.ralnetec.models.User;

public class ResultsUserClickListener implements View.OnClickListener {

    final ResultsFragment resultsFragment;

    public ResultsUserClickListener(ResultsFragment resultsFragment) {
        super();
        this.resultsFragment = resultsFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.user_image_view:
            case R.id.user_left_image_view:
            case R.id.user_name_left_text_view:
            case R.id.user_name_right_text_view:

                // Each of the four views needs this tag set; otherwise the cast yields null and
                // getId throws.
                User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
                // The user from AppPreferences opens the profile intent; anyone else opens the
                // comparison screen with the user serialized by Gson.
                if (user.getId().equals(AppPreferences.getUser().getId())) {
                    resultsFragment.startActivity(ActivityIntents.profileNewTaskIntent(resultsFragment.getActivity()));
                } else {
                    resultsFragment.startActivity(ActivityIntents.comparisonIntent(resultsFragment.getActivity(), new Gson().toJson(user)));
                }
                break;
        }
    }
}
