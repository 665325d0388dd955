/*
 * Holds the observable state that profile cards share: the shortlist a card belongs to, whose
 * profile it shows, and flags for the empty state and the loading animation. Subclasses supply
 * getCardType. Every setter except setProfileId notifies data binding observers with its property
 * id, so layouts bound to these getters refresh. setProfileId stores the id without notifying.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels.base;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;

abstract public class BaseUserProfileCardModel extends BaseObservable {
    public ApplicationConstants.ShortListType mShortLisType;
    public String mProfileId;
    public boolean mIsCurrentUser;
    public CommonEmptyViewBinding mCommonEmptyViewBinder;
    public boolean mShowEmptyState;
    public boolean mStopLoadingAnimation;

    public boolean getIsCurrentUser() {
        return mIsCurrentUser;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public ApplicationConstants.ShortListType getShortListType() {
        return mShortLisType;
    }

    public abstract String getCardType();

    public boolean getShowEmptyState() {
        return mShowEmptyState;
    }

    public boolean getStopLoadingAnimation() {
        return mStopLoadingAnimation;
    }

    /**
     * Setting the flag to true also replaces mProfileId with the profile id that StateManager
     * holds for the application. Setting it to false leaves the id as it was. Only the flag change
     * is notified, not the id change.
     */
    public void setIsCurrentUser(boolean isCurrentUser) {
        this.mIsCurrentUser = isCurrentUser;
        if (isCurrentUser) {
            mProfileId = StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance());
        }
        notifyPropertyChanged(104);
    }

    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }

    public void setShortListType(ApplicationConstants.ShortListType mShortLisType) {
        this.mShortLisType = mShortLisType;
        notifyPropertyChanged(162);
    }

    public void setShowEmptyState(boolean mShowEmptyState) {
        this.mShowEmptyState = mShowEmptyState;
        notifyPropertyChanged(164);
    }

    public void setStopLoadingAnimation(boolean mStopLoadingAnimation) {
        this.mStopLoadingAnimation = mStopLoadingAnimation;
        notifyPropertyChanged(170);
    }
}
