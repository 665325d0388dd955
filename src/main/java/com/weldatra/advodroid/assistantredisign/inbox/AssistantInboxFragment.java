/*
 * Shows the inbox section as plain text rows inside the shared section layout. Dependencies are
 * injected on attach. The rows come from AssistantInboxViewModel's live data and are rebuilt
 * whenever it emits. While the fragment is started it listens on the event bus, and a successful
 * assistant event makes the view model fetch again, which redraws the rows through the same
 * observer.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The assistant inbox: the lines of the inbox message, one row each, read again when an assistant
 * action went through.
 */
public class AssistantInboxFragment extends Fragment {
    @Inject
    public ViewModelFactory viewModelProvider;

    private AssistantInboxViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs before any view exists, so viewModelProvider is set by the time
        // onViewCreated uses it.
        WeldaTraApplication.getInstance().getGraph().injectAssistantInboxFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.section_title)).setText(R.string.assistant_inbox);
        LinearLayout rows = view.findViewById(R.id.section_rows);
        // The view model is scoped to this fragment and survives view recreation, so getInboxItems
        // starts a fetch only on its first call.
        viewModel = new ViewModelProvider(this, viewModelProvider).get(AssistantInboxViewModel.class);
        viewModel.getInboxItems()
                .observe(getViewLifecycleOwner(), items -> {
                    // Old rows are dropped first, so each emission redraws the whole list instead
                    // of appending to it.
                    rows.removeAllViews();
                    for (int i = 0; i < items.size(); i++) {
                        AssistantInboxItem item = items.get(i);
                        // The row's index is written back onto the item before the tap handler
                        // passes that item to analytics; the first line gets 0.
                        item.position = i;
                        // Inflated without attaching to rows, so the row takes its layout params
                        // from rows and is then added explicitly below.
                        TextView row = (TextView) getLayoutInflater().inflate(R.layout.assistant_text_row, rows, false);
                        row.setText(item.inboxItemText);
                        row.setOnClickListener(v -> AssistantAnalytics.trackInboxTap(item, "ADV:Assistant:Inbox:tap"));
                        rows.addView(row);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between start and stop, so events arriving while the fragment is stopped
        // don't trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** An assistant action went through: the lines are read again from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        // Boolean.TRUE.equals treats a null result as no success and avoids unboxing null.
        // viewModel is already set here, because onViewCreated runs before onStart.
        if (Boolean.TRUE.equals(event.result)) {
            viewModel.reload();
        }
    }
}
