/*
 * Base for list screens that load server data page by page. onViewCreated finds the list, the
 * pull-to-refresh layout and the central ActionView, creates a PagedListAdapter, and then either
 * restores the items and cursor saved by onSaveInstanceState or shows loading. Subclasses supply
 * the list id, row views, a Gson item type and the two load calls, and pass pageCallback to those
 * calls. onPageLoaded takes a page, stores its cursor, marks the end when that cursor is null, and
 * appends the items. onResume clears the notification type that the subclass names.
 */
package com.ralnetec.fragments;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.models.BasePagination;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.views.ActionView;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.RetrofitError;

import unnamed.ActionCallback;
import unnamed.ApiCallback;
import unnamed.NotificationHelper;
import unnamed.PagedListAdapter;
import unnamed.PaginatedGridAdapter;
import unnamed.PaginationCallbackAdapter;
import unnamed.PaginationRefreshListener;
import unnamed.RetryClickListener2;

public abstract class FragmentWithPagination<T> extends Fragment implements ActionCallback
{

	public ListView listView;
	public PagedListAdapter adapter;
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Next-page token from the last loaded page; null means no more pages.
	 */
	public String cursor;
	
	public ActionView actionView;

	public void showError(RetrofitError error)
	{
		adapter.showError(error);
	}

	protected void setupSwipeRefresh(View rootView)
	{
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
		swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.mainGreenLighter),
				getResources().getColor(R.color.mainGreenDarker),
				getResources().getColor(R.color.mainGreenLighter),
				getResources().getColor(R.color.mainGreenDarker));
		swipeRefresh.setOnRefreshListener(new PaginationRefreshListener(this));
	}

	public BaseAdapter createAdapter(View view)
	{
		// Runs after listView and actionView are found in onViewCreated, because both are passed
		// in.
		adapter = new PaginatedGridAdapter(this, getActivity(), listView, 3,actionView);
		return adapter;
	}

	/**
	 * Built at construction, so it already exists when subclasses start their first load.
	 */
	public ApiCallback<T> pageCallback = new PaginationCallbackAdapter(this);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		listView = (ListView) view.findViewById(getListViewId());

		setupSwipeRefresh(view);

		actionView = (ActionView) view.findViewById(R.id.center_action_view);
		// The error button on the status view calls RetryClickListener2 with this fragment.
		actionView.setOnErrorButtonClickListener(new RetryClickListener2(this));
		
		adapter = (PagedListAdapter) createAdapter(view);
		listView.setAdapter(adapter);
		adapter.setEmptyMessage(getEmptyMessageId());

		// On restore, the items are parsed from the saved JSON with the subclass's item type. A
		// null saved cursor marks the end, an empty list shows the no-items message, and a saved
		// error flag shows an error, then clears the list and shows loading.
		if (savedInstanceState != null)
		{
			adapter.clear();
			adapter.resetState();
			Type itemType = getItemType();
			String adapterItems = savedInstanceState.getString("adapterItems");
			String cursor = savedInstanceState.getString("cursor");			
			Gson gson = new Gson();
			List<T> list = gson.fromJson(adapterItems, itemType);
			
			this.cursor = cursor;
			adapter.setItems(list);
			adapter.markReady();
			adapter.notifyDataSetChanged();
			if(cursor == null)
			{
				adapter.setEndReached();
			}
			if(adapter.getCount() == 0)
			{
				adapter.showNoItems();
			}
			if(savedInstanceState.getBoolean("errorFragmentStateAdapter"))
			{
				adapter.showError(new Exception());
				adapter.clear();
				adapter.showLoading();
			}
		}
		else
		{
			adapter.clear();
			adapter.showLoading();
		}		
		onContentBound(view);
	}

	/**
	 * Called once the list, its adapter and the status view are bound.
	 */
	protected void onContentBound(View view)
	{
	}

	protected int getNotificationId()
	{
		return NotificationModel.TYPE_NONE;
	}

	private void handleNotification(int id)
	{
		NotificationHelper notificationHelper = NotificationHelper.getInstance(getActivity());
		Notification notification = notificationHelper.getNotification(id);
		NotificationModel model = notificationHelper.getModel(id);

		// TYPE_NONE does nothing and TYPE_ALL cancels every notification. Any other id is removed
		// only when the helper holds both a notification and a model for it and
		// canShowNotification allows it.
		if (id == NotificationModel.TYPE_NONE)
		{
			// Do nothing....
		}
		else if (id == NotificationModel.TYPE_ALL)
		{
			notificationHelper.cancelAll();
		}
		else
		{
			if (model != null && notification != null && canShowNotification())
			{
				notificationHelper.removeNotification(id);
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		handleNotification(getNotificationId());
	}

	public abstract int getListViewId();

	public abstract View createRowView();

	protected abstract Type getItemType();

	public abstract void loadFirstPage();

	public abstract void loadNextPage();

	public abstract int getEmptyMessageId();

	public void onPageLoaded(Object page)
	{
		// The refresh spinner and loading row are stopped before the items are added.
		swipeRefresh.setRefreshing(false);
		adapter.hideLoading();

		// The raw page object is wrapped so its cursor and items can be read the same way for any
		// page type.
		BasePagination pagination = new BasePagination<>(page);
		this.cursor = pagination.getCursor();

		if (this.cursor == null)
		{
			adapter.setEndReached();
		}

		// Items are appended, so the adapter must be cleared first when a fresh first page is
		// wanted.
		adapter.addItems(pagination.getItems());
		if (adapter.getCount() == 0)
		{
			adapter.showNoItems();
		}
	}
	

	@Override
	public void onCompleted()
	{
		// Scrolls the list back to the top.
		listView.smoothScrollToPosition(0, 0);
	}

	/**
	 * Package-private hook that subclasses in this package may override to keep notifications.
	 */
	boolean canShowNotification()
	{
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		Type itemType = getItemType();
	
        // These three keys must match the ones read back in onViewCreated.
        outState.putString("adapterItems", new Gson().toJson(adapter.getItems(), itemType));
        outState.putString("cursor",cursor);
        outState.putBoolean("errorFragmentStateAdapter", adapter.hasError());
	}

	/**
	 * While a load is running or once the end has been reached, only the refresh spinner stops.
	 * Otherwise the next page loads.
	 */
	public void onListEndReached()
	{
		if (adapter.isLoading() || adapter.isEndReached())
		{
			swipeRefresh.setRefreshing(false);
		}
		else
		{
			adapter.loadNextPage();
		}
	}

		
}
