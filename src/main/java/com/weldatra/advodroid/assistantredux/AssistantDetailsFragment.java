/*
 * Shows one assistant list, chosen by its arguments, as a paged RecyclerView fed by
 * AssistantDetailsViewModel. newInstance packs the list type, title and ids into the arguments,
 * and onViewCreated reads them back. Each time the cache manager's assistant data becomes ready,
 * onViewCreated asks the view model to load and swaps the paged list that is observed. While the
 * fragment is started, a successful assistant event clears the view model's source cache and
 * invalidates the shown page list, so it loads again.
 */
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
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.adapter.AssistantMessagesAdapter;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One assistant list (its type, title and ids come as arguments), loaded page by page as it is
 * scrolled, and again when an assistant action went through.
 */
public class AssistantDetailsFragment extends Fragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    private AssistantDetailsViewModel viewModel;

    /**
     * The values travel only in the arguments bundle, so the system keeps them when it recreates
     * the fragment. list_type is stored as a Serializable and cast back when the list loads.
     */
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
        // Injection runs before onViewCreated, which needs both injected fields.
        WeldaTraApplication.getInstance().getGraph().injectAssistantDetailsFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the fragment, so the view model and its paged list survive view recreation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AssistantDetailsViewModel.class);
        ((TextView) view.findViewById(R.id.section_title)).setText(requireArguments().getString("title"));
        AssistantUserActionsHandler handler = new AssistantUserActionsHandler();
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        AssistantMessagesAdapter adapter = new AssistantMessagesAdapter(handler, "details");
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // the list's endpoint is read from the program's stored bootstrap, again each time it is stored
        cacheManager.assistantDataCacheManager.getReady().observe(getViewLifecycleOwner(), ready -> {
            // Observers of the old paged list are removed before load replaces it, so the adapter
            // isn't also fed by a stale list. On the first readiness there is no list yet.
            if (viewModel.getMPagedListLiveData() != null) {
                viewModel.getMPagedListLiveData().removeObservers(getViewLifecycleOwner());
            }
            viewModel.load((ApplicationConstants.AssistantListType) requireArguments().getSerializable("list_type"),
                    requireArguments().getString("title"), requireArguments().getString("ids"), null);
            // Observed right after load, so the adapter receives every page list the new live data
            // emits.
            viewModel.getMPagedListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events sent while the fragment is stopped cause no
        // reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** An assistant action went through: the list is read again from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        // Looked up with a null check, since an event can arrive before the first readiness has
        // made any list.
        PagedList<?> shown = viewModel.getMPagedListLiveData() == null ? null : viewModel.getMPagedListLiveData().getValue();
        if (Boolean.TRUE.equals(event.result) && shown != null) {
            // sourceCacheCleanup runs before the invalidate, so it has finished by the time the
            // data source is replaced and the list reloads.
            viewModel.sourceCacheCleanup();
            shown.getDataSource().invalidate();
        }
    }

    /**
     * Told about the loading of the list the screen shows (AssistantDetailsViewModel hands it to
     * the list's data sources).
     */
    public interface DataFetchingCallback {
    }
}
