/*
 * Robolectric tests that drive the member's profile screens through their own views and menus,
 * each starting the program with ProgramStartTest.start and then reaching the screen the way a
 * member would. openProfile is the shared path: bottom navigation's menu tab, the "profile"
 * preference, then the UserProfileActivity built from the intent that click started. openEdit and
 * save work on top of it, and header reads the profile fragment's binding for checks. The StandIn
 * rule supplies the base path and session that http() uses to read or change member 10's profile
 * directly. The process lifecycle is static across tests, so foreground() moves it to started
 * before every test.
 */
package com.weldatra.advodroid.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceFragmentCompat;

import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.databinding.UserProfileViewModel;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.hfic.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen's jobs, reached from the start through the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreenTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Used for the cache directory, string resources and the package name in the tests below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The process is in the foreground (the provider starts ProcessLifecycleOwner only for the first app of the run). */
    @Before
    public void foreground() {
        process().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * The cast gives access to handleLifecycleEvent, which the Lifecycle interface does not offer.
     * It is static so other tests can reuse it.
     */
    static LifecycleRegistry process() {
        return (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    }

    /**
     * Assumes the fragment in android.R.id.content is a UserProfileFragment. With any other
     * fragment there the cast throws, so call it only while the profile view, not the editor, is
     * shown.
     */
    static UserProfileViewModel header(UserProfileActivity profile) {
        return ((UserProfileFragment) profile.getSupportFragmentManager().findFragmentById(android.R.id.content)).mBinding;
    }

    /** Main menu -> profile, the way the member gets there. */
    public static UserProfileActivity openProfile(MainActivity main) throws Exception {
        // Clicks the bottom navigation item at the index the tabs adapter gives for "menu".
        // idleFor then advances the main looper clock one second, running whatever the click
        // posted within that time.
        main.binding.bottomNavigation.getViewAtPosition(main.bottomNavigationManager.tabsAdapter.indexOfType("menu")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment menu = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").createFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) menu.getChildFragmentManager().findFragmentById(R.id.container);
        list.findPreference("profile").performClick();
        // Robolectric only records started intents. The profile activity is therefore built by
        // hand from the recorded intent, and setup() takes it through create, start and resume.
        Intent next = ProgramStartTest.nextStarted(main.getApplication());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
        // The caller gets the activity only after the header title has text, so later reads of
        // header data see loaded values.
        StandIn.until(() -> header(profile).appbarTitle.getText().length() > 0);
        return profile;
    }

    @Test
    public void profileShowsMemberAndCards() throws Exception {
        UserProfileActivity profile = openProfile((MainActivity) ProgramStartTest.start("17-start"));
        // The cards: the channels carousel (its items come in their own answer), then the member's lists, from the stand-in's items.
        StandIn.until(() -> header(profile).userdata.getAdapter().getItemCount() >= 2
                && Screens.texts(profile.getWindow().getDecorView()).contains("Posted in\nEpisode one"));
        // The returned screen text doubles as each assertion's message, so a failure prints what
        // was on screen.
        String texts = Screens.show(profile, "17-profile");
        // The newline in the expected text requires the name and the job title to appear as
        // adjacent texts.
        assertTrue(texts, texts.contains("Ada Byron\nEngineer"));
        assertTrue(texts, texts.contains("Posted in\nEpisode one"));
    }

    private UserProfileEditFragment openEdit(UserProfileActivity profile) {
        header(profile).editprofile.performClick();
        // Idling lets the fragment transaction started by the click finish before shownFragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (UserProfileEditFragment) profile.shownFragment();
    }

    /** Opens a date field's picker, checks the date it opens on, and sets a new one. */
    private static void pick(View field, int openYear, int year, int month, int day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the latest dialog is the date picker the click opened. The first assertion
        // checks which year the field starts it on.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(openYear, picker.getDatePicker().getYear());
        // Months are zero-based, as in Calendar: Calendar.MARCH is 2.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(UserProfileActivity profile) {
        // Rebuilding the menu after the editor is shown ensures mSaveItem is the editor's item.
        // The title check guards against selecting some other item.
        profile.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Save", profile.mSaveItem.getTitle().toString());
        // Selects the item directly rather than through a toolbar click.
        profile.onOptionsItemSelected(profile.mSaveItem);
    }

    @Test
    public void editIsRefusedWithoutDisplayNameThenSavedAndReadBack() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("17-edit");
        UserProfileActivity profile = openProfile(main);
        UserProfileEditFragment edit = openEdit(profile);
        ProfileEditFragmentViewModel form = edit.mViewBinder;
        form.inputDisplayName.setText("");
        save(profile);
        // A blank display name must leave an error on the field and keep the activity open.
        assertTrue(form.inputDisplayName.getError() != null);
        assertFalse(profile.isFinishing());

        form.inputDisplayName.setText("Ada_L");
        form.inputFirstName.setText("Augusta");
        form.inputJobTitle.setText("Mathematician");
        form.inputPhone.setText("555-0100");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The empty fields open on the current year. The second round below opens on 1990 and
        // 2015, which proves each field kept its picked date.
        pick(form.inputBirthday, thisYear, 1990, Calendar.MARCH, 7);
        pick(form.startDate, thisYear, 2015, Calendar.JUNE, 1);
        pick(form.inputBirthday, 1990, 1990, Calendar.MARCH, 7);
        pick(form.startDate, 2015, 2015, Calendar.JUNE, 1);
        Screens.show(profile, "17-edit-form");
        save(profile);
        // A successful save finishes the profile activity.
        StandIn.until(profile::isFinishing);
        assertTrue(profile.isFinishing());

        // Reopened from the same main activity, so the header now loads what the save stored.
        UserProfileActivity again = openProfile(main);
        // "Augusta Byron" joins the new first name with the last name that was not edited.
        StandIn.until(() -> "Augusta Byron".contentEquals(header(again).appbarTitle.getText()));
        String texts = Screens.show(again, "17-edit-read-back");
        assertTrue(texts, texts.contains("Augusta Byron") && texts.contains("Mathematician"));
        ProfileData stored = header(again).mData.getProfileData();
        assertEquals("555-0100", stored.getPhone());
        // March (Calendar value 2, plus one) stored as "03". The prefix check leaves the day's
        // last digit and anything after it open.
        assertTrue(stored.getBirthdate(), stored.getBirthdate().startsWith("1990-03-0"));
    }

    /** Add photo, gallery, the picked 400x300 file cropped square: the editor shows it, and save uploads it. */
    @Test
    public void pickedAvatarShowsInTheEditorAndIsUploaded() throws Exception {
        // Granted before the program starts, so the photo flow is not stopped by a permission
        // prompt.
        StandIn.allowManifestPermissions();
        MainActivity main = (MainActivity) ProgramStartTest.start("17-avatar");
        UserProfileEditFragment edit = openEdit(openProfile(main));
        UserProfileActivity profile = (UserProfileActivity) edit.getActivity();
        // A solid 400x300 PNG in the cache dir plays the picked photo. Its colour is read back
        // later from the avatar view's middle pixel.
        File png = new File(app.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap picked = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            picked.eraseColor(0xFF8E24AA);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.mViewBinder.addPhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first row of the add-photo dialog must be the gallery option, because position 0 is
        // what gets clicked.
        assertEquals("Choose from gallery", ((android.widget.TextView) options.getChildAt(0)).getText().toString());
        options.performItemClick(options.getChildAt(0), 0, 0);
        // the gallery's answer, then the crop screen's
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The gallery request must be ACTION_GET_CONTENT. The result handed back carries the PNG's
        // file URI, as if it had been picked.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
        // After the gallery result, the profile activity starts the crop screen for a result. The
        // test builds that activity itself from the recorded intent.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity cropper = Robolectric.buildActivity(
                com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity.class, crop).setup().get();
        // Done is pressed only once the crop view is visible, that is, once the image has loaded
        // into it.
        StandIn.until(() -> cropper.findViewById(R.id.crop_image_view).getVisibility() == View.VISIBLE);
        shadowOf(cropper).clickMenuItem(R.id.crop_done_menu_item);
        StandIn.until(() -> shadowOf(cropper).getResultIntent() != null);
        // The crop screen's own result code and intent go back to the profile activity unchanged.
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // the placeholder (grey) gives way to the picked picture
        assertTrue(StandIn.until(() -> avatar(edit.mViewBinder.userAvatar) == 0xFF8E24AA));
        Screens.show(profile, "17-avatar-picked");
        // The could-not-retrieve toast must not have appeared along the way.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast(app.getString(R.string.could_not_retrieve_photo_)));

        // Save refuses a blank display name, so the form gets one before saving.
        edit.mViewBinder.inputDisplayName.setText("Ada_B");
        save(profile);
        String stored = "";
        // Re-reads member 10's profile until its body mentions an avatar. Idling the main looper
        // between reads lets work the save posted there run. 200 rounds of 50 ms cap the wait at
        // about 10 seconds plus request time.
        for (int i = 0; i < 200 && !stored.contains("avatars/"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            stored = http("GET", null);
        }
        assertTrue(stored, stored.contains("uploads/avatars/10-"));
        // Takes the first quoted http URL ending in an avatars/10- path and downloads that
        // picture.
        java.util.regex.Matcher url = java.util.regex.Pattern.compile("\"(http[^\"]+uploads/avatars/10-[^\"]+)\"").matcher(stored);
        assertTrue(url.find());
        Bitmap held;
        try (java.io.InputStream in = new URL(url.group(1)).openStream()) {
            held = android.graphics.BitmapFactory.decodeStream(in);
        }
        // The upload must be square although the source was 400x300. The message shows the actual
        // size, such as "400x300".
        assertEquals(held.getWidth() + "x" + held.getHeight(), held.getHeight(), held.getWidth());
    }

    /** The middle pixel of the picture that the avatar view shows (Glide fades it in over the placeholder). */
    private static int avatar(android.widget.ImageView view) {
        // While Glide fades in, the view holds a TransitionDrawable. Layer 1 is the incoming
        // picture and layer 0 the placeholder.
        android.graphics.drawable.Drawable shown = view.getDrawable();
        if (shown instanceof android.graphics.drawable.TransitionDrawable) {
            shown = ((android.graphics.drawable.TransitionDrawable) shown).getDrawable(1);
        }
        Bitmap b = shown instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) shown).getBitmap() : null;
        // For a 400x300 bitmap this reads pixel (200, 150). A drawable that is not a bitmap yields
        // 0, which never matches the opaque colour the test looks for.
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** sc://profiles/11 as the system opens it: Bo's profile, not one's own. */
    @Test
    public void profileLinkShowsThatMember() throws Exception {
        ProgramStartTest.start("17-link");
        // An explicit ACTION_VIEW intent with the link URI, built the way the system would deliver
        // it to DeeplinkHandler.
        Activity handler = Robolectric.buildActivity(com.weldatra.advodroid.deeplinking.DeeplinkHandler.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sc://profiles/11")).setPackage(app.getPackageName())
                        .setClass(app, com.weldatra.advodroid.deeplinking.DeeplinkHandler.class)).setup().get();
        // The profile activity comes from the intent the handler started, so the link's member id
        // passes through the handler's own routing.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        StandIn.until(() -> header(profile).appbarTitle.getText().length() > 0);
        String texts = Screens.show(profile, "17-profile-link");
        // The other member's name must show, and the signed-in member's must not.
        assertTrue(texts, texts.contains("Bo Chen") && !texts.contains("Ada Byron"));
    }

    /** The stand-in's answer to a request on member 10's profile. */
    private String http(String method, String json) throws Exception {
        // Always member 10's profile in program 1, authenticated by the rule's session cookie.
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "profiles/10?program=1").openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
        if (json != null) {
            // Output must be enabled before writing the body. A body is sent only when json is
            // given.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws for error statuses, so a refused request fails
        // the test here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void returningToTheAppReloadsProgramDataAndProfile() throws Exception {
        ProgramStartTest.start("17-return");
        // The job title is changed on the server before the app resumes, so "Captain" can only
        // reach the cache through a fresh load.
        http("PUT", "{\"job_title\":\"Captain\"}");

        // The app comes back to the foreground: the process lifecycle's ON_RESUME handler. (Called
        // directly: the static ProcessLifecycleOwner still holds earlier tests' apps, and the
        // static helper one of theirs, which is dropped first.)
        WeldaTraApplication.programDataHelper = null;
        WeldaTraApplication.getInstance().onActivityResumed();
        StandIn.until(() -> CacheManager.getInstance().getProfileData() != null
                && "Captain".equals(CacheManager.getInstance().getProfileData().getJobTitle()));
        assertEquals("Captain", CacheManager.getInstance().getProfileData().getJobTitle());
        // The expected id joins with a dash the same program (1) and profile (10) numbers that
        // http() requests.
        assertEquals("1-10", StateManager.getProgramMembershipId(app));
    }

    /** Opened the way the submit screen opens it for a member it asks to confirm their name. */
    @Test
    public void confirmIdentityRefusesABlankNameThenSavesTheNames() throws Exception {
        // Opening the profile first, then waiting below, ensures profile data is in CacheManager
        // before ConfirmIdentityActivity is built.
        openProfile((MainActivity) ProgramStartTest.start("17-identity"));
        StandIn.until(() -> CacheManager.getInstance().getProfileData() != null);
        ConfirmIdentityActivity confirm = Robolectric.buildActivity(ConfirmIdentityActivity.class,
                new Intent(app, ConfirmIdentityActivity.class)).setup().get();
        // A single space counts as blank: the confirm click must not finish the activity.
        confirm.lastNameInput.setText(" ");
        confirm.findViewById(R.id.confirm_button).performClick();
        assertFalse(confirm.isFinishing());

        confirm.lastNameInput.setText("Lovelace");
        Screens.show(confirm, "17-confirm-identity");
        confirm.findViewById(R.id.confirm_button).performClick();
        StandIn.until(confirm::isFinishing);
        // After a valid name the activity finishes with RESULT_OK, and the server's profile shows
        // the saved last name.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(http("GET", null).contains("\"last_name\":\"Lovelace\""));
    }
}
