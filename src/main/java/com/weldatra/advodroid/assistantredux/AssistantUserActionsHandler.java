/*
 * Turns taps on assistant cards into app navigation or background server jobs. Its three injected
 * fields must be filled by the dependency graph before use, as the fragments do right after
 * creating it. Resource and service taps start activities from the application context. Poll
 * choices and acknowledgements go to the job manager as background jobs, and button taps go
 * through IActionNavigator with the given activity.
 */
package com.weldatra.advodroid.assistantredux;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class AssistantUserActionsHandler {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public EventQueue eventQueue;

    /**
     * A tapped resource opens in the content screen by its id, with its row position for tracking.
     */
    public void onResourceClicked(ResourcesCardItemModel item) {
        // Null items, and taps the event queue refuses as CARD_CLICK, stop here, before any
        // tracking or navigation.
        if (item == null || !eventQueue.isAllowed(EventQueue.CARD_CLICK)) {
            return;
        }
        AssistantAnalytics.trackResourceTap(item);
        // This is the application context, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        Context context = WeldaTraApplication.getInstance();
        Intent intent = FeedWebViewActivity.newIntent(context, item.id, null, null,
                String.valueOf(item.cardPosition), "assistant", null, item.title, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A tapped service opens its list (sc://service/{id}).
     */
    public void onServiceClicked(ServicesCardItemModel item) {
        AssistantAnalytics.trackServiceTap(item, "ADV:Assistant:Service:tap");
        Context context = WeldaTraApplication.getInstance();
        context.startActivity(DeeplinkHandler.createIntent(context, Uri.parse("sc://service/" + item.id))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A poll choice is sent as the message's action of that name. */
    public void onPollChoice(AssistantMessageApiModel message, String choice, TodoPollCardModel card) {
        // The card is marked as processing at once, and it is also passed into the job.
        card.isProcessing.set(true);
        // The path is the message's endpoint followed by /actions/ and the choice; endpoint E and
        // choice yes give E/actions/yes, sent as a POST.
        apiJobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(
                message.endpoint + "/actions/" + choice, "POST", null, true, card, "ADV:Assistant:Poll:answer"));
    }

    /** A message's button opens its link (the app's own links through the deep-link handler). */
    public void onButtonClicked(Activity activity, ApiButtonModel button) {
        // The button's type serves as both the action type and the navigation type, with its
        // endpoint as the target and its text as the label.
        IActionNavigator.navigate(activity, new Action(button.getType(),
                new Navigation(button.getEndpoint(), button.getType(), button.getButtonText()), null), "assistant");
    }

    /** Tells the assistant server the message was seen. */
    public void onAcknowledge(AssistantMessageApiModel message) {
        apiJobManagerHandler.getJobManager().addJobInBackground(
                new AcknowledgeNotificationJob(message.endpoint, AssistantEvent.EventType.TODO));
    }
}
