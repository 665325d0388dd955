/*
 * Shows assistant cards in a paged RecyclerView and picks the row kind from each card's type:
 * resources and services cards get a data-binding holder, while any other type and any placeholder
 * get a plain message row. Message rows are filled by the static bind, which
 * AssistantSearchFragment also uses, and every tap goes to the shared actions handler. Each bind
 * reports an impression through AssistantAnalytics with this adapter as the listener, and
 * onImpression sends an analytics event only the first time it sees an impression id.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.ViewVisibilityTracker;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.databinding.AssistantResourceItemViewBinding;
import com.weldatra.advodroid.databinding.AssistantServicesCardBinding;
import com.weldatra.hfic.android.googleplay.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows of an assistant list: a message's title, text and actions (a poll's choices with their
 * answers so far, or an acknowledge for an unread message, then the message's buttons); a resource
 * or a services card through its binding. Each row shown reports its impression once.
 */
public class AssistantMessagesAdapter extends PagedListAdapter<BaseAssistantCardModel<?>, RecyclerView.ViewHolder>
        implements ViewVisibilityTracker.OnImpressionListener<BaseAssistantCardModel<?>> {

    private final AssistantUserActionsHandler handler;
    private final String source;
    /**
     * Impression ids already reported; it lives as long as the adapter and is never cleared.
     */
    private final Set<String> impressions = new HashSet<>();

    public AssistantMessagesAdapter(AssistantUserActionsHandler handler, String source) {
        super(new DiffUtil.ItemCallback<BaseAssistantCardModel<?>>() {
            @Override
            public boolean areItemsTheSame(@NonNull BaseAssistantCardModel<?> a, @NonNull BaseAssistantCardModel<?> b) {
                // Rows are matched by card id, so the same id on a new page keeps its position in
                // the list.
                return a.id.equals(b.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull BaseAssistantCardModel<?> a, @NonNull BaseAssistantCardModel<?> b) {
                // Contents count as unchanged only for the very same object, so a page with new
                // model instances rebinds every matched row, even when the fields are equal.
                return a == b;
            }
        });
        this.handler = handler;
        this.source = source;
    }

    @Override
    public int getItemViewType(int position) {
        BaseAssistantCardModel<?> card = getItem(position);
        // A placeholder (null card) or a card without a type gets the NOTIFICATION ordinal and so
        // a message row; onBindViewHolder then skips the null card.
        return card == null || card.type == null ? BaseAssistantCardModel.CardType.NOTIFICATION.ordinal() : card.type.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is the CardType ordinal returned by getItemViewType, so only these two
        // types get a binding holder.
        if (viewType == BaseAssistantCardModel.CardType.RESOURCES.ordinal()) {
            return new Bound(AssistantResourceItemViewBinding.inflate(inflater, parent, false));
        } else if (viewType == BaseAssistantCardModel.CardType.SERVICES.ordinal()) {
            return new Bound(AssistantServicesCardBinding.inflate(inflater, parent, false));
        }
        return new Row(inflater.inflate(R.layout.assistant_message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseAssistantCardModel<?> card = getItem(position);
        if (card == null) {
            return;
        }
        if (holder instanceof Row) {
            // Every card that reaches a Row must carry an AssistantMessageApiModel as data, or
            // this cast throws.
            bind((Row) holder, (AssistantMessageApiModel) card.data, handler);
        } else if (((Bound) holder).binding instanceof AssistantResourceItemViewBinding) {
            AssistantResourceItemViewBinding resource = (AssistantResourceItemViewBinding) ((Bound) holder).binding;
            resource.setActionHandler(handler);
            resource.setData((ResourcesCardItemModel) card.data);
        } else {
            AssistantServicesCardBinding services = (AssistantServicesCardBinding) ((Bound) holder).binding;
            services.setActionHandler(handler);
            services.setData((ServicesCardModel) card.data);
        }
        // Applies the new data now instead of on the next frame, so a recycled row does not show
        // the previous card's values.
        if (holder instanceof Bound) {
            ((Bound) holder).binding.executePendingBindings();
        }
        // Runs on every bind, including rebinds; the id check in onImpression keeps repeats from
        // being tracked twice.
        AssistantAnalytics.trackImpression(card, holder.itemView, source, position, this);
    }

    /** Shows a message in a row, its actions handed to the handler. */
    public static void bind(Row row, AssistantMessageApiModel message, AssistantUserActionsHandler handler) {
        row.title.setText(message.title);
        row.body.setText(message.body);
        row.actions.removeAllViews();
        if (message.subject != null && message.subject.choices != null) {
            TodoPollCardModel poll = new TodoPollCardModel();
            for (String choice : message.subject.choices) {
                Integer answers = message.subject.responses == null ? null : message.subject.responses.get(choice);
                addAction(row, answers == null ? choice : choice + " (" + answers + ")")
                        .setOnClickListener(v -> handler.onPollChoice(message, choice, poll));
            }
        } else if (!message.read) {
            addAction(row, row.itemView.getContext().getString(R.string.assistant_acknowledge))
                    .setOnClickListener(v -> handler.onAcknowledge(message));
        }
        // A null button list adds nothing.
        for (int i = 0; message.buttons != null && i < message.buttons.size(); i++) {
            ApiButtonModel button = message.buttons.get(i);
            // The Activity is looked up from the tapped view at tap time, not when the row is
            // bound.
            addAction(row, button.getButtonText()).setOnClickListener(v -> handler.onButtonClicked(activityOf(v), button));
        }
    }

    private static Activity activityOf(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static Button addAction(Row row, String text) {
        // A plain Button in the row's context, appended after the actions already there and
        // returned so the caller can set its listener.
        Button button = new Button(row.itemView.getContext());
        button.setText(text);
        row.actions.addView(button);
        return button;
    }

    @Override
    public void onImpression(View view, int minVisiblePercent, String impressionId,
                             ViewVisibilityTracker.TrackEvent event, BaseAssistantCardModel<?> model) {
        // Set.add returns false for an id already present, so each impression id is sent once per
        // adapter.
        if (impressions.add(impressionId)) {
            BehaviorAnalytics.newBuilder().putAllProperties(event.properties).track(event.eventTag);
        }
    }

    /** A row made from a binding (a resource, a services card). */
    static class Bound extends RecyclerView.ViewHolder {
        /**
         * Either an AssistantResourceItemViewBinding or an AssistantServicesCardBinding;
         * onBindViewHolder tells them apart with instanceof.
         */
        final ViewDataBinding binding;

        Bound(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the title, body and actions views, looked up once when the row is created and reused
     * on every bind.
     */
    public static class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView body;
        final LinearLayout actions;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.message_title);
            body = view.findViewById(R.id.message_body);
            actions = view.findViewById(R.id.message_actions);
        }
    }
}
