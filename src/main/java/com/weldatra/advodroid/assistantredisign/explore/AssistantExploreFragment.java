package com.weldatra.advodroid.assistantredisign.explore;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantExploreFragment extends Fragment {
    @Inject
    public ViewModelFactory vmProviderFactory;
}
