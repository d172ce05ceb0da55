/*
 * Updates one outgoing message after its send request returns. An error sets the error state and
 * success sets the response-received state. Either way, the adapter redraws the message at its
 * stored list position.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.fragments.ConversationFragment;
import com.ralnetec.models.Message;

import retrofit.RetrofitError;

public class SendMessageCallback2 implements ApiCallback {
	final ConversationFragment fragment;
	final Message message;
	final int position;

	public SendMessageCallback2(final ConversationFragment fragment,
			final Message message, final int position) {
		this.fragment =fragment;
		this.message = message;
		this.position = position;
	}

	@Override
	public void OnError(final RetrofitError error) {
		// failed state
		message.state = Message.STATE_ERROR;
		// The position is fixed when the callback is created, so it must still be the message's
		// index when the reply arrives.
		fragment.adapter.updateItem(position, message);
	}

	@Override
	public void OnSuccess(final Object result) {
		onMessageSent((JsonObject) result);
	}

	/**
	 * On success handler
	 * 
	 * @param response
	 */
	public void onMessageSent(final JsonObject response) {
		// sent state
		message.state = Message.STATE_RETRIVE_RESPONSE;
		fragment.adapter.updateItem(position, message);
	}
}
