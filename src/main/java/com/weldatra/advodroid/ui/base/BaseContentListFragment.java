package com.weldatra.advodroid.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ContentListBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * A pull-to-refresh list of content: the first page loads when the view is created (onRefresh),
 * the next one when the list is scrolled near its end (loadNextPage) unless a page is loading.
 * The list view shows state 0 (the list), 1 (an error, tap to retry) or 2 (empty).
 */
public class BaseContentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final int LOAD_MORE_THRESHOLD = 3;

    @Inject
    public CacheManager cache;

    public ContentListBinding mViewBinder;
    public boolean mIsLoading;
    public ApiRequest<?> apiRequest;
    public String mProfileId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = ContentListBinding.inflate(inflater, container);
        mViewBinder.swipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewBinder.contentList.setLayoutManager(layoutManager);
        mViewBinder.contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !mIsLoading
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - LOAD_MORE_THRESHOLD) {
                    loadNextPage();
                }
            }
        });
        mViewBinder.contentListMultistate.setViewForState(R.layout.multi_state_error_view, 1);
        mViewBinder.contentListMultistate.getViewForState(1).setOnClickListener(v -> onRetry());
        mViewBinder.contentListMultistate.setViewForState(R.layout.content_list_empty_view, 2);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return mViewBinder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinder.swipeContainer.setRefreshing(true);
        onRefresh();
    }

    /**
     * The member whose content is listed: "profile_id", else the signed-in member.
     */
    public void readArguments(Bundle arguments) {
        mProfileId = arguments.getString("profile_id", StateManager.getProfileIdFromContext(getContext()));
    }

    /**
     * Shows the empty state with the image and texts.
     */
    public void showData(int imageRes, String title, String subtitle) {
        View emptyView = mViewBinder.contentListMultistate.getViewForState(2);
        ((ImageView) emptyView.findViewById(R.id.empty_image)).setImageResource(imageRes);
        ((TextView) emptyView.findViewById(R.id.empty_title)).setText(title);
        ((TextView) emptyView.findViewById(R.id.empty_subtitle)).setText(subtitle);
        mViewBinder.swipeContainer.setRefreshing(false);
        mViewBinder.contentListMultistate.setViewState(2);
    }

    public void clearCache() {
    }

    public void loadNextPage() {
    }

    @Override
    public void onRefresh() {
    }

    public void onRetry() {
    }
}
