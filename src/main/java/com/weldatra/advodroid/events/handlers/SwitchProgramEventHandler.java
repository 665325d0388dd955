/*
 * Handles requests to switch the app to another program, which arrive as sticky
 * SwitchProgramEvents on the main thread. If the user is already logged into that program, the
 * handler refreshes it in place. Otherwise it asks for confirmation and then opens
 * AssetsLoadingActivity, using a cached program or fetching one behind a progress dialog. The
 * handler is tied to one activity. The constructor injects dependencies, registers with EventBus
 * and observes the activity lifecycle, and onActivityDestroy undoes the last two steps. The
 * progress dialog field is shared between switchProgram, its network callbacks and teardown.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance works for the activity passed in and stays registered until that activity is
 * destroyed.
 */
public class SwitchProgramEventHandler implements LifecycleObserver {

    /**
     * Supplies the context for dialogs, string lookups and activity starts, and owns the lifecycle
     * this handler observes.
     */
    public final AppCompatActivity activity;

    @Inject
    public AdminService mAdminService;

    @Inject
    public CacheManager mCacheManager;

    /**
     * Stays null until the first fetch starts, and holds the most recently created dialog after
     * that.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Injection must run before EventBus registration. A sticky SwitchProgramEvent already posted
     * is delivered during register, and onEvent then needs mCacheManager.
     */
    public SwitchProgramEventHandler(AppCompatActivity activity) {
        this.activity = activity;
        WeldaTraApplication.getInstance().getGraph().injectSwitchProgramEventHandler(this);
        EventBus.getDefault().register(this);
        // Observing the lifecycle is what lets onActivityDestroy unregister this handler when the
        // activity goes away.
        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * Runs from the confirm button of the dialog built in onEvent: it performs the switch, then
     * closes the dialog.
     */
    private void onSwitchConfirmed(SwitchProgramEvent event, DialogInterface dialog, int i) {
        switchProgram(event);
        dialog.dismiss();
    }

    /**
     * The null check covers the cached-program path and the case where no fetch has started yet,
     * since no dialog exists then.
     */
    public final void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Uses a cached program when there is one; otherwise it fetches the program and shows a
     * non-cancelable progress dialog until a response or error arrives. The pending deep link is
     * set before either path runs.
     */
    public final void switchProgram(SwitchProgramEvent event) {
        Program program = ProgramsCacheUtil.getProgram(event.getProgramId());
        // This is set before the branch, so both the cached path and the fetched path see the same
        // pending deep link.
        mCacheManager.setPendingDeepLink(event.getPendingDeepLink());
        if (program != null) {
            activity.startActivity(AssetsLoadingActivity.createIntent(activity, program, true));
        } else {

            // The dialog is kept in the field so the response callbacks and onActivityDestroy can
            // dismiss it.
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(activity.getResources().getString(R.string.awaiting_awesomeness));
            mProgressDialog.show();

            // The session id comes from application-level state rather than from the event.
            mAdminService.fetchProgram(activity, StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()), event.getProgramId(),
                    new Response.Listener<ProgramResponse>() {
                        @Override
                        public void onResponse(ProgramResponse programResponse) {
                            // Only the first program in the response is used. For example, if the
                            // response lists programs A and B, the app switches to A.
                            Program program = programResponse.getPrograms().get(0);
                            activity.startActivity(AssetsLoadingActivity.createIntent(activity, program, true));
                            // The activity is started first, and only then is the blocking dialog
                            // removed.
                            dismissProgressDialog();
                        }
                    },
                    new ApiErrorListener() {
                        // Calls the base no-network handling, then broadcasts NoNetworkEvent so
                        // other subscribers can react, and clears the dialog.
                        @Override
                        public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
                            super.onNoNetwork(apiErrorResponse);
                            EventBus.getDefault().post(new NoNetworkEvent());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(ApiErrorResponse apiErrorResponse) {
                            EventBus.getDefault().post(new SnackBarNotificationEvent(
                                    activity.getString(R.string.login_error_screen)
                            ));
                            dismissProgressDialog();
                        }

                        @Override
                        public void onSnackbarRetry(ApiErrorResponse apiErrorResponse) {
                            super.onSnackbarRetry(apiErrorResponse);
                            EventBus.getDefault().post(new SnackBarNotificationEvent(
                                    activity.getString(R.string.login_error_screen)
                            ));
                            dismissProgressDialog();
                        }
                    }
            );
        }
    }

    /**
     * Sticky delivery means an event posted before this handler registered still arrives here, on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SwitchProgramEvent event) {
        // Removing the sticky event first keeps it from being delivered again to handlers
        // registered later.
        EventBus.getDefault().removeStickyEvent(event);
        // An event with a blank program id is ignored entirely.
        if (StringUtils.isNotBlank(event.getProgramId())) {
            // If the user is already logged into the target program, the switch happens in place:
            // save the id, store the deep link, reset the request queue, refresh program data and
            // tell the UI to update.
            if (AppStateManger.isProgramLoggedIn(event.getProgramId())) {
                //refresh and reset
                AppStateManger.saveProgramId(event.getProgramId());
                mCacheManager.setPendingDeepLink(event.getPendingDeepLink());
                RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).reset();
                WeldaTraApplication.getInstance().getProgramDataHelper().refreshProgramData();
                // The flag is true only when a non-blank deep link is pending. For example, an
                // empty deep link gives false.
                EventBus.getDefault().post(new SwitchProgramUpdateUIEvent(StringUtils.isNotBlank(event.getPendingDeepLink())));
            } else {
                // The title names the target program when its id matches one in
                // AppStateManger.getMtPrograms(). It falls back to a generic title when the list
                // is empty or nothing matches.
                String title = null;
                List<Program> programs = AppStateManger.getMtPrograms();
                if (!programs.isEmpty()) {
                    for (Program program : programs) {
                        if (StringUtils.equals(program.getId(), event.getProgramId())) {
                            title = activity.getString(R.string.deeplink_switch_community_program, program.getName());
                            break;
                        }
                    }
                }
                if (title == null) {
                    title = activity.getString(R.string.deeplink_switch_community_title);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(title);
                // The body names the current program. The dialog cannot be cancelled, so the user
                // must press switch, which calls onSwitchConfirmed, or cancel, which only
                // dismisses it.
                builder.setMessage(activity.getString(R.string.deeplink_switch_community_body, StateManager.getProgramName(activity)))
                        .setCancelable(false)
                        .setPositiveButton(R.string.switch_team_space, (dialog, i) -> onSwitchConfirmed(event, dialog, i))
                        .setNegativeButton(R.string.cancel, (dialog, i) -> dialog.dismiss())
                        .create()
                        .show();
            }
        }
    }

    /**
     * Dismissing first keeps the progress dialog from outliving the activity window. Removing the
     * observer and unregistering stop any further events from reaching this instance.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        dismissProgressDialog();
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }
}
