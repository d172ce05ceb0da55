/*
 * Calls showLoading on the wrapped ActionView for every click, whichever view reports the click.
 */
package unnamed;

import android.view.View;

import com.ralnetec.views.ActionView;

public class ActionViewClickListener implements View.OnClickListener {
    final ActionView view;

    public ActionViewClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.showLoading();
    }
}
