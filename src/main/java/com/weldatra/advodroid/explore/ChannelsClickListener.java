/*
 * Callback through which a channel card reports a click on a view, along with that card's model.
 */
package com.weldatra.advodroid.explore;

import android.view.View;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public interface ChannelsClickListener {
    void onChannelClick(View view, ExploreChannelCardModel model);
}
