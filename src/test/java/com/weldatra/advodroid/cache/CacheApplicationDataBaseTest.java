/*
 * Builds an in-memory Room CacheApplicationDataBase and runs messages and commands through their
 * DAOs. Messages are inserted, one is deleted by id and the rest are counted through the paging
 * data source, while a command is read back by id; then every table is cleared.
 * allowMainThreadQueries lets the test call the DAOs directly, and a trampoline IO scheduler makes
 * the async clear finish before the checks.
 */
package com.weldatra.advodroid.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;

import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The assistant cache database: messages and commands stored, read back and cleared. */
@RunWith(RobolectricTestRunner.class)
public class CacheApplicationDataBaseTest {
    private final Gson gson = new Gson();

    @Test
    public void assistantCachesStoreReadBackAndClear() {
        CacheApplicationDataBase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                CacheApplicationDataBase.class).allowMainThreadQueries().build();
        AssistantMessageApiModelsDao messages = db.getMessageApiModelsDao();
        // Three ids go in and m1 is deleted, yet the data source counts 1, so only one of the
        // remaining m0 and m2 is counted.
        messages.insertAll(Collections.singletonList(new AssistantMessageApiModelCached("m0", null)), false);
        messages.insertAll(Arrays.asList(
                new AssistantMessageApiModelCached("m1", gson.fromJson("{}", AssistantMessageApiModel.class)),
                new AssistantMessageApiModelCached("m2", gson.fromJson("{}", AssistantMessageApiModel.class))), true);
        messages.deleteById("m1");
        assertEquals(1, ((LimitOffsetDataSource<AssistantMessageApiModel>) messages.getCachedMessagesDataSource()).countItems());

        AssistantAllCommandsModelDao commands = db.getAllCommandsDao();
        ApiButtonModel button = gson.fromJson("{}", ApiButtonModel.class);
        commands.insertAll(Collections.singletonList(new AssistantAllCommandsCached("k1", "r1", button)), true);
        // The stored and read-back buttons serialize to equal JSON, so the button survives the
        // round trip.
        assertEquals(gson.toJson(button), gson.toJson(commands.getCommandById("k1").blockingGet()));

        // Trampoline runs IO work on the calling thread, so clearAllTablesAsync completes before
        // the asserts run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            db.clearAllTablesAsync();
        } finally {
            // Resetting in finally restores the default schedulers even if the clear throws.
            RxJavaPlugins.reset();
        }
        // After the clear, the lookup for k1 fails with EmptyResultSetException instead of
        // emitting a value.
        assertTrue(commands.getCommandById("k1").test().errors().get(0) instanceof EmptyResultSetException);
        assertEquals(0, ((LimitOffsetDataSource<AssistantMessageApiModel>) messages.getCachedMessagesDataSource()).countItems());
        db.close();
    }
}
