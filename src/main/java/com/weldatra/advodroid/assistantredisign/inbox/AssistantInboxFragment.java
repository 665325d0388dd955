package com.weldatra.advodroid.assistantredisign.inbox;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantInboxFragment extends Fragment {
    @Inject
    public ViewModelFactory viewModelProvider;
}
