/*
 * Keeps the card models of a feed list in one list, and maps each to a layout and a set of binding
 * variables. Feed items come in through setItems or appendItems, which convert each one through
 * toCard and use its index as its position. setCards takes ready-made models and renumbers them
 * instead. A loading flag adds one row after the last card, so getItemCount can exceed
 * items.size() by one, and getCardModel returns null for that row. Each bind builds a fresh bottom
 * bar model and reports an impression for the card.
 */
package com.weldatra.advodroid.activityfeed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The cards of a list of feed items, one card model per item (a question item gets a question
 * card), and at the end, while the next page loads, a loading row. Each bound card reports its
 * impression to the listener.
 */
public class ActivityFeedAdapter extends BaseDataBoundAdapter<ViewDataBinding> implements BaseFunctionForArticleCard {
    /**
     * Assigned by ActivityFeedAdapter_MembersInjector.
     */
    @Inject
    public CacheManager cacheManager;

    private final VisibilityTracker.OnImpressionListener impressionListener;
    private final String listType;
    private final String sourceId;
    private final BaseArticleCardClickHandler cardClickHandler;
    private final SCActionClickHandler actionClickHandler;
    /**
     * Holds the card models in display order. The loading row is not stored here; it is only
     * counted through the loading flag.
     */
    private final List<BaseCardModel> items = new ArrayList<>();
    /**
     * True while the loading row is shown at index items.size().
     */
    private boolean loading;

    public ActivityFeedAdapter(VisibilityTracker.OnImpressionListener impressionListener, String listType, String sourceId,
                               BaseArticleCardClickHandler cardClickHandler, RecyclerView recyclerView,
                               SCActionClickHandler actionClickHandler) {
        // Asks the application graph to inject this adapter before the fields below are assigned.
        WeldaTraApplication.getInstance().getGraph().injectActivityFeedAdapter(this);
        this.impressionListener = impressionListener;
        this.listType = listType;
        this.sourceId = sourceId;
        this.cardClickHandler = cardClickHandler;
        this.actionClickHandler = actionClickHandler;
        // Kept for its context, which fragmentManager and the colour lookups in bindItem read.
        this.recyclerView = recyclerView;
    }

    /**
     * Replaces every card. Positions restart at "0" because items is cleared before the
     * conversion. If loading is true, the loading row stays after the new cards.
     */
    public void setItems(List<Feed> feeds) {
        items.clear();
        appendCards(feeds);
        notifyDataSetChanged();
    }

    public void appendItems(List<Feed> feeds) {
        // start is read before appending so the range is correct. For example, with 10 cards and 5
        // new feeds, the cards get positions "10" to "14" and notifyItemRangeInserted(10, 5) is
        // sent.
        int start = items.size();
        appendCards(feeds);
        notifyItemRangeInserted(start, items.size() - start);
    }

    private void appendCards(List<Feed> feeds) {
        for (Feed feed : feeds) {
            // The position string is the index the card is about to take, read before add, so it
            // counts on from the current end of items.
            items.add(toCard(feed, String.valueOf(items.size())));
        }
    }

    /** The card of the item at the position: a question card for a question item. */
    public BaseCardModel toCard(Feed feed, String position) {
        // A feed with null attributes or no question goes to createModel, which treats null
        // attributes as an article.
        return feed.getAttributes() != null && feed.getAttributes().getQuestion() != null
                ? ArticleCardModelInitializer.createQuestionModel(feed, position, sourceId, getSectionName(), fragmentManager())
                : ArticleCardModelInitializer.createModel(feed, position, sourceId, getSectionName(), listType);
    }

    /** The fragment manager of the list's screen (a date question shows its picker there). */
    private FragmentManager fragmentManager() {
        Context context = recyclerView.getContext();
        // Returns null when the list's context is not a FragmentActivity; a date question then
        // gets a null manager.
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    /** Shows the cards, numbered from the top. */
    public void setCards(List<BaseCardModel> cards) {
        items.clear();
        items.addAll(cards);
        // Every card is renumbered with its new index, which overwrites positions set earlier. The
        // passed-in models are mutated, because items holds the same references.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCardPosition(String.valueOf(i));
        }
        notifyDataSetChanged();
    }

    public void showLoadingIndicator() {
        // The guard keeps the row from being inserted twice, which would make the notification
        // disagree with getItemCount.
        if (!loading) {
            loading = true;
            // The loading row sits at index items.size(), right after the last card.
            notifyItemInserted(items.size());
        }
    }

    public void hideLoadingIndicator() {
        if (loading) {
            loading = false;
            // loading is cleared first, so getItemCount already excludes the row. The removal is
            // reported at items.size(), the index where the row was.
            notifyItemRemoved(items.size());
        }
    }

    public void removeItem(int position) {
        // position must be a card index below items.size(), or remove throws
        // IndexOutOfBoundsException. Later cards keep their old position strings.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceItem(int position, BaseCardModel cardModel) {
        // position must be an existing card index. The new model's own position string is kept as
        // it is.
        items.set(position, cardModel);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // For example, 20 cards while loading give 21 rows.
        return items.size() + (loading ? 1 : 0);
    }

    @Override
    public int getPositionByFeedId(String id) {
        // A linear scan that returns the first match. StringUtils.equals treats two nulls as
        // equal, so a null id matches a card whose feed id is null.
        for (int i = 0; i < items.size(); i++) {
            if (StringUtils.equals(items.get(i).getFeedId(), id)) {
                return i;
            }
        }
        // Returns -1 when no card has the id.
        return -1;
    }

    @Override
    public BaseCardModel getCardModel(int position) {
        // Gives null for the loading row's index and for any index past it. A negative position
        // throws.
        return position < items.size() ? items.get(position) : null;
    }

    public BaseCardModel getItem(int position) {
        return getCardModel(position);
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public String getSectionName() {
        // The section name and the list type are the same value, so a card's location equals the
        // list type.
        return listType;
    }

    @Override
    public String getListType() {
        return listType;
    }

    @Override
    public int getLayoutResId(int position) {
        BaseCardModel model = getCardModel(position);
        // A null model means the loading row.
        if (model == null) {
            return R.layout.feed_loading_item;
        } else if (model instanceof VideoCardModel) {
            return R.layout.video_card;
        } else if (model instanceof QuestionDropDownCardModel) {
            return R.layout.question_choice_card;
        } else if (model instanceof QuestionTextAnswerCardModel) {
            // A text-answer card uses the date layout when its question is a
            // DatePickerQuestionModel, which createQuestionModel builds for "date_picker".
            return ((QuestionTextAnswerCardModel) model).mQuestion instanceof DatePickerQuestionModel
                    ? R.layout.question_date_card : R.layout.question_text_card;
        } else if (model instanceof CarouselArticleCardModel) {
            return R.layout.carousel_articles_cards;
        }
        // Any model not matched above uses the message card layout.
        return R.layout.article_message_card;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        BaseCardModel model = getCardModel(position);
        if (model == null) {
            // For the loading row there is nothing to bind and no impression is reported.
            return;
        }
        // A new bottom bar model is made on every bind, so its state is rebuilt from the feed each
        // time.
        ScBottomActionBar bottomBarData = new ScBottomActionBar();
        bottomBarData.setFeedItem(model.getFeed());
        bottomBarData.setPosition(position);
        // as FeedWebViewActivity sets its own bar
        bottomBarData.setReactionCounts(FeedDataUtil.getLikeCount(model.getFeed()));
        bottomBarData.setIconColor(ContextCompat.getColor(recyclerView.getContext(), R.color.black));
        bottomBarData.setIconMuteColor(ContextCompat.getColor(recyclerView.getContext(), R.color.black_10_fade));
        // The button shows only when the card has a feed and the feed asks for it. This also keeps
        // the lookup below from running with a null feed.
        bottomBarData.setShowAcknowledgeButton(model.getFeed() != null && model.getFeed().showAcknowledgeButton());
        holder.binding.setVariable(BR.data, model);
        holder.binding.setVariable(BR.position, position);
        holder.binding.setVariable(BR.buttonHandler, cardClickHandler);
        holder.binding.setVariable(BR.bottomBarButtonHandler, actionClickHandler);
        holder.binding.setVariable(BR.bottomBarData, bottomBarData);
        // its acknowledgement's label while it can be acknowledged, else its acked label (as the item's page and the tap set them)
        TextView acknowledge = holder.binding.getRoot().findViewById(R.id.acknowledgeButton);
        // findViewById gives null for layouts that have no acknowledgeButton.
        if (acknowledge != null && bottomBarData.isShowAcknowledgeButton()) {
            Attributes.Acknowledgement ack = model.getFeed().getAttributes().getAcknowledgement();
            acknowledge.setText(model.getFeed().enableAcknowledgeButton() ? ack.getLabel() : ack.getAckedLabel());
            acknowledge.setEnabled(model.getFeed().enableAcknowledgeButton());
        }
        // onImpression is called on every bind, including rebinds after scrolling. The event
        // carries the list type and the feed id.
        impressionListener.onImpression(holder.binding.getRoot(), position, model.getFeedId(),
                new FeedTrackEvent(listType, "ADV:ContentCard:impression", model.getFeedId()), model.getFeed());
    }
}
