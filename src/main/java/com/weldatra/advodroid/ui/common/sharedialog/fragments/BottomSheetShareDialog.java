/*
 * Built by newInstance from a link, an optional content id and a dialog type, all kept in the
 * arguments so they survive recreation. onCreateView asks the package manager for the activities
 * that accept a plain-text send, turns each into a ShareDataModel and binds them to rows whose
 * callback is this dialog. onAction sends the link straight to the chosen activity, queues a
 * PostShareJob and fires the repository's share call when the item is in the feed cache, then
 * dismisses; onDismiss finishes the host activity, so the sheet and its host close together
 * however the sheet ends.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.ShareListBinding;
import com.weldatra.advodroid.databinding.ShareListRowBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The share sheet: one row per app the device offers for sharing the link. A chosen row sends the
 * link to that app; for a content item it also queues the share's report and marks the stored
 * item shared.
 */
public class BottomSheetShareDialog extends BottomSheetDialogFragment implements ActionCallback<ShareDataModel> {
    public static final String TAG = "share_dialog";
    private static final String ARG_LINK = "link";
    private static final String ARG_CONTENT_ID = "content_id";
    private static final String ARG_DIALOG_TYPE = "dialog_type";

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public ApiJobManagerHandler mNApiJobManagerHandler;

    @Inject
    public FeedsActionRepository mNFeedsActionRepository;

    /** contentId is null when the link is not a content item's (an invite). */
    public static BottomSheetShareDialog newInstance(String link, String contentId,
                                                     ApplicationConstants.BottomSheetDialogType dialogType) {
        Bundle args = new Bundle();
        args.putString(ARG_LINK, link);
        args.putString(ARG_CONTENT_ID, contentId);
        args.putSerializable(ARG_DIALOG_TYPE, dialogType);
        BottomSheetShareDialog dialog = new BottomSheetShareDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, before onCreateView and any row click read the injected fields.
        WeldaTraApplication.getInstance().getGraph().injectBottomSheetShareDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShareListBinding binding = ShareListBinding.inflate(inflater, container, false);
        // The header reads the invite string for INVITE_FRIENDS and the share string for any other
        // or missing type.
        binding.textShare.setText(getArguments().getSerializable(ARG_DIALOG_TYPE)
                == ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS ? R.string.menu_invite : R.string.share);
        PackageManager packageManager = requireContext().getPackageManager();
        List<ShareDataModel> targets = new ArrayList<>();
        // An empty result gives a sheet with a header and no rows.
        for (ResolveInfo target : packageManager.queryIntentActivities(sendIntent(), 0)) {
            // Labels and icons are loaded here once, on the main thread, and kept in the list the
            // adapter reads.
            targets.add(new ShareDataModel(target.loadLabel(packageManager), target.loadIcon(packageManager), target.activityInfo));
        }
        binding.shareList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shareList.setAdapter(new DataBoundAdapter<ShareListRowBinding>(R.layout.share_list_row) {
            @Override
            public void bindItem(DataBoundViewHolder<ShareListRowBinding> holder, int position, List<Object> payloads) {
                holder.binding.setData(targets.get(position));
                // Every row's callback is this dialog, so a tap lands in onAction with that row's
                // model.
                holder.binding.setCallback(BottomSheetShareDialog.this);
            }

            @Override
            public int getItemCount() {
                return targets.size();
            }
        });
        return binding.getRoot();
    }

    private Intent sendIntent() {
        // A new intent per call, so setClassName in onAction changes only the one being sent.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getArguments().getString(ARG_LINK));
    }

    /** A row was chosen: the link goes to its app, and the app's package is the share's network. */
    @Override
    public void onAction(ShareDataModel item) {
        // A click the event queue refuses is ignored and the sheet stays open.
        if (!mEventQueue.isAllowed(EventQueue.CLICK)) {
            return;
        }
        // An explicit component from the row's ActivityInfo, so no chooser appears; it starts
        // before dismiss finishes the host.
        startActivity(sendIntent().setClassName(item.target.packageName, item.target.name));
        String contentId = getArguments().getString(ARG_CONTENT_ID);
        if (contentId != null && Cache.getInstance().getFeedCache().get(contentId) != null) {
            // the card put the item in the feed cache before it started the share; a restored
            // dialog may find it gone
            String feedItemId = ((Feed) Cache.getInstance().getFeedCache().get(contentId)).getAttributes().getFeedItemId();
            // The job is queued in the background, and the network it reports is the target's
            // package name, e.g. the package of the chosen mail app.
            mNApiJobManagerHandler.getJobManager().addJobInBackground(new PostShareJob(
                    StateManager.getAppStateKeyFromContext(getContext()), StateManager.getSessionIdForContext(getContext()),
                    feedItemId, contentId, item.target.packageName));
            // The same share goes to the repository on the io scheduler; its result is not
            // observed here.
            mNFeedsActionRepository.shareFeed(feedItemId, item.target.packageName).subscribeOn(Schedulers.io()).subscribe();
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null once the dialog is detached, in which case there is no host left to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
