package com.weldatra.advodroid.baidu

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.hfic.android.googleplay.R

import java.lang.ref.WeakReference

@Instrumented
class PrivacyPolicyDialogFragment : DialogFragment(), TraceFieldInterface {

    companion object {

        @JvmStatic
        fun newInstance(listener: PolicySelectionEventListener): DialogFragment {

            // The listener lives in the companion, so every instance shares the one set by the
            // latest newInstance call, and it is not kept in the arguments bundle (a host that
            // listens takes it again in onAttach).
            this.listener = listener

            val args = Bundle()

            val fragment = PrivacyPolicyDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Cleared when the dialog leaves its host, so no finished host is kept or called.
         */
        private var listener: PolicySelectionEventListener? = null
    }

    lateinit var viewBinder: PrivacyPolicyDialogViewModel
    lateinit var alertDialog: AlertDialog

    // Added by the New Relic build plugin in the full build (no such plugin runs here): the trace
    // New Relic hands to an @Instrumented class.
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Made again by the system (a turn, a restore) without newInstance: the new host listens.
        if (context is PolicySelectionEventListener) listener = context
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        viewBinder = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.alert_privacy, null,
            false)

        // The policy text is read from a file on each dialog creation and rendered as HTML.
        viewBinder.alertPrivacyTextview.text =
            Html.fromHtml(
                FileUtil.readFileAsString(
                    context,
                    "privacy_policy_chinese.txt")
            )
        viewBinder.alertPrivacyTextview.movementMethod =
            ScrollingMovementMethod()
        val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
        // Neither back press nor an outside touch closes the dialog, so the user must pick a
        // button.
        builder.setCancelable(false)
        builder.setView(viewBinder.root)
        // The real click handling is attached in onResume
        builder.setPositiveButton(R.string.accept_ch) { _, _ -> }
        builder.setNegativeButton(R.string.decline_ch) { _, _ ->
            listener?.onPolicySelected(false)
            alertDialog.dismiss()
        }

        alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onResume() {
        super.onResume()

        // onResume can run without onCreateDialog having built the dialog; the check avoids
        // touching an uninitialized property.
        if (::alertDialog.isInitialized) {
            val buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            buttonPositive?.setOnClickListener {
                // Acceptance needs the checkbox ticked; otherwise the dialog stays open and a
                // snackbar explains why.
                if (viewBinder.chinaPrivacyCheckbox.isChecked) {
                    listener?.onPolicySelected(true)
                    alertDialog.dismiss()
                } else {
                    activity?.let {
                        SnackBarUtils.showSnackBar(
                            WeakReference(it),
                            viewBinder.alertPrivacyLayout,
                            resources.getString(R.string.error_privacy_policy_ch),
                            false, true)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop(){
        super.onStop()
    }

    interface PolicySelectionEventListener {

        fun onPolicySelected(accepted: Boolean)
    }
}
