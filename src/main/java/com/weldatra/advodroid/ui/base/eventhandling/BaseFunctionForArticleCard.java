/*
 * Defines what the card event handlers need from a list host: finding a card by feed id, reading
 * its model, rebinding rows, and reading list metadata.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

public interface BaseFunctionForArticleCard {

    public int getPositionByFeedId(String id);

    public BaseCardModel getCardModel(int position);

    public void notifyItemChanged(int position);

    public int getItemCount();

    public void notifyDataSetChanged();

    public String getSourceId();

    public String getSectionName();

    public String getListType();

}
