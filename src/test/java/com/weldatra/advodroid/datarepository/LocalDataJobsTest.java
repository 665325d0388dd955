/*
 * Wires the repositories, data sources and cache managers to a fresh in-memory Room database and
 * to a BackendServer started from a seed file, then drives them the way the app does. setUp points
 * the app's base URL at that server, initializes the API helpers, makes 1 the current program and
 * moves the process lifecycle to started. Tests that call authenticated endpoints first run
 * signIn, which stores a session and a profile id. Results arrive asynchronously on the main
 * looper, so the await helpers subscribe on the io scheduler and spin the looper until a value, an
 * error or a completion appears.
 */
package com.weldatra.advodroid.datarepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.AssistantDataCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/** The repositories and caches of the local data on real SQLite, fetching from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataJobsTest {
    private final Gson gson = new Gson();
    private Application app;
    private ApplicationDataBase db;
    private BackendServer backend;
    private ServiceInfo serviceInfo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Same setup as the database test: queries are allowed on the test thread, and Room's
        // asynchronous queries run inline.
        db = Room.inMemoryDatabaseBuilder(app, ApplicationDataBase.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).build();
        // The server is started with 0 and then asked for its port, so the URL below uses
        // whichever port it actually bound.
        backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        // The base URL is stored first and the API helpers are created after it, so the services
        // built from ServiceInfo point at this server.
        StateManager.setBaseUrl(app, "http://127.0.0.1:" + backend.port());
        ApiServiceUtil.init(app);
        serviceInfo = new ServiceInfo((WeldaTraApplication) app);
        // Program 1 is the current program, which is why the cache lookups in the assistant test
        // resolve to program 1's rows.
        AppStateManger.saveProgramId("1");
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @After
    public void tearDown() {
        // The server is stopped before the database is closed; both are recreated by the next
        // setUp.
        backend.stop();
        db.close();
    }

    /**
     * Posts credentials to the sessions endpoint and stores the returned session_id and profile_id
     * in StateManager, where later requests pick them up. The response code is not checked: on an
     * error status, getInputStream throws an IOException, which fails the test.
     */
    private void signIn() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
                + "/api/v1/authentications/sessions?email=ada@example.org&password=secret-ada&program=1").openConnection();
        http.setRequestMethod("POST");
        JsonObject session = gson.fromJson(new InputStreamReader(http.getInputStream()), JsonObject.class);
        StateManager.setSessionId(app, session.get("session_id").getAsString());
        StateManager.setProfileId(app, session.get("profile_id").getAsString());
    }

    /** Runs the main looper, where Volley and Rx deliver, until done says so. */
    private static void pump(BooleanSupplier done) throws Exception {
        // At most 1000 rounds with a 5 ms sleep each, about five seconds plus looper time, and the
        // loop stops as soon as done is true. Running out of rounds does not fail by itself; the
        // caller's asserts catch that.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // One last idle delivers anything posted by the step that made done true.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends BaseTestConsumer<?, ?>> T await(T observer) throws Exception {
        // A test observer counts as finished once it has any completion, error or value. A Single
        // that emits, for example, gives a valueCount of 1.
        pump(() -> observer.completions() + observer.errorCount() + observer.valueCount() > 0);
        return observer;
    }

    private static <T> T await(Single<T> single) throws Exception {
        // subscribeOn(io) keeps the work off the main thread while pump spins the main looper. If
        // nothing arrived in time, values().get(0) throws an IndexOutOfBoundsException.
        return await(single.subscribeOn(Schedulers.io()).test()).assertNoErrors().values().get(0);
    }

    private static void await(Completable completable) throws Exception {
        // Unlike the Single variant, this only checks that the Completable finished without an
        // error.
        await(completable.subscribeOn(Schedulers.io()).test()).assertComplete();
    }

    /** Assistant endpoints are read for the current program, titles under the stored key alone, and one program cleared. */
    @Test
    public void assistantCachesStoreReadBackAndClearPerProgram() throws Exception {
        // The data source is given only the database; every row here is written straight through
        // the DAOs below.
        AssistantDataRepository repository = new AssistantDataRepository(new AssistantDataSource(db, null, null));
        AssistantDataCacheManager cache = new AssistantDataCacheManager(repository);
        // The same action name is saved under programs 1 and 2, but bootstrap items only under 1.
        db.assistantActionsDao().saveActions(Collections.singletonList(gson.fromJson(
                "{\"action\":\"createAssignment\",\"endpoint\":\"/a/1\"}", AssistantActions.class)), "1");
        db.assistantActionsDao().saveActions(Collections.singletonList(gson.fromJson(
                "{\"action\":\"createAssignment\",\"endpoint\":\"/a/2\"}", AssistantActions.class)), "2");
        db.assistantBootstrapDao().saveBootstrapItems(Collections.singletonList(gson.fromJson(
                "{\"type\":\"todos\",\"endpoint\":\"/todos\",\"title\":\"To do\"}", AssistantBootStrapItem.class)), "1");
        // The cache manager was built before these writes, so the looper is idled to let it
        // receive the new rows and mark itself ready.
        ShadowLooper.idleMainLooper();

        assertTrue(cache.getReady().getValue());
        // The current program, 1, resolves to /a/1.
        assertEquals("/a/1", cache.getActionEndpoint("createAssignment"));
        // An empty string is the miss value. Program 2 has a row for this action, yet the cache
        // still returns "".
        assertEquals("", cache.getProgramEndpoint("createAssignment", "2"));
        assertEquals("/todos", cache.getBootstrapEndpoints("todos"));
        assertEquals("To do", cache.getBootstrapTitle("todos"));
        assertEquals("", cache.getBootstrapTitle("todos1"));
        // The same action read through the repository as a Single gives the current program's
        // endpoint.
        assertEquals("/a/1", await(repository.getBootstrapActions("createAssignment")).endpoint);
        // saveAssets takes an ArrayList, hence the copy of the singleton list.
        await(repository.saveAssets(new ArrayList<>(Collections.singletonList(
                gson.fromJson("{\"asset_key\":\"thumbs_up\"}", PollButtonAsset.class)))));
        assertEquals("thumbs_up", await(repository.getAssets()).get(0).getAssetKey());

        // The database rows are removed first and the in-memory cache is emptied second; after
        // both, the lookups below read as misses.
        db.deleteCachedData("1");
        cache.clearCache();
        ShadowLooper.idleMainLooper();

        assertEquals("", cache.getActionEndpoint("createAssignment"));
        assertEquals("", cache.getBootstrapTitle("todos1"));
        // The saved asset is also gone after the two clearing calls.
        assertTrue(await(repository.getAssets()).isEmpty());
    }

    /** The program's channels come from the server into the table and the cache; a follow counts there. */
    @Test
    public void channelsFetchedCachedAndFollowed() throws Exception {
        // The session from signIn and the logged-in program are in place before the repository is
        // built, because building the cache starts the fetch.
        signIn();
        AppStateManger.addLoggedInProgram(gson.fromJson("{\"id\":\"1\"}", Program.class));
        ChannelDataRepository channels = new ChannelDataRepository(new ChannelDataSource(db, new RemoteChannelDataSource(
                new AdminService(serviceInfo), new UserActionService(serviceInfo), app)), new CardsModelFactory(db));
        ChannelCacheManager cache = new ChannelCacheManager(channels);
        // The seed gives program 1 three channels; pumping until all three are cached shows the
        // fetch has finished.
        pump(() -> cache.getChannels().size() == 3);
        // The count before following, so the assert below can expect exactly one more.
        int followers = cache.getChannel("2").getFollowerCount();

        await(channels.updateFollowing("2", true));
        // The Completable can finish before the cache sees the change, so the looper is pumped
        // until the cached channel reads as followed.
        pump(() -> cache.getChannel("2").getIsFollowingChannel());
        assertEquals(followers + 1, cache.getChannel("2").getFollowerCount());
        // Reading the name from the table rather than from the cache shows that the fetched
        // channels were written to the database.
        assertEquals("Events", db.channelDao().getChannel("2").getName());
    }

    /** A failed channel request fails the fetch instead of leaving it waiting. */
    @Test
    public void channelFetchErrorReachesTheCaller() throws Exception {
        // An unknown session id is stored without calling signIn, so the server rejects the
        // channel request.
        StateManager.setSessionId(app, "no-such-session");
        ChannelDataRepository channels = new ChannelDataRepository(new ChannelDataSource(db, new RemoteChannelDataSource(
                new AdminService(serviceInfo), new UserActionService(serviceInfo), app)), new CardsModelFactory(db));
        // await pumps until the error arrives; exactly one error means the fetch failed instead of
        // hanging or emitting.
        assertEquals(1, await(channels.fetchChannels().subscribeOn(Schedulers.io()).test()).errorCount());
    }

    /** A channel's items are stored, then one is bookmarked, liked, read translated and deleted. */
    @Test
    public void feedItemFetchedBookmarkedLikedTranslatedAndDeleted() throws Exception {
        signIn();
        FeedDataRepository feeds = new FeedDataRepository(new FeedDataSource(db, new RemoteFeedDataSource(
                new FeedActivityService(serviceInfo), new UserActionService(serviceInfo), new ContentService(serviceInfo))),
                new CardsModelFactory(db));
        // Loads channel 1's items into the feed table before anything reads them.
        await(feeds.updateFeedText(null, "1", "tracking-7"));
        Feed[] observed = new Feed[1];
        // The observer stays attached, so the bookmark and the like below both reach observed[0].
        feeds.getFeedLiveData("100").observeForever(feed -> observed[0] = feed);

        await(feeds.setBookmarked("100", true));
        await(feeds.updateFeedFlagAsync("100", true));
        // Both changes land asynchronously, so the looper is pumped until the observed item shows
        // the like; the bookmark, written earlier, is checked after that.
        pump(() -> observed[0] != null && observed[0].getAttributes().getIsLiked());
        assertTrue(observed[0].getAttributes().getIsBookmarked());
        assertEquals(1, FeedDataUtil.getLikeCount(observed[0]));

        // Reading item 102 with true returns its title; the row for 103 is then checked in the
        // table directly.
        assertEquals("Episode one", await(feeds.getFeed("102", true)).getTitle());
        assertTrue(db.feedDao().getByChannel("103").get(0).getAttributes().isTranslated());

        // With only an item id, just that item's rows are removed.
        await(feeds.deleteFeedOrItem(null, "100"));
        assertTrue(db.feedDao().getByChannel("100").isEmpty());
        // With only a channel id, the channel's items are removed, including 103.
        await(feeds.deleteFeedOrItem("1", null));
        assertTrue(db.feedDao().getByChannel("103").isEmpty());
    }

    /** The profile cache refreshes the profile from the server into the table, observes it there and saves it back. */
    @Test
    public void profileObservedRefreshedAndSaved() throws Exception {
        signIn();
        UserActionService userActions = new UserActionService(serviceInfo);
        ProfileDataCacheManager cache = new ProfileDataCacheManager(app, new ProfileDataRepository(
                new ProfileDataSource(db, new RemoteProfileDataSource(userActions)),
                new RemoteFeedDataSource(new FeedActivityService(serviceInfo), userActions, new ContentService(serviceInfo))));
        // Building the cache starts the refresh; pumping until the profile is non-null waits for
        // the server's data to reach the table and the cache.
        pump(() -> cache.getProfileData() != null);
        assertEquals("Ada", cache.getProfileData().getFirstName());
        assertEquals("channel_contributor", cache.getUserRole());

        // Serializing the cached profile and parsing it back gives a separate copy with "Engineer"
        // replaced by "Lead", so the cached object is not changed before updateProfile runs.
        cache.updateProfile(gson.fromJson(gson.toJson(cache.getProfileData()).replace("Engineer", "Lead"), ProfileData.class));
        pump(() -> "Lead".equals(cache.getProfileData().getJobTitle()));
        // Reading the row directly, under profile id 10, shows the update was saved to the table
        // and not only to the cache.
        assertEquals("Lead", db.profileDao().getProfile("10").blockingGet().getJobTitle());
    }

    /** An upload job's row is saved and read back; removing it deletes the row and its file. */
    @Test
    public void uploadJobRowsSavedAndRemovedWithTheirFile() throws Exception {
        JobDataRepository jobs = new JobDataRepository(new JobDataSource(db));
        // A real temporary file, so deleting the job can be seen to remove it from disk.
        File file = File.createTempFile("upload", ".jpg");
        await(jobs.saveJob(new UploadContentJobModel(null, file.getPath(), null, "job-1", "image")));
        assertEquals("image", await(jobs.getJob("job-1")).getContentType());

        // The path is passed again here, and the file is removed along with the row.
        await(jobs.deleteJob("job-1", file.getPath()));
        assertFalse(file.exists());
        // The DAO is read directly, so a leftover row would show even if the repository hid it.
        assertNull(db.uploadJobDao().getJob("job-1"));
    }
}
