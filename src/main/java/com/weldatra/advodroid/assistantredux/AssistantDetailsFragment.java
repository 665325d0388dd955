package com.weldatra.advodroid.assistantredux;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.adapter.AssistantMessagesAdapter;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * One assistant list (its type, title and ids come as arguments), loaded page by page as it is
 * scrolled.
 */
public class AssistantDetailsFragment extends Fragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    public static AssistantDetailsFragment newInstance(ApplicationConstants.AssistantListType listType, String title, String ids) {
        AssistantDetailsFragment fragment = new AssistantDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("list_type", listType);
        args.putString("title", title);
        args.putString("ids", ids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        WeldaTraApplication.getInstance().getGraph().injectAssistantDetailsFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AssistantDetailsViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(AssistantDetailsViewModel.class);
        viewModel.load((ApplicationConstants.AssistantListType) requireArguments().getSerializable("list_type"),
                requireArguments().getString("title"), requireArguments().getString("ids"), null);
        ((TextView) view.findViewById(R.id.section_title)).setText(viewModel.getMListTitle());
        AssistantUserActionsHandler handler = new AssistantUserActionsHandler();
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        AssistantMessagesAdapter adapter = new AssistantMessagesAdapter(handler, "details");
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        viewModel.getMPagedListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);
    }

    /**
     * Told about the loading of the list the screen shows (AssistantDetailsViewModel hands it to
     * the list's data sources).
     */
    public interface DataFetchingCallback {
    }
}
