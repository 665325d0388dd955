/*
 * Lists channel cards from a paged source built by the channel repository, while a server fetch of
 * the channels runs alongside it. A card click queues a follow job carrying the flipped following
 * state. The injection in onCreate must come before any repository call. The paged observer is
 * bound to the activity's lifecycle, and the fetch is held in the activity's composite disposable.
 */
package com.weldatra.advodroid.explore;

import android.os.Bundle;
import android.view.View;

import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;

/**
 * The program's channels as cards, paged from the cache and refreshed from the server; the
 * toggle on a card follows or unfollows its channel, a tap on the card opens the channel's feed.
 */
public class ExploreActivity extends SuperActivity implements ChannelsClickListener {
    /**
     * These three fields are set only by injectExploreActivity in onCreate, so nothing may read
     * them before that call.
     */
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ChannelRepository mChannelRepository;

    @Inject
    public ErrorHandler mErrorHandler;

    public ChannelExplorePagingAdapter mAdapter;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.menu_explore);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_explore;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the repository calls below, which read the injected field.
        WeldaTraApplication.getInstance().getGraph().injectExploreActivity(this);
        // Created before the observer below, because the method reference mAdapter::submitList
        // binds to the adapter instance held at that moment.
        mAdapter = new ChannelExplorePagingAdapter(this);
        RecyclerView channels = findViewById(R.id.explore_channels);
        channels.setLayoutManager(new LinearLayoutManager(this));
        channels.setAdapter(mAdapter);
        // "0" stands for the program itself where no home channel is known (see ChannelCacheManager).
        String homeChannelId = StringUtils.defaultString(StateManager.getHomeChannelId(this), "0");
        // Pages hold twenty cards each. Each new paged list reaches the adapter only while the
        // activity is at least started.
        new LivePagedListBuilder<>(mChannelRepository.createCardsFactory(homeChannelId), 20).build()
                .observe(this, mAdapter::submitList);
        // The fetch runs on the IO scheduler. The empty completion handler ignores success and
        // Timber logs any error, so a failed refresh leaves whatever the paged source already
        // holds.
        mCompositeDisposable.add(mChannelRepository.fetchChannels().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, Timber::e));
    }

    @Override
    public void onChannelClick(View view, ExploreChannelCardModel model) {
        // Queues the opposite of the card's current state: a card with isFollowing true sends
        // false, which is an unfollow. The access token goes in as the job's session.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(getAccessToken(),
                getProgramId(), model.getChannelId(), !model.isFollowing()));
    }
}
