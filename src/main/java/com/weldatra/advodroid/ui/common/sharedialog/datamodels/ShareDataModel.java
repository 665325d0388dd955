package com.weldatra.advodroid.ui.common.sharedialog.datamodels;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

/**
 * One target of the share dialog: the label and icon its row shows, and the activity it shares to.
 */
public class ShareDataModel extends BaseObservable {
    /**
     * All three are final and set once, so a row keeps the values it was first bound with.
     */
    public final CharSequence title;
    public final Drawable icon;
    /**
     * Supplies the package and class name that the share dialog addresses the link to when this
     * row is chosen.
     */
    public final ActivityInfo target;

    public ShareDataModel(CharSequence title, Drawable icon, ActivityInfo target) {
        this.title = title;
        this.icon = icon;
        this.target = target;
    }

    /**
     * Binding adapter of the share row; the row binds before its data is set, so data may be null.
     */
    public static void bindShareItem(TextView textView, ImageView imageView, ShareDataModel data) {
        if (data == null) {
            return;
        }
        textView.setText(data.title);
        imageView.setImageDrawable(data.icon);
    }
}
