/*
 * Builds an alert dialog from a data-bound layout whose title row is hidden, so only the URL field
 * shows, seeded from the url argument. OK passes the field's text, unchecked and possibly empty,
 * to the listener wrapped in a UrlLinkModel; Cancel just dismisses.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.databinding.UrlEntryDataBinding;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Asks for a link URL (prefilled with the current one) and hands what was typed to the listener.
 */
public class UrlEntryDialogFragment extends DialogFragment {
    public static final String TAG = "UrlEntryDialogFragment";
    private static final String ARG_URL = "url";

    public interface OnLinkEnteredListener {
        void onLinkEntered(UrlLinkModel urlLinkModel);
    }

    /**
     * Set after construction and not saved in the arguments, so after the system recreates the
     * dialog OK reaches no listener.
     */
    private OnLinkEnteredListener onLinkEnteredListener;

    public static UrlEntryDialogFragment newInstance(String url) {
        UrlEntryDialogFragment fragment = new UrlEntryDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnLinkEnteredListener(OnLinkEnteredListener onLinkEnteredListener) {
        this.onLinkEnteredListener = onLinkEnteredListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        UrlEntryDataBinding binding = UrlEntryDataBinding.inflate(getLayoutInflater(), null, false);
        // With the title row hidden only the URL is asked for, and the title field's text is not
        // passed on.
        binding.titleContainer.setVisibility(View.GONE);
        binding.urlEntry.setText(requireArguments().getString(ARG_URL));
        binding.clearUrlEntry.setOnClickListener(v -> binding.urlEntry.setText(""));
        binding.clearTitleEntry.setOnClickListener(v -> binding.titleEntry.setText(""));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.url_entry_title)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener set, OK closes the dialog and the typed text is lost.
                    if (onLinkEnteredListener != null) {
                        onLinkEnteredListener.onLinkEntered(new UrlLinkModel(binding.urlEntry.getText().toString()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
