/*
 * Queues a persistent logout call that needs the network, and reports its outcome to analytics.
 * The job stores the session token, the program to log out of and, in all-programs mode, the
 * remaining program ids joined by commas. onRun injects the admin service and passes these values
 * to AdminService.logout, together with success and error tracking callbacks.
 */
package com.weldatra.advodroid.job.adminactions;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class LogoutJob extends BaseJob {

    /**
     * Plain fields, so they survive persistence. The injected service below is transient and is
     * filled again on each run.
     */
    public String token;
    public String programId;
    public String joinedIds;

    @Inject
    public transient AdminService mAdminService;

    public LogoutJob(String token, String programId) {
        // High priority. Jobs in the admin_logout_action group run one at a time, in the order
        // they were added.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("admin_logout_action"));
        this.token = token;
        this.programId = programId;
    }

    public LogoutJob(String token, String programId, boolean allPrograms) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("admin_logout_action"));
        if (allPrograms) {
            // All-programs mode. With ids [a, b, c], a is saved as the current program and
            // joinedIds becomes "b,c".
            List<String> programIds = AppStateManger.getProgramIds();
            AppStateManger.saveProgramId(programIds.get(0));
            // The token and programId arguments are ignored in this mode; the session id for the
            // application context is used instead.
            this.token = StateManager.getSessionIdForContext(getApplicationContext());
            this.programId = AppStateManger.getProgramId();
            // Drops the first id so it is not sent twice, once as programId and again in
            // joinedIds.
            programIds.remove(0);
            this.joinedIds = StringUtils.join(programIds, ",");
        } else {
            this.token = token;
            this.programId = programId;
        }

    }

    @Override
    public void onRun() {
        // The service field is transient, so it is injected here on every run, including after the
        // job is restored from disk.
        WeldaTraApplication.getSharedGraph().injectLogoutJob(this);
        Timber.e("Performing logout from program %s", this.programId);
        // joinedIds stays null unless the all-programs constructor was used with allPrograms set.
        mAdminService.logout(
                getApplicationContext().getPackageName(),
                this.programId,
                this.token,
                joinedIds,
                response -> {
                    // A successful logout is tracked under both the settings and the menu sign-out
                    // keys.
                    CommonTrackingUtil.track("ADV:Settings:SignOut:success");
                    CommonTrackingUtil.track("ADV:Menu:SignOut:success");
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoNetwork(ApiErrorResponse response) {
                        // No-network failures are tracked with the response's error code and a
                        // fixed message, not the full API error.
                        CommonTrackingUtil.trackError("ADV:Settings:SignOut:error","organization_menu",
                                response.errorCode+"",
                                "No Network Error");
                    }

                    @Override
                    public void onError(ApiErrorResponse response) {
                        super.onError(response);
                        CommonTrackingUtil.trackApiError("ADV:Settings:SignOut:error","organization_menu",response);
                    }
                }
        );

    }
}
