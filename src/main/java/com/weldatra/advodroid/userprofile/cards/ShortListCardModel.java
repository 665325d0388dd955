package com.weldatra.advodroid.userprofile.cards;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.ShortListRowBinding;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile card listing the first items of one of the member's lists (recent activity,
 * bookmarks, or submissions in one state); tapping it opens the whole list.
 */
public class ShortListCardModel extends BaseCardModel {
    public final ApplicationConstants.ShortListType mShortListType;
    /**
     * Final but mutable: the fragment fills it after construction, and the rows follow this order.
     */
    public final List<ShortListCardDataModel> mItems = new ArrayList<>();

    public ShortListCardModel(ApplicationConstants.ShortListType shortListType, String profileId) {
        mShortListType = shortListType;
        setProfileId(profileId);
    }

    public ApplicationConstants.ShortListType getShortListType() {
        return mShortListType;
    }

    /**
     * The card stands for a list, not for one feed item.
     */
    @Override
    public String getFeedId() {
        return null;
    }

    @Override
    public Feed getFeed() {
        return null;
    }

    /**
     * The card's heading: the name of its list.
     */
    public static void bindTitle(TextView title, ShortListCardModel model) {
        // The title is taken by the enum ordinal, so the array needs one entry per ShortListType
        // in enum order. Reordering either one changes the titles, and a shorter array throws. A
        // null model clears the title.
        title.setText(model == null ? null : title.getResources().getStringArray(R.array.short_list_titles)[model.getShortListType().ordinal()]);
    }

    /**
     * One short list row per item, in order.
     */
    public static void bindRows(LinearLayout dataList, ShortListCardModel model) {
        // The container is reused across binds; without clearing it, rows would pile up.
        dataList.removeAllViews();
        if (model == null) {
            return;
        }
        for (int i = 0; i < model.mItems.size(); i++) {
            // Attaching to the parent adds the row in item order; the row also receives its index
            // as its position.
            ShortListRowBinding row = DataBindingUtil.inflate(LayoutInflater.from(dataList.getContext()), R.layout.short_list_row, dataList, true);
            row.setVariable(BR.position, i);
            row.setVariable(BR.data, model.mItems.get(i));
            // Binding now gives the row its values before it is first drawn.
            row.executePendingBindings();
        }
    }
}
