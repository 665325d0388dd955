/*
 * Turns an invitation token into an open program. validateInvite asks the authentication service
 * to check the token and passes the returned program id to openProgram. openProgram either
 * switches straight to a program that is already logged in, or fetches the program from the admin
 * service and starts AssetsLoadingActivity with it. Every success path ends by finishing the
 * hosting activity. Failures show the error view when offline, and otherwise an invalid-link toast
 * plus an error in the notification UI.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.model.ValidateInivteResponse
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.ToastUtil
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.hfic.android.googleplay.R
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class InivtesAuthenticationManager(activity: AppCompatActivity, uri: Uri, sessionGuardManager: DeviceSessionGuardManager) : BaseAuthorizationManager(activity, uri, sessionGuardManager) {

    fun openProgram(programId: String) {
        if (AppStateManger.isProgramLoggedIn(programId)) {
            switchProgram(programId)
        } else {
            // Only the first returned program is launched, and the activity is finished even when
            // the response holds no program.
            mAdminService.fetchProgram(mActivity, null, programId,
                    Response.Listener<ProgramResponse> { response ->
                        if (response != null && response.getPrograms() != null && response.getPrograms().size > 0) {
                            mActivity.startActivity(AssetsLoadingActivity.createIntent(mActivity, response.getPrograms().get(0), true))
                        }
                        mActivity.finish()
                    }
                    ,
                    object : ApiErrorListener() {
                        // Unlike the listener in validateInvite, this override does not call
                        // super.
                        override fun onNoNetwork(apiErrorResponse: ApiErrorResponse) {
                            UIUtil.showErrorView(mActivity, true)
                        }

                        override fun onError(apiErrorResponse: ApiErrorResponse) {
                            super.onError(apiErrorResponse)
                            ToastUtil.show(R.string.invalid_link)
                            mNotificationUIInterface.showError(apiErrorResponse)
                        }
                    })
        }
    }

    fun switchProgram(programId: String) {
        // The sticky event is posted only when the target differs from the current program.
        // Because it is sticky, subscribers that register after this activity finishes still
        // receive it.
        if (!StringUtils.equals(programId, AppStateManger.getProgramId())) {
            EventBus.getDefault().postSticky(SwitchProgramEvent(programId, ""))
        }
        AccountUtils.launchProgram(mActivity, programId, false, "")
        mActivity.finish()
    }

    fun validateInvite(invitationToken: String) {
        // Blank tokens, meaning empty or whitespace only, never reach the service. They get the
        // same invalid-link feedback, with a null error.
        if (StringUtils.isNotBlank(invitationToken)) {
            // The response is asserted non-null before its program id is read.
            mAuthenticationService.validateInvite(invitationToken,
                    Response.Listener<ValidateInivteResponse> { validateInivteResponse -> openProgram(validateInivteResponse!!.getProgramId()) }
                    , object : ApiErrorListener() {
                override fun onNoNetwork(apiErrorResponse: ApiErrorResponse) {
                    super.onNoNetwork(apiErrorResponse)
                    UIUtil.showErrorView(mActivity, true)
                }

                override fun onError(apiErrorResponse: ApiErrorResponse) {
                    super.onError(apiErrorResponse)
                    ToastUtil.show(R.string.invalid_link)
                    mNotificationUIInterface.showError(apiErrorResponse)
                }
            })
        } else {
            ToastUtil.show(R.string.invalid_link)
            mNotificationUIInterface.showError(null)
        }
    }

}
