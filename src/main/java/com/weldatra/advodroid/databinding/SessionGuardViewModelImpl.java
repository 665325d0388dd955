/*
 * Binds a session-guard screen layout to a SessionGuardModel. The constructor maps the inflated
 * views, setData registers the model as the one observed object and marks it dirty, and
 * executeBindings later pushes text, images, listeners and model-driven styling onto the views.
 * Changes are tracked in mDirtyFlags under synchronized(this): bit 0x1 means a new model or a
 * whole-model change, 0x2 means the model's field 119 changed, and 0x4 means a full invalidation.
 * Clicks on the login-type and another-account buttons come back through _internalCallbackOnClick
 * and are forwarded to the current model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import org.apache.commons.lang3.StringUtils;

import sdk.pendo.io.R;

public class SessionGuardViewModelImpl extends SessionGuardViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and the number is their slot in the
        // bindings array, after slots 0 to 6 used by the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.guideline, 8);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.guideline2, 9);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.root_container, 10);
    }
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public SessionGuardViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the seven tagged views (0 to 6) plus the four views looked up by id
        // (7 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SessionGuardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable locals, matching the single data registration at slot
        // 0. Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (SCMultiStateView) bindings[1]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Resets each bound view's tag to null now that the views are held in fields.
        this.anotherAccount.setTag(null);
        this.body.setTag(null);
        this.image.setTag(null);
        this.loginType.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // Listener ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on,
        // and executeBindings attaches them to anotherAccount and loginType.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings runs every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing, so any pending 0x1 or 0x2 bits fold into
                // the full rebind. That rebind already covers them, since 0x4 lies in every mask
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 49 so the caller can tell the layout has no such
        // variable.
        boolean variableSet = true;
        // 49: the "data" variable
        if (49 == variableId) {
            setData((SessionGuardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SessionGuardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed and schedules the same work as a new model.
     * Field 119 only sets 0x2, which reruns just the login-type text.
     */
    public final boolean onChangeData(SessionGuardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable SessionGuardModel Data) {
        // Moves the slot-0 observer to this model so onChangeData only hears from the model now
        // held in mData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flags under the lock, so changes arriving during the
            // pass set fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTextLoginType = null;
        SessionGuardModel data = mData;

        // Any of the three bits reloads the login-type text. With a null model it stays null, and
        // the button is given null text below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    dataTextLoginType = data.getLoginTypeText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                String authenticationType = StateManager.getAuthenticationType(getRoot().getContext());
                boolean isSsoLogin = StringUtils.equals(authenticationType, "sso");
                if((dirtyFlags & 0x4L) != 0) {
                    if(isSsoLogin) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Runs only on full invalidation, so the authentication type, titles and program image are
        // read once per invalidateAll. Later StateManager changes show only after another
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // SSO logins offer a plain sign-in, others a switch to another account
            String anotherAccountText = StringUtils.equals(StateManager.getAuthenticationType(getRoot().getContext()), "sso")
                ? this.anotherAccount.getResources().getString(com.weldatra.hfic.android.googleplay.R.string.sign_in)
                : this.anotherAccount.getResources().getString(com.weldatra.hfic.android.googleplay.R.string.login_with_other_account);
            TextViewBindingAdapter.setText(this.anotherAccount, anotherAccountText);
            this.anotherAccount.setOnClickListener(mCallback2);
            LoginViewDataModel.applyProgramImage(this.image, null);
            this.loginType.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.title, StateManager.getTitleText(getRoot().getContext()));
            TextViewBindingAdapter.setText(this.titleSecondary, StateManager.getSecondaryTitleText(getRoot().getContext()));
        }
        // Bit 0x2 is left out of this mask, so a field 119 change skips these model binders. For
        // example, flags 0x2 give 0x2 & 0x5 = 0 here but 0x2 & 0x7 = 0x2 below, so only the
        // login-type text is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            SessionGuardModel.bindAnotherAccountButton(this.anotherAccount, data);
            SessionGuardModel.bindButton(this.anotherAccount, data);
            SessionGuardModel.bindButton(this.loginType, data);
            SessionGuardModel.bindLoginTypeButton(this.loginType, data);
            SessionGuardModel.bindMultiState(this.multiState, data);
            SessionGuardModel.bindTitleText(this.title, data);
            SessionGuardModel.bindTitleStyle(this.title, data);
            SessionGuardModel.bindTitleText(this.titleSecondary, data);
            SessionGuardModel.bindTitleStyle(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.loginType, dataTextLoginType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SessionGuardModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // Passes the bound loginType view, which is also the view this listener is
                    // attached to.
                    data.onLoginTypeClick(this.loginType);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SessionGuardModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.onAnotherAccountClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // bit mask of bindings waiting to be re-run; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;

}
