/*
 * Jumps the conversation list to its last item without animation; with an empty adapter the
 * selection index is -1.
 */
package unnamed;

import android.view.View;

import com.ralnetec.fragments.ConversationFragment;

public class ScrollToLastListener implements View.OnClickListener {
	final ConversationFragment fragment;

	public ScrollToLastListener(final ConversationFragment fragment) {
		this.fragment =fragment;
	}
	@Override
	public void onClick(final View v) {
		fragment.listView.setSelection(fragment.adapter.getCount() - 1);

	}

}
