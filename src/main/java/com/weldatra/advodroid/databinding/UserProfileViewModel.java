/*
 * Declares the base binding for the user profile screen. It holds final references to the screen's
 * views, from the toolbar and avatar to the swipe container and the data list, plus slots for a
 * profile card model and a click handler. A concrete subclass passes the inflated views into the
 * constructor and implements the two abstract setters for the model and the handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

/**
 * Extends ViewDataBinding, so dirty tracking and rebinding live in the base class; this layer only
 * stores views and variables.
 */
public abstract class UserProfileViewModel extends ViewDataBinding {
    public final View appbarStub;
    public final TextView appbarTitle;
    public final View cardSeperator;
    public final MotionLayout container;
    public final Button editprofile;
    public final SCMultiStateView multistateUserActivity;
    public final SCMultiStateView multistateUserInfo;
    public final Button registerButton;
    public final LinearLayout root;
    public final Space spaceButton;
    public final SwipeRefreshLayout swipeContainer;
    public final Toolbar toolbarProfile;
    public final ImageView userAvatar;
    public final LinearLayout userInfo;
    public final LinearLayout userMainInfo;
    public final RecyclerView userdata;

    /**
     * Public and non-final, and nothing in this class assigns it, so it stays null until it is set
     * from outside.
     */
    public UserProfileCardModel mData;
    public UserProfileClickHandler mProfileClickHandler;

    /**
     * Each view is stored unchanged, in this fixed parameter order. _localFieldCount is passed
     * through to size the base class's observable slots.
     */
    public UserProfileViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , View appbarStub
        , TextView appbarTitle
        , View cardSeperator
        , MotionLayout container
        , Button editprofile
        , SCMultiStateView multistateUserActivity
        , SCMultiStateView multistateUserInfo
        , Button registerButton
        , LinearLayout root
        , Space spaceButton
        , SwipeRefreshLayout swipeContainer
        , Toolbar toolbarProfile
        , ImageView userAvatar
        , LinearLayout userInfo
        , LinearLayout userMainInfo
        , RecyclerView userdata
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarStub = appbarStub;
        this.appbarTitle = appbarTitle;
        this.cardSeperator = cardSeperator;
        this.container = container;
        this.editprofile = editprofile;
        this.multistateUserActivity = multistateUserActivity;
        this.multistateUserInfo = multistateUserInfo;
        this.registerButton = registerButton;
        this.root = root;
        this.spaceButton = spaceButton;
        this.swipeContainer = swipeContainer;
        this.toolbarProfile = toolbarProfile;
        this.userAvatar = userAvatar;
        this.userInfo = userInfo;
        this.userMainInfo = userMainInfo;
        this.userdata = userdata;
    }

    public abstract void setData(UserProfileCardModel Data);


    public abstract void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler);

}
