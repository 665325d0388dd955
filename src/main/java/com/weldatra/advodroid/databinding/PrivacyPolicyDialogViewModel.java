package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the privacy policy dialog (layout alert_privacy): the policy text, the consent
 * check box and the layout a refusal message is shown over.
 */
public abstract class PrivacyPolicyDialogViewModel extends ViewDataBinding {

    @NonNull
    public final LinearLayout alertPrivacyLayout;
    @NonNull
    public final TextView alertPrivacyTextview;
    @NonNull
    public final CheckBox chinaPrivacyCheckbox;

    /**
     * The generated subclass supplies these views from its mapped slots. As final fields, they are
     * set only here.
     */
    public PrivacyPolicyDialogViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout alertPrivacyLayout
            , TextView alertPrivacyTextview
            , CheckBox chinaPrivacyCheckbox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertPrivacyLayout = alertPrivacyLayout;
        this.alertPrivacyTextview = alertPrivacyTextview;
        this.chinaPrivacyCheckbox = chinaPrivacyCheckbox;
    }
}
