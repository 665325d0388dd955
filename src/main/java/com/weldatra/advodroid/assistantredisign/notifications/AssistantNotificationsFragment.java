package com.weldatra.advodroid.assistantredisign.notifications;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class AssistantNotificationsFragment extends Fragment {
    @Inject
    public CacheManager nAssistantNotificationCacheManager;
}
