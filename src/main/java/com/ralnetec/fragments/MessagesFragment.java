/*
 * Shows the user's conversations as a paged list on top of FragmentWithPagination, which supplies
 * adapter, listView, cursor and pageCallback. The first page comes from MessagesApi.fetchMessages
 * and later pages from fetchFilteredMessages, both answering through the same pageCallback, with
 * each row drawn by a MessagesView. Once the base view setup has run, list item clicks go to a
 * ConversationClickListener and adapter clicks to a MessageUserClickListener. A result for request
 * code 13 empties the list and puts the adapter back into its loading state.
 */
package com.ralnetec.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnetec.R;
import com.ralnetec.models.MessagesPagination;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.views.MessagesView;

import java.lang.reflect.Type;

import unnamed.ConversationClickListener;
import unnamed.ConversationListType;
import unnamed.EventBusHelper;
import unnamed.MessageUserClickListener;
import unnamed.MessagesApi;

public class MessagesFragment extends FragmentWithPagination<MessagesPagination> {

    public void initAdapter() {
        adapter.setClickListener(new MessageUserClickListener(this));
    }

    @Override
    public void loadFirstPage() {
        MessagesApi.fetchMessages(pageCallback);
    }

    @Override
    public void loadNextPage() {
        // Passes the cursor kept by the base class; unlike the first page, this request depends on
        // its current value.
        MessagesApi.fetchFilteredMessages(cursor, pageCallback);
    }

    @Override
    public int getListViewId() {
        return R.id.notifications_list_view;
    }

    @Override
    public View createRowView() {
        return new MessagesView(getActivity());
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_conversations;
    }

    @Override
    protected Type getItemType() {
        return new ConversationListType(this).getType();
    }

    @Override
    protected int getNotificationId() {
        return NotificationModel.TYPE_MESSAGE;
    }

    public void refresh() {
        // Clears rows and state, then shows loading; this method sends no request itself.
        adapter.clear();
        adapter.resetState();
        adapter.showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 13 refreshes, whatever the result code; every result still reaches the
        // superclass.
        if (requestCode == 13) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as NotificationsFragment, which holds the notifications_list_view
        // id returned by getListViewId; attachToRoot is false because the fragment manager adds
        // the returned view.
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered with the shared EventBusHelper instance only while resumed.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first because the lines below use listView and adapter.
        super.onViewCreated(view, savedInstanceState);
        listView.setOnItemClickListener(new ConversationClickListener(this));
        initAdapter();
    }
}
