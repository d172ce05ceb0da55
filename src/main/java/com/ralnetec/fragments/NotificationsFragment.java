/*
 * Shows notifications of every type as a paged list on top of FragmentWithPagination. The first
 * page comes from NotificationsApi.fetchNotifications and later pages from
 * fetchFilteredNotifications with the base class's cursor, and both answer through the shared
 * pageCallback. Rows are NotificationRow views; after the base view setup, list clicks go to a
 * NotificationClickListener and adapter clicks to a NotificationUserClickListener. The host
 * activity is held as a NotificationsFragmentListener from onAttach to onDetach.
 */
package com.ralnetec.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnetec.R;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.NotificationsPagination;
import com.ralnetec.views.NotificationRow;

import java.lang.reflect.Type;

import unnamed.EventBusHelper;
import unnamed.NotificationClickListener;
import unnamed.NotificationListType;
import unnamed.NotificationUserClickListener;
import unnamed.NotificationsApi;
import unnamed.NotificationsFragmentListener;

public class NotificationsFragment extends FragmentWithPagination<NotificationsPagination> {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private NotificationsFragmentListener listener;

    public void initAdapter() {
        adapter.setClickListener(new NotificationUserClickListener(this));
    }

    @Override
    public void loadFirstPage() {
        NotificationsApi.fetchNotifications(pageCallback);
    }

    @Override
    public void loadNextPage() {
        // Later pages depend on the cursor held by the base class, while the first page request
        // takes none.
        NotificationsApi.fetchFilteredNotifications(cursor, pageCallback);
    }

    @Override
    public int getListViewId() {
        return R.id.notifications_list_view;
    }

    @Override
    public View createRowView() {
        return new NotificationRow(getActivity());
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_notifications;
    }

    @Override
    protected Type getItemType() {
        return new NotificationListType(this).getType();
    }

    @Override
    protected int getNotificationId() {
        // Reports TYPE_ALL to the base class, where MessagesFragment reports TYPE_MESSAGE.
        return NotificationModel.TYPE_ALL;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at once for an activity that does not implement
            // NotificationsFragmentListener, and the rethrown exception carries the activity's
            // text so the crash names it.
            listener = (NotificationsFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the detached activity.
        listener = null;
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
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so listView already exists; the adapter listener is set last.
        listView.setOnItemClickListener(new NotificationClickListener(this));
        initAdapter();
    }
}
