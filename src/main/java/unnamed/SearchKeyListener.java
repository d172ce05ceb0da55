package unnamed;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.ralnetec.R;

// key listener
class SearchKeyListener implements View.OnKeyListener{

    final DiscoverFragment fragment;
    final Menu menu;

    SearchKeyListener(DiscoverFragment fragment, Menu menu)
    {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // key listener
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only Enter's down event searches, so one press searches once.
            fragment.searchName = fragment.searchEditText.getText().toString();

            // At least 2 characters. Shorter text only shows a centred toast.
            if(fragment.searchName.length() >=2){
                // search
                fragment.search(fragment.searchName);

                // close and restore the menu
                fragment.closeSearch(v, menu);
                // Rebuilds the menu that closeSearch cleared. The title is then set to the search
                // text explicitly.
                fragment.onCreateOptionsMenu(menu, fragment.menuInflater);

                // apply search
                fragment.applySearch(fragment.searchName);
            }else{
                Toast toast = Toast.makeText(fragment.getActivity(), R.string.short_text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Enter is consumed; every other key goes on to the field.
        return KeyEvent.KEYCODE_ENTER == event.getKeyCode();
    }
}
