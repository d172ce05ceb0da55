/*
 * Scrolls the conversation list smoothly toward the position equal to the adapter's count, one
 * past the last index.
 */
package unnamed;

import com.ralnetec.fragments.ConversationFragment;

public class ScrollToBottomRunnable implements Runnable {
	final ConversationFragment fragment;
	public ScrollToBottomRunnable(final ConversationFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		fragment.listView.smoothScrollToPosition(fragment.adapter.getCount(), 500);
	}

}
