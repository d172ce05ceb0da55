/*
 * Final step of the personality chain. PersonalityCallback2 stores the compared user's personality
 * and asks for the current user's; this callback stores that one and draws the comparison. On
 * failure only a toast and a log entry appear, so the bar area stays hidden.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.models.Personality;

import retrofit.RetrofitError;

class CurrentPersonalityCallback implements ApiCallback {

	final ComparisonFragment fragment;
	
	CurrentPersonalityCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnError(RetrofitError exception) {
		
		ToastUtils.showShortToast("Error while downloading User's info.");
		Log.e("AppLog",exception.getMessage());			
	}

	@Override
	public void OnSuccess(Object result) {
		
		this.onCurrentPersonalityLoaded((Personality)result);		
	}
	
	public void onCurrentPersonalityLoaded(Personality result) {
		
		this.fragment.currentPersonality = result;
		this.fragment.bindPersonality();
	}

}
