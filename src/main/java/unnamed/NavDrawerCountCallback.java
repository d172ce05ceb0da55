/*
 * Updates a navigation drawer item's count badge from an API reply. On success the data is cast to
 * CountModel and the badge is shown or hidden; an error is only logged and leaves the badge as it
 * was.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.CountModel;
import com.ralnetec.navdrawer.NavDrawerItemView;

import retrofit.RetrofitError;

public class NavDrawerCountCallback implements ApiCallback {

    final NavDrawerItemView navDrawerItem;

    public NavDrawerCountCallback(NavDrawerItemView navDrawerItem) {
        this.navDrawerItem = navDrawerItem;
    }

    @Override
    public void OnError(RetrofitError error) {
        Log.e(NavDrawerItem.class.getSimpleName(), "Get Notification Count error : " + error.getMessage(), error);
    }

    @Override
    public void OnSuccess(Object data) {
        updateCount((CountModel) data);
    }

    public void updateCount(CountModel result) {
        // Example: a count of 0 hides the badge, while a count of 5 sets its text to 5 and makes
        // it visible.
        if (result.count == 0) {
            NavDrawerItemView.getCountView(navDrawerItem).setVisibility(View.GONE);
        } else {
            NavDrawerItemView.getCountView(navDrawerItem).setText(String.valueOf(result.count));
            NavDrawerItemView.getCountView(navDrawerItem).setVisibility(View.VISIBLE);
        }
    }
}
