/*
 * Holds typed references to every view of a profile edit screen and passes the binding component,
 * root and local field count up to ViewDataBinding. A concrete subclass supplies the views through
 * the constructor and implements the two abstract setters that supply the model and the fragment
 * manager. The class itself binds no values; it only exposes the views as final public fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

public abstract class ProfileEditFragmentViewModel extends ViewDataBinding {

    /**
     * Public final fields let callers reach each view directly without lookups by id, and each one
     * is fixed once the constructor runs.
     */
    public final ImageView addPhoto;
    public final CoordinatorLayout editProfileCoordinator;
    /**
     * Each text input below is paired with a TextInputLayout field of a matching name, apart from
     * startDate and username. Those two use inputLayoutStartDate and layoutUsername.
     */
    public final TextInputEditTextNoAutofill inputBirthday;
    public final TextInputEditTextNoAutofill inputDisplayName;
    public final TextInputEditTextNoAutofill inputEmail;
    public final TextInputEditTextNoAutofill inputFirstName;
    public final TextInputEditTextNoAutofill inputJobTitle;
    public final TextInputEditTextNoAutofill inputLastName;
    public final TextInputLayout inputLayoutBd;
    public final TextInputLayout inputLayoutDisplayName;
    public final TextInputLayout inputLayoutEmail;
    public final TextInputLayout inputLayoutFirstName;
    public final TextInputLayout inputLayoutJobTitle;
    public final TextInputLayout inputLayoutLastName;
    public final TextInputLayout inputLayoutPhone;
    public final TextInputLayout inputLayoutStartDate;
    public final TextInputLayout inputLayoutZip;
    public final TextInputEditTextNoAutofill inputPhone;
    public final TextInputEditTextNoAutofill inputZip;
    public final TextInputLayout layoutUsername;
    public final CheckBox privateCheckbox;
    public final TextView privateSecondary;
    public final TextView privateTitle;
    public final TextInputEditTextNoAutofill startDate;
    public final ImageView userAvatar;
    public final TextInputEditTextNoAutofill username;
    /**
     * This class never assigns mData or mFm, so they stay null until a subclass writes them.
     */
    public UserEditProfileDataModel mData;
    public FragmentManager mFm;

    /**
     * The views come in as already-cast arguments, so the caller must pass them in this exact
     * order. This type does not check any of them for null.
     */
    public ProfileEditFragmentViewModel(Object bindingComponent, View root, int localFieldCount, ImageView addPhoto, CoordinatorLayout editProfileCoordinator, TextInputEditTextNoAutofill inputBirthday, TextInputEditTextNoAutofill inputDisplayName, TextInputEditTextNoAutofill inputEmail, TextInputEditTextNoAutofill inputFirstName, TextInputEditTextNoAutofill inputJobTitle, TextInputEditTextNoAutofill inputLastName, TextInputLayout inputLayoutBd, TextInputLayout inputLayoutDisplayName, TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFirstName, TextInputLayout inputLayoutJobTitle, TextInputLayout inputLayoutLastName, TextInputLayout inputLayoutPhone, TextInputLayout inputLayoutStartDate, TextInputLayout inputLayoutZip, TextInputEditTextNoAutofill inputPhone, TextInputEditTextNoAutofill inputZip, TextInputLayout layoutUsername, CheckBox privateCheckbox, TextView privateSecondary, TextView privateTitle, TextInputEditTextNoAutofill startDate, ImageView userAvatar, TextInputEditTextNoAutofill username) {
        // localFieldCount is passed through to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super((bindingComponent), (root), localFieldCount);
        this.addPhoto = addPhoto;
        this.editProfileCoordinator = editProfileCoordinator;
        this.inputBirthday = inputBirthday;
        this.inputDisplayName = inputDisplayName;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputJobTitle = inputJobTitle;
        this.inputLastName = inputLastName;
        this.inputLayoutBd = inputLayoutBd;
        this.inputLayoutDisplayName = inputLayoutDisplayName;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutJobTitle = inputLayoutJobTitle;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutStartDate = inputLayoutStartDate;
        this.inputLayoutZip = inputLayoutZip;
        this.inputPhone = inputPhone;
        this.inputZip = inputZip;
        this.layoutUsername = layoutUsername;
        this.privateCheckbox = privateCheckbox;
        this.privateSecondary = privateSecondary;
        this.privateTitle = privateTitle;
        this.startDate = startDate;
        this.userAvatar = userAvatar;
        this.username = username;
    }

    /**
     * Implementations receive the model whose values the edit fields display.
     */
    public abstract void setData(UserEditProfileDataModel Data);
    /**
     * Implementations receive the FragmentManager. This class declares the contract but stores
     * nothing itself.
     */
    public abstract void setFragmentManager(FragmentManager fm);
}
