/*
 * On any click, hides the tab's count view with GONE, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.ralnetec.views.TabView;

public class TabViewCloseListener implements View.OnClickListener {
    final TabView view;

    public TabViewCloseListener(TabView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TabView.getCountView(this.view).setVisibility(View.GONE);
    }
}
