/*
 * Shows the notifications section as a paged RecyclerView fed by an AssistantDataSourceFactory.
 * The list can't be built until the cache manager's assistant data is ready and names a
 * notifications endpoint. onViewCreated therefore waits on that readiness live data and builds a
 * fresh factory and paged list each time it fires with a usable endpoint. The factory, the current
 * paged list and one disposable set are shared by that observer, the event bus handler and
 * onDestroy.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantMessagesAdapter;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The program's assistant notifications, page by page; an unread one can be acknowledged. The list
 * is read again when an assistant action went through.
 */
public class AssistantNotificationsFragment extends Fragment {
    @Inject
    public CacheManager nAssistantNotificationCacheManager;

    /**
     * Handed to every data source factory this fragment makes, so all of their requests are
     * disposed together in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private AssistantDataSourceFactory factory;
    /**
     * The live paged list currently feeding the adapter; it stays null until a non-blank endpoint
     * has been seen.
     */
    private LiveData<PagedList<BaseAssistantCardModel<?>>> shown;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must come before onViewCreated, which reads the cache manager.
        WeldaTraApplication.getInstance().getGraph().injectAssistantNotificationsFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_section, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.section_title)).setText(R.string.assistant_notifications);
        AssistantUserActionsHandler handler = new AssistantUserActionsHandler();
        // The handler's dependencies are injected before the adapter is given the handler.
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        AssistantMessagesAdapter adapter = new AssistantMessagesAdapter(handler, "notifications");
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // the NOTIFICATIONS endpoint is the program's action, known once its bootstrap is stored
        nAssistantNotificationCacheManager.assistantDataCacheManager.getReady().observe(getViewLifecycleOwner(), ready -> {
            String endpoint = nAssistantNotificationCacheManager.assistantDataCacheManager.getActionEndpoint("notifications");
            // A null, empty or whitespace-only endpoint leaves whatever list is already shown
            // untouched.
            if (StringUtils.isBlank(endpoint)) {
                return;
            }
            // The previous paged list stops feeding the adapter before the new one is built, so
            // two lists don't submit into it at once.
            if (shown != null) {
                shown.removeObservers(getViewLifecycleOwner());
            }
            factory = new AssistantDataSourceFactory(ApplicationConstants.AssistantListType.NOTIFICATIONS,
                    disposables, endpoint, null, new HashMap<>());
            // The page size comes from the feed_per_page_size integer resource.
            shown = new LivePagedListBuilder<>(factory, getResources().getInteger(R.integer.feed_per_page_size)).build();
            // submitList lets the adapter diff each new page list against the one it holds.
            shown.observe(getViewLifecycleOwner(), adapter::submitList);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so actions finished while the fragment is stopped don't
        // reload the list.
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
        // A reload needs a success and a page list already loaded; before the first endpoint there
        // is nothing to invalidate. factory is set together with shown, so it is not null here.
        if (Boolean.TRUE.equals(event.result) && shown != null && shown.getValue() != null) {
            // cleanup runs on the factory first, and the factory then supplies the new data source
            // that replaces the invalidated one.
            factory.cleanup();
            shown.getValue().getDataSource().invalidate();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so requests outlive a view recreation.
        // clear, unlike dispose, leaves the set usable.
        disposables.clear();
        super.onDestroy();
    }
}
