/*
 * Holds the fingerprint prompt's name and cancel action; bindFingerprintOutline gives the outline
 * a rounded background in the brand color.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.ui.UIUtil;

/**
 * State of the fingerprint prompt: the name shown and what cancel does.
 */
public class VerifyFingerprintModel extends BaseObservable {
    public final String mName;
    public final Runnable mOnCancel;

    public VerifyFingerprintModel(String name, Runnable onCancel) {
        mName = name;
        mOnCancel = onCancel;
    }

    public static void bindFingerprintOutline(FrameLayout outline, ImageView fingerprintImage) {
        outline.setBackground(UIUtil.createRoundedBackground(AssetManager.getBrandColor(outline.getContext())));
    }

    public String getName() {
        return mName;
    }

    /**
     * Runs the cancel action directly on the calling thread.
     */
    public void onCancelClick() {
        mOnCancel.run();
    }
}
