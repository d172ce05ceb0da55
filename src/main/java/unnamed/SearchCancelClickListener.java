/*
 * Cancel button of DiscoverFragment's search field. A tap on a non-empty field clears the text and
 * searchName. A tap on an empty field closes the search, rebuilds the menu, whose title then shows
 * the category, and refreshes the grid.
 */
package unnamed;

import android.view.Menu;
import android.view.View;

// cancel click listener
class SearchCancelClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;
    final Menu menu;

    SearchCancelClickListener(DiscoverFragment fragment, Menu menu)
    {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void onClick(View v)
    {
        if( fragment.searchEditText.getText().toString().isEmpty()){
            fragment.closeSearch(v, menu);
            //restore the menu
            fragment.searchName = "";
            fragment.onCreateOptionsMenu(menu, fragment.menuInflater);
            fragment.adapter.refresh();
        }else{
            fragment.searchEditText.setText("");
            fragment.searchName = "";
        }
    }
}
