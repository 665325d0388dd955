package com.weldatra.advodroid.assistantredux.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.ViewVisibilityTracker;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.hfic.android.googleplay.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows of an assistant message list: title, text and the message's actions (a poll's choices, or
 * an acknowledge for an unread message). Each row shown reports its impression once.
 */
public class AssistantMessagesAdapter extends PagedListAdapter<BaseAssistantCardModel<?>, AssistantMessagesAdapter.Row>
        implements ViewVisibilityTracker.OnImpressionListener<BaseAssistantCardModel<?>> {

    private final AssistantUserActionsHandler handler;
    private final String source;
    private final Set<String> impressions = new HashSet<>();

    public AssistantMessagesAdapter(AssistantUserActionsHandler handler, String source) {
        super(new DiffUtil.ItemCallback<BaseAssistantCardModel<?>>() {
            @Override
            public boolean areItemsTheSame(@NonNull BaseAssistantCardModel<?> a, @NonNull BaseAssistantCardModel<?> b) {
                return a.id.equals(b.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull BaseAssistantCardModel<?> a, @NonNull BaseAssistantCardModel<?> b) {
                return a == b;
            }
        });
        this.handler = handler;
        this.source = source;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.assistant_message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        BaseAssistantCardModel<?> card = getItem(position);
        if (card == null) {
            return;
        }
        AssistantMessageApiModel message = (AssistantMessageApiModel) card.data;
        row.title.setText(message.title);
        row.body.setText(message.body);
        row.actions.removeAllViews();
        if (message.subject != null && message.subject.choices != null) {
            TodoPollCardModel poll = new TodoPollCardModel();
            for (String choice : message.subject.choices) {
                addAction(row, choice).setOnClickListener(v -> handler.onPollChoice(message, choice, poll));
            }
        } else if (!message.read) {
            addAction(row, row.itemView.getContext().getString(R.string.assistant_acknowledge))
                    .setOnClickListener(v -> handler.onAcknowledge(message));
        }
        AssistantAnalytics.trackImpression(card, row.itemView, source, position, this);
    }

    private static Button addAction(Row row, String text) {
        Button button = new Button(row.itemView.getContext());
        button.setText(text);
        row.actions.addView(button);
        return button;
    }

    @Override
    public void onImpression(View view, int minVisiblePercent, String impressionId,
                             ViewVisibilityTracker.TrackEvent event, BaseAssistantCardModel<?> model) {
        if (impressions.add(impressionId)) {
            BehaviorAnalytics.newBuilder().putAllProperties(event.properties).track(event.eventTag);
        }
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView body;
        final LinearLayout actions;

        Row(View view) {
            super(view);
            title = view.findViewById(R.id.message_title);
            body = view.findViewById(R.id.message_body);
            actions = view.findViewById(R.id.message_actions);
        }
    }
}
