/*
 * Applies one page of conversation messages to the fragment's adapter. It stops the loading
 * indicators, stores the next cursor, sets each message's author, and sorts the page. It then
 * appends the page, fills the empty list with it, or inserts it at the front. Errors are shown
 * through the adapter.
 */
package unnamed;

import com.ralnetec.fragments.ConversationFragment;
import com.ralnetec.models.ConversationPagination;
import com.ralnetec.models.Message;

import java.util.Collections;

import retrofit.RetrofitError;

/**
 * Conversation pagination callback.
 */
public class ConversationPaginationCallback implements ApiCallback {
	final ConversationFragment fragment;

	public ConversationPaginationCallback(final ConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnError(final RetrofitError error) {
		fragment.adapter.showError(error);

	}

	@Override
	public void OnSuccess(final Object result) {
		handlePagination((ConversationPagination) result);
	}

	/**
	 * On success handler
	 * 
	 * @param pagination
	 */
	public void handlePagination(final ConversationPagination pagination) {
		// Both indicators are hidden first, so they stop even when the page holds no messages.
		fragment.adapter.hideLoading();
		fragment.adapter.hideRefreshing();
		// A null cursor marks the last page.
		ConversationFragment.setCursor(fragment, pagination.cursor);

		if (ConversationFragment.getCursor(fragment) == null) {
			fragment.adapter.setEndReached();
		}
		if (pagination.messages != null) {
			// Incoming messages get the chat user as author and all others get the signed-in user
			// from AppPreferences.
			for (Message m : pagination.messages) {
				if (m.isIncoming()) {
					m.author = fragment.getChatUser();
				} else {
					m.author = AppPreferences.getUser();
				}

			}
			// sort
			Collections.sort(pagination.messages);
			// populate
			if (fragment.adapter.isInitialLoad()) {
				// On the initial load the page is appended. Later pages go in at index 0, ahead of
				// the existing items, unless the adapter is empty, in which case setItems fills
				// it.
				fragment.adapter.addItems(pagination.messages);
			} else {
				if (fragment.adapter.getCount() == 0) {
					fragment.adapter.setItems(pagination.messages);
				} else {
					fragment.adapter.addItems(0, pagination.messages);
				}

			}
		} else {
			// A null list shows the empty state; an empty but non-null list is sorted and adds
			// nothing.
			fragment.adapter.showNoItems();
		}
	}

}
