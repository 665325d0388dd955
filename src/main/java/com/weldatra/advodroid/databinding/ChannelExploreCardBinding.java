/*
 * Hand-written binding that finds its four views with findViewById and wires both click listeners
 * once, in the constructor. setVariable stores the card model or the click listener and schedules
 * a rebind. The model is also registered in observable slot 0, so its property changes mark the
 * binding dirty. executeBindings then copies the name, the follow state and the background into
 * the views. mDirty is the only record of pending work: it is set by setVariable, invalidateAll
 * and onFieldChange, and cleared at the start of executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.explore.ChannelsClickListener;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of channel_explore_card: a channel's name over its background, and its follow toggle.
 * A tap on the card opens the channel; a tap on the toggle goes to the click listener.
 */
public class ChannelExploreCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelBackground;
    @NonNull
    public final ImageView channelGradient;
    @NonNull
    public final TextView channelName;
    @NonNull
    public final FollowButton followButton;
    @Nullable
    public ExploreChannelCardModel mData;
    @Nullable
    public ChannelsClickListener mButtonHandler;
    /**
     * Starts true so hasPendingBindings reports work before the first executeBindings has run.
     */
    private boolean mDirty = true;

    public ChannelExploreCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observable slot that setVariable fills through
        // updateRegistration(0, mData).
        super(bindingComponent, root, 1);
        channelBackground = root.findViewById(R.id.channel_background);
        channelGradient = root.findViewById(R.id.channel_gradient);
        channelName = root.findViewById(R.id.channel_name);
        followButton = root.findViewById(R.id.follow_button);
        // The listeners read mData and mButtonHandler when the click happens, so a later
        // setVariable takes effect without setting the listeners again.
        root.setOnClickListener(v -> {
            if (mData != null) {
                mData.onCardClick(v);
            }
        });
        // Nothing happens unless both the handler and the model are set.
        followButton.setOnClickListener(v -> {
            if (mButtonHandler != null && mData != null) {
                mButtonHandler.onChannelClick(v, mData);
            }
        });
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            mData = (ExploreChannelCardModel) variable;
            // Registering the new model in slot 0 stops listening to the previous model in that
            // slot, so only the current card's changes trigger onFieldChange.
            updateRegistration(0, mData);
        } else if (variableId == BR.buttonHandler) {
            mButtonHandler = (ChannelsClickListener) variable;
        } else {
            // Returns true for the position id without storing anything or scheduling a rebind;
            // any other id returns false.
            return variableId == BR.position;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model, whatever fieldId it reports, marks the whole card
        // dirty; returning true asks the framework to rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // With a null model the views keep whatever they showed before.
        if (mData != null) {
            channelName.setText(mData.getName());
            ExploreChannelCardModel.setFollowChecked(followButton, mData.isFollowing());
            ExploreChannelCardModel.loadBackground(channelBackground, mData.getChannel(), channelGradient);
        }
    }
}
