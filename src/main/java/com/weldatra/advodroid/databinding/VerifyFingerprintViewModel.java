/*
 * Abstract base for the fingerprint prompt's binding. It keeps the cancel button, fingerprint
 * image, outline frame and text view passed in by a subclass, plus the model variable that
 * setData() stores. The subclass supplies the dirty tracking and the view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;

public abstract class VerifyFingerprintViewModel extends ViewDataBinding {

    // views
    public final Button cancelButton;
    public final ImageView fingerprintImage;
    public final FrameLayout fingerprintoutline;
    public final TextView textview;

    // variables
    public VerifyFingerprintModel mData;

    public VerifyFingerprintViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelButton
            , ImageView fingerprintImage
            , FrameLayout fingerprintoutline
            , TextView textview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.fingerprintImage = fingerprintImage;
        this.fingerprintoutline = fingerprintoutline;
        this.textview = textview;
    }

    /**
     * The implementation also registers the model for field-change callbacks and schedules a
     * rebind.
     */
    public abstract void setData(VerifyFingerprintModel Data);

}
