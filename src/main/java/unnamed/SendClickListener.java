/*
 * Sends the current input text through ConversationFragment.sendMessageFromInput; the clicked view
 * is not read.
 */
package unnamed;

import android.view.View;

import com.ralnetec.fragments.ConversationFragment;

public class SendClickListener implements View.OnClickListener {
	final ConversationFragment fragment;
	public SendClickListener(final ConversationFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(final View v) {
		ConversationFragment.sendMessageFromInput(fragment);

	}

}
