/*
 * Fills the navigation drawer header once a user fetch succeeds. The header receives the User
 * given to the constructor, and an error leaves the header as it is.
 */
package unnamed;

import com.ralnetec.models.User;
import com.ralnetec.navdrawer.NavDrawerHeaderView;

import retrofit.RetrofitError;

public class UserDataCallback implements ApiCallback<User> {
    final NavDrawerHeaderView header;
    final User user;

    public UserDataCallback(NavDrawerHeaderView header, User user) {
        this.header = header;
        this.user = user;
    }

    @Override
    public void OnError(RetrofitError error) {
    }

    @Override
    public void OnSuccess(User data) {
        handleUserData(data);
    }

    public void handleUserData(User data) {
        header.setUserData(this.user);
    }
}
