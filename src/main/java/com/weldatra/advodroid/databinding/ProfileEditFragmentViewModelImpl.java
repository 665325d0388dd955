/*
 * Binds a user's editable profile to an edit form: values from a UserEditProfileDataModel and its
 * ProfileData fill the input views, rows named in the model's hidden-field set are collapsed, and
 * user edits are written back into the ProfileData. The setters and the observable change callback
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and touches only the views whose bits are set. Text edits and checkbox toggles flow back
 * through the InverseBindingListener fields. Clicks on the birthday and start-date fields go
 * through _internalCallbackOnClick to the model's date picker, using whatever FragmentManager is
 * stored at click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ProfileEditFragmentViewModelImpl extends ProfileEditFragmentViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots (22 to 27) in the bindings
     * array built by mapBindings, so the constructor can pick those views out by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit meanings: 0x1 is the data model being replaced or changed as a whole, 0x2 the fragment
     * manager, 0x4, 0x8 and 0x10 single model properties, and 0x20 a full refresh. Starting at -1
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1L;
    public final TextView privateSecondaryView;
    public final TextView privateTitleView;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.add_photo, 22);
        sViewsWithIds.put(R.id.input_layout_first_name, 23);
        sViewsWithIds.put(R.id.input_layout_last_name, 24);
        sViewsWithIds.put(R.id.input_layout_display_name, 25);
        sViewsWithIds.put(R.id.private_title, 26);
        sViewsWithIds.put(R.id.private_secondary, 27);
    }

    public ProfileEditFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the size of the slot array: one slot per tagged or id-mapped view in the layout,
        // indexed 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ProfileEditFragmentViewModelImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 is used, for the data model
        // registered in setData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[22]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditTextNoAutofill) bindings[18]
            , (TextInputEditTextNoAutofill) bindings[4]
            , (TextInputEditTextNoAutofill) bindings[8]
            , (TextInputEditTextNoAutofill) bindings[2]
            , (TextInputEditTextNoAutofill) bindings[13]
            , (TextInputEditTextNoAutofill) bindings[3]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[25]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[23]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[24]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[19]
            , (TextInputEditTextNoAutofill) bindings[10]
            , (TextInputEditTextNoAutofill) bindings[20]
            , (TextInputLayout) bindings[5]
            , (CheckBox) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextInputEditTextNoAutofill) bindings[15]
            , (ImageView) bindings[1]
            , (TextInputEditTextNoAutofill) bindings[6]
            );
        // Clearing the tags mapBindings relied on lets the views' tags be used freely afterwards.
        // privateSecondaryView and privateTitleView are taken from slots 11 and 16 here,
        // separately from the slot 26 and 27 views handed to the superclass.
        this.editProfileCoordinator.setTag(null);
        this.inputBirthday.setTag(null);
        this.inputDisplayName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputJobTitle.setTag(null);
        this.inputLastName.setTag(null);
        this.inputLayoutBd.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutJobTitle.setTag(null);
        this.inputLayoutPhone.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputLayoutZip.setTag(null);
        this.inputPhone.setTag(null);
        this.inputZip.setTag(null);
        this.layoutUsername.setTag(null);
        this.privateSecondaryView = (TextView) bindings[11];
        this.privateSecondaryView.setTag(null);
        this.privateTitleView = (TextView) bindings[16];
        this.privateTitleView.setTag(null);
        this.privateCheckbox.setTag(null);
        this.startDate.setTag(null);
        this.userAvatar.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // The id given to each OnClickListener is the sourceId seen in _internalCallbackOnClick.
        // mCallback1 (id 2) goes on the birthday field and mCallback2 (id 1) on the start date.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone forces every block in
                // executeBindings to run, including the one-time listener setup.
                dirtyFlags = 0x20L;
        }
        // Only schedules the rebind; the views change when executeBindings later runs.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or a model change means executeBindings has not yet
            // consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 49 and 81 are the variable ids for the data model and the fragment manager. Any other id
        // returns false so the caller knows this binding did not take the value.
        boolean variableSet = true;
        if (49 == variableId) {
            setData((UserEditProfileDataModel) variable);
        }
        else if (81 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(UserEditProfileDataModel Data) {
        // Registering in slot 0 replaces any earlier model's registration, so later property
        // changes on the new model arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, using the same id that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // The manager is only read when a date field is clicked, so bit 0x2 triggers no view
        // updates in executeBindings.
        this.mFm = fragmentManager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((UserEditProfileDataModel) object, fieldId);
    }
    public final boolean onChangeModel(UserEditProfileDataModel Data, int fieldId) {
        // fieldId 0 means the whole model changed, which is treated the same as setData. The other
        // three ids each mark only the views that depend on that one property, as the masks in
        // executeBindings show.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == 167) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means that a change arriving while
            // views are being updated sets fresh bits and triggers another pass, rather than being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEditProfileDataModel Data = this.mData;
        String dataBirthDay = null;
        String dataStartDate = null;
        Set<String> hiddenFields = null;
        ProfileData dataProfileData = null;
        String dataProfileDataUsername = null;
        boolean dataProfileDataUsernameEmpty = false;
        boolean hiddenFieldsContainsBirthdate = false;
        boolean hiddenFieldsContainsEmail = false;
        boolean hiddenFieldsContainsPhoneNumber = false;
        boolean hiddenFieldsContainsStartDate = false;
        boolean hiddenFieldsContainsJobTitle = false;
        boolean hiddenFieldsContainsZip = false;
        boolean hiddenFieldsContainsUsername = false;
        boolean birthdateAndZipHidden = false;
        boolean jobTitleAndStartDateHidden = false;
        String dataProfileDataFirstName = null;
        String dataProfileDataEmail = null;
        boolean dataProfileDataPrivate = false;
        String dataProfileDataPhone = null;
        String dataProfileDataDisplayName = null;
        String dataProfileDataZip = null;
        String dataProfileDataJobTitle = null;
        String dataProfileDataLastName = null;
        int inputLayoutBdVisibility = 0;
        int inputLayoutEmailVisibility = 0;
        int inputLayoutPhoneVisibility = 0;
        int inputLayoutStartDateVisibility = 0;
        int inputLayoutJobTitleVisibility = 0;
        int inputLayoutZipVisibility = 0;
        int layoutUsernameVisibility = 0;
        int privateSecondaryViewVisibility = 0;
        int privateTitleViewVisibility = 0;

        // 0x3d is every bit except 0x2. A new FragmentManager alone therefore skips all model
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x31 is full refresh, model replaced, or property 16. In each case the birthday
                // is re-read; with a null model it stays null and the field is cleared below.
                if ((dirtyFlags & 0x31L) != 0 && Data != null) {
                    dataBirthDay = Data.getBirthDay();
                }
                // 0x29 adds property 167 to the model and full-refresh bits; only the start-date
                // text depends on it.
                if ((dirtyFlags & 0x29L) != 0 && Data != null) {
                    dataStartDate = Data.getStartDate();
                }
                // Property 89, the model itself, or a full refresh all recompute the hidden-field
                // set and ProfileData. The text values fetched further down sit inside this block
                // because 0x21 is a subset of 0x25.
                if((dirtyFlags & 0x25L) != 0) {

                        if (Data != null) {
                            hiddenFields = Data.getHiddenFields();
                            dataProfileData = Data.getProfileData();
                        }
                        // A null model or null set leaves every contains flag false, so every row
                        // stays visible.
                        if (hiddenFields != null) {
                            hiddenFieldsContainsBirthdate = hiddenFields.contains("birthdate");
                            hiddenFieldsContainsEmail = hiddenFields.contains("email");
                            hiddenFieldsContainsPhoneNumber = hiddenFields.contains("phone_number");
                            hiddenFieldsContainsStartDate = hiddenFields.contains("start_date");
                            hiddenFieldsContainsJobTitle = hiddenFields.contains("job_title");
                            hiddenFieldsContainsZip = hiddenFields.contains("zip");
                        }
                    // These higher bits only record in the local copy which branch each test took.
                    // Of them, only 0x400 (username not blank) is read again below.
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsBirthdate) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsEmail) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsPhoneNumber) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsStartDate) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsJobTitle) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(hiddenFieldsContainsZip) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // The username is read here rather than in the 0x21 block because its
                        // blankness drives the username row's visibility, which must follow
                        // property 89 too.
                        if (dataProfileData != null) {
                            dataProfileDataUsername = dataProfileData.getUsername();
                        }
                        // Example: a hidden set of {"email"} makes inputLayoutEmailVisibility GONE
                        // and leaves the other five layouts VISIBLE.
                        inputLayoutBdVisibility = ((hiddenFieldsContainsBirthdate) ? (View.GONE) : (View.VISIBLE));
                        inputLayoutEmailVisibility = ((hiddenFieldsContainsEmail) ? (View.GONE) : (View.VISIBLE));
                        inputLayoutPhoneVisibility = ((hiddenFieldsContainsPhoneNumber) ? (View.GONE) : (View.VISIBLE));
                        inputLayoutStartDateVisibility = ((hiddenFieldsContainsStartDate) ? (View.GONE) : (View.VISIBLE));
                        inputLayoutJobTitleVisibility = ((hiddenFieldsContainsJobTitle) ? (View.GONE) : (View.VISIBLE));
                        inputLayoutZipVisibility = ((hiddenFieldsContainsZip) ? (View.GONE) : (View.VISIBLE));
                        // isBlank is true for null, empty and whitespace-only values, so a missing
                        // ProfileData or username hides the username row no matter what the hidden
                        // set holds.
                        dataProfileDataUsernameEmpty = StringUtils.isBlank(dataProfileDataUsername);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(dataProfileDataUsernameEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // Field text is rewritten only when the model is replaced or fully refreshed,
                    // not on property 89, 167 or 16 changes. So those changes never overwrite what
                    // the user is typing.
                    if((dirtyFlags & 0x21L) != 0) {

                            if (dataProfileData != null) {
                                dataProfileDataFirstName = dataProfileData.getFirstName();
                                dataProfileDataEmail = dataProfileData.getEmail();
                                dataProfileDataPrivate = dataProfileData.isPrivate();
                                dataProfileDataPhone = dataProfileData.getPhone();
                                dataProfileDataDisplayName = dataProfileData.getDisplayName();
                                dataProfileDataZip = dataProfileData.getZip();
                                dataProfileDataJobTitle = dataProfileData.getJobTitle();
                                dataProfileDataLastName = dataProfileData.getLastName();
                            }
                    }
                }
        }
        // the hidden "username" field is only looked up when the username is not empty
        if ((dirtyFlags & 0x400L) != 0) {
            // hiddenFieldsContainsUsername stays false when the username is blank, which does not
            // change the outcome because blankness already hides the row.
            if (hiddenFields != null) {
                hiddenFieldsContainsUsername = hiddenFields.contains("username");
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Example: hidden {"birthdate","zip"} sets birthdateAndZipHidden and collapses
            // privateTitleView; hiding only one of the two keeps it visible. The job-title and
            // start-date pair controls privateSecondaryView the same way.
            birthdateAndZipHidden = hiddenFieldsContainsBirthdate && hiddenFieldsContainsZip;
            jobTitleAndStartDateHidden = hiddenFieldsContainsJobTitle && hiddenFieldsContainsStartDate;
            if((dirtyFlags & 0x25L) != 0) {
                if(birthdateAndZipHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(jobTitleAndStartDateHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            privateTitleViewVisibility = ((birthdateAndZipHidden) ? (View.GONE) : (View.VISIBLE));
            privateSecondaryViewVisibility = ((jobTitleAndStartDateHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // the username row is hidden when the username is empty or listed in the hidden fields
            boolean usernameHidden = dataProfileDataUsernameEmpty || hiddenFieldsContainsUsername;
            if((dirtyFlags & 0x25L) != 0) {
                if(usernameHidden) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Example: username "jdoe" not in the hidden set gives VISIBLE; username "" or "  "
            // gives GONE.
            layoutUsernameVisibility = ((usernameHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model the birthday field is set to null.
            TextViewBindingAdapter.setText(this.inputBirthday, dataBirthDay);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These listeners run only on the 0x20 full-refresh pass, so they are attached once at
            // construction and again only after an explicit invalidateAll.
            this.inputBirthday.setOnClickListener(mCallback1);
            // Each watcher fires its InverseBindingListener after every text change, which copies
            // the view's text back into ProfileData.
            TextViewBindingAdapter.setTextWatcher(this.inputDisplayName, null, null, null, displayNameListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.inputFirstName, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.inputJobTitle, null, null, null, jobTitleListener);
            TextViewBindingAdapter.setTextWatcher(this.inputLastName, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.inputZip, null, null, null, zipListener);
            CompoundButtonBindingAdapter.setListeners(this.privateCheckbox, null, privateCheckboxListener);
            this.startDate.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.inputDisplayName, dataProfileDataDisplayName);
            TextViewBindingAdapter.setText(this.inputEmail, dataProfileDataEmail);
            TextViewBindingAdapter.setText(this.inputFirstName, dataProfileDataFirstName);
            TextViewBindingAdapter.setText(this.inputJobTitle, dataProfileDataJobTitle);
            TextViewBindingAdapter.setText(this.inputLastName, dataProfileDataLastName);
            TextViewBindingAdapter.setText(this.inputPhone, dataProfileDataPhone);
            TextViewBindingAdapter.setText(this.inputZip, dataProfileDataZip);
            // The checkbox change listener then fires privateCheckboxListener, writing the same
            // value back into ProfileData.
            CompoundButtonBindingAdapter.setChecked(this.privateCheckbox, dataProfileDataPrivate);
            // The avatar is refreshed together with the text fields under 0x21, so property-only
            // changes leave it as is.
            UserEditProfileDataModel.bindAvatar(this.userAvatar, Data);
            TextViewBindingAdapter.setText(this.username, dataProfileDataUsername);
        }
        // Visibility follows the 0x25 mask, so a change to property 89 updates these nine views
        // without touching any text.
        if ((dirtyFlags & 0x25L) != 0) {

            this.inputLayoutBd.setVisibility(inputLayoutBdVisibility);
            this.inputLayoutEmail.setVisibility(inputLayoutEmailVisibility);
            this.inputLayoutJobTitle.setVisibility(inputLayoutJobTitleVisibility);
            this.inputLayoutPhone.setVisibility(inputLayoutPhoneVisibility);
            this.inputLayoutStartDate.setVisibility(inputLayoutStartDateVisibility);
            this.inputLayoutZip.setVisibility(inputLayoutZipVisibility);
            this.layoutUsername.setVisibility(layoutUsernameVisibility);
            this.privateSecondaryView.setVisibility(privateSecondaryViewVisibility);
            this.privateTitleView.setVisibility(privateTitleViewVisibility);
        }
        // Only bits 0x1, 0x8 and 0x20 reach here; a birthday change (0x10) leaves the start date
        // untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.startDate, dataStartDate);
        }
    }

    /**
     * Copies the display-name text into the current model's ProfileData. Edits are dropped while
     * the model or its ProfileData is null. The other text listeners below follow the same pattern
     * for their own field.
     */
    public InverseBindingListener displayNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mData at call time, so edits always go to whichever model was set most
            // recently.
            String inputDisplayNameText = TextViewBindingAdapter.getTextString(inputDisplayName);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setDisplayName(inputDisplayNameText);
                }
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputEmailText = TextViewBindingAdapter.getTextString(inputEmail);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setEmail(inputEmailText);
                }
            }
        }
    };
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputFirstNameText = TextViewBindingAdapter.getTextString(inputFirstName);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setFirstName(inputFirstNameText);
                }
            }
        }
    };
    public InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputJobTitleText = TextViewBindingAdapter.getTextString(inputJobTitle);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setJobTitle(inputJobTitleText);
                }
            }
        }
    };
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputLastNameText = TextViewBindingAdapter.getTextString(inputLastName);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setLastName(inputLastNameText);
                }
            }
        }
    };
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(inputPhone);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setPhone(inputPhoneText);
                }
            }
        }
    };
    public InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputZipText = TextViewBindingAdapter.getTextString(inputZip);
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setZip(inputZipText);
                }
            }
        }
    };
    /**
     * Writes the checkbox state into ProfileData's private flag, read fresh from the CheckBox on
     * each change.
     */
    public InverseBindingListener privateCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean privateCheckboxIsChecked = privateCheckbox.isChecked();
            UserEditProfileDataModel Data = mData;
            if (Data != null) {
                ProfileData dataProfileData = Data.getProfileData();
                if (dataProfileData != null) {
                    dataProfileData.setPrivate(privateCheckboxIsChecked);
                }
            }
        }
    };

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 comes from the start-date field (mCallback2) and opens the picker with 1000.
        // sourceId 2 comes from the birthday field (mCallback1) and uses 1001.
        switch(sourceId) {
            case 1: {
                // The manager is read at click time; a null model makes the click do nothing,
                // while a null manager is passed through unchanged.
                FragmentManager fragmentManager = mFm;
                UserEditProfileDataModel Data = mData;
                if (Data != null) {
                    Data.showDatePicker(callbackArg_0, 1000, fragmentManager);
                }
                break;
            }
            case 2: {
                FragmentManager fragmentManager = mFm;
                UserEditProfileDataModel Data = mData;
                if (Data != null) {
                    Data.showDatePicker(callbackArg_0, 1001, fragmentManager);
                }
                break;
            }
        }
    }

}
