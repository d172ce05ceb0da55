package unnamed;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

final class UserSaveCallback implements ApiCallback {
    final ApiCallback callback;

    UserSaveCallback(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnError(RetrofitError error) {
        if(this.callback != null) {
            this.callback.OnError(error);
        }
    }

    @Override
    public void OnSuccess(Object user) {
        this.saveAndNotify((User)user);
    }

    /**
     * The user is saved before the wrapped callback runs, so that callback can already read it
     * through getUser. The wrapped callback may be null.
     */
    public void saveAndNotify(User user) {
        AppPreferences.getInstance().putUser(user);
        if(this.callback != null) {
            this.callback.OnSuccess(user);
        }
    }
}
