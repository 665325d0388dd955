/*
 * Supplies the list data for the list-style inbox widgets by choosing a RemoteViewsFactory from
 * the widget's registered provider class. Its helpers send update broadcasts to each inbox
 * provider class, or a chosen action to one receiver class.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService

class AssistantWidgetService : RemoteViewsService() {


    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // A missing id reads as 0, and getAppWidgetInfo returns null for an unknown id, so
                // providerName becomes null and the default provider is used.
                val widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)

                val widgetInfo = AppWidgetManager.getInstance(applicationContext).getAppWidgetInfo(widgetId)
                val providerName = widgetInfo?.provider?.className

                // Only medium widgets get the medium factory; large widgets and anything
                // unrecognised get AssistantInboxDataProvider.
                return when {
                    providerName == AssistantInboxWidgetMedium::class.java.name -> AssistantInboxDataProviderMedium(this, intent)
                    else -> AssistantInboxDataProvider(this, intent)
                }
            }
        }
        // Reached only when the intent or its extras are null.
        throw ClassNotFoundException("No provider registered for thr widget")
    }

    companion object {
        /**
         * Lists the providers that sendUpdateBroadcast targets.
         */
        val providerClasses : Array<Class<out AppWidgetProvider>> = arrayOf(
                AssistantInboxWidgetSmall::class.java,
                AssistantInboxWidgetMedium::class.java,
                AssistantInboxWidget::class.java
        )

        /**
         * Sends one explicit broadcast per class. Small widgets rebuild and refetch, while the
         * list widgets only reload their list data. Only receivers holding the named permission
         * get the broadcast.
         */
        fun sendUpdateBroadcast(context: Context) {
            for (providerClass in providerClasses) {
                val broadcastIntent = Intent(context, (providerClass))
                broadcastIntent.action = "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update"
                context.sendBroadcast(broadcastIntent, "com.weldatra.hfic.android.googleplay.AssistantInboxWidget")
            }
        }

        /**
         * The caller picks the action. For example, update.ui with an empty id array makes the
         * receiver fall back to all of its own widgets.
         */
        fun sendBroadcastToReceiver(context: Context, receiverClass: Class<*>, action: String, widgetIds: IntArray) {
            val broadcastIntent = Intent(context, (receiverClass))
            broadcastIntent.action = action
            broadcastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            context.sendBroadcast(broadcastIntent, "com.weldatra.hfic.android.googleplay.AssistantInboxWidget")
        }
    }
}
