package com.weldatra.advodroid.assistantredisign.landing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The assistant tab: the command entry over the inbox, explore and notifications sections; the
 * assistant's other screens open over it.
 */
public class AssistantLandingFragment extends Fragment implements BottomNavigationTab {
    @Inject
    public CacheManager cache;

    @Inject
    public ViewModelFactory viewModelFactory;

    public static AssistantLandingFragment newInstance() {
        return new AssistantLandingFragment();
    }

    /**
     * The fragment is its own bottom navigation tab content.
     */
    @Override
    public Fragment createFragment() {
        return this;
    }

    @Override
    public void setTabState(int tabState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must run before onViewCreated, whose load() passes viewModelFactory to
        // ViewModelProvider.
        WeldaTraApplication.getInstance().getGraph().injectAssistantLandingFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assistant_landing_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.landing_search).setOnClickListener(v -> open(new AssistantSearchFragment()));
        // Runs on every view creation, so a rebuilt view gets new sections for the current
        // program.
        load();
        AssistantAnalytics.trackLoad("assistant");
        // Registered for the view's whole life, not just while started, so a program switch is
        // handled while the tab is off screen; registering twice would throw, hence the pairing
        // with onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** After a program switch the sections are built anew, so they load the new program's assistant. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        load();
    }

    /**
     * Loads the assistant page for the current program: its bootstrap is fetched and stored, and
     * the inbox, explore and notifications sections are made afresh.
     */
    public void load() {
        // The same view model comes back on each call, so every load adds its request to the one
        // disposables.
        new ViewModelProvider(this, viewModelFactory).get(AssistantLandingViewModel.class).loadBootstrap();
        // replace drops the old section fragments, clearing their view models, so the new ones
        // fetch for the current program. commitAllowingStateLoss lets this run from the event
        // after state is saved; such a change may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.landing_inbox, new AssistantInboxFragment())
                .replace(R.id.landing_explore, new AssistantExploreFragment())
                .replace(R.id.landing_notifications, new AssistantNotificationsFragment())
                .commitAllowingStateLoss();
    }

    /** Shows an assistant screen over the landing; back returns to it. */
    public void open(Fragment screen) {
        // add rather than replace keeps the landing and its sections underneath with their state;
        // back pops the screen off.
        getChildFragmentManager().beginTransaction().add(R.id.landing_root, screen).addToBackStack(null).commit();
    }
}
