/*
 * Reads the Play install referrer and, when its URL is non-empty, https and allowed, stores it in
 * the cache as a pending deep link. startConnection builds a client and registers this object as
 * its listener. The setup callback reads the referrer, closes the connection and, for temporary
 * failures, asks scheduleRetry to reconnect. Retries run on a timer after a fixed delay. A counter
 * that is never reset limits them over the whole life of the instance.
 */
package com.weldatra.advodroid.deeplinking

import android.content.Context
import android.webkit.URLUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.util.network.WebUtils
import java.util.Timer
import java.util.TimerTask
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class InstallReferredDeeplink(private val context: Context, private val cacheManager: CacheManager?): InstallReferrerStateListener {
    /**
     * scheduleRetry checks with greater-than, so retries are scheduled while retryCount is 0
     * through 5. That allows up to six in all.
     */
    private val RETRY_MAX = 5
    /**
     * Milliseconds to wait before each retry.
     */
    private val RETRY_DELAY: Long = 2500
    /**
     * Retries run startConnection on this timer's thread, not the caller's.
     */
    private val retryTimer: Timer = Timer()
    private var retryCount = 0
    /**
     * Set by startConnection. Calling closeConnection before that throws, because the property is
     * still uninitialized.
     */
    private lateinit var referrerClient: InstallReferrerClient

    companion object {}

    /**
     * Each call replaces the previous client, and the result arrives in
     * onInstallReferrerSetupFinished.
     */
    fun startConnection() {
        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(this)
        } catch (se: SecurityException) {
            Timber.e("Install referrer client could not start connection " + se)
        }
    }

    /**
     * Ends the connection only when the client reports ready, and logs any failure instead of
     * throwing it.
     */
    private fun closeConnection() {
        if (referrerClient.isReady) {
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                Timber.e("Error closing referrer connection " + e)
            }

        }
    }

    /**
     * Failures reading the referrer, an unavailable service and a disconnect set retry. An
     * unsupported feature and a developer error do not.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        var retry = false
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {

                // Connection established
                try {
                    val response = referrerClient.installReferrer
                    val referrerUrl = response.installReferrer
                    // The referrer is cached only when it is non-empty, uses https and passes the
                    // allow list. Anything else is logged and dropped.
                    if (StringUtils.isNotEmpty(referrerUrl) && URLUtil.isHttpsUrl(referrerUrl) && WebUtils.isAllowedUrl(context, referrerUrl)) {
                        cacheManager?.let {
                            it.setPendingDeepLink(referrerUrl)
                            Timber.d("Install referrer setting cached deeplink: $referrerUrl")
                        }
                    }

                    // The timestamps and the instant flag are only logged, not stored.
                    val referrerClickTime = response.referrerClickTimestampSeconds
                    val appInstallTime = response.installBeginTimestampSeconds
                    val instantExperienceLaunched = response.googlePlayInstantParam
                    Timber.d("Install referrer: $referrerUrl")
                    Timber.d("Install referrerClickTime: $referrerClickTime")
                    Timber.d("Install appInstallTime: $appInstallTime")
                    Timber.d("Install instantExperienceLaunched: $instantExperienceLaunched")
                } catch (e: Exception) {
                    Timber.d("There was an error fetching your referrer details. $e")
                    retry = true
                }

            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {

                // API not available on the current Play Store app
                Timber.d("API not available on the current Play Store app.")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {

                // Connection couldn't be established
                Timber.d("Service is currently unavailable.")
                retry = true
            }
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {

                Timber.d("Unexpected error.")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {

                Timber.d("Service was disconnected unexpectedly.")
                retry = true
            }
        }

        // The connection is closed on every outcome before any retry, so a retry always starts
        // with a new client.
        closeConnection()
        if (retry) {
            scheduleRetry()
        }
    }

    /**
     * A disconnect schedules a retry too, and it counts toward the same limit.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("Install Referrer Service Disconnected.")
        scheduleRetry()
    }

    private fun scheduleRetry() {
        if (retryCount > RETRY_MAX) {
            Timber.d("Already retried 5 times. Disconnecting...")
            closeConnection()
            return
        }

        // The reconnect runs once, after RETRY_DELAY. The count is raised after scheduling.
        retryTimer.schedule(object : TimerTask() {
            override fun run() {
                startConnection()
            }
        }, RETRY_DELAY)

        retryCount += 1
    }
}
