/*
 * Room database declaring nine entity tables at schema version 1, with column values converted
 * through RoomTypeConverter. Room implements the abstract DAO accessors, and the concrete helpers
 * combine those DAOs into housekeeping operations. These cover deletes scoped to programs, either
 * of feed rows or of assistant, sticker and asset rows, and a wipe of all tables started on an IO
 * scheduler that the caller does not wait for.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantAssetsDao;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.StickersDao;
import com.weldatra.advodroid.dataprovider.dao.UploadJobDao;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantAssetsEntity;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The app's local database: channels, feeds, the profile, upload jobs and the assistant data of
 * each program.
 */
@Database(entities = {ContentChannel.class, Feed.class, ProfileData.class, UploadContentJobModel.class,
        AssistantActions.class, AssistantBootstrapEntityRedux.class, AssistantDeeplinkRoute.class,
        Sticker.class, AssistantAssetsEntity.class}, version = 1, exportSchema = false)
@TypeConverters(RoomTypeConverter.class)
public abstract class ApplicationDataBase extends RoomDatabase {
    public abstract ContentChannelDao channelDao();

    public abstract FeedDao feedDao();

    public abstract ProfileDao profileDao();

    public abstract UploadJobDao uploadJobDao();

    public abstract AssistantActionsDaoRedux assistantActionsDao();

    public abstract AssistantBootstrapDaoRedux assistantBootstrapDao();

    public abstract AssistantDeeplinksDaoRedux assistantDeeplinksDao();

    public abstract StickersDao stickersDao();

    public abstract AssistantAssetsDao assistantAssetsDao();

    // Alias for channelDao, so both names reach the same DAO.
    public ContentChannelDao contentChannelDao() {
        return channelDao();
    }

    /**
     * Removes the cached feeds of the given programs.
     */
    public void deleteFeedItems(List<String> programIds) {
        // Runs synchronously on the caller's thread, so Room's usual rule against queries on the
        // main thread applies.
        feedDao().deleteByProgramIds(programIds);
    }

    /**
     * Empties every table on an IO thread; completion and errors are not reported.
     */
    public void clearAllData() {
        // Room rejects clearAllTables on the main thread, so it runs on Schedulers.io(). The call
        // returns before the tables are empty, so a read right after it may still see old rows.
        // With no error consumer, a failure goes to RxJava's global error handler.
        Completable.fromAction(this::clearAllTables)
                .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Removes the assistant data, assets and stickers stored for one program, in one transaction.
     */
    public void deleteCachedData(String programId) {
        // Makes the five deletes all or nothing: if one throws, the earlier ones are rolled back
        // and the exception propagates to the caller.
        runInTransaction(() -> {
            assistantActionsDao().deleteByProgramId(programId);
            assistantBootstrapDao().deleteByProgramId(programId);
            assistantDeeplinksDao().deleteByProgramId(programId);
            stickersDao().deleteByProgramId(programId);
            assistantAssetsDao().delete(programId);
        });
    }
}
