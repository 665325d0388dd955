package com.weldatra.advodroid.baidu

import android.content.Context

import com.baidu.android.pushservice.PushMessageReceiver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.pushnotification.PushNotificationManager
import com.weldatra.advodroid.pushnotification.PushPayload
import com.weldatra.advodroid.util.DeviceToken

import java.text.SimpleDateFormat
import java.util.Date

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class BaiduPushMessageReceiver : PushMessageReceiver() {

    fun parsePayload(notifyJson: JsonObject): PushPayload {

        val payLoad = PushPayload()
        // Starting value; every path below overwrites it with 1 to 4.
        payLoad.setNotificationType(-1)

        // Every payload must hold a "data" object; the calls below use it without a null check.
        val data = notifyJson.getAsJsonObject("data")
        // "sc_url" has higher precedence than "unviewed_highlights_counter"
        if (StringUtils.isNotBlank(data.get("sc_url")?.asString)) {
            payLoad.setNotificationType(2)
            payLoad.setDeeplink(data.get("sc_url").asString)
        } else if (StringUtils.isNotBlank(data.get("unviewed_highlights_counter")?.asString)) {
            payLoad.setNotificationType(3)
        } else if (StringUtils.isNotBlank(data.get("unviewed_notifications_counter")?.asString)) {
            payLoad.setNotificationType(4)
        } else {
            // Type 1 is the fallback when no known key is present.
            payLoad.setNotificationType(1)
        }
        // An explicit notification_type overrides whatever the key checks above chose, so a
        // payload carrying both follows the explicit type.
        if (StringUtils.isNotBlank(data.get("notification_type")?.asString)) {
            when (data.get("notification_type").asString) {
                "alert" -> payLoad.setNotificationType(1)
                "sc_url" -> {
                    payLoad.setNotificationType(2)
                    // Reads sc_url unguarded, so a payload typed sc_url must also carry an sc_url
                    // field.
                    payLoad.setDeeplink(data.get("sc_url").asString)
                }
                "unviewed_highlights_counter" -> payLoad.setNotificationType(3)
                "unviewed_notifications_counter" -> {
                    payLoad.setNotificationType(4)
                    // Only this branch reads counter_value; a payload typed
                    // unviewed_notifications_counter without that field fails here, before the
                    // payload is returned.
                    val counterValue = data.get("counter_value").asInt
                    EventBus.getDefault().post(
                        BottomNavCounterUpdateEvent(
                            "assistant",
                            counterValue
                        )
                    )
                }
            }
        }
        // Both fields are optional and stay null when absent.
        payLoad.setProgramId(data.get("program_id")?.asString)
        payLoad.setAlert(data.get("alert")?.asString)

        return payLoad
    }

    fun logMessage(message: String) {
        // The stamp holds only the time of day, for example "14-05-09: ", so lines from different
        // days are not told apart.
        val timeStamp = SimpleDateFormat("HH-mm-ss").format(Date()) + ": "
        Timber.d(timeStamp + message)
    }

    /**
     * The message must be a JSON object; a non-object body throws from asJsonObject before any
     * notification is built.
     */
    fun handleMessage(context: Context?, message: String) {

        val parser = JsonParser()
        val jsonElement = parser.parse(message)
        val rootObj = jsonElement.asJsonObject
        val payload = parsePayload(rootObj)
        val notificationManager = PushNotificationManager(context, payload)
        notificationManager.showNotification()
    }

    /**
     * Called to set tags.
     *
     * @param context     Context
     * @param errorCode   Error code
     * @param successTags Success list
     * @param failTags    Failure list
     * @param requestId   Request id
     */
    override fun onSetTags(
        context: Context,
        errorCode: Int,
        successTags: List<String>,
        failTags: List<String>,
        requestId: String
    ) {

        val logMsg = "Baidu onSetTags errorCode=$errorCode " +
            "successTags=$successTags " +
            "failTags=$failTags " +
            "requestId=$requestId"
        logMessage(logMsg)
    }

    /**
     * Called to delete tags
     *
     * @param context     Context
     * @param errorCode   Error code
     * @param successTags Success List
     * @param failTags    Failure list
     * @param requestId   Request id
     */
    override fun onDelTags(
        context: Context,
        errorCode: Int,
        successTags: List<String>,
        failTags: List<String>,
        requestId: String
    ) {

        val logMsg = "Baidu onDelTags errorCode=$errorCode " +
            "successTags=$successTags " +
            "failTags=$failTags " +
            "requestId=$requestId"
        logMessage(logMsg)
    }

    /**
     * Called with the list of tags
     *
     * @param context   Context
     *
     * @param errorCode Error code
     *
     * @param tags      The tag list
     *
     * @param requestId Request id
     */
    override fun onListTags(
        context: Context,
        errorCode: Int,
        tags: List<String>,
        requestId: String
    ) {
        logMessage("onListTags errorCode=$errorCode tags=$tags")
    }

    /**
     * Message handling method
     *
     * @param context             Context
     * @param message             message
     * @param customContentString Custom key/value (can be null)
     */
    override fun onMessage(context: Context, message: String, customContentString: String?) {
        val logMessage = "Baidu onMessage=\"$message\" customContentString=$customContentString"
        logMessage(logMessage)
        // Logging comes first so the raw message is recorded even when parsing it throws.
        handleMessage(context, message)
    }

    /**
     * Notification clicked callback
     *
     * @param context             Context
     * @param title               Title of the Notification
     * @param description         Description of the Notification
     * @param customContentString Custom key/value (can be null)
     */
    override fun onNotificationClicked(
        context: Context,
        title: String,
        description: String,
        customContentString: String?
    ) {
        val logMsg = "Baidu onNotificationClicked title=\"$title\" description=\"$description\" customContent=$customContentString"
        logMessage(logMsg)
    }

    /**
     * Notification arrived callback
     *
     * @param context             Context
     * @param title               Title of the Notification
     * @param description         Description of the Notification
     * @param customContentString Custom key/value (can be null)
     */
    override fun onNotificationArrived(
        context: Context,
        title: String,
        description: String,
        customContentString: String?
    ) {
        val logMsg = "Baidu onNotificationArrived  title=\"$title\" description=\"$description\" customContent=$customContentString"
        logMessage(logMsg)
    }

    /**
     * Called when the PUSH SDK is bound
     *
     * @param context   Context
     *
     * @param errorCode Error code
     *
     * @param appid     App id
     *
     * @param userId    User id
     *
     * @param channelId Channel id
     *
     * @param requestId Bind request id
     */
    override fun onBind(
            context: Context,
            errorCode: Int,
            appid: String,
            userId: String,
            channelId: String,
            requestId: String
    ) {
        // Logs the user and channel ids that are saved below.
        val logMsg = "Baidu onBind errorCode=$errorCode appid=$appid userId=$userId channelId=$channelId requestId=$requestId"
        logMessage(logMsg)

        // save the tokens
        DeviceToken(context, channelId, userId, channelId).save()
    }

    /**
     * Called when PUSH SDK cancelled the binding
     *
     * @param context   Context
     * @param errorCode Error code
     * @param requestId Unbind request id
     */
    override fun onUnbind(context: Context, errorCode: Int, requestId: String) {
        logMessage("Baidu onUnbind errorCode=$errorCode requestId = $requestId")
    }

    companion object {
        @JvmField
        val TAG = BaiduPushMessageReceiver::class.java.simpleName
    }
}
