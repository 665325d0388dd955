/*
 * Fragment holding an injected AssistantRepository in a public field; it overrides no lifecycle
 * methods.
 */
package com.weldatra.advodroid.assistantredux.search;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AllCommandsFragment extends Fragment {
    @Inject
    public AssistantRepository repository;
}
