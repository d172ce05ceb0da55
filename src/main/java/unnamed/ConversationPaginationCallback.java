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
		fragment.adapter.hideLoading();
		fragment.adapter.hideRefreshing();
		// A null cursor after this page shows the empty state, even when this page carries
		// messages.
		ConversationFragment.setCursor(fragment, pagination.cursor);

		if (ConversationFragment.getCursor(fragment) == null) {
			fragment.adapter.showEmptyState();
		}
		if (pagination.messages != null) {
			// Authors are filled in locally: incoming messages get the fragment's current user,
			// outgoing ones the signed-in user from AppPreferences.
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
				// On the first load the fragment takes the whole pagination; later pages fill an
				// empty list or go in front of the existing rows at index 0.
				fragment.onPageLoaded(pagination);
			} else {
				if (fragment.adapter.getCount() == 0) {
					fragment.adapter.setMessages(pagination.messages);
				} else {
					fragment.adapter.addMessages(0, pagination.messages);
				}

			}
		} else {
			// A page with no message list also shows the empty state.
			fragment.adapter.showEmptyState();
		}
	}

}
