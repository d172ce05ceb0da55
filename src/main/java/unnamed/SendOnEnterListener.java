/*
 * Sends the input when the keyboard's send action fires and reports the event as handled. Any
 * other action returns false, so the default handling continues.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralnetec.fragments.ConversationFragment;

public class SendOnEnterListener implements TextView.OnEditorActionListener {
	final ConversationFragment fragment;
	public SendOnEnterListener(final ConversationFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			ConversationFragment.sendMessageFromInput(fragment);
			handled = true;
		}
		return handled;
	}

}
