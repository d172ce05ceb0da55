/*
 * Receives the compared user's personality and, only after storing it, asks for the current
 * user's. bindPersonality, reached through CurrentPersonalityCallback, reads both, so this order
 * must hold. A failure shows a toast and ends the chain.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.models.Personality;

import retrofit.RetrofitError;

class PersonalityCallback2 implements ApiCallback {

	final ComparisonFragment fragment;
	
	PersonalityCallback2(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void OnError(RetrofitError exception) {
		
		ToastUtils.showShortToast("Error while downloading User's info.");
		Log.e("AppLog", String.valueOf(exception.getMessage()));			
	}
	
	@Override
	public void OnSuccess(Object result) {
		
		this.onPersonalityLoaded((Personality)result);		
	}
	
	public void onPersonalityLoaded(Personality result) {
		
		this.fragment.comparisonPersonality = result;
		this.fragment.loadCurrentPersonality();		
	}

}
