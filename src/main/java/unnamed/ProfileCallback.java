/*
 * Opens a new comparison screen for a person tapped in either common grid, passing the fetched
 * user to the intent as Gson JSON. A failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.ralnetec.models.User;

import retrofit.RetrofitError;

class ProfileCallback implements ResultCallback<User> {

	final ComparisonFragment fragment;
	
	ProfileCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(User user) {
		
		fragment.startActivity(ActivityIntents.comparisonIntent(fragment.getActivity(), new Gson().toJson(user, User.class)));
	}

	@Override
	public void onError(RetrofitError error) {
		
		Log.e("AppLog", "showUserProfile() " + error.getMessage());
		
	}

}
