/*
 * Room database that declares DAO accessors for the message cache and the commands cache, plus a
 * way to clear every table off the calling thread.
 */
package com.weldatra.advodroid.cache;

import androidx.room.RoomDatabase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class providing the DAOs for the database.
 */
public abstract class CacheApplicationDataBase extends RoomDatabase {
    public abstract AssistantMessageApiModelsDao getMessageApiModelsDao();

    public abstract AssistantAllCommandsModelDao getAllCommandsDao();

    public void clearAllTablesAsync() {
        // The clear runs on the RxJava io scheduler and this call returns at once, without telling
        // the caller when clearing finishes.
        Completable.fromAction(this::clearAllTables)
                .subscribeOn(Schedulers.io()).subscribe();
    }
}
