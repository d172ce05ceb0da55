/*
 * Gson type token that captures List<Conversation> so JSON arrays can be read into that generic
 * type; the constructor also stores the messages fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.MessagesFragment;
import com.ralnetec.models.Conversation;

import java.util.List;

public class ConversationListType extends TypeToken<List<Conversation>> {

    final MessagesFragment messagesFragment;

    public ConversationListType(MessagesFragment messagesFragment) {
        super();
        this.messagesFragment = messagesFragment;
    }
}
