package com.weldatra.advodroid.assistantredux.search;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantSearchFragment extends Fragment {
    @Inject
    public ViewModelFactory viewModelFactory;
}
