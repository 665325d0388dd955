/*
 * Binding base for the assistant services card. It exposes the item list container, icon,
 * multi-state view, "see all" text and title as final fields. Three bound values are kept as
 * public fields: a fetcher helper, an action handler and the card model. Their setters are
 * abstract and left to a subclass. Instances are built through inflate or bind against
 * R.layout.assistant_services_card.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the assistant services card: its items, icon, state view and title.
 */
public abstract class AssistantServicesCardBinding extends ViewDataBinding {
    /**
     * The items list is a LinearLayout, so row views are added to it as children rather than
     * through an adapter.
     */
    @NonNull
    public final LinearLayout dataList;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final TextView seeAll;
    @NonNull
    public final TextView title;
    /**
     * Unlike the other two bound values, this one has no getter here; outside code can reach it
     * only through the public field.
     */
    public AssistantDataFetcherHelper mFetcher;
    public AssistantUserActionsHandler mActionHandler;
    public ServicesCardModel mData;

    public AssistantServicesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataList
        , ImageView icon
        , SCMultiStateView multiState
        , TextView seeAll
        , TextView title
    ) {
        // The views are stored as passed in, and super gets the count of observable fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.icon = icon;
        this.multiState = multiState;
        this.seeAll = seeAll;
        this.title = title;
    }

    /**
     * Abstract, like the other setters; how the fetcher is used once set is up to the concrete
     * subclass.
     */
    public abstract void setFetcher(@Nullable AssistantDataFetcherHelper Fetcher);

    public abstract void setActionHandler(@Nullable AssistantUserActionsHandler ActionHandler);

    @Nullable
    public AssistantUserActionsHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setData(@Nullable ServicesCardModel Data);

    @Nullable
    public ServicesCardModel getData() {
        return mData;
    }

    @NonNull
    public static AssistantServicesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates assistant_services_card using the default binding component; the view is added
        // to root only when attachToRoot is true.
        return ViewDataBinding.<AssistantServicesCardBinding>inflateInternal(inflater, R.layout.assistant_services_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantServicesCardBinding bind(@NonNull View view) {
        // Casts the result of the library's bind; the view is expected to be the root of
        // assistant_services_card.
        return (AssistantServicesCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assistant_services_card);
    }
}
