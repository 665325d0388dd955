/*
 * Robolectric tests for the flow from LauncherActivity through assets loading, the program list,
 * sign-in or registration and welcome to the main screen. They also cover password reset, invite
 * links, the session guard, a backend outage and the privacy dialog. The public static helpers
 * (next, started, signInScreen, signIn, type, openInvite) drive the app by reading the intents
 * Robolectric records as started and building each activity from them, so other test classes can
 * follow the same path. Every test begins signed out because visitor clears the session id, and
 * waits go through until, which fails the test when StandIn.until reports a timeout.
 */
package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.hfic.android.googleplay.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginFlowTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void visitor() {
        // An empty session id makes each test start as a visitor, whatever an earlier test stored.
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), "");
    }

    /**
     * Wraps StandIn.until so a timeout fails the test at this point, not at some later assertion.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue(StandIn.until(condition));
    }

    /** The next activity the app starts of the class (others, e.g. the guard reminder, are passed over). */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return started(type).get();
    }

    /**
     * Polls the application's started-intent queue and discards each intent for another class; the
     * first match is kept in a one-element array so the lambda can store it. If no intent of that
     * class appears before the timeout, the test fails.
     */
    public static <T extends Activity> ActivityController<T> started(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        // setup takes the activity through create, start and resume with the matched intent, so
        // the intent's data and extras reach it.
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** From the start to the program list: the assets loading screen, then tap to continue. */
    private static ProgramListActivity programs() throws InterruptedException {
        // The launcher is left running; only the activities it starts are followed.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssetsLoadingActivity loading = next(AssetsLoadingActivity.class);
        View tap = loading.findViewById(R.id.tap_to_continue);
        // The test waits for tap_to_continue to become visible before clicking it.
        until(() -> tap.getVisibility() == View.VISIBLE);
        tap.performClick();
        return next(ProgramListActivity.class);
    }

    /** From the start to the program's sign-in screen, once its form shows. */
    public static ActivityController<LoginActivity> signInScreen(String program) throws InterruptedException {
        // The loop starts at index 1 and casts each later child to Button, clicking every child
        // whose text equals the name. A name that matches none starts no sign-in, and started then
        // times out.
        LinearLayout list = programs().findViewById(R.id.program_list);
        for (int i = 1; i < list.getChildCount(); i++) {
            if (((Button) list.getChildAt(i)).getText().toString().equals(program)) {
                list.getChildAt(i).performClick();
            }
        }
        ActivityController<LoginActivity> login = started(LoginActivity.class);
        // The form fragment and its view must exist before DataBindingUtil.getBinding can find the
        // form's binding.
        until(() -> login.get().mForm != null && login.get().mForm.getView() != null);
        return login;
    }

    /** Ada, signed out, signs in to the program from the start; its sign-in stores the program and its switches. */
    public static ActivityController<MainActivity> signIn(String program) throws Exception {
        // Clearing the session first makes the start-up path reach the program list and sign-in
        // form.
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), "");
        return signIn(signInScreen(program));
    }

    /**
     * The second half of signIn, usable on a sign-in screen a test opened itself. It enters the
     * fixed test credentials, follows assets loading, closes the sign-in screen, continues past
     * welcome and returns the main screen's controller.
     */
    public static ActivityController<MainActivity> signIn(ActivityController<LoginActivity> login) throws Exception {
        LoginRegistrationBinding form = DataBindingUtil.getBinding(login.get().mForm.getView());
        type(form, "ada@example.org", "secret-ada");
        form.emailSignInButton.performClick();
        next(AssetsLoadingActivity.class);
        // The sign-in screen goes through pause, stop and destroy in lifecycle order once the app
        // has moved past it.
        login.pause().stop().destroy();
        next(WelcomeActivity.class).findViewById(R.id.welcome_continue).performClick();
        return started(MainActivity.class);
    }

    private static LoginRegistrationBinding signInForm(String program) throws InterruptedException {
        return DataBindingUtil.getBinding(signInScreen(program).get().mForm.getView());
    }

    public static void type(LoginRegistrationBinding form, String email, String password) {
        // Idling before the edits settles pending form work, and idling after runs anything the
        // edits posted.
        shadowOf(Looper.getMainLooper()).idle();
        form.email.setText(email);
        form.password.setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInWithEmailAndPasswordReachesTheMainScreenThroughWelcome() throws Exception {
        LoginRegistrationBinding form = signInForm("Demo Program");
        type(form, "ada@example.org", "secret-ada");
        Screens.show((Activity) form.getRoot().getContext(), "14-sign-in");
        form.emailSignInButton.performClick();
        Screens.show(next(AssetsLoadingActivity.class), "14-assets-loading");
        WelcomeActivity welcome = next(WelcomeActivity.class);
        Screens.show(welcome, "14-welcome");
        welcome.findViewById(R.id.welcome_continue).performClick();
        MainActivity main = next(MainActivity.class);
        // Profile id 10 belongs to the existing test account; the registration test expects a
        // different id.
        assertEquals("10", StateManager.getProfileId());
        Screens.show(main, "14-main-after-sign-in");
    }

    @Test
    public void choosingTheSecondProgramOpensItsSignIn() throws Exception {
        Screens.show(programs(), "14-programs");
        // The row named Second Community must give LoginActivity program 2, so the chosen row
        // decides the program.
        LoginRegistrationBinding form = signInForm("Second Community");
        assertEquals("2", ((LoginActivity) form.getRoot().getContext()).mProgram.getId());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsTheError() throws Exception {
        LoginRegistrationBinding form = signInForm("Demo Program");
        // An empty email is rejected on the device, so one idle shows the message; a wrong
        // password needs the server's answer, so that error is waited for.
        type(form, "", "secret-ada");
        form.emailSignInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter your email and password.", form.errorText.getText().toString());
        type(form, "ada@example.org", "wrong");
        form.emailSignInButton.performClick();
        until(() -> form.errorText.getText().toString().equals("wrong email or password"));
        assertEquals(View.VISIBLE, form.errorText.getVisibility());
        Screens.show((Activity) form.getRoot().getContext(), "14-wrong-password");
    }

    @Test
    public void registrationSignsTheNewMemberIn() throws Exception {
        LoginRegistrationBinding form = signInForm("Demo Program");
        // newuser switches the same form to the register stage, so the binding is read again from
        // the form's view.
        form.newuser.performClick();
        LoginActivity login = (LoginActivity) form.getRoot().getContext();
        LoginRegistrationBinding register = DataBindingUtil.getBinding(login.mForm.getView());
        assertEquals("register", login.mForm.mData.getStage());
        type(register, "dee@example.org", "secret-dee");
        register.privacyCheckbox.performClick();
        Screens.show(login, "14-register");
        register.emailSignInButton.performClick();
        next(AssetsLoadingActivity.class);
        // A profile id other than 10 shows that a new member, not the existing account, is the one
        // signed in.
        assertNotEquals("10", StateManager.getProfileId());
    }

    /**
     * Waits for the notification fragment's view, the single-input screen used for both the reset
     * request and the new password.
     */
    private static View singleInputForm(LoginActivity login) throws InterruptedException {
        until(() -> login.mNotification != null && login.mNotification.getView() != null);
        return login.mNotification.getView();
    }

    private static void submit(View form, String input) {
        ((EditText) form.findViewById(R.id.notification_input)).setText(input);
        // After the input is filled, the button submits it, and idling lets the validation or
        // status text appear.
        form.findViewById(R.id.notification_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordResetByEmailThenLinkSetsANewPasswordThatSignsIn() throws Exception {
        ActivityController<LoginActivity> signIn = signInScreen("Demo Program");
        ((LoginRegistrationBinding) DataBindingUtil.getBinding(signIn.get().mForm.getView())).forgotPassword.performClick();
        View request = singleInputForm(signIn.get());
        assertEquals(View.VISIBLE, request.findViewById(R.id.notification_input).getVisibility());
        // Empty input fails locally with a field error; the real email then sends the request, and
        // the test waits for its confirmation text.
        submit(request, "");
        assertEquals("Fill in the field.", ((TextView) request.findViewById(R.id.notification_error)).getText().toString());
        submit(request, "ada@example.org");
        until(() -> ((TextView) request.findViewById(R.id.notification_description)).getText().toString()
                .equals("A link to choose a new password went to ada@example.org."));
        Screens.show(signIn.get(), "14-password-reset-sent");
        // The sign-in screen is paused and stopped before the reset link is opened.
        signIn.pause().stop();
        // the link of the mail the stand-in sent
        Uri link = Uri.parse(standIn.server.lastMailLink("ada@example.org"));
        // DeeplinkHandler passes the reset link to AuthorizationActivity, which opens a
        // LoginActivity showing the new-password form.
        Robolectric.buildActivity(DeeplinkHandler.class, DeeplinkHandler.createIntent(RuntimeEnvironment.getApplication(), link)).setup();
        started(AuthorizationActivity.class);
        LoginActivity reset = next(LoginActivity.class);
        View form = singleInputForm(reset);
        assertTrue(Screens.show(reset, "14-new-password").contains("Choose a new password"));
        submit(form, "new-secret");
        next(AssetsLoadingActivity.class);
        // A non-empty session from the rule's signIn shows that the new password works on the
        // server.
        assertNotEquals("", standIn.signIn("1", "ada@example.org", "new-secret"));
        // the token was used: the link is no longer valid
        AuthorizationActivity again = Robolectric.buildActivity(AuthorizationActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Opening the same link again goes straight to AuthorizationActivity, which must end on
        // the invalid-link text.
        until(() -> ((TextView) again.findViewById(R.id.loading_text)).getText().toString().equals("This link is not valid"));
    }

    /** A visitor opens an invite link as a VIEW intent to the activity the manifest resolves it to; answers the sign-in it leads to. */
    public static LoginActivity openInvite(String link) throws Exception {
        // A BROWSABLE VIEW intent, as a tapped link would send; the manifest must route it to
        // AuthorizationActivity before the test follows assets loading to the sign-in screen.
        Intent invite = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(invite, 0);
        assertEquals(AuthorizationActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(AuthorizationActivity.class, invite.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name)).setup();
        next(AssetsLoadingActivity.class);
        return next(LoginActivity.class);
    }

    @Test
    public void anInviteLinkResolvesThroughTheManifestToTheInvitedProgramsSignIn() throws Exception {
        // A path outside the invite form on the same host must match no activity.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example.org/news/1"));
        assertEquals(null, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(other, 0));
        // The invite link must open the sign-in screen for program 1.
        assertEquals("1", openInvite("https://links.example.org/invites/invite-demo-1").mProgram.getId());
    }

    @Test
    public void theSessionGuardCoversTheAppOnReturnToTheForeground() throws Exception {
        // Signed in with the guard on, so a return from the background must show
        // DeviceSessionGuardActivity.
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), standIn.sessionId);
        StateManager.setSessionGuardEnabled(RuntimeEnvironment.getApplication(), true);
        // Android creates the manifest's providers (here ProcessLifecycleOwner's) at process start,
        // Robolectric only on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.weldatra.hfic.android.googleplay.lifecycle-process").close();
        // Spins on the started-intent queue until MainActivity's intent appears; unlike started,
        // this loop has no time limit and drops every intent of another class.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent main = null;
        while (main == null || !main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, main).setup();
        // With the launcher destroyed and main stopped, no activity is started, so the process
        // lifecycle moves to the background after its delay; idleFor gives that delay two seconds.
        launcher.pause().stop().destroy();
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Empties the queue of earlier starts so started reads only what the return to the
        // foreground starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the first start showed
        }
        // Restarting the main screen brings the process back to the foreground, which must start
        // the guard.
        app.start().resume();
        ActivityController<DeviceSessionGuardActivity> guarded = started(DeviceSessionGuardActivity.class);
        DeviceSessionGuardActivity guard = guarded.get();
        Screens.show(guard, "14-session-guard");
        // Marking the device secure lets the login_type click ask KeyguardManager to confirm the
        // device credential.
        shadowOf(guard.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        guard.findViewById(R.id.login_type).performClick();
        Intent confirm = shadowOf(guard).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        // A RESULT_OK from the credential screen must make the guard finish.
        shadowOf(guard).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(guard.isFinishing());
        // the process goes back to the background, so later tests' applications see no resume
        guarded.pause().stop().destroy();
        app.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void withTheBackendDownTheStartScreenSaysSo() throws Exception {
        // With the server stopped, start-up requests fail, and the loading screen must show its
        // error.
        standIn.server.stop();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssetsLoadingActivity loading = next(AssetsLoadingActivity.class);
        TextView text = loading.findViewById(R.id.loading_text);
        until(() -> text.getText().toString().equals("Something went wrong. Please try again."));
        assertEquals("Something went wrong. Please try again.", text.getText().toString());
        // The progress indicator must be hidden once the error text shows.
        assertFalse(loading.findViewById(R.id.progress).isShown());
        Screens.show(loading, "14-backend-down");
    }

    /**
     * Shows the privacy dialog fragment on the loading screen under the tag privacy; idling lets
     * getDialog return the built AlertDialog.
     */
    private static AlertDialog privacyDialog(AssetsLoadingActivity loading) {
        DialogFragment dialog = PrivacyPolicyDialogFragment.newInstance(loading);
        dialog.show(loading.getSupportFragmentManager(), "privacy");
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void privacyPolicyAcceptedGoesOnAndDeclinedCloses() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<AssetsLoadingActivity> starting = started(AssetsLoadingActivity.class);
        AssetsLoadingActivity loading = starting.get();
        AlertDialog dialog = privacyDialog(loading);
        assertTrue(((TextView) dialog.findViewById(R.id.alert_privacy_textview)).getText().toString().contains("Privacy policy"));
        ((CheckBox) dialog.findViewById(R.id.china_privacy_checkbox)).setChecked(true);
        // With the checkbox ticked, the positive button lets loading continue to tap_to_continue.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View tap = loading.findViewById(R.id.tap_to_continue);
        until(() -> tap.getVisibility() == View.VISIBLE);
        Screens.show(loading, "14-privacy-accepted");
        // turned while it asks: the dialog made again answers the screen made again
        privacyDialog(loading);
        // recreate builds a new activity, and the fragment manager restores the dialog under its
        // tag; that dialog's negative button must finish the new activity.
        loading = starting.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) loading.getSupportFragmentManager().findFragmentByTag("privacy")).getDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
    }
}
