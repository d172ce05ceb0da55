package com.ralnetec.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralnetec.R;
import com.ralnetec.navdrawer.NavDrawerHeaderView;
import com.ralnetec.navdrawer.NavDrawerItemView;

import java.util.ArrayList;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;
import unnamed.BaseGameListFragment;
import unnamed.DiscoverFragment;
import unnamed.MessagesApi;
import unnamed.MessagesCountCallback;
import unnamed.NavDrawerAdapter;
import unnamed.NavDrawerCountCallback;
import unnamed.NavDrawerItem;
import unnamed.NavDrawerTextItem;
import unnamed.NotificationsApi;
import unnamed.UserDataCallback;

/**
 * The main screen: the vote feed (default) or Discover, and a drawer with the user and the
 * screens to open. An intent under "redirectIntent" (a tapped notification) is started on top.
 */
public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

    // drawer rows; row 0 is the header
    private static final int ROW_VOTE = 1;
    private static final int ROW_DISCOVER = 2;
    private static final int ROW_NOTIFICATIONS = 3;
    private static final int ROW_MESSAGES = 4;
    private static final int ROW_PROFILE = 5;
    private static final int ROW_CREATE_GAME = 6;
    private static final int ROW_SETTINGS = 7;
    private static final int ROW_APP_TOUR = 8;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerList = (ListView) findViewById(R.id.main_drawer);

        ArrayList<NavDrawerItem> items = new ArrayList<NavDrawerItem>();
        items.add(new NavDrawerTextItem("", 0));
        for (String title : getResources().getStringArray(R.array.nav_drawer_items)) {
            items.add(new NavDrawerTextItem(title, 0));
        }
        drawerList.setAdapter(new NavDrawerAdapter(this, items));
        drawerList.setOnItemClickListener(this);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_drawer_open, R.string.nav_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            showFragment(new BaseGameListFragment());
            startRedirectIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        startRedirectIntent(intent);
    }

    /**
     * The user and the unread counts are fetched each time the screen comes back, once the
     * drawer's rows exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        drawerList.post(new Runnable() {
            @Override
            public void run() {
                loadDrawerData();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case ROW_VOTE:
                showFragment(new BaseGameListFragment());
                break;
            case ROW_DISCOVER:
                // Discover browses its category while the title is "All".
                getSupportActionBar().setTitle("All");
                showFragment(new DiscoverFragment());
                break;
            case ROW_NOTIFICATIONS:
                startActivity(ActivityIntents.notificationsIntent(this));
                break;
            case ROW_MESSAGES:
                startActivity(ActivityIntents.messagesIntent(this));
                break;
            case 0:
            case ROW_PROFILE:
                startActivity(ActivityIntents.profileIntent(this, 0));
                break;
            case ROW_CREATE_GAME:
                startActivity(ActivityIntents.gameCreatorIntent(this));
                break;
            case ROW_SETTINGS:
                startActivity(ActivityIntents.settingsIntent(this));
                break;
            case ROW_APP_TOUR:
                startActivity(ActivityIntents.appTourIntent(this));
                break;
        }
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Called when Discover's best-match overlay is closed: its menu comes back.
     */
    public void onBestMatchClosed() {
        supportInvalidateOptionsMenu();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    private void startRedirectIntent(Intent intent) {
        Intent redirectIntent = intent.getParcelableExtra("redirectIntent");
        if (redirectIntent != null) {
            startActivity(redirectIntent);
        }
    }

    private void loadDrawerData() {
        NavDrawerHeaderView header = (NavDrawerHeaderView) drawerList.getChildAt(0);
        AppPreferences.fetchUser(new UserDataCallback(header, AppPreferences.getUser()));
        NotificationsApi.fetchUnreadNotificationCount(new NavDrawerCountCallback((NavDrawerItemView) drawerList.getChildAt(ROW_NOTIFICATIONS)));
        MessagesApi.fetchUnreadMessageCount(new MessagesCountCallback((NavDrawerItemView) drawerList.getChildAt(ROW_MESSAGES)));
    }
}
