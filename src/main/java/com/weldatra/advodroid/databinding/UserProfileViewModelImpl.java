/*
 * Binds a user profile card model and a click handler to the profile screen's views, and tracks
 * what changed in a bit mask. Setters and model field callbacks OR bits into mDirtyFlags under the
 * object lock. Later, executeBindings() takes and clears the mask, calls only the model getters
 * whose bits are set, and pushes those values into the matching views. The constructor builds
 * three click listeners that all route into _internalCallbackOnClick with source ids 1 to 3, which
 * read the current handler and model when the click arrives. The constructor must end with
 * invalidateAll() so that the first pass binds every view and listener.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class UserProfileViewModelImpl extends UserProfileViewModel implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray bindingViewIds;

    static {
        includedLayouts = null;
        // Maps layout view ids to slots 9 to 18 of the bindings array. Slots 0 to 8 are the views
        // tagged for binding, and the constructor casts each slot to its view type.
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(R.id.appbar_stub, 9);
        bindingViewIds.put(R.id.toolbar_profile, 10);
        bindingViewIds.put(R.id.userMainInfo, 11);
        bindingViewIds.put(R.id.root, 12);
        bindingViewIds.put(R.id.userInfo, 13);
        bindingViewIds.put(R.id.space_button, 14);
        bindingViewIds.put(R.id.card_seperator, 15);
        bindingViewIds.put(R.id.multistate_user_activity, 16);
        bindingViewIds.put(R.id.swipe_container, 17);
        bindingViewIds.put(R.id.userdata, 18);
    }

    // one bit per observed field, 0x400 marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final TextView nameView;
    /**
     * subtitleView shows the model's detail text and birthdayView shows the formatted secondary
     * text. Each is hidden when its source text is blank.
     */
    public final TextView subtitleView;
    public final TextView birthdayView;
    // listeners
    public final View.OnClickListener editProfileClickListener;
    /**
     * Together with the edit listener (id 3), these use source ids 1 (avatar) and 2 (register),
     * matching the cases in _internalCallbackOnClick. They are attached to their views only on a
     * full rebind.
     */
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener registerClickListener;

    /**
     * mapBindings walks the inflated tree into a 19-slot array, then hands it to the main
     * constructor, which casts each slot.
     */
    public UserProfileViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, bindingViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from a handler change, even though that
            // bit rebinds no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every pending bit with 0x400 alone. executeBindings() treats that bit as "bind everything", so no
     * earlier change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered by setData(). It is the only observed object,
        // matching the single local field passed to the base constructor.
        switch (localFieldId) {
            case 0:
                return onModelFieldChanged((UserProfileCardModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        if (49 == variableId) {
            setData((UserProfileCardModel) variable);
        } else if (139 == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            // Avatar click: it is dropped unless the handler, the model and the model's profile
            // data are all non-null. It reads mData when the click arrives, so it sees the newest
            // model even before a rebind.
            case 1: {
                // data
                UserProfileCardModel data = mData;
                // profileClickHandler
                UserProfileClickHandler profileClickHandler = mProfileClickHandler;
                // profileClickHandler != null
                boolean profileClickHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (profileClickHandlerJavaLangObjectNull && dataJavaLangObjectNull) {
                    // data.getProfileData()
                    ProfileData dataProfileData = data.getProfileData();
                    // data.getProfileData() != null
                    boolean dataProfileDataJavaLangObjectNull = false;

                    dataProfileDataJavaLangObjectNull = (dataProfileData) != (null);
                    if (dataProfileDataJavaLangObjectNull) {
                        profileClickHandler.onAvatarClick(view, dataProfileData.getAvatarUrl(), dataProfileData.getDisplayName());
                    }
                }
                break;
            }
            // Register click needs only a handler and passes the clicked view on.
            case 2: {
                // profileClickHandler
                UserProfileClickHandler profileClickHandler = mProfileClickHandler;
                // profileClickHandler != null
                boolean profileClickHandlerJavaLangObjectNull = false;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                if (profileClickHandlerJavaLangObjectNull) {
                    profileClickHandler.onRegisterClick(view);
                }
                break;
            }
            // Edit click also needs only a handler, and it passes no view.
            case 3: {
                // profileClickHandler
                UserProfileClickHandler profileClickHandler = mProfileClickHandler;
                // profileClickHandler != null
                boolean profileClickHandlerJavaLangObjectNull = false;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                if (profileClickHandlerJavaLangObjectNull) {
                    profileClickHandler.onEditProfileClick();
                }
                break;
            }
        }
    }

    @Override
    public void setData(UserProfileCardModel Data) {
        // Moves the field-change registration from the old model to the new one before storing it,
        // so later notifications from the new model arrive in onModelFieldChanged.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 is in every model mask, so a new model rereads every getter and rebinds
            // every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized (this) {
            // Bit 0x2 is left out of every mask in executeBindings(), so a handler change alone rebinds no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    /**
     * Turns a model property notification into one dirty bit. Id 0 (the whole object) gives 0x1,
     * and ids 134, 122, 138, 170, 182, 64, 115 and 15 give 0x4 up to 0x200 in that order. Any
     * other id returns false, so that notification causes no rebind.
     */
    public final boolean onModelFieldChanged(UserProfileCardModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change arriving while views are
            // being bound sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each local keeps its default (null or false) unless its mask matches. Every view update
        // below uses the same mask as the read that feeds it, so a default is never written just
        // because a value went unread.
        UserProfileCardModel data = mData;
        boolean dataActive = false;
        String dataName = null;
        String dataTitle = null;
        String dataSubtitle = null;
        String birthdayText = null;
        String dataAvatarUrl = null;
        String dataDetail = null;
        boolean dataStopLoadingAnimation = false;
        boolean nameVisible = false;
        boolean detailVisible = false;
        boolean birthdayVisible = false;

        // 0x7fd is every tracked bit except 0x2, so a handler-only change skips all model reads.
        // Example: field 170 sets 0x20, which matches only 0x421, so the only getter called is
        // getStopLoadingAnimation() and only toggleShimmer runs.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // 0x4c1 covers the model, fields 64 and 182, and a full rebind.
            if ((dirtyFlags & 0x4c1L) != 0 && data != null) {
                // read data.title and data.subtitle
                dataTitle = data.getTitle();
                dataSubtitle = data.getSubtitle();
            }
            // Detail is driven by field 115 (0x100). A blank or null detail, including the case of
            // a null model, hides subtitleView.
            if ((dirtyFlags & 0x501L) != 0) {
                if (data != null) {
                    // read data.detail
                    dataDetail = data.getDetail();
                }
                detailVisible = StringUtils.isNotBlank(dataDetail);
            }
            // Field 15 (0x200) drives this block. The secondary text is formatted into
            // title_was_born even when it is null, but birthdayVisible is then false, so the
            // formatted text stays hidden.
            if ((dirtyFlags & 0x601L) != 0) {
                String dataSecondaryText = null;
                if (data != null) {
                    // read data.secondaryText
                    dataSecondaryText = data.getSecondaryText();
                }
                // read @string/title_was_born
                birthdayText = birthdayView.getResources().getString(R.string.title_was_born, dataSecondaryText);
                birthdayVisible = StringUtils.isNotBlank(dataSecondaryText);
            }
            // Fields 138 (0x10) and 122 (0x8) both reread name and active, because setTextWithIcon
            // takes both. Only 0x8 also recomputes the title's visibility, so a change on field
            // 138 alone leaves the visibility as it was.
            if ((dirtyFlags & 0x419L) != 0) {
                if (data != null) {
                    // read data.active and data.name
                    dataActive = data.isActive();
                    dataName = data.getName();
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    nameVisible = StringUtils.isNotBlank(dataName);
                }
            }
            if ((dirtyFlags & 0x421L) != 0 && data != null) {
                // read data.stopLoadingAnimation
                dataStopLoadingAnimation = data.getStopLoadingAnimation();
            }
            if ((dirtyFlags & 0x405L) != 0 && data != null) {
                // read data.avatarUrl
                dataAvatarUrl = data.getAvatarUrl();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            dirtyFlags |= SessionManager.isGuestSession(getRoot().getContext()) ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x409L) != 0) {
            BindingAdapters.setVisible(this.appbarTitle, nameVisible);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            UserProfileCardModel.setTextWithIcon(this.appbarTitle, dataName, dataActive);
        }
        // Listeners and the register label are set only on a full rebind. A later change of guest
        // session keeps the old label until invalidateAll() runs again.
        if ((dirtyFlags & 0x400L) != 0) {
            this.editprofile.setOnClickListener(editProfileClickListener);
            TextViewBindingAdapter.setText(this.registerButton, SessionManager.isGuestSession(getRoot().getContext()) ? registerButton.getResources().getString(R.string.join_now) : registerButton.getResources().getString(R.string.complete_registration));
            this.registerButton.setOnClickListener(registerClickListener);
            this.userAvatar.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x4c1L) != 0) {
            // The target here is nameView, not appbarTitle, and bindSubtitle also receives the
            // whole model besides the title and subtitle.
            UserProfileCardModel.bindSubtitle(this.nameView, dataTitle, dataSubtitle, data);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            BindingAdapters.setVisible(this.subtitleView, detailVisible);
            TextViewBindingAdapter.setText(this.subtitleView, dataDetail);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setVisible(this.birthdayView, birthdayVisible);
            TextViewBindingAdapter.setText(this.birthdayView, birthdayText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            UserProfileCardModel.toggleShimmer(this.multistateUserInfo, dataStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // loadAvatar gets the whole model as well as the URL read from it; with a null model
            // both are null.
            UserProfileCardModel.loadAvatar(this.userAvatar, data, dataAvatarUrl);
        }
    }

    /**
     * Slot indices must agree with mapBindings: 0 to 8 are tagged views and 9 to 18 come from
     * bindingViewIds. The 1 is the count of observed local fields.
     */
    public UserProfileViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[9]
                , (TextView) bindings[3]
                , (View) bindings[15]
                , (MotionLayout) bindings[0]
                , (Button) bindings[8]
                , (SCMultiStateView) bindings[16]
                , (SCMultiStateView) bindings[4]
                , (Button) bindings[2]
                , (LinearLayout) bindings[12]
                , (Space) bindings[14]
                , (SwipeRefreshLayout) bindings[17]
                , (Toolbar) bindings[10]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[18]
        );
        // Clears the tags that mapBindings used to locate these views.
        appbarTitle.setTag(null);
        container.setTag(null);
        editprofile.setTag(null);
        this.nameView = (TextView) bindings[5];
        nameView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        subtitleView.setTag(null);
        this.birthdayView = (TextView) bindings[7];
        birthdayView.setTag(null);
        multistateUserInfo.setTag(null);
        registerButton.setTag(null);
        userAvatar.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        editProfileClickListener = new OnClickListener(this, 3);
        // These source ids are the case labels in _internalCallbackOnClick. Renumbering only one
        // side would send clicks to the wrong handler method.
        avatarClickListener = new OnClickListener(this, 1);
        registerClickListener = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the 0x400 pass it schedules is what attaches
        // them to their views.
        invalidateAll();
    }
}
