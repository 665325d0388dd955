package com.weldatra.advodroid.submitcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.hfic.android.googleplay.R;

import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class SubmissionStatsFragment extends Fragment implements BottomNavigationTab {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ContentService contentService;

    @Inject
    public ApiJobManagerHandler job;

    @Inject
    public ErrorHandler mErrorHandler;

    @Inject
    public JobRepository mJobRepository;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public SubmissionStatsClickHandler submissionStatsClickHandler;

    public final SubmissionStatsDataModel statsDataModel = new SubmissionStatsDataModel();
    private ViewGroup statsList;

    public static SubmissionStatsFragment newInstance() {
        return new SubmissionStatsFragment();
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
        WeldaTraApplication.getInstance().getGraph().injectSubmissionStatsFragment(this);
    }

    /**
     * The member's (or else the program's) submission figures, and one button per kind of content,
     * each opening the composer for it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submission_stats, container, false);
        statsList = view.findViewById(R.id.statsDataList);
        view.findViewById(R.id.submit_note).setOnClickListener(v -> compose(SubmitContentType.NOTE));
        view.findViewById(R.id.submit_link).setOnClickListener(v -> compose(SubmitContentType.LINK));
        view.findViewById(R.id.submit_article).setOnClickListener(v -> compose(SubmitContentType.ARTICLE));
        view.findViewById(R.id.submit_photo).setOnClickListener(v -> compose(SubmitContentType.IMAGE));
        view.findViewById(R.id.submit_video).setOnClickListener(v -> compose(SubmitContentType.VIDEO));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        contentService.getSubmissionStats(StateManager.getSessionIdForContext(requireContext()),
                StateManager.getProfileIdFromContext(requireContext()),
                StateManager.getAppStateKeyFromContext(requireContext()),
                this::onStatsLoaded, new ApiErrorListener() {
                });
    }

    private void onStatsLoaded(SubmissionStatsResponse response) {
        statsDataModel.applyResponse(response);
        if (statsList != null && !statsDataModel.mStatsListCardModels.isEmpty()) {
            statsDataModel.renderStats(statsList, statsDataModel.mStatsListCardModels);
        }
    }

    private void compose(SubmitContentType contentType) {
        if (submissionStatsClickHandler.eventQueue.isAllowed(com.weldatra.advodroid.util.EventQueue.CLICK)) {
            startActivity(new Intent(getContext(), SubmitContentActivity.class)
                    .putExtra("submit_content_type", contentType));
        }
    }
}
