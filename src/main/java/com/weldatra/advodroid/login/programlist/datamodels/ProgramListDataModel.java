/*
 * Observable holder for a list title, plus a binding adapter that makes the title view visible and
 * tints its text when a non-blank title exists.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ProgramListDataModel extends BaseObservable {
    public String mTitle;

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(182);
    }

    public ProgramListDataModel(String title) {
        setTitle(title);
    }

    @BindingAdapter({"bind:title"})
    public static void bindTitle(TextView titleTView, ProgramListDataModel dataModel) {
        // A null model or a blank title returns without touching the view, so its visibility and
        // color stay as they were; this adapter never sets the text itself.
        if (dataModel != null && StringUtils.isNotBlank(dataModel.getTitle())){
            titleTView.setVisibility(View.VISIBLE);

            int transparentPrimaryColor = ContextCompat.getColor(titleTView.getContext(),
                    R.color.color_login_primary);

            // The login primary color is passed through UtilColor.adjustAlpha with a factor of
            // 0.35f before being applied as the text color.
            titleTView.setTextColor(UtilColor.adjustAlpha(transparentPrimaryColor, 0.35f));
        }
    }
}
