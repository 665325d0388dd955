package com.weldatra.advodroid.assistantWidget.inbox;

import android.content.Context;
import android.content.Intent;

/**
 * The rows of the medium inbox widget (AssistantWidgetService picks it by the provider class); they
 * are the large widget's rows.
 */
public class AssistantInboxDataProviderMedium extends AssistantInboxDataProvider {
    /**
     * Only the class differs from the base provider, so these rows are the large widget's rows.
     */
    public AssistantInboxDataProviderMedium(Context context, Intent intent) {
        super(context, intent);
    }
}
