/*
 * Hides the soft keyboard through DiscoverFragment.hideKeyboard whenever the search field loses
 * focus; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

// focus listener
class SearchFocusListener implements View.OnFocusChangeListener{

    final DiscoverFragment fragment;

    SearchFocusListener(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if( !hasFocus ) {
            fragment.hideKeyboard(v);
        }
    }
}
