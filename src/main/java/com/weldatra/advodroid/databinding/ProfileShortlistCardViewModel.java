/*
 * Declares the binding for a profile short-list card: a LinearLayout root holding an included
 * ShortlistCardBinding, plus the card's data model and click handler that the subclass passes on
 * to it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ProfileShortlistCardViewModel extends ViewDataBinding {

    public final LinearLayout root;

    public final ShortlistCardBinding shortListCardItem;

    /**
     * Both values are held here and forwarded to shortListCardItem when bindings run.
     */
    public ShortListCardModel mData;
    public UserProfileClickHandler mProfileClickHandler;

    public ProfileShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , ShortlistCardBinding shortListCardItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
    }
}
