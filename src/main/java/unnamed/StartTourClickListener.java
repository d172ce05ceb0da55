package unnamed;

import android.view.View;

/**
 * The last tour page's button: the tour ends in the personality test.
 */
public class StartTourClickListener implements View.OnClickListener {

    final AppTourFragment fragment;

    public StartTourClickListener(AppTourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ActivityIntents.personalityTestIntent(fragment.getActivity()));
        fragment.getActivity().finish();
    }
}
