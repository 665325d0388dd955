/*
 * Feeds the profile screen's list with two card layouts, chosen per item by its type. Every bound
 * row gets the same two click handlers before the base adapter binds the item itself. Injection
 * runs in the constructor through the application's graph, so mCacheManager and nEventQueue are
 * set before any view holder exists.
 */
package com.weldatra.advodroid.userprofile;

import android.view.ViewGroup;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileCardViewModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

/**
 * The cards under the profile header: the channels carousel and the short lists (recent
 * activity, submissions by state).
 */
public class UserProfileAdapter extends MultiTypeDataBoundAdapter<BaseObservable> {
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public EventQueue nEventQueue;

    public final UserProfileClickHandler mProfileClickHandler;
    public final BaseArticleCardClickHandler mButtonHandler;

    public UserProfileAdapter(UserProfileClickHandler profileClickHandler, BaseArticleCardClickHandler buttonHandler) {
        WeldaTraApplication.getInstance().getGraph().injectUserProfileAdapter(this);
        mProfileClickHandler = profileClickHandler;
        mButtonHandler = buttonHandler;
    }

    @Override
    public int getLayoutResId(int position) {
        // Only carousel models get the profile_card layout. Every other item, whatever its type,
        // is drawn as a short list card.
        return getItem(position) instanceof UserProfileCarouselCardModel ? R.layout.profile_card : R.layout.profile_shortlist_card;
    }

    /**
     * The carousel card shimmers while it loads, so its state view gets the loading layout.
     */
    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBoundViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Only holders whose binding is a ProfileCardViewModel have this multistate view. Here the
        // loading layout is registered for state 3.
        if (holder.binding instanceof ProfileCardViewModel) {
            ((ProfileCardViewModel) holder.binding).multistate.setViewForState(R.layout.user_profile_loading_state, 3);
        }
        return holder;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The handlers are set before super.bindItem so they are in place when the item is bound.
        // They are set again on every bind because holders are recycled between items.
        holder.binding.setVariable(BR.profileClickHandler, mProfileClickHandler);
        holder.binding.setVariable(BR.buttonHandler, mButtonHandler);
        super.bindItem(holder, position, payloads);
    }
}
