/*
 * Runs the small inbox widget, which shows only the first inbox item's text and a count of the
 * rest instead of a list. On each update it clears earlier subscriptions and then, for every id,
 * sets the root click, the program label and the icon. With no program id it shows the empty state
 * at once. Otherwise it injects the repository through the application graph and subscribes to the
 * assistant messages. Every emission or error writes the views and pushes them with
 * updateAppWidget. An update broadcast causes a full rebuild and refetch, not just a list refresh.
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
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.hfic.android.googleplay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class AssistantInboxWidgetSmall : AppWidgetProvider() {

    /**
     * Filled only by injectAssistantInboxWidgetSmall inside updateAppWidget; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mAssistantRepository: AssistantRepository

    /**
     * Holds the repository subscriptions so that onUpdate can dispose of them together.
     */
    @JvmField
    val disposables = CompositeDisposable()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val N = appWidgetIds.size
        // Drops the fetches of an earlier update, so only the latest ones can update the views.
        disposables.clear()

        for (i in 0..N - 1) {
            val appWidgetId = appWidgetIds[i]
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Changes only the views; the caller must still push them with updateAppWidget.
     */
    fun showEmptyState(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, context.getString(R.string.widget_empty_text))
    }

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val pendingIntent: Intent
        // Open the assistant when a program is set, otherwise the launcher
        if (StringUtils.isNotBlank(AppStateManger.getProgramId())) {
            pendingIntent = DeeplinkHandler.createIntent(context, Uri.parse(RouteHelper.getSCLinkAssistant()))
        } else {
            pendingIntent = LauncherActivity.createIntent(context)
        }

        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        pendingIntent.action = "com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.list.item.click"
        val bundle = Bundle()
        // Hard-coded "Small" because this class has no sizeLabel property.
        bundle.putString("com.weldatra.hfic.android.googleplay.AssistantInboxWidget.list.item.size.extra", "Small")
        pendingIntent.putExtras(bundle)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every small widget share one
        // PendingIntent, whose extras this call replaces.
        val pi = PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val views = createRemoteViews(context)
        views.setOnClickPendingIntent(R.id.widget_root, pi)

        // Set label
        views.setTextViewText(R.id.widget_program_name, StateManager.getProgramName(context))

        // Set up image view
        val imageTarget = AppWidgetTarget(context, R.id.widget_icon, views, appWidgetId)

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
        // No program selected yet
        if (StringUtils.isBlank(AppStateManger.getProgramId())) {
            // Returns before injection, so this path never reads mAssistantRepository.
            showEmptyState(views, context)
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }

        // Make request for data
        WeldaTraApplication.getInstance().graph.injectAssistantInboxWidgetSmall(this)
        // No scheduler is set here, so callbacks run on whatever thread the repository's stream
        // uses. Each emission rewrites the same views object that Glide's target holds, so
        // whichever push runs later carries both the text and the icon set so far.
        disposables.add(mAssistantRepository.getAssistantMessages()
                .subscribe(Consumer { inboxData ->
                    // Check if inbox data is valid
                    if (inboxData?.data != null && inboxData.data.size > 0 && inboxData.data[0]?.subject?.inboxItems != null) {
                        val inbox = inboxData.data[0]

                        // Check if subject is present
                        val subject = inbox?.subject

                        if (subject != null && subject.inboxItems != null) {
                            val inboxItems = subject.inboxItems
                            if (inboxItems.size > 0) {
                                // Assign first inbox item
                                views.setTextViewText(R.id.widget_title, inboxItems[0].inboxItemText)

                                // With three items, the title shows item 0 and the info line gets
                                // more_string with 2. With one item, the info line is cleared.
                                // With zero items, the empty state is shown.
                                if (inboxItems.size > 1) {
                                    // Assign text for the rest items
                                    views.setTextViewText(R.id.widget_info, context.getString(R.string.more_string, inboxItems.size - 1))
                                } else {
                                    views.setTextViewText(R.id.widget_info, "")
                                }
                            } else {
                                showEmptyState(views, context)
                            }
                            // Instruct the widget manager to update the widget
                            appWidgetManager.updateAppWidget(appWidgetId, views)

                            // track
                            AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:load")
                        }
                    } else { showEmptyState(views, context); appWidgetManager.updateAppWidget(appWidgetId, views) }

                }, Consumer<Throwable> {
                    // In case we can't fetch the data set empty state message
                    showEmptyState(views, context)
                    // Instruct the widget manager to update the widget
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }))
    }

    /**
     * Each update broadcast rebuilds and refetches all small instances. Other custom actions, such
     * as update.ui, fall through to AppWidgetProvider, which ignores them.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if ("com.weldatra.hfic.android.googleplay.AssistantInboxWidget.action.update" == intent?.action) {
            val widget = ComponentName(context, AssistantInboxWidgetSmall::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(widget)
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Runs only when the first small instance is added.
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:install")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Tracks once per call, however many ids are deleted together.
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:uninstall")
        super.onDeleted(context, appWidgetIds)
    }

    companion object {
        /**
         * Dark mode is read only when views are built, so a theme switch shows after the next
         * onUpdate.
         */
        fun createRemoteViews(context: Context): RemoteViews {
            return when {
                UIUtil.isDarkMode(context) -> RemoteViews(context.packageName, R.layout.assistant_inbox_widget_small_dark)
                else -> RemoteViews(context.packageName, R.layout.assistant_inbox_widget_small)
            }
        }
    }
}
