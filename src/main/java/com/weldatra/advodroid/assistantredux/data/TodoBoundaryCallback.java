/*
 * Boundary callback given to the to-do paged list; it holds an injected AssistantRepository and
 * keeps the base class's handling of reaching the list's ends.
 */
package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PagedList;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

/**
 * The boundary callback of the to-do list.
 */
public class TodoBoundaryCallback extends PagedList.BoundaryCallback<BaseAssistantCardModel<?>> {
    @Inject
    public AssistantRepository assistantRepository;
}
