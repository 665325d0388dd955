/*
 * Runs the medium inbox widget, reusing all view building, click wiring and analytics from
 * AssistantInboxWidget while reporting "Medium". It overrides onReceive only so that the update
 * and update.ui broadcasts look up ids under this class's own component.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class AssistantInboxWidgetMedium : AssistantInboxWidget() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update" -> {
                // Using this class's component keeps refreshes limited to medium instances.
                val widget = ComponentName(context, AssistantInboxWidgetMedium::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(widget)

                for (i in appWidgetIds.indices) {
                    val appWidgetId = appWidgetIds[i]
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    refreshList(context, appWidgetManager, appWidgetId)
                }
                return
            }

            "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update.ui" -> {
                // Extract Ids from intent
                var appWidgetIds : IntArray = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: IntArray(0)

                // Fall back to all widgets of this provider
                if (appWidgetIds.isEmpty()) {
                    val widget = ComponentName(context, AssistantInboxWidgetMedium::class.java)
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    appWidgetIds = appWidgetManager.getAppWidgetIds(widget)
                }

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetId = appWidgetIds
                onUpdate(context, appWidgetManager, appWidgetId)
                return
            }
        }

        // Calls AssistantInboxWidget.onReceive, which swallows the item-click action and passes
        // system broadcasts on to AppWidgetProvider.
        super.onReceive(context, intent)
    }

    /**
     * Also selects the "Medium" extra on the root click intent built by the parent.
     */
    override val sizeLabel : String
        get() =  "Medium"
}
