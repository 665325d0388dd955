/*
 * Drives SubmitContentActivity end to end under Robolectric and checks the items it posts. Each
 * test opens the composer from a launch intent: a content type extra, another app's share intent,
 * or the edit intent reached from the profile's drafts list. It then fills the composer through
 * its views and submissionHandler, picks a channel in ChannelsSelectionActivity, posts, and reads
 * the item the StandIn rule's server then holds. Every composer must come through composer or
 * editor first, because chooseChannel and post rely on the channels and profile those paths wait
 * for. All clicks that count toward the tap throttle go through tap, which advances the main
 * looper a second first.
 */
package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionAdapter;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ProfileScreenTest;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Native graphics mode lets photo draw and JPEG-compress real bitmaps and lets Screens.show
 * capture screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitContentActivityTest {

    /**
     * Ada may set comments and sharing on what she edits, sharing on what she creates, and the program's content
     * settings offer all three; the second program has a channel and, of the three switches, translation only. Ada
     * published "Episode one".
     */
    @Rule
    public final StandIn standIn = new StandIn(seed -> seed.replace("\"content_settings\": []", "\"content_settings\": [\"comment\", \"share\", \"translate\"]")
            .replace("\"edit_content_config\": []", "\"edit_content_config\": [\"comment\", \"share\"]")
            .replace("\"create_content_config\": [", "\"create_content_config\": [\"share\", ")
            .replace("\"channels\": [", "\"channels\": [{\"id\": \"9\", \"program_id\": \"2\", \"name\": \"Hall\", \"can_submit\": true},")
            .replace("\"brand_name\": \"Second\",", "\"brand_name\": \"Second\", \"translation_enabled\": true,")
            .replace("\"profile_id\": \"11\", \"show_id\"", "\"profile_id\": \"10\", \"show_id\""));

    /** The composer as the submit tab opens it, once the channels and Ada's profile are cached. */
    private SubmitContentActivity composer(Intent launch) throws Exception {
        // The process is in the foreground (no provider starts ProcessLifecycleOwner here).
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        // StateManager keeps this id for the app. The rule's seed moves an item from profile 11 to
        // 10, so this profile is that item's author.
        StateManager.setProfileId(RuntimeEnvironment.getApplication(), "10");
        // Permissions are granted before setup(), so the composer starts with them already held.
        StandIn.allowManifestPermissions();
        // Clears throttle entries left by earlier tests before any tap in this one.
        allowTaps();
        // The copy keeps the caller's action, type and extras, while setClass aims it at the
        // composer. A share intent is therefore delivered directly rather than through resolution.
        Intent intent = new Intent(launch).setClass(RuntimeEnvironment.getApplication(), SubmitContentActivity.class);
        // setup() takes the activity through create, start and resume, so its views and
        // submissionHandler exist when this returns.
        SubmitContentActivity activity = Robolectric.buildActivity(SubmitContentActivity.class, intent).setup().get();
        // The profile is fetched explicitly so that loaded has a cached profile to wait for.
        activity.submissionHandler.cacheManager.profileDataCacheManager.fetchProfile();
        return loaded(activity);
    }

    /**
     * Shared by composer and editor. It returns the activity only after both caches it needs are
     * filled.
     */
    private static SubmitContentActivity loaded(SubmitContentActivity activity) throws Exception {
        // Both the channel list and the profile data arrive asynchronously. A read that throws
        // while they change counts as not yet, through met.
        until(() -> !activity.submissionHandler.channelManager.getChannels().isEmpty()
                && activity.submissionHandler.cacheManager.getProfileData() != null);
        return activity;
    }

    /** The click throttle is process-wide and outlives each test's restarted clock. */
    private static void allowTaps() throws Exception {
        // The throttle's state is read reflectively from the EventQueue singleton's lastAllowedAt
        // field. The field holds a Map, which the next line empties.
        java.lang.reflect.Field taps = com.weldatra.advodroid.util.EventQueue.class.getDeclaredField("lastAllowedAt");
        // setAccessible lets get read the field whatever its access modifier.
        taps.setAccessible(true);
        ((java.util.Map<?, ?>) taps.get(com.weldatra.advodroid.util.EventQueue.getInstance())).clear();
    }

    /**
     * Convenience overload for the plain content types.
     */
    private SubmitContentActivity composer(SubmitContentType type) throws Exception {
        // An enum is Serializable, so the type travels as the submit_content_type extra on an
        // otherwise empty intent.
        return composer(new Intent().putExtra("submit_content_type", type));
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    private static void until(Supplier<Boolean> done) throws Exception {
        // ok stays null until the poller sees the condition hold. A non-null result from
        // StandIn.await is read as success.
        AtomicReference<Boolean> ok = new AtomicReference<>();
        // The check runs on its own thread while this thread is blocked in StandIn.await.
        Thread poll = new Thread(() -> {
            // met turns a RuntimeException from the condition into false, so a half-updated list
            // just means check again.
            while (!met(done)) {
                try {
                    // Re-checks every 20 ms.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop without setting ok, which stops a poller whose
                    // wait has already ended.
                    return;
                }
            }
            ok.set(true);
        });
        poll.start();
        // The timeout is the 10 s named above.
        boolean met = StandIn.await(ok) != null;
        // After a success the poller has already returned. After a timeout, this interrupt stops
        // it from polling forever.
        poll.interrupt();
        assertTrue("condition not met in 10 s", met);
    }

    /**
     * Conditions here read views and adapter lists that the main thread may be changing. Any
     * RuntimeException, such as a ConcurrentModificationException, counts as false.
     */
    private static boolean met(Supplier<Boolean> done) {
        try {
            return done.get();
        } catch (RuntimeException stillChanging) {
            return false;
        }
    }

    /** A tap a second after the last one (taps closer together are throttled). */
    private static void tap(View view) {
        // idleFor advances the main looper clock by one second and runs whatever falls due in that
        // time. Two taps through this helper are therefore always at least a second apart on that
        // clock, which the throttle requires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick runs the click listener on this thread before returning.
        view.performClick();
    }

    /** Opens the channel picker from the composer, searches, ticks the one match, done. */
    private void chooseChannel(SubmitContentActivity composer, String search) throws Exception {
        // Tapping the channels field starts the picker for a result rather than showing it in
        // place.
        tap(composer.findViewById(R.id.content_channels));
        // The same intent later builds the picker and is passed back in receiveResult, so the
        // composer matches the result to its request.
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;
        ChannelsSelectionActivity picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick).setup().get();
        ((EditText) picker.findViewById(R.id.search_view)).setText(search);
        RecyclerView list = picker.findViewById(R.id.channels_list);
        // The search must narrow the adapter to exactly one item of type 1. A broader search would
        // leave several and the wait times out.
        until(() -> ((ChannelSelectionAdapter) list.getAdapter()).getItems().stream().filter(m -> m.getType() == 1).count() == 1);
        // RecyclerView creates and binds its child views only during layout. An explicit 480 by
        // 600 measure and layout makes the matching row exist as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        // Every direct child whose own id is channel_checkbox is clicked. With one match from the
        // search, that ticks one channel.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.channel_checkbox) {
                list.getChildAt(i).performClick();
            }
        }
        Screens.show(picker, "15-channels-search");
        // Done sets the picker's result, which the next line reads from its shadow.
        picker.findViewById(R.id.done_button).performClick();
        // Hands the picker's result code and data to the composer as if the picker had returned.
        shadowOf(composer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The selection is applied asynchronously. Posting before it lands would go out without a
        // channel.
        until(() -> composer.submissionHandler.contentModel.hasSelectedChannels());
    }

    /** Posts and returns what the stand-in then holds as the newest item. */
    private JsonObject post(SubmitContentActivity composer) throws Exception {
        // Records the newest item id before posting, so the new item is recognised by the change.
        String before = standIn.server.lastItemId();
        tap(composer.findViewById(R.id.content_post));
        // The post completes asynchronously. It has landed once a different id is the newest.
        until(() -> !before.equals(standIn.server.lastItemId()));
        // Returns the item in the server's JSON form, with its attributes object nested inside.
        return standIn.server.item(standIn.server.lastItemId());
    }

    @Test
    public void noteIsSubmitted() throws Exception {
        SubmitContentActivity activity = composer(SubmitContentType.NOTE);
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("Lunch talk");
        activity.submissionHandler.viewModel.submitPreview.getDescription().setText("Friday at noon");
        // The search "ev" narrows the picker to the channel with id 2, which the channel ids below
        // confirm.
        chooseChannel(activity, "ev");
        Screens.show(activity, "15-note");

        JsonObject held = post(activity);
        assertEquals("note", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("Lunch talk", held.get("title").getAsString());
        assertEquals("Friday at noon", held.get("description").getAsString());
        // JsonArray.toString is compact, and channel ids go out as strings, so a single channel
        // reads as shown.
        assertEquals("[\"2\"]", held.get("content_channel_ids").toString());
        // Events publishes after approval
        assertEquals("pending", held.getAsJsonObject("attributes").get("publication_state").getAsString());
    }

    /** The link composer: its URL typed in the dialog it opens with, and the preview loaded. */
    private SubmitContentActivity linkComposer() throws Exception {
        // A link composer opens with the URL entry dialog already shown, found by its fragment
        // tag.
        SubmitContentActivity activity = composer(SubmitContentType.LINK);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UrlEntryDialogFragment.TAG)).getDialog();
        ((EditText) dialog.findViewById(R.id.url_entry)).setText("https://example.org/meetup");
        // The positive button submits the URL, and the composer then fetches its preview
        // asynchronously.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The title comes from the preview the server returns for this URL, so its arrival marks
        // the preview as loaded.
        until(() -> "Spring meetup".equals(activity.submissionHandler.contentModel.title));
        return activity;
    }

    @Test
    public void linkIsSubmittedWithItsPreview() throws Exception {
        SubmitContentActivity activity = linkComposer();
        // The search "news" narrows the picker to channel 1.
        chooseChannel(activity, "news");
        Screens.show(activity, "15-link");

        JsonObject held = post(activity);
        assertEquals("link", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("https://example.org/meetup", held.get("link_url").getAsString());
        assertEquals("Spring meetup", held.get("title").getAsString());
        assertEquals("[\"1\"]", held.get("content_channel_ids").toString());
        // News publishes right away
        assertEquals("published", held.getAsJsonObject("attributes").get("publication_state").getAsString());
    }

    @Test
    public void sharedLinkIsSubmitted() throws Exception {
        // Plain-text ACTION_SEND is the intent another app sends when sharing a link.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // another app's share reaches the composer through the manifest
        android.content.pm.ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(share, 0).activityInfo;
        // Resolution through the package manager shows the manifest's filter sends this share to
        // the composer.
        assertEquals(SubmitContentActivity.class.getName(), target.name);
        // Without exported, other apps could not start the composer with their share.
        assertTrue(target.exported);
        // The URL sits inside other words. The composer finds it in EXTRA_TEXT, and link_url below
        // holds only the URL.
        SubmitContentActivity activity = composer(share.putExtra(Intent.EXTRA_TEXT, "Look: https://example.org/meetup see you there"));
        // the composer shows the link's preview
        until(() -> "Spring meetup".equals(activity.submissionHandler.viewModel.submitPreview.getTitle().getText().toString()));
        // A shared link still needs a channel before it can be posted.
        chooseChannel(activity, "news");
        Screens.show(activity, "15-shared-link");

        JsonObject held = post(activity);
        assertEquals("link", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("https://example.org/meetup", held.get("link_url").getAsString());
        assertEquals("Spring meetup", held.get("title").getAsString());
    }

    @Test
    public void withoutTitleOrChannelTheComposerDoesNotPost() throws Exception {
        // initLink loads the preview directly, without going through the URL dialog.
        SubmitContentActivity activity = composer(SubmitContentType.LINK);
        activity.submissionHandler.initLink("https://example.org/meetup");
        // The title is cleared only after the preview has filled it. Clearing it earlier would be
        // overwritten when the preview arrives.
        until(() -> activity.submissionHandler.contentModel.title != null);
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("");
        Screens.show(activity, "15-no-title-no-channel");
        // The post button is disabled with no title and no channel chosen. This test does not
        // separate the two causes.
        assertFalse(activity.findViewById(R.id.content_post).isEnabled());
    }

    /**
     * Writes a 64 by 48 JPEG at quality 90 into the cache directory. The file name is kept in the
     * uploaded URL, which later asserts check by suffix.
     */
    private static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // try-with-resources closes the stream, so the file is complete before pickInGrid
            // reads its length.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** What the media grid (shown by the composer) hands back when the member picks these files. */
    private static void pickInGrid(SubmitContentActivity composer, File... files) {
        // Idling commits the pending fragment transaction that adds the media grid.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid must already be attached, which the composer does for image types and after
        // change_content.
        assertTrue(composer.submissionHandler.mediaSelectionFragment.isAdded());
        java.util.List<com.weldatra.advodroid.mediaPicker.internal.entity.Item> items = new java.util.ArrayList<>();
        for (File f : files) {
            // Items are numbered from 1 in pick order, with the file's length as the size and the
            // file's URI attached.
            items.add(com.weldatra.advodroid.mediaPicker.internal.entity.Item.withUri(
                    new com.weldatra.advodroid.mediaPicker.internal.entity.Item(items.size() + 1, "image/jpeg", f.length(), 0), Uri.fromFile(f)));
        }
        // Calls the grid's selection callback directly, in place of tapping its cells.
        composer.submissionHandler.onMediaSelected(items);
    }

    @Test
    public void articleWithAnImageIsSubmitted() throws Exception {
        SubmitContentActivity activity = composer(SubmitContentType.ARTICLE);
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("Tea club");
        // Tapping the rich editor starts ActivityEditArticle for a result rather than editing in
        // place.
        tap(activity.submissionHandler.richEditor);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityEditArticle editor = Robolectric.buildActivity(ActivityEditArticle.class, edit).setup().get();
        // The editor holds HTML, and that markup goes out unchanged as the description.
        editor.editor.setText("<p>Bring a cup.</p>");
        // The editor's done action uses the same menu item id as the cropper.
        shadowOf(editor).clickMenuItem(R.id.crop_done_menu_item);
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // change_content shows the media grid that pickInGrid then answers.
        tap(activity.findViewById(R.id.change_content));
        pickInGrid(activity, photo("cups.jpg"));
        chooseChannel(activity, "news");
        Screens.show(activity, "15-article");

        JsonObject held = post(activity);
        assertEquals("article", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("Tea club", held.get("title").getAsString());
        // The held URL ends with a hyphen and the original file name, so only that suffix is
        // checked.
        assertTrue(held.get("background_image_uri").getAsString().endsWith("-cups.jpg"));
    }

    @Test
    public void articleWithoutAPhotoIsSubmitted() throws Exception {
        SubmitContentActivity activity = composer(SubmitContentType.ARTICLE);
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("Reading group");
        tap(activity.submissionHandler.richEditor);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityEditArticle editor = Robolectric.buildActivity(ActivityEditArticle.class, edit).setup().get();
        editor.editor.setText("<p>Chapter two on Monday.</p>");
        shadowOf(editor).clickMenuItem(R.id.crop_done_menu_item);
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        chooseChannel(activity, "news");

        JsonObject held = post(activity);
        assertEquals("article", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("Reading group", held.get("title").getAsString());
        assertEquals("<p>Chapter two on Monday.</p>", held.get("description").getAsString());
        // Without a photo the key is absent altogether, rather than present and empty.
        assertFalse(held.has("background_image_uri"));
    }

    @Test
    public void severalImagesAreSubmitted() throws Exception {
        SubmitContentActivity activity = composer(SubmitContentType.IMAGE);
        // Images are picked before the title is set. The posted order follows pick order, as
        // checked below.
        pickInGrid(activity, photo("north.jpg"), photo("south.jpg"));
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("Two views");
        chooseChannel(activity, "news");
        Screens.show(activity, "15-several-images");

        JsonObject held = post(activity);
        assertEquals("image", held.getAsJsonObject("attributes").get("content_type").getAsString());
        assertEquals("Two views", held.get("title").getAsString());
        com.google.gson.JsonArray images = held.getAsJsonObject("attributes").getAsJsonArray("images");
        assertEquals(2, images.size());
        // On failure the message shows the whole images array.
        assertTrue(images.toString(), images.get(0).getAsJsonObject().get("url").getAsString().endsWith("north.jpg")
                && images.get(1).getAsJsonObject().get("url").getAsString().endsWith("south.jpg"));
    }

    @Test
    public void sharedVideoIsTrimmedAndSubmitted() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        // Writes 64 KiB of zero bytes under an .mp4 name.
        java.nio.file.Files.write(clip.toPath(), new byte[64 * 1024]);
        // A shared video arrives as EXTRA_STREAM, and the composer starts the trimming screen for
        // it at once.
        SubmitContentActivity activity = composer(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(clip)));
        Intent trim = shadowOf(activity).getNextStartedActivityForResult().intent;
        com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity trimmer = Robolectric.buildActivity(
                com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity.class, trim).setup().get();
        // Done accepts the clip as it is.
        shadowOf(trimmer).clickMenuItem(R.id.crop_done_menu_item);
        shadowOf(activity).receiveResult(trim, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        // The trimmed path is added to the content model asynchronously after the result arrives.
        until(() -> !activity.submissionHandler.contentModel.mSelectedContentPaths.isEmpty());
        chooseChannel(activity, "news");
        Screens.show(activity, "15-video");

        JsonObject held = post(activity);
        assertEquals("video", held.getAsJsonObject("attributes").get("content_type").getAsString());
        // The posted video URL keeps the file name after a hyphen.
        assertTrue(held.getAsJsonObject("attributes").getAsJsonObject("video").get("url").getAsString().endsWith("-walk.mp4"));
    }

    @Test
    public void sharedImageIsCroppedAndSubmitted() throws Exception {
        File photo = photo("garden.jpg");
        SubmitContentActivity activity = composer(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A shared image always goes to the cropper first.
        assertEquals(com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity.class.getName(), crop.getComponent().getClassName());
        // turned once while cropping: the cropper comes back with one crop screen
        com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity cropper = Robolectric.buildActivity(
                com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity.class, crop).setup().recreate().get();
        // After recreate the restored CropFragment must be the only one, with no second copy added
        // on top.
        assertEquals(1, cropper.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.weldatra.advodroid.submitcontent.crop.CropFragment).count());
        // The image loads into the crop view asynchronously.
        until(() -> cropper.findViewById(R.id.crop_image_view).getVisibility() == View.VISIBLE);
        Screens.show(cropper, "15-crop");
        shadowOf(cropper).clickMenuItem(R.id.crop_done_menu_item);
        // The cropper sets its result only once its asynchronous crop has finished.
        until(() -> shadowOf(cropper).getResultIntent() != null);
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped path reaches the content model asynchronously.
        until(() -> !activity.submissionHandler.contentModel.mSelectedContentPaths.isEmpty());
        chooseChannel(activity, "news");
        Screens.show(activity, "15-image");

        JsonObject held = post(activity);
        assertEquals("image", held.getAsJsonObject("attributes").get("content_type").getAsString());
        String url = held.getAsJsonObject("attributes").getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // Only the extension survives predictably, so the assert checks that the URL ends in .jpg.
        assertTrue(url, url.endsWith(".jpg"));
    }

    /**
     * From the start, signed in: menu -> Profile -> the Drafts card's "See all" -> Ada's drafts list, which shows her
     * draft note 104 and not what she published -> the note tapped: the composer to edit it.
     */
    private SubmitContentActivity editor() throws Exception {
        // The process is in the foreground (no provider starts ProcessLifecycleOwner here).
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Starts the app from its launch screen and walks the menu to the profile of the signed-in
        // member.
        UserProfileActivity profile = ProfileScreenTest.openProfile((MainActivity) ProgramStartTest.start("15-edit"));
        RecyclerView cards = profile.findViewById(R.id.userdata);
        AtomicReference<View> seeAll = new AtomicReference<>();
        // Each round scans the visible cards for the one whose text starts with the Drafts
        // heading, then scrolls down a third of the list's height.
        assertTrue(StandIn.until(() -> {
            for (int i = 0; i < cards.getChildCount(); i++) {
                if (Screens.texts(cards.getChildAt(i)).startsWith("Drafts\n")) {
                    seeAll.set(cards.getChildAt(i).findViewById(R.id.seeall));
                }
            }
            // scrolled down (by a third of the list) until its "See all" shows
            cards.scrollBy(0, cards.getHeight() / 3);
            // Done only when the card's See all button is shown and some part of it lies on
            // screen.
            return seeAll.get() != null && seeAll.get().isShown() && seeAll.get().getGlobalVisibleRect(new android.graphics.Rect());
        }));
        Screens.show(profile, "15-edit-profile");
        assertEquals("See all", ((android.widget.TextView) seeAll.get()).getText().toString());
        // See all starts the drafts list, which the next line builds from the intent the
        // application last started.
        tap(seeAll.get());
        ContentListActivity drafts = Robolectric.buildActivity(ContentListActivity.class,
                ProgramStartTest.nextStarted(profile.getApplication())).setup().get();
        RecyclerView list = drafts.findViewById(R.id.content_list);
        // The drafts arrive asynchronously, so the adapter is checked for at least one item.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Idling binds the rows before the screenshot and the text check.
        shadowOf(Looper.getMainLooper()).idle();
        String texts = Screens.show(drafts, "15-edit-drafts");
        // The list must include the draft and exclude the item this profile published.
        assertTrue(texts, texts.contains("Draft note") && !texts.contains("Episode one"));
        // The first row is the draft note, whose tap starts the composer.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent edit = shadowOf(drafts).getNextStartedActivity();
        assertEquals(SubmitContentActivity.class.getName(), edit.getComponent().getClassName());
        // The intent must open the composer in edit mode for item 104.
        assertEquals("submit_action_type_edit", edit.getStringExtra("submit_action_type"));
        assertEquals("104", edit.getStringExtra("feed_item_id"));
        // The edit composer is built from that exact intent, then held until its caches are
        // filled.
        return loaded(Robolectric.buildActivity(SubmitContentActivity.class, edit).setup().get());
    }

    /** Opens the publish settings sheet, from its button as shown, and returns the sheet's view. */
    private static View publishSettings(SubmitContentActivity activity) {
        // The button must be shown and laid out with width. On failure the message gives its
        // visibility, shown state and width.
        android.widget.TextView button = activity.findViewById(R.id.publish_settings);
        assertTrue(button.getVisibility() + " " + button.isShown() + " " + button.getWidth(), button.isShown() && button.getWidth() > 0);
        assertEquals("Settings", button.getText().toString());
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a dialog fragment found by its tag. Its dialog's decor view holds the
        // switches and buttons.
        return ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SubmitPreferenceBottomSheet")).getDialog().getWindow().getDecorView();
    }

    /**
     * Reads the publication state the server holds for the edited item 104.
     */
    private String heldState() {
        return standIn.server.item("104").getAsJsonObject("attributes").get("publication_state").getAsString();
    }

    @Test
    public void editedDraftIsPostedWithItsChannels() throws Exception {
        SubmitContentActivity activity = editor();
        // The edit composer fills the draft's channels asynchronously. Posting before that would
        // go out without them.
        until(() -> activity.submissionHandler.contentModel.hasSelectedChannels());
        activity.submissionHandler.viewModel.submitPreview.getTitle().setText("Draft note, revised");
        Screens.show(activity, "15-edit-draft");
        tap(activity.findViewById(R.id.content_post));

        // Posting an edit updates item 104 in place rather than adding a new item.
        until(() -> "Draft note, revised".equals(standIn.server.item("104").get("title").getAsString()));
        // The draft's own channel, 1, goes out with the update.
        assertEquals("[\"1\"]", standIn.server.item("104").get("content_channel_ids").toString());
    }

    /** The sheet with the program's switches as they are here (off): no switch; a draft is kept or archived. */
    @Test
    public void publishSettingsShowWhatTheDraftAllows() throws Exception {
        SubmitContentActivity activity = editor();
        View sheet = publishSettings(activity);
        // All three switches and the save button are hidden for this draft.
        for (int hidden : new int[]{R.id.allow_comments_switch, R.id.allow_translation_switch, R.id.allow_sharing_switch,
                R.id.save_button}) {
            assertEquals(View.GONE, sheet.findViewById(hidden).getVisibility());
        }
        assertTrue(sheet.findViewById(R.id.draft_button).isShown() && sheet.findViewById(R.id.archive_button).isShown());
        // turned while it is open: the screen is made again without it (its callback and settings went with the old one)
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate the shadow's controller field holds the controller, whose get returns the
        // new activity instance.
        ActivityController<SubmitContentActivity> turned = org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        // The new instance has no sheet.
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("SubmitPreferenceBottomSheet"));
    }

    @Test
    public void draftIsKeptAsDraft() throws Exception {
        SubmitContentActivity activity = editor();
        activity.submissionHandler.viewModel.submitPreview.getDescription().setText("Still working on it.");
        // Keeping as draft asks for confirmation in a dialog.
        publishSettings(activity).findViewById(R.id.draft_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();

        until(() -> "Still working on it.".equals(standIn.server.item("104").get("description").getAsString()));
        // The update was saved with the draft state rather than published.
        assertEquals("draft", heldState());
        JsonObject held = standIn.server.item("104");
        assertEquals("[\"1\"]", held.get("content_channel_ids").toString());
        // no switch was shown: the item's own settings (none) went out
        assertEquals("{\"commentable\":false,\"shareable\":false,\"translatable\":false}",
                held.getAsJsonObject("attributes").get("publication_settings").toString());
    }

    /**
     * Signed in to the program with sharing on, a link's settings offer "Allow sharing", and the link goes out as
     * chosen (off, then off and on again); the second program, without the switch, doesn't offer it (translation,
     * which it has, is offered).
     */
    @Test
    public void sharingIsOfferedWhereTheProgramAllowsItAndSentAsChosen() throws Exception {
        // This program offers sharing.
        com.weldatra.advodroid.login.LoginFlowTest.signIn("Demo Program");
        // Round one taps the switch once to turn sharing off. Round two taps it twice, ending on
        // again. Each round uses a fresh link composer.
        for (boolean share : new boolean[]{false, true}) {
            SubmitContentActivity activity = linkComposer();
            chooseChannel(activity, "news");
            CompoundButton sharing = publishSettings(activity).findViewById(R.id.allow_sharing_switch);
            // Sharing starts on for a new link.
            assertTrue(sharing.isShown() && sharing.isChecked());
            assertEquals("Allow sharing", sharing.getText().toString());
            // tap spaces each click by a second, so the throttle lets the second one through.
            tap(sharing);
            if (share) {
                tap(sharing);
            }
            // Closing the sheet with back keeps the switch as it was left.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
            // The posted can_share must follow the last state of the switch.
            assertEquals(share, post(activity).get("can_share").getAsBoolean());
        }
        // The second program has no sharing switch but does offer translation.
        com.weldatra.advodroid.login.LoginFlowTest.signIn("Second Community");
        View sheet = publishSettings(linkComposer());
        assertEquals(View.GONE, sheet.findViewById(R.id.allow_sharing_switch).getVisibility());
        assertTrue(sheet.findViewById(R.id.allow_translation_switch).isShown());
    }

    @Test
    public void noteIsArchived() throws Exception {
        SubmitContentActivity activity = editor();
        // Archiving also asks for confirmation, answered below with the dialog's positive button.
        publishSettings(activity).findViewById(R.id.archive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.show(activity, "15-archive-confirm");
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();

        // The archive request completes asynchronously, so the test waits for item 104's state to
        // read archived.
        until(() -> "archived".equals(heldState()));
    }
}
