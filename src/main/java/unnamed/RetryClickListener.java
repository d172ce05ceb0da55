/*
 * Attached to the error view's retry button. It shows the loader again and restarts loading from
 * the compared user.
 */
package unnamed;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ComparisonFragment fragment;

	RetryClickListener(ComparisonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		this.fragment.actionView.showLoading();

		this.fragment.loadComparisonUser();
	}

}
