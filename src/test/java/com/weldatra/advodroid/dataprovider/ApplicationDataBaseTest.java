/*
 * Runs the DAOs of ApplicationDataBase against a fresh in-memory Room database that is built
 * before each test and closed after it, so no test sees another test's rows. Rows come either from
 * single-quoted JSON parsed by Gson or from setters. They are written through the DAOs and read
 * back in the three shapes the DAOs return: RxJava Singles read with blockingGet or test(),
 * LiveData read through observed once the main looper is idled, and paged data sources read with
 * loadRange. The database-level calls deleteCachedData, deleteFeedItems and clearAllData are
 * checked by reading every affected table afterwards.
 */
package com.weldatra.advodroid.dataprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;

import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedDao;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.mediaPicker.ImageModel;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app database on real SQLite: each table written, read back and cleared as its callers do. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDataBaseTest {
    private final Gson gson = new Gson();
    private ApplicationDataBase db;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets the DAO calls run straight on the test thread. The
        // Runnable::run executor makes Room's asynchronous queries, such as LiveData refreshes,
        // run inline on the calling thread instead of on a pool.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDataBase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        // Closing the in-memory database discards its contents, so the next test's setUp starts
        // from empty tables.
        db.close();
    }

    /**
     * Lets JSON be written inside Java strings with single quotes: every apostrophe becomes a
     * double quote before parsing, so {'id':'c2'} is parsed as {"id":"c2"}. For the same reason no
     * value in that JSON can itself contain an apostrophe.
     */
    private <T> T json(String json, Class<T> type) {
        return gson.fromJson(json.replace('\'', '"'), type);
    }

    /**
     * observeForever dispatches on the main thread, so the looper must be idled before the value
     * can be read. The one-element array holds the value because a lambda cannot assign a local
     * variable. The observer is never removed, so the LiveData stays active for the rest of the
     * test. The method returns null if nothing was delivered, and the cast is unchecked.
     */
    private static <T> T observed(LiveData<T> liveData) {
        Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        ShadowLooper.idleMainLooper();
        return (T) value[0];
    }

    /**
     * The name and endpoint are spliced into the JSON, so neither may contain a quote or an
     * apostrophe.
     */
    private AssistantActions action(String name, String endpoint) {
        return json("{'action':'" + name + "','endpoint':'" + endpoint + "'}", AssistantActions.class);
    }

    /**
     * Only the id and the program id are set; every other field keeps its default.
     */
    private static Sticker sticker(String id, String programId) {
        Sticker sticker = new Sticker();
        sticker.setId(id);
        sticker.setProgramId(programId);
        return sticker;
    }

    /** Assistant data and stickers are saved per program, read back by program, and one program's cleared. */
    @Test
    public void assistantDataIsKeptAndClearedPerProgram() {
        // The same action name is saved under two programs, so the lookup for p2 below must return
        // /a/2 rather than /a/1 to show that rows are kept apart by program.
        db.assistantActionsDao().saveActions(Collections.singletonList(action("createAssignment", "/a/1")), "p1");
        db.assistantActionsDao().saveActions(Collections.singletonList(action("createAssignment", "/a/2")), "p2");
        db.assistantBootstrapDao().saveBootstrapItems(Arrays.asList(
                json("{'type':'todos','endpoint':'/todos'}", AssistantBootStrapItem.class),
                json("{'type':'other','endpoint':'/o'}", AssistantBootStrapItem.class)), "p1");

        assertEquals("/a/2", db.assistantActionsDao().getActionByProgram("p2", "createAssignment").blockingGet().endpoint);
        // getAllActions is not filtered by program: one row for p1 plus one for p2 gives 2.
        assertEquals(2, observed(db.assistantActionsDao().getAllActions()).size());
        // The second item in save order reads back with sort order 1, so items are stamped with
        // their list position and returned in that order.
        assertEquals(1, db.assistantBootstrapDao().getBootstrapEntities("p1").blockingGet().get(1).getSortOrder());

        // Stickers carry their program id on the object itself instead of taking it as a separate
        // argument.
        db.stickersDao().saveStickers(Arrays.asList(sticker("s1", "p1"), sticker("s2", "p2")));

        // Only p1's stickers, bootstrap items and actions must go; every assert below also checks
        // that p2's rows survive.
        db.deleteCachedData("p1");

        // getStickersByProgramId returns a data source factory. create() yields Room's
        // LimitOffsetDataSource, and loadRange(0, 5) runs the query for the first five rows
        // directly, without building a PagedList.
        assertEquals(0, ((LimitOffsetDataSource<Sticker>) db.stickersDao().getStickersByProgramId("p1").create()).loadRange(0, 5).size());
        assertEquals("s2", ((LimitOffsetDataSource<Sticker>) db.stickersDao().getStickersByProgramId("p2").create()).loadRange(0, 5).get(0).getId());
        assertTrue(db.assistantBootstrapDao().getBootstrapEntities("p1").blockingGet().isEmpty());
        // A Room Single over an empty result does not emit null; it fails with
        // EmptyResultSetException, so the missing row is detected through the test observer's
        // first error.
        assertTrue(db.assistantActionsDao().getActionByProgram("p1", "createAssignment").test()
                .errors().get(0) instanceof EmptyResultSetException);
        assertEquals("/a/2", db.assistantActionsDao().getActionByProgram("p2", "createAssignment").blockingGet().endpoint);
    }

    /** Channels are stored, observed, followed in place, and an unknown id reads as null. */
    @Test
    public void channelsAreCachedAndFollowed() {
        ContentChannelDao dao = db.channelDao();
        // c2 has no follower_count and keeps the field's default, while c1 starts at 3.
        dao.insertAll(Arrays.asList(json("{'id':'c1','follower_count':3}", ContentChannel.class),
                json("{'id':'c2'}", ContentChannel.class)));
        // The reference is kept because observed leaves an observer attached, and an active
        // LiveData is refreshed by Room after the update below.
        LiveData<List<ContentChannel>> channels = dao.getAllChannels();
        assertEquals(2, observed(channels).size());

        // The row inserted through channelDao is read back through contentChannelDao, so both DAOs
        // reach the same rows.
        ContentChannel channel = db.contentChannelDao().getChannel("c1");
        channel.setFollowingChannel(true);
        // 3 + 1 = 4, which the assert below reads through the observed LiveData rather than
        // through a fresh query.
        channel.setFollowerCount(channel.getFollowerCount() + 1);
        dao.update(channel);
        // The refreshed list is delivered to the LiveData on the main thread, so the looper is
        // idled before getValue is read.
        ShadowLooper.idleMainLooper();

        assertTrue(dao.getChannel("c1").getIsFollowingChannel());
        // Index 0 is c1, the first row inserted.
        assertEquals(4, channels.getValue().get(0).getFollowerCount());
        // An unknown id reads as null here, unlike the Single-returning DAOs, which fail instead.
        assertNull(dao.getChannel("unknown"));
    }

    /**
     * Every row built here is the same item f1 with its own primary key and program, so one item
     * can sit in several rows at once.
     */
    private Feed feed(String primaryKey, String programId) {
        Feed feed = json("{'id':'f1','attributes':{'feed_item_id':'f1'}}", Feed.class);
        feed.setPrimaryKey(primaryKey);
        feed.setFeedItemId("f1");
        feed.setProgramId(programId);
        return feed;
    }

    /** Every row of one item takes the new attributes; rows go by list and program, or all at once. */
    @Test
    public void feedRowsAreUpdatedAndDeletedByItemListAndProgram() {
        FeedDao dao = db.feedDao();
        // One p1 row is stored under the query "featured" and one under "c9". The third row, for
        // p2, goes in through plain insertFeeds.
        dao.insertQueryFeeds(Arrays.asList(feed("featured_f1", "p1")), "featured", null);
        dao.insertQueryFeeds(Arrays.asList(feed("c9_f1", "p1")), null, "c9");
        dao.insertFeeds(Arrays.asList(feed("c9_f2", "p2")));

        // The attributes JSON is written raw into every row whose item id is f1. All three rows
        // change, which the count of 3 below confirms.
        dao.updateAttributes("{\"feed_item_id\":\"f1\",\"is_bookmarked\":true}", "f1");
        assertTrue(observed(dao.observeFeed("f1")).getAttributes().getIsBookmarked());
        assertEquals(3, dao.getByChannel("f1").size());

        // Only c9_f1 matches both the query and the program, so 3 rows become 2.
        dao.deleteByQuery("c9", "p1");
        assertEquals(2, dao.getByChannel("f1").size());
        // The p2 row goes, which leaves featured_f1 as the only row.
        db.deleteFeedItems(Collections.singletonList("p2"));
        assertEquals("featured_f1", dao.getByChannel("f1").get(0).getPrimaryKey());
        dao.deleteByChannel("f1");
        // The raw query checks the table itself: moveToFirst returns false on an empty cursor.
        assertFalse(db.query("SELECT * FROM feeds", null).moveToFirst());
    }

    /** Clearing the app database empties every table, off the main thread. */
    @Test
    public void clearAllDataEmptiesEveryTable() {
        db.profileDao().insertOrUpdate(json("{'id':'u1','role':'member'}", ProfileData.class));
        // Reading the profile back first proves the row exists, so its absence after clearing
        // means something.
        assertEquals("member", observed(db.profileDao().observeProfile("u1")).getRole());
        db.channelDao().insert(json("{'id':'c1'}", ContentChannel.class));

        // Swapping Rx's io scheduler for trampoline makes any work clearAllData puts on it run on
        // this thread before the call returns, so the asserts below see emptied tables. The reset
        // in finally restores the default schedulers even if clearing throws.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            db.clearAllData();
        } finally {
            RxJavaPlugins.reset();
        }

        // The missing profile shows up as EmptyResultSetException, the Single's failure for no
        // row.
        assertTrue(db.profileDao().getProfile("u1").test().errors().get(0) instanceof EmptyResultSetException);
        assertNull(db.channelDao().getChannel("c1"));
    }

    /** An upload job keeps its submission, picked image Uri included, until its row is deleted. */
    @Test
    public void uploadJobKeepsItsSubmissionUntilDeleted() {
        SubmitContentModel submission = new SubmitContentModel();
        ImageModel image = new ImageModel();
        // Item derives its own Uri from these constructor values, and that Uri is what the round
        // trip below compares.
        image.item = new Item(7, "image/jpeg", 100, 0);
        submission.mImageModels.add(image);
        JobDataSource jobs = new JobDataSource(db);
        jobs.saveJob(new UploadContentJobModel(submission, null, null, "job-1", "image"));

        // The whole submission is stored with the job row, so matching Uris after reading it back
        // show the stored model keeps the picked image's Uri.
        assertEquals(image.item.uri, jobs.getJob("job-1").getSubmitContentModel().mImageModels.get(0).item.uri);
        jobs.deleteJob("job-1");
        // A deleted job reads as null rather than throwing.
        assertNull(jobs.getJob("job-1"));
    }
}
