/*
 * Drives the large assistant inbox home-screen widget, which shows a scrolling list of inbox
 * items. onUpdate builds fresh RemoteViews for each widget id: the list is backed by
 * AssistantWidgetService, the header gets the program name and icon, list items share one click
 * template, and the root opens the assistant deep link or the launcher. onReceive handles three
 * custom broadcasts: update only refreshes list data, update.ui rebuilds every view, and the
 * item-click action is swallowed. Subclasses change only sizeLabel, which feeds analytics and the
 * root click extra.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.hfic.android.googleplay.R
import org.apache.commons.lang3.StringUtils

open class AssistantInboxWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val N = appWidgetIds.size

        // When appWidgetIds is empty, 0..-1 is an empty range and no widget is touched.
        for (i in 0..N - 1) {
            val appWidgetId = appWidgetIds[i]
            updateWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    fun refreshList(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Refresh list data
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
    }

    /**
     * Must run again whenever the program, its icon or the theme changes, because all of these are
     * read only while the views are built.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = createRemoteViews(context)

        // Create an intent for the widget service that will provide the data
        val intent = Intent(context, AssistantWidgetService::class.java)
        // Add the app widget ID to the intent extras
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Needed to set unique URI to get current item data. It will prevent sending wrong data for other items.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        // Assign list view data source
        views.setRemoteAdapter(R.id.widget_list, intent)

        // Bind label
        views.setTextViewText(R.id.widget_program_name, StateManager.getProgramName(context))

        // Assign empty view
        views.setEmptyView(R.id.widget_list, R.id.widget_list_empty)

        // Set up the image view header
        val imageTarget = AppWidgetTarget(context, R.id.widget_icon, views, appWidgetId)

        // A null, empty or whitespace-only icon URL falls back to the launcher drawable. Glide
        // loads asynchronously, and AppWidgetTarget pushes the bitmap to this widget id after
        // updateAppWidget below has already run.
        if (StringUtils.isNotBlank(StateManager.getProgramIcon())) {
            Glide.with(context)
                    .asBitmap()
                    .load(StateManager.getProgramIcon())
                    .into(imageTarget)
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_launcher)
                    .into(imageTarget)
        }

        // Call when you click a cell
        val clickAction = Intent(context, DeeplinkHandler::class.java)
        clickAction.action = "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.list.item.click"
        clickAction.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        clickAction.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Needed to set unique URI to get current item data. It will prevent sending wrong data for other items.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        // Template for each cell to set action
        val clickPendingIntentTemplate = PendingIntent.getActivity(context, 0, clickAction, PendingIntent.FLAG_UPDATE_CURRENT)
        // List rows fire this template only if their own views supply a fill-in intent, which the
        // platform merges into it.
        views.setPendingIntentTemplate(R.id.widget_list, clickPendingIntentTemplate)

        // Call when you click the widget root
        val pendingIntent: Intent
        // Open the assistant when a program is set, otherwise the launcher
        if (StringUtils.isNotBlank(AppStateManger.getProgramId())) {
            // Deep links into the assistant only when a program id is set; a null or blank id
            // opens the launcher instead.
            pendingIntent = DeeplinkHandler.createIntent(context, Uri.parse(RouteHelper.getSCLinkAssistant()))
        } else {
            pendingIntent = LauncherActivity.createIntent(context)
        }
        pendingIntent.action = "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.list.item.click"
        // CLEAR_TASK together with NEW_TASK discards any existing task before the target activity
        // starts.
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        // Subclasses override sizeLabel, so a Medium widget sends "Medium" here.
        bundle.putString("com.weldatra.hfic.android.googleplay.AssistantInboxWidget.list.item.size.extra", sizeLabel)
        pendingIntent.putExtras(bundle)

        // Request code 0 with FLAG_UPDATE_CURRENT matches an existing PendingIntent by action,
        // data and component, not by extras, and then replaces its extras with these.
        val clickWidgetPendingIntent =  PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.widget_root, clickWidgetPendingIntent)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Each handled custom action returns early, so AppWidgetProvider never sees it. All other
        // actions fall through to super below.
        when (intent.action) {
            "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update" -> {
                // Looks up ids under this exact class, so only large instances are refreshed. The
                // Medium subclass repeats this lookup with its own component.
                val widget = ComponentName(context, AssistantInboxWidget::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(widget)

                for (i in appWidgetIds.indices) {
                    val appWidgetId = appWidgetIds[i]
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Only tells the list adapter to reload its data; the header and click intents
                    // stay as they were last built.
                    refreshList(context, appWidgetManager, appWidgetId)
                }
                return
            }

            "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.list.item.click" -> {
                // Do nothing
                return
            }

            "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update.ui" -> {
                // Extract Ids from intent
                var appWidgetIds : IntArray = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: IntArray(0)

                // Fall back to all widgets of this provider
                if (appWidgetIds.isEmpty()) {
                    val widget = ComponentName(context, AssistantInboxWidget::class.java)
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    appWidgetIds = appWidgetManager.getAppWidgetIds(widget)
                }

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetId = appWidgetIds
                // Rebuilds every view, including the dark or light layout choice and both click
                // intents.
                onUpdate(context, appWidgetManager, appWidgetId)
                return
            }
        }

        // Standard widget broadcasts reach onUpdate, onEnabled and onDeleted through this call.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Runs only when the first instance of this provider is added.
        AssistantAnalytics.trackWidgetSize(sizeLabel, "ADV:Widget:install")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Tracks once per call, however many ids are deleted together.
        AssistantAnalytics.trackWidgetSize(sizeLabel, "ADV:Widget:uninstall")
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Size name reported to analytics and put into the root click intent; this class reports
     * "Large".
     */
    open val sizeLabel : String
        get() = "Large"

    companion object {
        /**
         * Dark mode is checked only when views are built, so a theme switch appears only after the
         * next rebuild.
         */
        fun createRemoteViews(context: Context): RemoteViews {
            return when {
                UIUtil.isDarkMode(context) -> RemoteViews(context.packageName, R.layout.assistant_inbox_widget_dark)
                else -> RemoteViews(context.packageName, R.layout.assistant_inbox_widget)
            }
        }
    }
}
