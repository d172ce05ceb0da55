/*
 * Shows a grid of users that can be filtered by category ("All" or "1Mind") or searched by name,
 * with swipe-to-refresh and cursor paging. UserTileAdapter calls back into loadFirstPage and
 * loadNextPage, which ask SocialApi for users. UsersPaginationCallback3 appends category pages and
 * stores the next cursor, while DiscoverPaginationCallback replaces the grid with search results.
 * Helper listeners read and write the package-private fields (cursor, searchName, adapter,
 * searchEditText, bestMatchLayout) directly. The action-bar title doubles as the record of the
 * current filter, and a best-match overlay appears at each start until the user closes it once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ralnetec.ApplicationController;
import com.ralnetec.R;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;
import com.ralnetec.views.HidingLayout;
import com.ralnetec.views.SwipeRefreshActionGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverFragment extends Fragment implements
            View.OnClickListener,
            AdapterView.OnItemClickListener,
            ActionCallback{

    /**
     * Set in onAttach; the cast there means this fragment can only be attached to a MainActivity.
     */
    MainActivity mainActivity;
    private SwipeRefreshActionGridView swipeRefreshGridView;

    private GridView gridView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Cursor for the next page, written by the page and search callbacks. It is empty until the
     * first response and null once no further page exists.
     */
    String cursor = "";
    /**
     * Category sent with every page request; the All and 1Mind menu items switch it.
     */
    private String category = "All";

    ResultCallback<UsersPagination> pageCallback = new UsersPaginationCallback3(this);
    /**
     * Name last searched for; empty means no search is active. It survives recreation through
     * onSaveInstanceState and onCreate.
     */
    String searchName = "";
    ActionGridAdapter adapter;

    RelativeLayout bestMatchLayout;
    HidingLayout hidingLayout;
    EditText searchEditText;
    private ImageView cancelButton;
    private Menu optionsMenu;
    MenuInflater menuInflater;
    MenuItem searchItem;

    /**
     * Search results go through this callback, which replaces the grid items instead of appending
     * to them.
     */
    ApiCallback<UsersPagination> searchCallback = new DiscoverPaginationCallback(this);

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    /**
     * Wires the search action view of the freshly inflated menu: the cancel button, the Enter key
     * and loss of focus each get a listener holding this fragment and the same menu. A null menu
     * wires nothing.
     */
    private void setupSearchView(Menu menu)
    {
        if(menu != null){

            // get the action view
            searchItem = menu.findItem(R.id.action_search);
            View searchView = MenuItemCompat.getActionView(searchItem);


            // text view
            searchEditText = (EditText) searchView.findViewById(R.id.txt_search);

            // cancel button
            cancelButton = (ImageView) searchView.findViewById(R.id.action_cancel);
            cancelButton.setOnClickListener(new SearchCancelClickListener(this, menu));

            // listen for the enter key and for focus changes of the search field
            searchEditText.setOnKeyListener(new SearchKeyListener(this, menu));
            searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));
        }
    }

    /**
     * Tries two ways to hide the soft keyboard: first through the window token of the currently
     * focused view, then through the given view. Each attempt is caught separately, so a missing
     * focus view does not stop the second attempt; failures are only logged.
     */
    void hideKeyboard(View v)
    {
        try{
            InputMethodManager input_manager  = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input_manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch(NullPointerException ex){
            Log.e("input Method 1 ", " problems with keyboard" + ex.getMessage());
        }

        try{
            InputMethodManager input_manager  = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input_manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }catch (Exception ex){
            Log.e("input Method 2", " problems with keyboard" + ex.getMessage());
        }
    }

    /**
     * Looks up the overlay's views, hooks up its see-all button, and requests the "All" users so
     * BestMatchCallback can fill the overlay from the first one.
     */
    private void bindBestMatch(View view)
    {
        CircleImageView iconView = (CircleImageView) view.findViewById(R.id.bestmatch_user_icon);
        TextView likenessView = (TextView) view.findViewById(R.id.bestmatch_user_likeness);
        TextView titleView = (TextView) view.findViewById(R.id.bestmatch_title);
        TextView nameView = (TextView) view.findViewById(R.id.bestmatch_name);
        TextView descriptionView = (TextView) view.findViewById(R.id.bestmatch_description);

        // see more button
        Button seeAllButton = (Button) view.findViewById(R.id.bestmatch_seeall_button);
        seeAllButton.setOnClickListener(new BestMatchSeeAllListener(this));

        SocialApi.getUsersFiltered("All", new BestMatchCallback(this, titleView, nameView
                ,descriptionView, likenessView, iconView));
    }

    // apply search
    void applySearch(String searchName)
    {
        try{
            // The title is the displayed filter, and getSearchText later reads it back to choose
            // between category paging and a name search.
            mainActivity.getSupportActionBar().setTitle(searchName);
        }catch(ClassCastException  ex){
            Log.e("1Mind", ex.getMessage());
        }
    }

    /**
     * Setups the gird view and its adapter
     */
    private void setupGrid()
    {
        // A new adapter is built on each call, so calling this again (as the category menu items
        // do) drops the old items and starts again from the first page.
        adapter = new UserTileAdapter(this, getActivity(), swipeRefreshGridView, 3);
        adapter.loadFirstPage();
        ListAdapterHelper adapterHelper = new ListAdapterHelper(adapter);
        adapterHelper.setAbsListView(gridView);
        gridView.setAdapter(adapterHelper);
    }

    /**
     * Chooses how the first page is fetched. When the title is a category name ("All" or "1Mind"),
     * the category listing is requested; any other title, or a missing action bar, reruns
     * search(searchName). Example: after searching "anna" the title is "anna", so a refresh
     * repeats that search instead of paging the category.
     */
    final void loadFirstPage() {
        if(((MainActivity) getActivity()).getSupportActionBar() != null && (getSearchText().equals("All") || getSearchText().equals("1Mind"))) {
            SocialApi.getUsersFiltered(category, pageCallback);
        }else {
            search(searchName);
        }
    }

    /**
     * Requests the page after the stored cursor for the current category, passing 100 with it. It
     * ignores searchName.
     */
    final void loadNextPage() {
        SocialApi.getUsersPage(category, 100, cursor, pageCallback);
    }

    /**
     * Returns the title as a string, or "" when the title is null or reading it throws
     * ClassCastException.
     */
    private String getSearchText()
    {
        String searchText = "";
        try {
            CharSequence searchEditTextText = mainActivity.getSupportActionBar().getTitle();
            searchText = searchEditTextText == null? "" : searchEditTextText.toString();
        } catch (ClassCastException ex) {
            Log.e("1Mind", ex.getMessage());
        }
        return searchText;
    }

    /**
     * Opens a Facebook session through ApplicationController. Once the session opens,
     * InviteSessionCallback2 shows a requests dialog built from these message and title
     * parameters.
     */
    private void inviteFriends()
    {
        Bundle params = new Bundle();
        params.putString("message", "Hi! I'd like to invite You to 1Mind.com, an amazing social experience!");
        params.putString("title", "Invite Friends");

        ApplicationController.getInstance().openSession(getActivity(), new InviteSessionCallback2(this, params));
    }

    /**
     * The flag defaults to true, so the overlay keeps appearing until BestMatchSeeAllListener
     * stores false.
     */
    private void checkFirstTime()
    {
        // Restore preferences
        boolean firstTime = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getInstance()).getBoolean("Frist time discover", true);

        Log.i("1Mind", "First Time " + String.valueOf(firstTime));
        if (firstTime) {

            showBestMatch();
        }
    }

    /**
     * Does nothing before the view exists. Otherwise it stores the overlay in bestMatchLayout,
     * makes it visible and loads its content.
     */
    private void showBestMatch()
    {
        View fragmentView = getView();
        if(fragmentView == null)
            return;
        Log.i("1Mind", "Best Match screen has been shown");
        bestMatchLayout = (RelativeLayout) fragmentView.findViewById(R.id.bestMatchLayout);
        bestMatchLayout.setVisibility(View.VISIBLE);
        // setOnClickListener also makes the view clickable, so the overlay takes touches instead
        // of passing them to the grid below.
        bestMatchLayout.setOnClickListener(null);
        bindBestMatch(fragmentView);
    }

    /**
     * Hides the keyboard, then closes and empties the menu; callers rebuild it afterwards with
     * onCreateOptionsMenu.
     */
    protected void closeSearch(View v, Menu menu)
    {
        hideKeyboard(v);
        menu.close();
        menu.clear();
    }

    // search
    public void search(String name)
    {
        SocialApi.getUsersWithListener(name, searchCallback);
    }

    /**
     * When a completion arrives through ActionCallback, the grid scrolls back to the top, provided
     * the grid exists.
     */
    @Override
    public void onCompleted()
    {
        if(gridView != null)
            gridView.smoothScrollToPosition(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onClick(View v)
    {
        // Only the hiding layout is handled, and a click starts the friend invite only while that
        // layout is shown.
        switch (v.getId()){

            case R.id.hidinglayout_discover:

                if(this.hidingLayout.shown)
                    this.inviteFriends();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // restore name
        if(savedInstanceState != null) {
            // getString returns null when the key is missing; onCreateOptionsMenu treats null the
            // same as empty.
            searchName = savedInstanceState.getString("tagSearchName");
        }
    }

    /**
     * On create menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        optionsMenu = menu;
        menuInflater = inflater;
        inflater.inflate(R.menu.discover, menu);

        // With no search active the title shows the category; otherwise it shows the searched
        // name, so loadFirstPage keeps repeating that search.
        if(searchName == null || searchName.isEmpty())
            applySearch(category);
        else
            applySearch(searchName);

        setupSearchView(menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {
        View fragmentView = inflater.inflate(R.layout.fragment_discover, container, false);
        swipeRefreshGridView = (SwipeRefreshActionGridView) fragmentView.findViewById(R.id.swipe_refresh_action_grid_view);
        swipeRefreshGridView.setCenterText(R.string.no_user);
        swipeRefreshLayout = swipeRefreshGridView.getSwipeRefreshLayout();

        // refresh listeners
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainGreenLighter),
                getResources().getColor(R.color.mainGreenDarker),
                getResources().getColor(R.color.mainGreenLighter),
                getResources().getColor(R.color.mainGreenDarker));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        gridView = swipeRefreshGridView.getGridView();
        hidingLayout = (HidingLayout) fragmentView.findViewById(R.id.hidinglayout_discover);

        //leave pictures alone when scrolling = performance
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(),true, true);
        // Image loading pauses while the grid scrolls and while it flings, because both flags are
        // true.
        gridView.setOnScrollListener(listener);

        // setupGrid needs gridView and swipeRefreshGridView, so it runs after both are looked up.
        setupGrid();

        // set listner
        gridView.setOnItemClickListener(this);

        // action bar
        setHasOptionsMenu(true);

        // on touch listener
        gridView.setOnTouchListener(new HidingScrollTouchListener(this));

        // click listeners
        hidingLayout.setOnClickListener(this);

        return fragmentView;
    }

    // click listener
    @Override
    public void onItemClick(AdapterView<?> parent,  View view, int position, long id)
    {
        // The clicked user is serialized to JSON with Gson and handed to the comparison screen.
        User clickedUser = (User) parent.getItemAtPosition(position);
        startActivity(ActivityIntents.comparisonIntent(getActivity().getApplicationContext(),
                new Gson().toJson(clickedUser)));
    }

    /**
     * Menu click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item)
    {
        // The two category items set category, clear searchName, rebuild the menu and title, and
        // reset the grid so paging restarts at the new category. Example: choosing 1Mind sets both
        // category and title to "1Mind", so loadFirstPage then requests that category.
        switch (menu_item.getItemId()){
            case R.id.action_categories:
                // The categories item only opens its submenu; returning true here stops further
                // handling.
                return true;
            case R.id.menuitem_all:
                category = "All";
                // close the submenu
                optionsMenu.close();
                optionsMenu.clear();
                onCreateOptionsMenu(optionsMenu, menuInflater);
                searchName = "";
                applySearch(category);

                // reset the grid
                setupGrid();
                break;
            case R.id.menuitem_1mind:
                category = "1Mind";
                // close the submenu
                optionsMenu.close();
                optionsMenu.clear();
                onCreateOptionsMenu(optionsMenu, menuInflater);
                searchName = "";
                applySearch(category);

                // reset the grid
                setupGrid();
                break;

            // home button
            case android.R.id.home:
                hideKeyboard(searchEditText);
                return super.onOptionsItemSelected(menu_item);

            case R.id.action_search:

                // Forces the keyboard up and focuses the field. When a name search is active, the
                // field is prefilled with searchName and the cursor is placed after its last
                // character.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                searchEditText.requestFocus();

                String search = getSearchText();

                // show the search text in text field
                if(!search.equals("All") && !search.equals("1Mind")){
                    searchEditText.setText(searchName);
                    searchEditText.setSelection(searchName.length());
                }
                return super.onOptionsItemSelected(menu_item);
            default:
                hideKeyboard(searchEditText);
                break;
        }

        return super.onOptionsItemSelected(menu_item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        hideKeyboard(searchEditText);
    }

    // keep filter updated
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Save the value
        savedInstanceState.putString("tagSearchName", searchName);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The first-time check runs at every start, after the view exists, because showBestMatch
        // needs getView.
        checkFirstTime();
    }
}
