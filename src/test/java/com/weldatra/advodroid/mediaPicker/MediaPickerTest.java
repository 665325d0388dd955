/*
 * Robolectric tests that drive the composer (SubmitContentActivity) through its media picker: tile
 * picks and the pick limit, paged sticker loading and its per-program cache, sticker gestures and
 * drawing in the preview, and the edited image that a post uploads. Each test builds the composer,
 * waits for its MediaSelectionFragment to be laid out, then works the views with clicks and
 * synthesized MotionEvents. openPicker, openPreview, placeSticker and draw build on each other in
 * that order. idle pumps the main looper between steps because loading finishes asynchronously.
 * The composer and time fields are shared by the helpers.
 */
package com.weldatra.advodroid.mediaPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.mediaPicker.internal.ui.PreviewItemFragment;
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity;
import com.weldatra.advodroid.mediaPicker.stickers.widget.DrawingView;
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView;
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionAdapter;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The media picker as the composer opens it for an image post: photos made here and put in the
 * media store, stickers from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPickerTest {

    /**
     * JUnit applies the rule around each test; its server's port and sessionId are what open()
     * uses, and one test stops that server midway.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by openPicker, or directly in articlePickerMovesItsOnePick; picker, post, chooseChannel
     * and placeSticker all read it, so one of those must run first.
     */
    private SubmitContentActivity composer;
    /**
     * Event clock for touch: it rises by 20 ms per event, so the events of a gesture carry
     * increasing times. JUnit makes a new instance per test, so it restarts at 0.
     */
    private long time;

    /**
     * The saved program has id 1 and image effects on; the sticker test later switches the program
     * id to 2 and back to 1.
     */
    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        StandIn.allowManifestPermissions();
        ProgramsCacheUtil.saveProgram(JsonUtil.getGson().fromJson("{\"id\":\"1\",\"image_effects_enabled\":true}", Program.class));
    }

    @Test
    public void pickerShowsTheImagesAndTakesTenAtMost() throws Exception {
        // Eleven images, one more than the ten the test expects to be selectable; hues step by 33
        // degrees (0 to 330), so each tile has its own colour.
        for (int i = 0; i < 11; i++) {
            TestMediaStore.addImage(Color.HSVToColor(new float[]{i * 33f, 0.6f, 0.9f}), 120, 120);
        }
        RecyclerView grid = openPicker();
        assertEquals(11, grid.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            // A RecyclerView only has holders for laid-out positions, so each tile is scrolled
            // into view and waited for before it is clicked; at is an effectively final copy of i
            // for the lambda.
            grid.scrollToPosition(i);
            int at = i;
            idle(() -> grid.findViewHolderForAdapterPosition(at) != null);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The grid returns to the top and waits for the first tile's bitmap, so the screenshot
        // shows loaded images.
        grid.scrollToPosition(0);
        idle(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        shot(picker().getDialog().getWindow().getDecorView(), "16-picker-ten-of-eleven");
        clickDone(grid);
        // Eleven tiles were clicked but only ten are kept: the eleventh click is refused.
        assertEquals(10, composer.submissionHandler.selectedItems.count());
    }

    @Test
    public void stickersPageFromTheStandInAndAreCachedPerProgram() throws Exception {
        openPicker();
        Activity stickers = Robolectric.buildActivity(StickerSelectActivity.class).setup().get();
        RecyclerView list = stickers.findViewById(R.id.stickers_list);
        // 23 stickers, 20 a page: the second page is fetched when the list's end is shown
        idle(() -> list.getAdapter().getItemCount() == 23
                && ((ImageView) list.getChildAt(2)).getDrawable() instanceof BitmapDrawable);
        Screens.show(stickers, "16-stickers");

        // With the server stopped, page 3 is requested on the io scheduler; the wait ends when the
        // TestObserver has recorded one error.
        standIn.server.stop();
        // the server gone, a page's fetch fails instead of waiting for ever
        TestObserver<Void> failed = SelectionCreator.current().stickersHandler.loadStickersPage(3).subscribeOn(Schedulers.io()).test();
        idle(() -> failed.errorCount() == 1);
        failed.assertError(e -> e.getCause() instanceof VolleyError);
        // The screen for program 2 is built while the server is down, so it has nothing cached to
        // show.
        AppStateManger.saveProgramId("2");
        RecyclerView other = Robolectric.buildActivity(StickerSelectActivity.class).setup().get().findViewById(R.id.stickers_list);
        AppStateManger.saveProgramId("1");
        // Program 1 still reaches 23 items with the server stopped, so they come from that
        // program's cache; the idle here also gives the program 2 list time to settle before its
        // count of 0 is checked.
        RecyclerView again = Robolectric.buildActivity(StickerSelectActivity.class).setup().get().findViewById(R.id.stickers_list);
        idle(() -> again.getAdapter().getItemCount() == 23);
        assertEquals(0, other.getAdapter().getItemCount());
    }

    @Test
    public void stickerIsPlacedMovedTurnedAndScaledAndADrawingMade() throws Exception {
        TestMediaStore.addImage(Color.rgb(60, 160, 90), 320, 400);
        PreviewItemFragment preview = openPreview(openPicker());
        MotionView stickers = placeSticker(preview);
        Layer layer = stickers.getSelectedEntity().getLayer();
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        // Two-finger pinch: the finger distance shrinks from 300 to 240, 200 and 180.
        gesture(stickers, new float[]{x - 150, y, x + 150, y}, new float[]{x - 120, y, x + 120, y},
                new float[]{x - 100, y, x + 100, y}, new float[]{x - 90, y, x + 90, y});
        // One finger drags the sticker by (60, 40), which the translate asserts below check.
        gesture(stickers, new float[]{x, y}, new float[]{x + 30, y + 20}, new float[]{x + 60, y + 40});
        // The centre follows the drag, so the next gesture's fingers sit around the sticker's new
        // position.
        x += 60;
        y += 40;
        // The fingers stay 120 apart horizontally while the vertical gap goes to 16 and then 32;
        // atan(32 / 120) is about 14.9 degrees, the rotation asserted below.
        gesture(stickers, new float[]{x - 60, y, x + 60, y}, new float[]{x - 60, y - 8, x + 60, y + 8},
                new float[]{x - 60, y - 16, x + 60, y + 16});
        draw(preview);
        shot(preview.getDialog().getWindow().getDecorView(), "16-preview-edited");

        assertEquals(60f, layer.getTranslateX(), 0.5f);
        assertEquals(40f, layer.getTranslateY(), 0.5f);
        assertEquals(0.75f, layer.getScale(), 0.01f);
        assertEquals(14.9f, layer.getRotation(), 0.5f);
        // The single stroke from draw.
        assertEquals(1, ((DrawingView) preview.getView().findViewById(R.id.drawing_view)).getDrawingCount());
    }

    @Test
    public void editedImageIsWhatTheUploadSends() throws Exception {
        // From the start (the app in the foreground): the launcher opens the main screen, which loads Ada's profile
        ((androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                .handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        Activity launcher = Robolectric.buildActivity(com.weldatra.advodroid.activity.LauncherActivity.class).setup().get();
        // MainActivity is built from the intent that the launcher started.
        Robolectric.buildActivity(com.weldatra.advodroid.activity.MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // wider than the preview: shown with a band above and below
        TestMediaStore.addImage(Color.rgb(60, 160, 90), 400, 320);
        RecyclerView grid = openPicker();
        PreviewItemFragment preview = openPreview(grid);
        MotionView stickers = placeSticker(preview);
        // moved 60 right and 40 down from the middle, where the member sees it on the photo
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        gesture(stickers, new float[]{x, y}, new float[]{x + 30, y + 20}, new float[]{x + 60, y + 40});
        draw(preview);
        ImageView shown = preview.getView().findViewById(R.id.preview_image);
        // The drawable's bounds mapped through the image matrix give the photo's rectangle in the
        // preview's coordinates. Subtracting its left and top turns a view point into a pixel of
        // the uploaded bitmap.
        android.graphics.RectF photo = new android.graphics.RectF(shown.getDrawable().getBounds());
        shown.getImageMatrix().mapRect(photo);
        preview.getView().findViewById(R.id.preview_apply).performClick();
        // looked at again and applied with nothing added: the sticker and the drawing stay
        idle(() -> picker().getChildFragmentManager().getFragments().isEmpty());
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle(() -> picker().getChildFragmentManager().getFragments().size() == 1);
        PreviewItemFragment again = (PreviewItemFragment) picker().getChildFragmentManager().getFragments().get(0);
        idle(() -> again.getView() != null && again.getView().getWidth() > 0);
        again.getView().findViewById(R.id.preview_apply).performClick();
        clickDone(grid);
        Item picked = composer.submissionHandler.selectedItems.getItems().get(0);
        // Two entities: the sticker and the drawing, both kept through the second apply.
        assertEquals(2, picked.entities.size());

        // the member types the title and posts; the composer asks for a channel first
        composer.submissionHandler.viewModel.submitPreview.getTitle().setText("With a sticker");
        // Posting waits until the channel list and the profile data have loaded.
        idle(() -> !composer.submissionHandler.channelManager.getChannels().isEmpty()
                && composer.submissionHandler.cacheManager.getProfileData() != null);
        // The first post opens the channel picker instead of submitting; the second post, after a
        // channel is chosen, submits.
        post();
        chooseChannel("news");
        post();
        String[] posted = new String[1];
        // Polls the submitted-contents endpoint until the title appears. The one-element array
        // lets the lambda store the response, and get returns "" on failure, so the poll keeps
        // going.
        idle(() -> (posted[0] = get("api/v2/profiles/10/contents/submitted?program=1")).contains("With a sticker"));
        // The first uploads/... .png path in the response is the image that was sent.
        Matcher upload = Pattern.compile("uploads/[^\"]+\\.png").matcher(posted[0]);
        assertTrue(posted[0], upload.find());
        // the sticker and the drawing's stroke (at its last point) are where they were on the shown photo
        Bitmap sent = BitmapFactory.decodeStream(open(upload.group()));
        // The sent width equals the photo's shown width, so the upload is rendered at the size the
        // member saw.
        assertEquals(Math.round(photo.width()), sent.getWidth());
        // At the dragged sticker centre (x + 60, y + 40), shifted by the photo's offset, the pixel
        // has the sticker's colour.
        assertEquals(Color.rgb(255, 200, 0), sent.getPixel(Math.round(x + 60 - photo.left), Math.round(y + 40 - photo.top)));
        // (160, 140) is the stroke's last point in draw.
        assertEquals(Color.RED, sent.getPixel(Math.round(160 - photo.left), Math.round(140 - photo.top)));
    }

    /** The article's picker takes one image: a tap on another tile moves the pick there. */
    @Test
    public void articlePickerMovesItsOnePick() throws Exception {
        TestMediaStore.addImage(Color.RED, 120, 120);
        TestMediaStore.addImage(Color.BLUE, 120, 120);
        // The article composer is built directly here, not through openPicker; its change button
        // opens the picker.
        composer = Robolectric.buildActivity(SubmitContentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubmitContentActivity.class).putExtra("submit_content_type", SubmitContentType.ARTICLE)).setup().get();
        View change = composer.findViewById(R.id.change_content);
        assertTrue(change.isShown());
        change.performClick();
        idle(() -> picker() != null && picker().getView() != null && picker().getView().getWidth() > 0);
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) picker().getView()).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            int at = i;
            idle(() -> grid.findViewHolderForAdapterPosition(at) != null);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // With done already true, the do-while runs exactly one 20 ms looper step.
        idle(() -> true);
        // The first tile is back at full alpha, and the second, now the only pick, is drawn at
        // half alpha.
        assertEquals(1f, grid.findViewHolderForAdapterPosition(0).itemView.getAlpha(), 0f);
        assertEquals(0.5f, grid.findViewHolderForAdapterPosition(1).itemView.getAlpha(), 0f);
    }

    private RecyclerView openPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitContentActivity.class)
                .putExtra("submit_content_type", SubmitContentType.IMAGE);
        composer = Robolectric.buildActivity(SubmitContentActivity.class, intent).setup().get();
        // Waits for the composer to create the fragment and for its view to have a width, so its
        // child views can be used.
        idle(() -> picker() != null && picker().getView() != null && picker().getView().getWidth() > 0);
        // The grid is the first child of the picker's root; clickDone takes the done control as
        // the second child of that same parent.
        return (RecyclerView) ((android.view.ViewGroup) picker().getView()).getChildAt(0);
    }

    private void post() {
        // Runs one second of main-looper time, including delayed posts, before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        composer.findViewById(R.id.content_post).performClick();
    }

    /** In the channel picker the composer opened: searches, ticks the one match, done. */
    private void chooseChannel(String search) {
        // The intent the composer passed to startActivityForResult, built here as a real activity.
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;
        ChannelsSelectionActivity channels = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick).setup().get();
        ((EditText) channels.findViewById(R.id.search_view)).setText(search);
        RecyclerView list = channels.findViewById(R.id.channels_list);
        // Waits until the search leaves exactly one row of type 1.
        idle(() -> ((ChannelSelectionAdapter) list.getAdapter()).getItems().stream().filter(m -> m.getType() == 1).count() == 1);
        // The list is measured and laid out by hand at 480 by 600, so its rows exist as children
        // for the loop below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The rows that carry the channel_checkbox id are clicked.
            if (list.getChildAt(i).getId() == R.id.channel_checkbox) {
                list.getChildAt(i).performClick();
            }
        }
        channels.findViewById(R.id.done_button).performClick();
        // The channel activity's result is handed back to the composer, as the system would on
        // finish.
        shadowOf(composer).receiveResult(pick, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        idle(() -> composer.submissionHandler.contentModel.hasSelectedChannels());
    }

    private MediaSelectionFragment picker() {
        // Null until the composer creates it, which is why openPicker's wait checks for null
        // first.
        return composer.submissionHandler.mediaSelectionFragment;
    }

    private void clickDone(RecyclerView grid) {
        ((android.view.ViewGroup) grid.getParent()).getChildAt(1).performClick();
        idle(() -> true);
    }

    /** Picks the first image and opens it in the preview with a long press. */
    private PreviewItemFragment openPreview(RecyclerView grid) {
        // The click selects the tile. The rebind after it is waited for before the long press,
        // which opens the preview as the picker's only child fragment.
        idle(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle(() -> picker().getChildFragmentManager().getFragments().size() == 1);
        PreviewItemFragment preview = (PreviewItemFragment) picker().getChildFragmentManager().getFragments().get(0);
        // Gestures and coordinate math need the preview laid out, with a nonzero width.
        idle(() -> preview.getView() != null && preview.getView().getWidth() > 0);
        return preview;
    }

    /** Stickers button, the third sticker of the stand-in's list, back to the preview. */
    private MotionView placeSticker(PreviewItemFragment preview) {
        preview.getView().findViewById(R.id.preview_stickers).performClick();
        Intent started = shadowOf(composer).getNextStartedActivityForResult().intent;
        // Built from the intent that the preview's stickers button started.
        Activity stickers = Robolectric.buildActivity(StickerSelectActivity.class, started).setup().get();
        RecyclerView list = stickers.findViewById(R.id.stickers_list);
        // Index 2 is the third sticker; its holder exists only once the list has loaded and laid
        // it out.
        idle(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(composer).receiveResult(started, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        MotionView motionView = preview.getView().findViewById(R.id.motion_view);
        // The placed sticker becomes the selected entity, which gesture then moves.
        idle(() -> motionView.getSelectedEntity() != null);
        return motionView;
    }

    /** Draw mode, and one stroke across the image. */
    private void draw(PreviewItemFragment preview) {
        preview.getView().findViewById(R.id.preview_draw).performClick();
        View drawing = preview.getView().findViewById(R.id.drawing_view);
        // Points are in the drawing view's coordinates; the stroke ends at (160, 140), the pixel
        // the upload test checks.
        gesture(drawing, new float[]{40, 60}, new float[]{80, 90}, new float[]{120, 100}, new float[]{160, 140});
    }

    /** One touch gesture: down at the first points (one or two fingers), moves, up. */
    private void gesture(View view, float[]... steps) {
        // Each step holds x,y pairs, one pair per finger. Only one or two fingers are handled, and
        // steps must hold at least one step.
        int fingers = steps[0].length / 2;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, steps[0][0], steps[0][1]));
        if (fingers == 2) {
            // Pointer index 1 is shifted into the action bits, so the second finger's down is
            // reported for pointer 1.
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), steps[0]));
        }
        for (int i = 1; i < steps.length; i++) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, steps[i]));
        }
        float[] last = steps[steps.length - 1];
        if (fingers == 2) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), last));
        }
        // The final up is reported at the first finger's last position.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, last[0], last[1]));
        // Lets the view's posted work run before the caller checks the result.
        idle(() -> true);
    }

    private MotionEvent touch(int action, float... xy) {
        // Each x,y pair is one pointer with id equal to its index; a trailing odd value is
        // ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        time += 20;
        // downTime is 0 and eventTime is the advanced clock, so moves within a gesture are 20 ms
        // apart.
        return MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** Runs the main looper (Glide, Volley and paging deliver there) until done, at most 10 s. */
    private static void idle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + (10_000);
        do {
            // Each round runs 20 ms of main-looper time. The loop ends when done holds or 10 s
            // have passed; on timeout it returns silently, and the caller's next assertion reports
            // the failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    /**
     * Always returns true, so it can sit in the loop condition; the checked InterruptedException
     * is rethrown unchecked.
     */
    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private InputStream open(String path) throws Exception {
        // The request goes to the local server on its port, carrying its session id as a cookie;
        // the caller owns the returned stream.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + standIn.server.port() + "/" + path).openConnection();
        c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
        return c.getInputStream();
    }

    private String get(String path) {
        try (InputStream in = open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an error status or an unreachable server, yields "", which
            // callers treat as "not yet".
            return "";
        }
    }

    /** Screens.show for a dialog's window: its screenshot as target/screens/NAME.png. */
    private static void shot(View root, String name) throws Exception {
        // The bitmap matches the root's size, so the root must already be laid out; createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir system property can redirect the output; mkdirs makes the folder if
        // needed.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen " + name + "] " + root.getClass().getSimpleName());
    }
}
