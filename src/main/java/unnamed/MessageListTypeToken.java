/*
 * Gson type token that captures List<Message>, so a message list can be deserialized with its
 * element type kept.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.ConversationFragment;
import com.ralnetec.models.Message;

import java.util.List;

/**
 * Reusable message list typetoken
 * 
 *
 */
public class MessageListTypeToken extends TypeToken<List<Message>> {
	final ConversationFragment fragment;
	public MessageListTypeToken(final ConversationFragment fragment) {
		this.fragment = fragment;
	}
}
