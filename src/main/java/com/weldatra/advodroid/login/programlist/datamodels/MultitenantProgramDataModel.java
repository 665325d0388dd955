/*
 * Holds one program card's display data (name, brand, image URL, list position and the source
 * Program) as an observable data-binding model, and supplies a static helper that loads a card
 * background image with Glide. The constructor routes every value through its setter, so the three
 * bindable text fields raise change notifications as they are set, while the program and index are
 * stored without any notification.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.Util;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Multitenant Program Data model
 */
public class MultitenantProgramDataModel extends BaseObservable {
    public Program mProgram;
    public String mBrandName;
    public String mProgramName;
    public String mProgramImageUrl;
    public int mProgramNameIndex;

    public MultitenantProgramDataModel(String programName,
                                       String brandName,
                                       String programImageUrl,
                                       int index, Program program) {
        setProgramName(programName);
        setProgramNameIndex(index);
        setBrandName(brandName);
        setProgramImageUrl(programImageUrl);
        setProgram(program);
    }

    public static void loadBackgroundImage(final ImageView backGroundImageView, String url) {
        final Context context = backGroundImageView.getContext();
        // Any pending or finished Glide request on the view is cleared first, so a reused view
        // does not show, or later receive, the image from an earlier URL.
        Glide.with(context).clear(backGroundImageView);
        backGroundImageView.setVisibility(View.VISIBLE);
        // A blank or malformed URL skips loading entirely, leaving the view cleared but still
        // visible.
        if (StringUtils.isNotBlank(url) && Util.isValidUrl(url)) {
            GlideLoader.loadIntoViewWithSizeAndListener(context, url, R.color.multitenant_background, backGroundImageView, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onFailure() {
                            // After the base listener's failure handling, the view's background is
                            // set to the overlay color so the card still has a fill behind it.
                            super.onFailure();
                            backGroundImageView.setBackgroundResource(R.color.article_card_overlay);
                        }
                    });
        }
    }

    @Bindable
    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
        notifyPropertyChanged(19);
    }

    @Bindable
    public Program getProgram() {
        return mProgram;
    }

    /**
     * Unlike the text setters this raises no property-change notification, so views bound to
     * getProgram are not refreshed if the program is replaced after construction.
     */
    public final void setProgram(Program program) {
        mProgram = program;
    }

    @Bindable
    public String getProgramImageUrl() {
        return mProgramImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl) {
        mProgramImageUrl = programImageUrl;
        notifyPropertyChanged(142);
    }

    @Bindable
    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        mProgramName = programName;
        notifyPropertyChanged(143);
    }

    public void setProgramNameIndex(int programNameIndex) {
        mProgramNameIndex = programNameIndex;
    }
}
