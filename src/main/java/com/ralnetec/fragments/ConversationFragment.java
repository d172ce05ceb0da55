/*
 * Chat screen with one other user. The user arrives as JSON in the host activity's intent,
 * messages are paged from ConversationsApi, and new messages are sent from the input field.
 * Outgoing messages are appended at once in the sended state, and their adapter index goes to
 * SendMessageCallback2. Blocking and unblocking go through the options menu to a
 * BlockUserController that holds this fragment. Listener classes reach private members through the
 * static helpers at the end.
 */
package com.ralnetec.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.models.ConversationPagination;
import com.ralnetec.models.Message;
import com.ralnetec.models.MessagesPagination;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.User;
import com.ralnetec.views.MessageRowView;

import java.lang.reflect.Type;

import unnamed.ApiCallback;
import unnamed.AppPreferences;
import unnamed.BlockUserController;
import unnamed.ConversationPaginationCallback;
import unnamed.ConversationsApi;
import unnamed.EventBusHelper;
import unnamed.MessageListTypeToken;
import unnamed.PaginatedListFragment;
import unnamed.RetryMessageClickListener;
import unnamed.ScrollToBottomRunnable;
import unnamed.ScrollToLastListener;
import unnamed.SendClickListener;
import unnamed.SendMessageCallback2;
import unnamed.SendOnEnterListener;
import unnamed.TimeUtil;

public class ConversationFragment extends PaginatedListFragment<MessagesPagination>
{

	private User chatUser;
	private BlockUserController blockController;
	private Menu menu;
	private EditText messageEditText;
	private Button sendButton;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		Gson gson = new Gson();
        // The activity's extras must hold a JSON string under "userConversationKey". chatUser is
        // read here, before the menu and page loads use it.
        Bundle bundle = getActivity().getIntent().getExtras();

		chatUser = gson.fromJson((String)bundle.get("userConversationKey"), User.class);
		// Without this flag, onCreateOptionsMenu would not be called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
	{
		menuInflater.inflate(R.menu.conversation, menu);
		// The menu is kept so getMenu can expose it once the block state changes.
		this.menu = menu;
		MenuItem item = menu.findItem(R.id.menuitem_blockuser);
		if (item != null)
		{
			// The icon offers the opposite action: unblock when the user is already blocked, block
			// otherwise.
			if (chatUser.isIs_blocked())
			{
				item.setIcon(getResources().getDrawable(R.drawable.ic_unblockuser));
			}
			else
			{
				item.setIcon(getResources().getDrawable(R.drawable.ic_blockuser));
			}
		}
	}

	public User getChatUser()
	{
		return chatUser;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.conversation_fragment_layout, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menuitem_blockuser:
			// blockController is created in onViewCreated, so the item works only after the view
			// exists.
			blockController.toggleBlock();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusHelper.getInstance().register(this);
	}

	private void bindViews(View root)
	{
		messageEditText = (EditText) root.findViewById(R.id.message_edit_text);
		sendButton = (Button) root.findViewById(R.id.send_button);
	}

	/**
	 * Next-page token for this conversation; ConversationPaginationCallback sets it through the
	 * static setCursor helper.
	 */
	private String conversationCursor;
    /**
     * Left empty so this screen sets up no pull-to-refresh.
     */
    @Override
    protected void setupSwipeRefresh(View rootView)
    {

    }

    ApiCallback<ConversationPagination> conversationCallback = new ConversationPaginationCallback(this);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		bindViews(view);

		// Tapping the input scrolls to the last message, and the enter key sends.
		messageEditText.setOnClickListener(new ScrollToLastListener(this));
		messageEditText.setOnEditorActionListener(new SendOnEnterListener(this));

		sendButton.setOnClickListener(new SendClickListener(this));

		// Row clicks go to a retry listener for failed messages.
		adapter.setClickListener(new RetryMessageClickListener(this));

		blockController = new BlockUserController();
		blockController.setFragment(this);
	}

	@Override
	public void loadFirstPage()
	{
		ConversationsApi.getConversations(chatUser.getId(), conversationCallback);

	}

	@Override
	public void loadNextPage()
	{
		ConversationsApi.searchConversations(chatUser.getId(), conversationCursor, conversationCallback);
	}

	@Override
	public int getListViewId()
	{
		return R.id.list_view;
	}

	@Override
	public View createRowView()
	{
		return new MessageRowView(getActivity());
	}

	@Override
	public int getEmptyMessageId()
	{
		return R.string.no_messages;
	}

	@Override
	protected Type getItemType()
	{
		return new MessageListTypeToken(this).getType();
	}

	private void sendMessageFromInput()
	{
		// Empty text shows a toast and sends nothing; whitespace-only text is sent.
		if (!messageEditText.getText().toString().isEmpty())
		{
			Message message = new Message();
			message.body = messageEditText.getText().toString();

			message.author = AppPreferences.getUser();
			message.created_at = TimeUtil.now().getTimestamp().toString();
			message.direction = Message.OUTGOING;
			message.state = Message.STATE_SENDED;

			adapter.addItem(message);

			scrollToBottom();

			// The index of the row just added: with 5 messages shown, the new one makes the count
			// 6, so the index is 5.
			int position = adapter.getCount() - 1;

			sendMessage(message, position);

			// The input is cleared only after the message has been built and handed to
			// sendMessage.
			messageEditText.setText("");
		}
		else
		{
			Toast.makeText(getActivity(), "Enter message", Toast.LENGTH_SHORT).show();
		}
	}

	private void sendMessage(Message message, int position)
	{
		ConversationsApi.sendMessage(chatUser.getId(), message, new SendMessageCallback2(
				this, message, position));

	}

	protected void scrollToBottom()
	{
		Handler handler = new Handler();

		// The scroll runs 400 ms later through a Handler on the calling thread's looper.
		handler.postDelayed(new ScrollToBottomRunnable(this), 400);

	}

	public void onPageLoaded(ConversationPagination conversationPagination)
	{
        // Append the messages that follow the last one already shown
        for (int i = 0; i< conversationPagination.messages.size(); i++) {
            // For example, if the last shown id is 7 and the page holds 5, 6, 7, 8 and 9, messages
            // 8 and 9 are appended. The loop then meets 9, which is now the last item, and appends
            // nothing more. A page without the last shown id adds nothing.
            if(conversationPagination.messages.get(i).id == ((Message)adapter.getItem(adapter.getCount()-1)).id)
            {
                for (Message message : conversationPagination.messages.subList(i+1,conversationPagination.messages.size())) {
                    adapter.addItem(message);
                }
                adapter.notifyDataSetChanged();
            }

        }
        scrollToBottom();
	}

	@Override
	protected int getNotificationId()
	{
		// The base onResume uses this to clear message notifications.
		return NotificationModel.TYPE_MESSAGE;
	}

	public Menu getMenu()
	{
		return menu;
	}

	public static String getCursor(ConversationFragment conversationFragment)
	{
		return conversationFragment.conversationCursor;
	}

	/**
	 * Stores the cursor and returns it, so a caller can assign and use it in one expression.
	 */
	public static String setCursor(ConversationFragment conversationFragment, String cursor)
	{
		conversationFragment.conversationCursor = cursor;
		return cursor;
	}

	public static void sendMessage(ConversationFragment conversationFragment, Message message, int position)
	{
		conversationFragment.sendMessage(message, position);
	}

	public static User getChatUser(ConversationFragment conversationFragment)
	{
		return conversationFragment.chatUser;
	}

	public static void sendMessageFromInput(ConversationFragment conversationFragment)
	{
		conversationFragment.sendMessageFromInput();
	}

}
