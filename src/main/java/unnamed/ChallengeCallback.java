/*
 * Finishes the request started by ComparisonFragment.challengeUser, which blanks the challenge
 * count and shows a spinner. Either way the spinner is hidden; the label then shows the sent text
 * if the server reports a challenge, and otherwise the count is rebound.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.IsChallenged;

import retrofit.RetrofitError;

class ChallengeCallback implements ApiCallback {

	final ComparisonFragment fragment;
	
	ChallengeCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void OnError(RetrofitError exception) {
		
		fragment.challengingProgress.setVisibility(View.GONE);
		// Puts back the count that challengeUser blanked before sending.
		fragment.bindGameCounts();
		Log.e("AppLog", "Method: challengeUser() " + exception.getMessage());
		
	}

	@Override
	public void OnSuccess(Object result) {
		
		this.onChallenged((IsChallenged) result);		
	}
	
	public void onChallenged(IsChallenged result) {

		fragment.challengingProgress.setVisibility(View.GONE);
		if (result.is_challenged)
			fragment.showChallengeSent();
		else
			fragment.bindGameCounts();
		Log.i("AppLog",
				"postChallengeUser(): "
						+ String.valueOf(result.is_challenged));
	}

}
