/*
 * Runs the app's job classes one at a time on the queue from ApiJobManagerHandler, against a
 * BackendServer seeded from a JSON file, then reads each effect back over HTTP with the same
 * session. setUp starts the server on a free port and points StateManager at it. It logs in,
 * stores the program, session, profile and membership ids, and initializes the app component
 * before it builds the queue and registers the event collector. run() queues a job and pumps the
 * Robolectric main looper until the queue reports the job done. http() returns "status body", so
 * JSON callers cut the first four characters.
 */
package com.weldatra.advodroid.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadImageArticleJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.BackendServer;

/**
 * Each job queued on the program's queue, against the stand-in backend (member 10 of program 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldaTraApplication.class)
public class JobsTest {

    private BackendServer backend;
    private String base;
    /**
     * Session id returned by the login in setUp. It is sent as a cookie by http() and passed into
     * most job constructors.
     */
    private String session;
    private WeldaTraApplication app;
    private ApiJobManager queue;
    /**
     * Registered on the default EventBus after the queue exists and unregistered first in
     * tearDown, so it only sees events from this test's jobs.
     */
    private final Events events = new Events();

    public static class Events {
        /**
         * A copy-on-write list tolerates adds from job threads while the test thread reads and
         * indexes it.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(LikeContentEvent event) {
            got.add(event);
        }

        @Subscribe
        public void on(UploadingContentEvent event) {
            got.add(event);
        }

        /**
         * The wildcard lets one method take an AssistantEvent of any type argument.
         */
        @Subscribe
        public void on(AssistantEvent<?> event) {
            got.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, which backend.port() then reports.
        backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        base = "http://127.0.0.1:" + backend.port() + "/";
        app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        StateManager.setBaseUrl(app, base.substring(0, base.length() - 1));
        // The body follows a three-digit status and a space, so substring(4) leaves only the JSON
        // whose session_id is read.
        session = JsonParser.parseString(http("POST", "api/v1/authentications/sessions",
                "{\"email\":\"ada@example.org\",\"password\":\"secret-ada\",\"program\":\"1\"}").substring(4))
                .getAsJsonObject().get("session_id").getAsString();
        AppStateManger.saveProgramId("1");
        StateManager.setSessionId(app, session);
        StateManager.setProfileId(app, "10");
        StateManager.setProgramMembershipId(app, "1-10");
        app.initComponent();
        // Each test gets a new queue with a new JobCacheManager, so no job or cached tag carries
        // over between tests.
        queue = new ApiJobManagerHandler().initAsync(app, new JobCacheManager(null)).getJobManager();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // The queue is stopped before the backend, reversing the order setUp started them in.
        queue.stop();
        backend.stop();
    }

    /** Queues the job, waits until the queue is done with it (ran, or dropped) and gives its last result. */
    private int run(Job job) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger result = new AtomicInteger();
        // Callbacks added by earlier calls stay on the queue, so each one filters by job id. If
        // the job is retried, onJobRun fires once per run and result keeps the last code.
        queue.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobRun(Job ran, int resultCode) {
                if (ran.getId().equals(job.getId())) {
                    result.set(resultCode);
                }
            }

            @Override
            public void onDone(Job finished) {
                if (finished.getId().equals(job.getId())) {
                    done.countDown();
                }
            }
        });
        queue.addJobInBackground(job);
        // Waits at most 600 × 25 ms = 15 s. Between waits it idles the paused main looper, so work
        // the job posts there gets to run and can lead to onDone.
        for (int i = 0; i < 600 && !done.await(25, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the job was neither finished nor dropped within the time limit.
        assertEquals(0, done.getCount());
        // Stays 0 if onJobRun never reported this job.
        return result.get();
    }

    /** "status body" of a request to the stand-in, as member 10. */
    private String http(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        // Every request carries the session from setUp, so reads are made as the same member the
        // jobs act for.
        c.setRequestProperty("Cookie", "_sca_session_id=" + session);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        // For a 4xx or 5xx status the body is read from the error stream, because
        // HttpURLConnection.getInputStream throws for those codes.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            // For example "401 {...}", which logoutEndsTheSession detects with startsWith("401").
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private String get(String path) throws Exception {
        return http("GET", path, null);
    }

    private String file(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        // The content is "bytes of " plus the name, which articleImageIsPersisted later looks for
        // in what the server serves back.
        Files.write(f.toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    private SubmitContentModel model(SubmitContentType type, String title, String... paths) {
        SubmitContentModel model = new SubmitContentModel(Collections.singletonList("1"), type, title, "by a job",
                null, null, null, "#FFFFFF", true, true, false, null);
        // The given paths are copied into a mutable ArrayList, so the job under test can change
        // the list.
        model.mSelectedContentPaths = new ArrayList<>(Arrays.asList(paths));
        return model;
    }

    @Test
    public void likeCounts() throws Exception {
        // Likes feed item 100 in program 1. The later read expects its like count to be 1.
        run(new LikeContentJob("1", session, "100", "100", true, "{}", 0, "feed", "feed", "s"));
        assertTrue(get("api/v2/feed/100?program=1").contains("\"likes\":1"));
    }

    @Test
    public void failedLikeIsDroppedWithAFailureEvent() throws Exception {
        // Feed id 999 makes the like fail. The job is then cancelled through shouldReRun rather
        // than retried, and the result code returned by run() shows that.
        assertEquals(JobManagerCallback.RESULT_CANCEL_CANCELLED_VIA_SHOULD_RE_RUN,
                run(new LikeContentJob("1", session, "999", "999", true, "{}", 0, "feed", "feed", "s")));
        // The failure event is expected to be the first event collected in this test.
        LikeContentEvent event = (LikeContentEvent) events.got.get(0);
        assertEquals(ApplicationConstants.Status.FAILURE, event.getStatus());
        assertEquals("999", event.getFeedId());
    }

    @Test
    public void bookmarkIsKept() throws Exception {
        // The bookmarked item is found in the profile's bookmarked list by the title it has in the
        // seed data.
        run(new BookmarkContentJob("1", session, "101", "101", true, "{}", "0", "feed", "feed", "s"));
        assertTrue(get("api/v2/profiles/10/contents/bookmarked?program=1").contains("Spring meetup"));
    }

    @Test
    public void answerIsStored() throws Exception {
        // The stand-in keeps each answer it accepts (POST api/v1/responses); it has no read-back route.
        assertEquals(JobManagerCallback.RESULT_SUCCEED, run(new SubmitAnswerJob(session, "q1",
                "{\"program_id\":\"1\",\"response\":{\"question_id\":\"q1\",\"answer_text\":\"Blue\"}}", "submit")));
    }

    @Test
    public void viewIsRecorded() throws Exception {
        run(new ContentViewedJob("1", session, "102", "102"));
        assertTrue(get("api/v2/feed/102?program=1").contains("\"is_viewed\":true"));
    }

    @Test
    public void shareIsRecorded() throws Exception {
        run(new PostShareJob("1", session, "101", "101", "twitter"));
        assertTrue(get("api/v2/feed/101?program=1").contains("\"shared_to_social_networks\":[\"twitter\"]"));
    }

    @Test
    public void channelIsFollowed() throws Exception {
        run(new FollowChannelJob(session, "1", "2", true));
        assertTrue(get("api/v2/content_channels/2?program=1").contains("\"is_following_channel\":true"));
    }

    @Test
    public void unviewedCounterIsReset() throws Exception {
        assertEquals(JobManagerCallback.RESULT_SUCCEED, run(new ResetUnviewedCounterJob(session, "10", "highlights")));
    }

    @Test
    public void membershipWarningIsSaved() throws Exception {
        // The membership id "1-10" is the same one stored by setUp.
        run(new UpdateProgramMemberShipJob(session, "", "ignore",
                "{\"program_memberships\":[{\"private_profile_warning\":true}]}", "1-10"));
        assertTrue(get("api/v1/program_memberships/current?program=1").contains("\"private_profile_warning\":true"));
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        run(new UploadProfileImageJob("file://" + file("me.jpg"), "1", session, "10"));
        assertTrue(get("api/v2/profiles/10?program=1").contains("avatars/10-me.jpg"));
    }

    @Test
    public void noteIsPosted() throws Exception {
        run(new SubmitContentJob(model(SubmitContentType.NOTE, "Job note")));
        assertTrue(get("api/v2/profiles/10/contents/submitted?program=1").contains("Job note"));
    }

    @Test
    public void editIsSent() throws Exception {
        SubmitContentModel model = model(SubmitContentType.NOTE, "Edited note");
        // contentId chooses which existing submission, 104, the update job edits.
        model.contentId = "104";
        run(new UpdateContentJob(model));
        assertTrue(get("api/v2/submissions/104?program=1").contains("Edited note"));
    }

    @Test
    public void videoIsUploadedAndPosted() throws Exception {
        run(new UploadVideoJob(model(SubmitContentType.VIDEO, "Job video", file("clip.mp4")), null, "tag-v", false));
        assertTrue(get("api/v2/profiles/10/contents/submitted?program=1").contains("clip.mp4"));
    }

    @Test
    public void imageSetIsUploadedAndPostedAsOne() throws Exception {
        // Two files go into one MULTIIMAGE model. The check wants both file names and the title in
        // the profile's submitted list.
        run(new ImageUploadJob(model(SubmitContentType.MULTIIMAGE, "Job images", file("a.jpg"), file("b.jpg")), "tag-i", false));
        String submitted = get("api/v2/profiles/10/contents/submitted?program=1");
        assertTrue(submitted.contains("Job images") && submitted.contains("a.jpg") && submitted.contains("b.jpg"));
    }

    @Test
    public void restoredImageJobResumesFromItsRecord() throws Exception {
        UploadContentJobModel record = new UploadContentJobModel(
                model(SubmitContentType.MULTIIMAGE, "Restored images", file("c.jpg"), file("d.jpg")), null, null, "tag-r", "image");
        // The record is inserted on a separate thread, because Room by default refuses database
        // work on the main thread. get() blocks until the insert is done, so the job finds the
        // record under tag "tag-r".
        Executors.newSingleThreadExecutor().submit(
                () -> app.mAppDb.uploadJobDao().insertJobs(new UploadContentJobModel[]{record})).get();
        // This constructor takes only the tag and a true flag, so the upload has to come from the
        // stored record.
        run(new ImageUploadJob("tag-r", true));
        assertTrue(get("api/v2/profiles/10/contents/submitted?program=1").contains("Restored images"));
    }

    @Test
    public void articleImageIsPersisted() throws Exception {
        run(new UploadImageArticleJob(model(SubmitContentType.ARTICLE, "Article", file("pic.jpg")), "tag-a"));
        // The last UploadingContentEvent holds an absolute link. Cutting the base off leaves the
        // relative path that get() expects.
        String link = ((UploadingContentEvent) events.got.get(events.got.size() - 1)).uploadedLink;
        assertTrue(get(link.substring(base.length())).contains("bytes of pic.jpg"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        run(new LogoutJob(session, "1"));
        // Starts empty, so the loop below runs at least once.
        String profile = "";
        // the logout request may still be on its way when the job is done: wait for its effect
        for (int i = 0; i < 200 && !profile.startsWith("401"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            profile = get("api/v2/profiles/10?program=1");
        }
        assertTrue(profile, profile.startsWith("401"));
    }

    @Test
    public void acknowledgementIsSent() throws Exception {
        // Reads the seeded feed item 100 into a Feed, cutting the "200 " prefix, because the
        // acknowledgement job takes the item it refers to.
        Feed feed = JsonUtil.fromJson(get("api/v2/feed/100?program=1").substring(4), Feed.class);
        run(new AcknowledgeNotificationJob(base + "api/v2/contents/100/acknowledgements", "POST",
                AssistantEvent.EventType.TODO, feed));
        // the job hands the request to Volley and returns: wait for the answer on the main looper
        for (int i = 0; i < 200 && events.got.stream().noneMatch(e -> e instanceof AssistantEvent); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The feed item is checked only after an AssistantEvent has arrived, so the answer to the
        // acknowledgement has been handled.
        assertTrue(get("api/v2/feed/100?program=1").contains("acknowledged_at"));
    }

    @Test
    public void pollAnswerIsCounted() throws Exception {
        // The action is sent as a POST with no body and a true flag.
        run(new AssistantActionJob("api/programs/1/assistant/messages/m1/actions/yes", "POST", null, true, null, null));
        String message = "";
        // the job hands the request to Volley and returns: wait until the stand-in has counted it
        for (int i = 0; i < 200 && !message.contains("\"yes\":1"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            // Parsing the JSON and writing it out again removes whitespace, so the "\"yes\":1"
            // check does not depend on how the server formats its reply.
            message = JsonParser.parseString(get("assistant/api/programs/1/assistant/messages/m1").substring(4))
                    .getAsJsonObject().toString();
        }
        assertTrue(message, message.contains("\"yes\":1"));
    }
}
