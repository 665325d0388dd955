package com.weldatra.advodroid.datarepository.cardfactory;

import androidx.paging.DataSource;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.explore.cards.datamodelInitializers.ExploreChannelCardModelInitializer;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import javax.inject.Inject;

/**
 * Paged card models over the cached tables, for the lists that page through them.
 */
public class CardsModelFactory {
    public final ApplicationDataBase database;

    @Inject
    public CardsModelFactory(ApplicationDataBase database) {
        this.database = database;
    }

    /**
     * The cached channels less the given one (the program's home channel), as explore cards.
     */
    public DataSource.Factory<Integer, ExploreChannelCardModel> createExploreChannelCardsFactory(String channelId) {
        // Read once, when the factory is made, so every card from this factory carries the same
        // profile id.
        String profileId = StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance());
        return database.channelDao().getChannelsExcept(channelId)
                .map(channel -> ExploreChannelCardModelInitializer.create(channel, "explore", null, profileId));
    }

    /**
     * The cached feed items of one channel in one program, in the order they were stored.
     */
    public DataSource.Factory<Integer, BaseCardModel> createFeedCardsFactory(String programId, String channelId,
                                                                            FeedModelConverter feedConverter) {
        // The converter is bound here and is applied to each item as pages load, for as long as
        // this factory lives.
        return database.feedDao().getFeedsFactory(programId, channelId).map(feedConverter::convert);
    }
}
