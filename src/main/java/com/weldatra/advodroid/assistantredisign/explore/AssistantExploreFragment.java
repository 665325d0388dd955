/*
 * Builds the explore section in code: a title, a services card bound to a view model, and a to-do
 * row. The view model both holds the card's data and fetches it. A tap on the to-do row asks the
 * parent landing fragment to open the to-do list.
 */
package com.weldatra.advodroid.assistantredisign.explore;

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

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.databinding.AssistantServicesCardBinding;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Explore: the services card, and the to-do list to open.
 */
public class AssistantExploreFragment extends Fragment {
    @Inject
    public ViewModelFactory vmProviderFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injecting in onAttach puts vmProviderFactory in place before onViewCreated uses it.
        WeldaTraApplication.getInstance().getGraph().injectAssistantExploreFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.section_title)).setText(R.string.assistant_explore);
        LinearLayout rows = view.findViewById(R.id.section_rows);
        // Scoped to this fragment, so the view model outlives a rebuilt view, while fetch runs
        // again each time the view is created.
        AssistantExploreViewModel viewModel = new ViewModelProvider(this, vmProviderFactory).get(AssistantExploreViewModel.class);
        AssistantUserActionsHandler handler = new AssistantUserActionsHandler();
        // Built here and then filled in through the graph, since this fragment is not injected
        // with a handler.
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        // Attached to rows as it is inflated, so the card sits above the to-do row added later.
        AssistantServicesCardBinding card = AssistantServicesCardBinding.inflate(getLayoutInflater(), rows, true);
        // Ties the binding's updates to the view's lifecycle rather than the fragment's.
        card.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.services.title.set(getString(R.string.assistant_services));
        card.setFetcher(viewModel);
        card.setActionHandler(handler);
        card.setData(viewModel.services);
        viewModel.fetch(viewModel.services);

        // Inflated without attaching, so it can be set up first and then added with addView.
        TextView todos = (TextView) getLayoutInflater().inflate(R.layout.assistant_text_row, rows, false);
        todos.setText(R.string.assistant_todos);
        // The parent must be an AssistantLandingFragment, or the cast fails on tap. The id is
        // empty, the same value AssistantContentActivity uses for a link with no item.
        todos.setOnClickListener(v -> ((AssistantLandingFragment) requireParentFragment()).open(
                AssistantDetailsFragment.newInstance(ApplicationConstants.AssistantListType.TODO, getString(R.string.assistant_todos), "")));
        rows.addView(todos);
    }
}
