/*
 * Fetches the "likes" reactions of one content in a single request and shows each reacting
 * profile's display name as a plain one-line row. It installs its own RecyclerView adapter over
 * mLikes instead of the feed adapter the paged lists use. Each response replaces mLikes wholesale
 * in onLikes, and retry simply repeats the refresh request.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The members who liked one content ("content_id"), by name.
 */
public class LikesListFragment extends BaseContentListFragment {
    @Inject
    public ContentService contentService;

    /**
     * The adapter reads this list by position, so change it only alongside notifyDataSetChanged,
     * as onLikes does.
     */
    public final List<ReactionsResponse.Reaction> mLikes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectLikesListFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mViewBinder.contentList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. The root of simple_list_item_1 is a TextView, which is what
                // onBindViewHolder casts to.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mLikes.get(position).profile.getDisplayName());
            }

            @Override
            public int getItemCount() {
                return mLikes.size();
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        mIsLoading = true;
        // Requires arguments that hold "content_id". The whole list comes back in one request,
        // with no page cursor, and its reply goes to onLikes.
        apiRequest = contentService.getReactions(StateManager.getSessionIdForContext(getContext()),
                getArguments().getString("content_id"), StateManager.getAppStateKeyFromContext(getContext()), "likes",
                null, null, this::onLikes, createPageErrorListener());
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    private void onLikes(ReactionsResponse response) {
        mIsLoading = false;
        // Ends the pull-to-refresh indicator however the load was started.
        mViewBinder.swipeContainer.setRefreshing(false);
        // Clearing before adding replaces the list rather than appending, so a repeated refresh
        // never shows a name twice. An empty response leaves the list empty.
        mLikes.clear();
        mLikes.addAll(response.data);
        mViewBinder.contentList.getAdapter().notifyDataSetChanged();
        // State 0 is chosen even when no likes came back; no empty state is set here.
        mViewBinder.contentListMultistate.setViewState(0);
    }
}
