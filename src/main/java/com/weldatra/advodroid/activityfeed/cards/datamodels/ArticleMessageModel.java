package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.view.View;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

/**
 * An article shown as a message from its source: the text sits in a bubble in the item's colour
 * under the source's avatar.
 */
public class ArticleMessageModel extends ArticleCardModel {

    public ArticleMessageModel(Feed feedItem) {
        super(feedItem);
    }

    /**
     * What a tap on the avatar opens: the source's avatar.
     */
    public AvatarInfo getAvatarClickData() {
        // Null when the item came without source_avatar_info.
        return mFeedItem.getAttributes().getSourceAvatarInfo();
    }

    /**
     * The bubble takes the item's border colour when it has one; the top bar shows only with a
     * title.
     */
    public static void bindMessageBubble(BubbleLayout bubble, ArticleMessageModel model, View topbar) {
        // With no model, the bubble and the top bar keep whatever they showed before.
        if (model == null) {
            return;
        }
        // With no border colour, the bubble keeps its layout colour. A colour that is set but
        // can't be read turns the bubble white (see getIntBorderColor).
        if (StringUtils.isNotBlank(model.mFeedItem.getAttributes().getBorderColor())) {
            bubble.setBubbleColor(model.mFeedItem.getAttributes().getIntBorderColor());
        }
        topbar.setVisibility(StringUtils.isNotBlank(model.getTitle()) ? View.VISIBLE : View.GONE);
    }
}
