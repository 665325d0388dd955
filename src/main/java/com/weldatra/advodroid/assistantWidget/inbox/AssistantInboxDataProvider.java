/*
 * Feeds a collection widget through the RemoteViewsFactory callbacks. onCreate injects the
 * repository, onDataSetChanged reloads the list by blocking on the assistant-message fetch, and
 * getCount and getViewAt read that list. Each row shows one inbox line's text and carries a
 * fill-in intent with the assistant link. The list is cleared before each reload and on destroy,
 * so a failed or empty fetch leaves the widget with no rows.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The rows of the inbox widget's list: the inbox lines of the first assistant message. A tap fills
 * the provider's click template with the assistant link.
 */
public class AssistantInboxDataProvider implements RemoteViewsService.RemoteViewsFactory {
    @Inject
    public ProgramDrawableFactory programDrawableFactory;

    @Inject
    public AssistantRepository repository;

    private final Context context;
    /**
     * The rows shown in the widget; only onDataSetChanged fills this list.
     */
    private final List<AssistantInboxItem> items = new ArrayList<>();

    public AssistantInboxDataProvider(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // The repository stays null until this runs, and onDataSetChanged relies on it.
        WeldaTraApplication.getInstance().getGraph().injectAssistantInboxDataProvider(this);
    }

    /** Runs on a binder thread, so the fetch may block here. */
    @Override
    public void onDataSetChanged() {
        items.clear();
        try {
            // blockingGet raises a failed fetch as a runtime exception, caught below, so the
            // widget keeps an empty list.
            AssistantListResponse inbox = repository.getAssistantMessages().blockingGet();
            // Only the first message counts; a null response, empty data, or a first message with
            // no subject or no inbox items adds nothing.
            if (inbox != null && inbox.data != null && !inbox.data.isEmpty()
                    && inbox.data.get(0).subject != null && inbox.data.get(0).subject.inboxItems != null) {
                items.addAll(inbox.data.get(0).subject.inboxItems);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.assistant_inbox_widget_item);
        row.setTextViewText(R.id.widget_item_text, items.get(position).inboxItemText);
        row.setOnClickFillInIntent(R.id.widget_item_text,
                new Intent().setData(Uri.parse(RouteHelper.getSCLinkAssistant())));
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which shift when the list changes, so the ids are not reported as
        // stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
