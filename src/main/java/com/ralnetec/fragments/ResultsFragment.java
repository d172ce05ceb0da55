/*
 * Lists the results of one game, taking game and cursor from its superclasses but using the
 * fragment_results layout and ResultRow views. The first page is fetched through a
 * ResultsRefreshCallback and later pages, with the cursor, through a ResultsLoadMoreCallback, both
 * keyed by the game's id. Opening a result starts the comments screen for that game at the chosen
 * position with request code 12.
 */
package com.ralnetec.fragments;

import android.os.Bundle;
import android.view.View;

import com.ralnetec.R;
import com.ralnetec.models.Game;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.views.ResultRow;

import java.lang.reflect.Type;

import unnamed.ActivityIntents;
import unnamed.ResultsApi;
import unnamed.ResultsListType;
import unnamed.ResultsLoadMoreCallback;
import unnamed.ResultsRefreshCallback;
import unnamed.ResultsUserClickListener;

public class ResultsFragment extends CommentsFragment {

    private void registerListener() {
        // Replaces the adapter's click listener with a results-specific one.
        adapter.setClickListener(new ResultsUserClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_results;
    }

    @Override
    public void loadFirstPage() {
        // Without a game no request is made and no callback fires.
        if (game != null)
            ResultsApi.fetchResults(game.getId().longValue(), new ResultsRefreshCallback(this));
    }

    @Override
    protected void onItemAction(int position, Game game) {
    }

    @Override
    public void loadNextPage() {
        // Without a game no request is made and no callback fires.
        if (game != null)
            ResultsApi.fetchFilteredResults(game.getId().longValue(), cursor, new ResultsLoadMoreCallback(this));
    }

    @Override
    protected void openGameResults(int position, Game game) {
        // Request code 12 returns through onActivityResult, which this class does not override.
        startActivityForResult(
                ActivityIntents.commentsPositionIntent(getActivity(), position, game.getModel()),
                12);
    }

    @Override
    public View createRowView() {
        return new ResultRow(getActivity());
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_results;
    }

    @Override
    public Type getItemType() {
        // Public here, unlike the protected getItemType in the other paged fragments.
        return new ResultsListType(this).getType();
    }

    @Override
    protected int getNotificationId() {
        return NotificationModel.TYPE_PLAYED_YOUR_GAME;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called after super so the adapter it sets a listener on is already prepared.
        super.onViewCreated(view, savedInstanceState);
        registerListener();
    }
}
