/*
 * Connects a LoginRegistrationDataModel and a LoginRegistrationFragment to the login and
 * registration views, in both directions. Setters and model change notices only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the model values whose bits are set, and writes them into the views. Edits in
 * the email and password fields and taps on the privacy checkbox flow back into the model through
 * three InverseBindingListener fields, and button clicks reach the fragment through
 * _internalCallbackOnClick. After construction, every read and write of mDirtyFlags is
 * synchronized on this binding, which is the state that the setters, the change callback and
 * executeBindings share.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeBinders;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextInputEditText;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so the four click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class LoginRegistrationBindingImpl extends LoginRegistrationBinding implements OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the six views found by resource id to slots 13 to 18 of the bindings array; slots 0 to
    // 12 hold the views that mapBindings finds by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.passwordblur, 13);
    sViewsWithIds.put(R.id.passwordbackground, 14);
    sViewsWithIds.put(R.id.passwordlayout, 15);
    sViewsWithIds.put(R.id.emailblur, 16);
    sViewsWithIds.put(R.id.emailbackground, 17);
    sViewsWithIds.put(R.id.emaillayout, 18);
  }
  // listeners
  @NonNull
  public final View.OnClickListener mForgotPasswordClickListener;
  /**
   * These listeners, and the one above, are built once in the constructor and attached to views
   * only on a full rebind, the 0x2000 pass of executeBindings.
   */
  @NonNull
  public final View.OnClickListener mNewUserClickListener;
  @NonNull
  public final View.OnClickListener mSignInClickListener;
  @NonNull
  public final View.OnClickListener mClearEmailClickListener;
  // bit set of pending rebinds
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root for 19 views, slots 0 to 18, and hands the filled array to the
   * second constructor.
   */
  public LoginRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type in the parent's argument order. The local field count is 1
   * because only the data model, observed at slot 0 through updateRegistration, is watched.
   */
  public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageButton) bindings[4]
        , (AutoDecodeTextInputEditText) bindings[3]
        , (AutoDecodeButton) bindings[10]
        , (LinearLayout) bindings[17]
        , (ConstraintLayout) bindings[16]
        , (TextInputLayout) bindings[18]
        , (AutoDecodeTextView) bindings[8]
        , (AutoDecodeButton) bindings[1]
        , (RelativeLayout) bindings[0]
        , (AutoDecodeButton) bindings[11]
        , (AutoDecodeTextInputEditText) bindings[2]
        , (AutoDecodeTextView) bindings[9]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[13]
        , (TextInputLayout) bindings[15]
        , (AppCompatCheckBox) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        );
    // Clears the tags of the thirteen views located by tag; setRootTag then links the root view
    // back to this binding.
    this.clearEmail.setTag(null);
    this.email.setTag(null);
    this.emailSignInButton.setTag(null);
    this.errorText.setTag(null);
    this.forgotPassword.setTag(null);
    this.layoutContainer.setTag(null);
    this.newuser.setTag(null);
    this.password.setTag(null);
    this.passwordRules.setTag(null);
    this.privacyCheckbox.setTag(null);
    this.privacyLayout.setTag(null);
    this.privacyText.setTag(null);
    this.textblob.setTag(null);
    setRootTag(root);
    // listeners
    mForgotPasswordClickListener = new OnClickListener(this, 1);
    // Source ids are forgot password 1, clear email 2, sign in 3 and new user 4;
    // _internalCallbackOnClick switches on these same numbers.
    mNewUserClickListener = new OnClickListener(this, 4);
    mSignInClickListener = new OnClickListener(this, 3);
    mClearEmailClickListener = new OnClickListener(this, 2);
    // Ends construction with a full rebind request, so the first executeBindings pass attaches
    // listeners and sets every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than adding to them. This is enough because every view-update
        // mask in executeBindings includes 0x2000, so this one bit refreshes all views.
        mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever any bit is set, including from construction until the first executeBindings
    // clears the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 118 is the handler and 49 the model, the same ids the setters pass to
    // notifyPropertyChanged; any other id returns false to tell the caller this layout has no such
    // variable.
    boolean variableSet = true;
    if (118 == variableId) {
      setLoginButtonHandler((LoginRegistrationFragment) variable);
    }
    else if (49 == variableId) {
      setData((LoginRegistrationDataModel) variable);
    }    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLoginButtonHandler(@Nullable LoginRegistrationFragment LoginButtonHandler) {
      // Sets bit 0x2, which only the editor-action block tests. Clicks read mLoginButtonHandler at
      // tap time, so they need no rebind.
      this.mLoginButtonHandler = LoginButtonHandler;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(118);
      super.requestRebind();
    }
    @Override
    public void setData(@Nullable LoginRegistrationDataModel Data) {
      // updateRegistration moves the property-change listener from the old model to the new one at
      // local field slot 0 before the field is replaced.
      updateRegistration(0, Data);
      this.mData = Data;
      synchronized(this) {
          // 0x1 marks the whole model as replaced; every model-value mask in executeBindings
          // contains it, so all model-driven views refresh.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    // maps the data model's changed property ids onto dirty bits
    public final boolean onChangeData(LoginRegistrationDataModel Data, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same 0x1 bit as replacing the
        // model. Each other recognized id sets one bit, which executeBindings tests together with
        // 0x1 and 0x2000; for example, id 72 sets 0x100, and only the error-text mask 0x2101
        // contains that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unrecognized ids set nothing and return false, so they cause no rebind.
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. Changes that arrive while the views are
    // being updated set fresh bits and request another pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads both variables once into locals, so the whole pass works from one model and handler
    // even if a setter runs meanwhile.
    LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
    LoginRegistrationDataModel data = mData;
    OnEditorActionListenerImpl editorActionListener;
    // The editor-action listener depends only on the handler, so it is rebuilt on 0x2 or a full
    // rebind. One cached OnEditorActionListenerImpl is pointed at the current handler instead of a
    // new one being created each pass. A null handler leaves the listener null.
    if ((dirtyFlags & 0x2002L) != 0 && loginButtonHandler != null) {
        OnEditorActionListenerImpl cachedListener = mLoginButtonHandlerOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener;
        if (cachedListener == null) {
            cachedListener = new OnEditorActionListenerImpl();
            mLoginButtonHandlerOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener = cachedListener;
        }
        editorActionListener = cachedListener.setValue(loginButtonHandler);
    } else {
        editorActionListener = null;
    }
    String signInButtonText;
    boolean privacyInputShown;
    int forgotPasswordVisibility;
    boolean privacyTextPresent;
    String passwordHint;
    String emailHint;
    String emailFieldName;
    String errorTextValue;
    int errorTextVisibility;
    int newUserVisibility;
    String passwordRulesText;
    String newUserText;
    boolean privacyChecked;
    AuthenticationFlowResponse.Input privacyInput;
    String passwordText;
    String emailText;
    String forgotPasswordText;
    boolean alternateButtonLayout;
    boolean formValid;
    String privacyTextValue;

    // 0x3ffd is every bit below 0x4000 except 0x2, so a change to the handler alone skips all
    // model reads. Inside, each value is read only when its own mask hits, and the same mask gates
    // the step that writes it to a view, so the defaults in the else branches never reach a view.
    if ((dirtyFlags & 0x3ffdL) != 0) {
        signInButtonText = (dirtyFlags & 0x2801L) != 0 && data != null ? data.getButton2Text() : null;
        if ((dirtyFlags & 0x2401L) != 0 && data != null) {
            alternateButtonLayout = data.isDisplaySigninButton();
        } else {
            alternateButtonLayout = false;
        }
        forgotPasswordText = (dirtyFlags & 0x2005L) != 0 && data != null ? data.getButton1Text() : null;
        passwordText = (dirtyFlags & 0x2009L) != 0 && data != null ? data.getPasswordText() : null;
        // On a new model or a full rebind, reads the hints, field name, stage and terms input
        // together, because no single property bit covers them.
        long dataDirty = dirtyFlags & 0x2001L;
        if (dataDirty != 0) {
            AuthenticationFlowResponse.Input passwordInput;
            String flowType;
            AuthenticationFlowResponse.Input emailInput;
            if (data != null) {
                passwordInput = data.getInput2();
                flowType = data.getStage();
                privacyInput = data.getInputTermsAndConditions();
                emailInput = data.getInput1();
            } else {
                flowType = null;
                privacyInput = null;
                passwordInput = null;
                emailInput = null;
            }
            if (passwordInput != null) {
                passwordHint = passwordInput.getHelpText();
            } else {
                passwordHint = null;
            }
            // The forgot-password link is shown only when StringUtils.equals matches the flow type
            // against "login". Otherwise it is INVISIBLE rather than GONE, so it keeps its layout
            // space.
            boolean isLogin = StringUtils.equals(flowType, "login");
            privacyInputShown = privacyInput != null;
            if (dataDirty != 0) {
                dirtyFlags |= isLogin ? 0x200000L : 0x100000L;
            }
            if (emailInput != null) {
                emailFieldName = emailInput.getFieldName();
                emailHint = emailInput.getHelpText();
            } else {
                emailHint = null;
                emailFieldName = null;
            }
            // A null stage, as when the model is null, also counts as not login and gives
            // INVISIBLE.
            forgotPasswordVisibility = isLogin ? View.VISIBLE : View.INVISIBLE;
        } else {
            forgotPasswordVisibility = 0;
            privacyInput = null;
            privacyInputShown = false;
            passwordHint = null;
            emailHint = null;
            emailFieldName = null;
        }
        if ((dirtyFlags & 0x2011L) != 0 && data != null) {
            formValid = data.isFormValid();
        } else {
            formValid = false;
        }
        emailText = (dirtyFlags & 0x2021L) != 0 && data != null ? data.getUserNameText() : null;
        // The new-user button defaults to GONE and becomes VISIBLE only when StringUtils.isNotBlank accepts
        // the new-user text.
        newUserVisibility = View.GONE;
        // The error view is shown only for non-blank text. For example, "  " leaves it GONE while
        // "Wrong password" makes it VISIBLE; the text is written in both cases.
        long errorDirty = dirtyFlags & 0x2101L;
        if (errorDirty != 0) {
            if (data != null) {
                errorTextValue = data.getErrorText();
            } else {
                errorTextValue = null;
            }
            boolean hasError = StringUtils.isNotBlank(errorTextValue);
            if (errorDirty != 0) {
                dirtyFlags |= hasError ? 0x80000L : 0x40000L;
            }
            errorTextVisibility = hasError ? View.VISIBLE : View.GONE;
        } else {
            errorTextValue = null;
            errorTextVisibility = 0;
        }
        // Reads the text blob on 0x80 or a whole-model change. privacyTextPresent then decides,
        // together with the terms input, whether textblob is shown.
        long privacyTextDirty = dirtyFlags & 0x2081L;
        if (privacyTextDirty != 0) {
            if (data != null) {
                privacyTextValue = data.getTextBlob();
            } else {
                privacyTextValue = null;
            }
            privacyTextPresent = StringUtils.isNotBlank(privacyTextValue);
            if (privacyTextDirty != 0) {
                if (privacyTextPresent) {
                    // The markers 0x10000 and 0x20000 are read below: 0x20000 gates
                    // textBlobWithoutPrivacyInput. It is set only when this block ran and
                    // StringUtils.isNotBlank accepted the privacy text.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            privacyTextValue = null;
            privacyTextPresent = false;
        }
        if ((dirtyFlags & 0x2201L) != 0 && data != null) {
            passwordRulesText = data.getPasswordRulesText();
        } else {
            passwordRulesText = null;
        }
        // 0x3001 is 0x1000 plus 0x2001; the third button's text drives both the label and the
        // visibility of the new-user button.
        long newUserDirty = dirtyFlags & 0x3001L;
        if (newUserDirty != 0) {
            if (data != null) {
                newUserText = data.getButton3Text();
            } else {
                newUserText = null;
            }
            boolean hasNewUserText = StringUtils.isNotBlank(newUserText);
            if (newUserDirty != 0) {
                dirtyFlags |= hasNewUserText ? 0x8000L : 0x4000L;
            }
            if (hasNewUserText) {
                newUserVisibility = View.VISIBLE;
            }
        } else {
            newUserVisibility = 0;
            newUserText = null;
        }
        if ((dirtyFlags & 0x2041L) != 0 && data != null) {
            privacyChecked = data.isTermsAndConditionsAccepted();
        } else {
            privacyChecked = false;
        }
    } else {
        forgotPasswordVisibility = 0;
        emailText = null;
        signInButtonText = null;
        alternateButtonLayout = false;
        privacyInputShown = false;
        formValid = false;
        passwordHint = null;
        emailHint = null;
        emailFieldName = null;
        privacyInput = null;
        passwordText = null;
        forgotPasswordText = null;
        privacyTextPresent = false;
        errorTextValue = null;
        errorTextVisibility = 0;
        newUserVisibility = 0;
        privacyTextValue = null;
        passwordRulesText = null;
        newUserText = null;
        privacyChecked = false;
    }
    // the text blob is only shown when there is privacy text but no privacy input
    boolean textBlobWithoutPrivacyInput = (dirtyFlags & 0x20000L) == 0 || (data != null ? data.getInputTermsAndConditions() : privacyInput) != null ? false : true;
    long privacyTextBindDirty = dirtyFlags & 0x2081L;
    // Visible only when the privacy mask hit, the text is non-blank, and there is no terms input;
    // otherwise false.
    boolean textBlobVisible = privacyTextBindDirty != 0 ? privacyTextPresent ? textBlobWithoutPrivacyInput : false : false;
    // Full rebind only: attaches the click listeners, the text and checkbox watchers and the
    // password styling, none of which depend on a model property bit.
    if ((dirtyFlags & 0x2000L) != 0) {
        this.clearEmail.setOnClickListener(mClearEmailClickListener);
        // The watcher feeds edits back through emailInverseListener into data.setUserNameText.
        TextViewBindingAdapter.setTextWatcher(this.email,
            (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null,
            (InverseBindingListener)emailInverseListener);
        this.emailSignInButton.setOnClickListener(mSignInClickListener);
        this.forgotPassword.setOnClickListener(mForgotPasswordClickListener);
        this.newuser.setOnClickListener(mNewUserClickListener);
        LoginRegistrationDataModel.applyPasswordInputStyle(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
        TextViewBindingAdapter.setTextWatcher(this.password,
            (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null,
            (InverseBindingListener)passwordInverseListener);
        // With no checked-change listener, only privacyCheckedInverseListener hears taps and
        // writes them to the model.
        CompoundButtonBindingAdapter.setListeners(this.privacyCheckbox, null, privacyCheckedInverseListener);
    }
    // Applied on a new model or a full rebind only, because the hints, input styles, colors,
    // forgot-password visibility and privacy row depend on the model as a whole.
    if ((dirtyFlags & 0x2001L) != 0) {
        AutoDecodeBinders.setHint(this.email, emailHint);
        LoginRegistrationDataModel.applyEmailInputStyle(this.email, this.emailblur, this.emailbackground, this.clearEmail, emailFieldName);
        LoginRegistrationDataModel.applyTextColor(this.errorText, data);
        LoginRegistrationDataModel.applyDimmedButtonText(this.forgotPassword, data);
        this.forgotPassword.setVisibility(forgotPasswordVisibility);
        AutoDecodeBinders.setHint(this.password, passwordHint);
        LoginRegistrationDataModel.applyCheckBoxVisibility(this.privacyCheckbox, privacyInputShown);
        BindingAdapters.setVisible(this.privacyLayout, privacyInputShown);
    }
    // When the handler is null the listener passed here is null, which removes any earlier
    // editor-action listener from both fields.
    if ((dirtyFlags & 0x2002L) != 0) {
        this.email.setOnEditorActionListener(editorActionListener);
        this.password.setOnEditorActionListener(editorActionListener);
    }
    // TextViewBindingAdapter.setText returns early when the shown text already equals the new
    // value, so an edit echoed back through setUserNameText is not written again.
    if ((dirtyFlags & 0x2021L) != 0) {
        TextViewBindingAdapter.setText(this.email, emailText);
    }
    if ((dirtyFlags & 0x2801L) != 0) {
        TextViewBindingAdapter.setText(this.emailSignInButton, signInButtonText);
    }
    // formValid both enables the sign-in button and sets the password field's IME options, so the
    // two always change together.
    if ((dirtyFlags & 0x2011L) != 0) {
        this.emailSignInButton.setEnabled(formValid);
        LoginRegistrationDataModel.applyImeOptions(this.password, formValid);
    }
    if ((dirtyFlags & 0x2401L) != 0) {
        LoginRegistrationDataModel.toggleSigninButton(this.emailSignInButton, alternateButtonLayout, this.newuser, this.textblob);
    }
    if ((dirtyFlags & 0x2101L) != 0) {
        this.errorText.setVisibility(errorTextVisibility);
        TextViewBindingAdapter.setText(this.errorText, errorTextValue);
    }
    if ((dirtyFlags & 0x2005L) != 0) {
        TextViewBindingAdapter.setText(this.forgotPassword, forgotPasswordText);
    }
    // newUserVisibility is still the GONE default here when the third button's text is blank.
    if ((dirtyFlags & 0x3001L) != 0) {
        this.newuser.setVisibility(newUserVisibility);
        TextViewBindingAdapter.setText(this.newuser, newUserText);
    }
    if ((dirtyFlags & 0x2009L) != 0) {
        TextViewBindingAdapter.setText(this.password, passwordText);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
        TextViewBindingAdapter.setText(this.passwordRules, passwordRulesText);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.privacyCheckbox, privacyChecked);
    }
    // Both privacyText and textblob receive the same blob styling, but only textblob's visibility
    // is switched here.
    if (privacyTextBindDirty != 0) {
        LoginRegistrationDataModel.applyTextBlobStyle(this.privacyText, privacyTextValue);
        BindingAdapters.setVisible(this.textblob, textBlobVisible);
        LoginRegistrationDataModel.applyTextBlobStyle(this.textblob, privacyTextValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Routes by the source id given to each OnClickListener in the constructor. Ids 1, 3 and 4
    // pass the model's first, second and third button to onActionClick, and id 2 calls clearEmail.
    // A tap does nothing while the handler is null, or, for ids 1, 3 and 4, while the model is
    // null.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        if (loginButtonHandlerJavaLangObjectNull) {
            loginButtonHandler.clearEmail();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        LoginRegistrationDataModel data = mData;
        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        boolean dataJavaLangObjectNull = (data) != (null);
        if (loginButtonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {
            loginButtonHandler.onActionClick(data.getButton1());
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        LoginRegistrationDataModel data = mData;
        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        boolean dataJavaLangObjectNull = (data) != (null);
        if (loginButtonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {
            loginButtonHandler.onActionClick(data.getButton3());
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        LoginRegistrationDataModel data = mData;
        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        boolean dataJavaLangObjectNull = (data) != (null);
        if (loginButtonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {
            loginButtonHandler.onActionClick(data.getButton2());
        }
        break;
      }
    }
  }
  /**
   * One instance is kept per binding and pointed at the current handler on each handler rebind.
   * setValue returns null for a null handler, so the text fields then get no listener at all.
   */
  public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        public LoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            // Returns the handler's answer, which tells the text view whether the editor action
            // was consumed.
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Cache for the listener above; stays null until a pass runs with a non-null handler.
     */
    public OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener;
  /**
   * Reads the email text when the field's watcher reports a change and stores it through
   * setUserNameText. With no model, the edit stays only in the view.
   */
  public InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String x = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            LoginRegistrationDataModel data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setUserNameText(x);
            }
        }
    };
  /**
   * Same path for the password field, into setPasswordText.
   */
  public InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String x = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            LoginRegistrationDataModel data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPasswordText(x);
            }
        }
    };
  /**
   * Copies the checkbox's checked state into setTermsAndConditionsAccepted whenever the user
   * toggles it; nothing is stored while the model is null.
   */
  public InverseBindingListener privacyCheckedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean x = privacyCheckbox.isChecked();
            // localize variables for thread safety
            LoginRegistrationDataModel data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setTermsAndConditionsAccepted(x);
            }
        }
    };

}
