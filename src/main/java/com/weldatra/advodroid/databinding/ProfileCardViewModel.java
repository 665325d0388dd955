/*
 * Holds the views of a profile carousel card and the three objects bound to it: a card model and
 * two click handlers. The setters are abstract, so the subclass decides how each value triggers a
 * rebind, while the getters simply return the stored field. inflate and bind create a binding for
 * the profile_card layout, or attach one to an existing view, using the default binding component.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for a profile carousel card: its list, header image, state view and title icon.
 */
public abstract class ProfileCardViewModel extends ViewDataBinding {
    @NonNull
    public final RecyclerView dataList;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final SCMultiStateView multistate;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView titleicon;
    public BaseArticleCardClickHandler mButtonHandler;
    public UserProfileCarouselCardModel mData;
    public UserProfileClickHandler mProfileClickHandler;

    /**
     * The five views arrive already resolved; after the base class takes the local field count,
     * the constructor only stores them.
     */
    public ProfileCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView dataList
        , RelativeLayout imageLayout
        , SCMultiStateView multistate
        , LinearLayout root
        , ImageView titleicon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.root = root;
        this.titleicon = titleicon;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    public abstract void setData(@Nullable UserProfileCarouselCardModel Data);

    @Nullable
    public UserProfileCarouselCardModel getData() {
        return mData;
    }

    public abstract void setProfileClickHandler(@Nullable UserProfileClickHandler ProfileClickHandler);

    @NonNull
    public static ProfileCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProfileCardViewModel>inflateInternal(inflater, R.layout.profile_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileCardViewModel bind(@NonNull View view) {
        // Binds a view already inflated from profile_card and casts the result to this type.
        return (ProfileCardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_card);
    }
}
