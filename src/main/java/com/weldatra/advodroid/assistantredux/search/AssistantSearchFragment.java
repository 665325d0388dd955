/*
 * Runs the assistant's command search screen. After injection in onAttach and inflation in
 * onCreateView, onViewCreated gets the view model, rebuilds the chips and the autocomplete each
 * time the commands change, and shows each answer as a one-row list. Chips and picked suggestions
 * both go through run(): navigation commands go to the shared actions handler, and any other
 * command goes to the view model with the text typed so far. The commands list is shared between
 * the observer that rebuilds it and the chip taps that search it.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.AssistantMessagesAdapter;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModel;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The command search: the commands as chips, and the command entry whose suggestions are the
 * commands matching the typed text; a picked command runs with the typed text, and its answer shows
 * below.
 */
public class AssistantSearchFragment extends Fragment implements SearchDelegate {
    @Inject
    public ViewModelFactory viewModelFactory;

    private AssistantSearchFragmentViewModel binding;
    private AssistantSearchViewModel viewModel;
    /**
     * Replaced whenever the commands change; chip taps find their command here.
     */
    private final List<ButtonItemModel> commands = new ArrayList<>();
    /**
     * Created with the fragment, but its fields are injected only in onViewCreated.
     */
    private final AssistantUserActionsHandler handler = new AssistantUserActionsHandler();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injected on attach, so viewModelFactory is set before onViewCreated needs it.
        WeldaTraApplication.getInstance().getGraph().injectAssistantSearchFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_search_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AssistantAnalytics.trackLoad("search");
        // Scoped to this fragment, so the view model and its commands and answer outlive a
        // configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AssistantSearchViewModel.class);
        binding.setSearchDelegate(this);
        // Tied to the view's lifecycle, so the observer is registered again for each new view and
        // stops when the view is destroyed.
        viewModel.getCommands().observe(getViewLifecycleOwner(), buttons -> {
            ObservableArrayList<ApiButtonModel> categories = new ObservableArrayList<>();
            categories.addAll(buttons);
            commands.clear();
            // Position is the index in the commands list. Example: the third button gets position
            // 2.
            for (int i = 0; i < buttons.size(); i++) {
                ButtonItemModel item = new ButtonItemModel();
                item.position = i;
                item.buttonModel = buttons.get(i);
                commands.add(item);
            }
            binding.setCategories(categories);
            AutoCompleteCommandsAdapter adapter = new AutoCompleteCommandsAdapter(commands);
            // Suggestions appear from the first typed character.
            binding.assistantSearch.setThreshold(1);
            binding.assistantSearch.setAdapter(adapter);
            // The position is within the shown suggestions, so the picked command is read from the
            // adapter rather than from the commands list.
            binding.assistantSearch.setOnItemClickListener((parent, row, position, id) -> run(adapter.getItem(position)));
        });
        // Injected here, after the commands observer is registered and before any answer can be
        // shown with the handler.
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        binding.assistantList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each answer replaces the adapter. Null data selects the empty state, and the adapter
        // then reports no rows; any other data selects the content state.
        viewModel.answer.observe(getViewLifecycleOwner(), response -> {
            binding.assistantList.setAdapter(new AnswerAdapter(response.data, handler));
            binding.multiState.setViewState(response.data == null
                    ? AssistantBinderAdapters.VIEW_STATE_EMPTY : SCMultiStateView.VIEW_STATE_CONTENT);
        });
    }

    @Override
    public void onCategoryClicked(ApiButtonModel category) {
        for (ButtonItemModel command : commands) {
            // Compared by reference: the chips and the commands come from the same buttons list,
            // so they share ApiButtonModel instances. The loop does not stop at the first match,
            // so every matching command runs.
            if (command.buttonModel == category) {
                run(command);
            }
        }
    }

    /** A navigation command opens its link, as a message's button does; any other runs with the typed text. */
    private void run(ButtonItemModel command) {
        // The constant is on the left, so a null type does not throw and falls to the else branch.
        if (IActionNavigator.ACTION_TYPE_NAVIGATION.equals(command.buttonModel.getType())) {
            handler.onButtonClicked(requireActivity(), command.buttonModel);
        } else {
            // Reads the text at tap time, which may be empty.
            viewModel.run(command, binding.assistantSearch.getText().toString());
        }
    }

    /** The command's answer, one message row. */
    private static class AnswerAdapter extends RecyclerView.Adapter<AssistantMessagesAdapter.Row> {
        private final AssistantMessageApiModel message;
        private final AssistantUserActionsHandler handler;

        AnswerAdapter(AssistantMessageApiModel message, AssistantUserActionsHandler handler) {
            this.message = message;
            this.handler = handler;
        }

        @NonNull
        @Override
        public AssistantMessagesAdapter.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the same message row layout as the paged list.
            return new AssistantMessagesAdapter.Row(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.assistant_message_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AssistantMessagesAdapter.Row row, int position) {
            // Fills the row the same way the paged list fills its message rows.
            AssistantMessagesAdapter.bind(row, message, handler);
        }

        @Override
        public int getItemCount() {
            // A null message gives no rows, so bind is never called with it.
            return message == null ? 0 : 1;
        }
    }
}
