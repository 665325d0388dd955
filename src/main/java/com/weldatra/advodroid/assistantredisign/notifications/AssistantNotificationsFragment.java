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
import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantMessagesAdapter;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The program's assistant notifications, page by page; an unread one can be acknowledged.
 */
public class AssistantNotificationsFragment extends Fragment {
    @Inject
    public CacheManager nAssistantNotificationCacheManager;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        AssistantMessagesAdapter adapter = new AssistantMessagesAdapter(handler, "notifications");
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        String endpoint = RemoteAssistantDataSource.programPath(StateManager.getAppStateKey(), "lists/notifications");
        new LivePagedListBuilder<>(new AssistantDataSourceFactory(ApplicationConstants.AssistantListType.NOTIFICATIONS,
                disposables, endpoint, null, new HashMap<>()), getResources().getInteger(R.integer.feed_per_page_size))
                .build().observe(getViewLifecycleOwner(), adapter::submitList);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
