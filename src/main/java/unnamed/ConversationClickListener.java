/*
 * Opens the conversation screen for a tapped row of the messages list. It builds an intent from
 * the row's Conversation user and starts it from the fragment, so the result comes back to the
 * fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnetec.fragments.MessagesFragment;
import com.ralnetec.models.Conversation;

public class ConversationClickListener implements AdapterView.OnItemClickListener {

    final MessagesFragment messagesFragment;

    public ConversationClickListener(MessagesFragment messagesFragment) {
        super();
        this.messagesFragment = messagesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or beyond the adapter's count are ignored, so getItem is called only for
        // real entries.
        if (position < messagesFragment.adapter.getCount()) {
            Intent startConversationIntend = ActivityIntents.conversationIntent(
                    messagesFragment.getActivity(),
                    ((Conversation) messagesFragment.adapter.getItem(position)).user);

            // Started from the fragment rather than the activity, so the fragment's
            // onActivityResult receives the result under request code 13.
            messagesFragment.startActivityForResult(startConversationIntend, 13);
        }
    }
}
