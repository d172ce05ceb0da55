/*
 * Puts the messages count fetched from the server on a navigation drawer row's count view; on
 * error the failure is only logged.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.CountModel;
import com.ralnetec.navdrawer.NavDrawerItemView;

import retrofit.RetrofitError;

public class MessagesCountCallback implements ApiCallback<CountModel> {
    final NavDrawerItemView itemView;

    public MessagesCountCallback(NavDrawerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void OnError(RetrofitError error) {
        Log.e(NavDrawerItem.class.getSimpleName(), "Get Messages Count error : " + error.getMessage(), error);
    }

    @Override
    public void OnSuccess(CountModel data) {
        showMessagesCount(data);
    }

    public void showMessagesCount(CountModel data) {
        // A count of 0 sets the view to GONE, so it takes no space in the row; any other count,
        // for example 3, sets the text "3" and makes the view visible.
        if (data.count == 0) {
            NavDrawerItemView.getCountView(itemView).setVisibility(View.GONE);
        } else {
            NavDrawerItemView.getCountView(itemView).setText(String.valueOf(data.count));
            NavDrawerItemView.getCountView(itemView).setVisibility(View.VISIBLE);
        }

    }
}
