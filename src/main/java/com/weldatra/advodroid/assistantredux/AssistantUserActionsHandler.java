package com.weldatra.advodroid.assistantredux;

import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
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
        if (item == null || !eventQueue.isAllowed(EventQueue.CARD_CLICK)) {
            return;
        }
        AssistantAnalytics.trackResourceTap(item);
        Context context = WeldaTraApplication.getInstance();
        Intent intent = FeedWebViewActivity.newIntent(context, item.id, null, null,
                String.valueOf(item.cardPosition), "assistant", null, item.title, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
