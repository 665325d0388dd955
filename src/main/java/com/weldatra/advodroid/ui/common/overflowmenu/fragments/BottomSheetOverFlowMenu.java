/*
 * A bottom sheet dialog fragment that declares four injectable service fields, filled through its
 * members injector, and adds no methods of its own.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class BottomSheetOverFlowMenu extends BottomSheetDialogFragment {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public ContentService contentService;

    @Inject
    public EventQueue eventQueue;
}
