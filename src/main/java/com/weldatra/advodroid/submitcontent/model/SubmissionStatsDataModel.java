/*
 * Turns a submission stats response into a list of stat cards and draws them as rows in a stats
 * container. applyResponse fills the observable card list from the user stats, or from the program
 * stats when there are none for the user. The bindEntryList adapter redraws the rows whenever the
 * binding supplies a new list or model, hooks a listener so that an onChanged on the list redraws
 * again, and picks the multi-state view's state by data type. renderStats inflates a main row for
 * the first card and additional rows for the rest, and animates the main count when it has
 * changed.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.StatsListMainRowBinding;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.text.RatioCharacterSpan;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SubmissionStatsDataModel extends BaseObservable{

    /**
     * Set only for PROGRAM data, where bindEntryList builds it from the first card.
     */
    public String summaryText;
    /**
     * replaceCardModels changes this list in place, so bindings that hold this instance keep
     * seeing it.
     */
    public ObservableArrayList<SubmissionStatsCardDataModel> mStatsListCardModels = new ObservableArrayList<>();
    /**
     * Null until applyResponse finds user or program data; bindEntryList reads it to choose the
     * view state.
     */
    public SubmissionStatsDataType dataType;

    public enum SubmissionStatsDataType {
        USER,
        PROGRAM
    }

    @Bindable
    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
        notifyPropertyChanged(38);
    }

    /**
     * parent must be an SCMultiStateView containing a statsDataList group, because it is searched
     * and cast without checks.
     */
    @BindingAdapter(value={"statsCardList", "statsDataModel"}, requireAll = true)
    public static void bindEntryList(ViewGroup parent, List<SubmissionStatsCardDataModel> oldList, SubmissionStatsDataModel oldStatsDataModel,
                                     List<SubmissionStatsCardDataModel> newList, SubmissionStatsDataModel newStatsDataModel) {

        ViewGroup statsDataList = parent.findViewById(R.id.statsDataList);

        // A null or empty list clears the rows and returns before touching the view state or the
        // summary text.
        if(newList == null || newList.isEmpty()){
            statsDataList.removeAllViews();
            return;
        }

        // The listener is stored on statsDataList under R.id.entryListener, so one listener per
        // view survives across binding passes.
        EntryChangeListener entryChangeListener = (EntryChangeListener) ListenerUtil.getListener(statsDataList, R.id.entryListener);
        // When the binding swaps list instances, the old list stops notifying this listener and no
        // longer redraws this view.
        if (oldList != newList && entryChangeListener != null) {
            if(oldList instanceof ObservableList) {
                ((ObservableList) oldList).removeOnListChangedCallback(entryChangeListener);
            }
        }

        if (newList instanceof  ObservableList) {
            // The listener is created once per view and keeps the model it was built with; a later
            // newStatsDataModel does not replace it.
            if(entryChangeListener == null) {
                entryChangeListener = new EntryChangeListener(statsDataList, newStatsDataModel);
                ListenerUtil.trackListener(statsDataList, entryChangeListener, R.id.entryListener);
            }
            // Registering only when the instance changed keeps the same list from getting the
            // listener twice.
            if (newList != oldList) {
                ((ObservableList) newList).addOnListChangedCallback(entryChangeListener);
            }
        }

        SubmissionStatsDataModel.renderStatsFor(newStatsDataModel, statsDataList, newList);

        // USER data shows state 0. Anything else, including a null dataType, shows state 2 with a
        // summary taken from the first card: count 12 with description "photos" gives "12 photos".
        if(newStatsDataModel.dataType == SubmissionStatsDataType.USER){
            ((SCMultiStateView) parent).setViewState(0);
        }else{
            ((SCMultiStateView) parent).setViewState(2);
            newStatsDataModel.setSummaryText("" + String.format("%d %s", newList.get(0).getCount(), newList.get(0).getDescription()));
        }
    }

    @BindingAdapter(value={"countText", "countTextSize"}, requireAll = true)
    public static void applyCountText(TextView textView, SubmissionStatsCardDataModel statsCardDataModel, @DimenRes int textSizeResId) {
        // The count always comes first and a space always follows it, so indexOf(" ") marks the
        // end of the count even when the description contains spaces.
        String formattedCountText = statsCardDataModel.getCount() + " " + UrlUtil.decode(statsCardDataModel.getDescription(), SubmissionStatsDataModel.class.getSimpleName());
        Spannable wordtoSpan = new SpannableString(formattedCountText);
        // The cast to int drops the fraction of the current text size before the ratio is
        // computed.
        float textSizePortrait = (int) textView.getTextSize();
        int textSizeCustom = UIUtil.getPixelSize(textSizeResId, textView.getContext());
        wordtoSpan.setSpan(new AbsoluteSizeSpan(textSizeCustom), 0, formattedCountText.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Half the relative growth of the count's size. A 40 px custom size over a 20 px text size
        // gives (40 - 20) / 40 / 2 = 0.25, which RatioCharacterSpan applies to the count
        // characters.
        float ratio = (textSizeCustom - textSizePortrait) / textSizeCustom/2;
        wordtoSpan.setSpan(new RatioCharacterSpan(ratio), 0, formattedCountText.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(wordtoSpan);
    }

    /**
     * Each row layout is expected to declare a data variable. A layout without one still inflates
     * and only logs a warning, and the position variable is set without any check.
     */
    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup parent,
                                      @LayoutRes int layoutId, Object item, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                layoutId, parent, false);
        if (!binding.setVariable(BR.data, item)) {
            String resourceName = parent.getResources().getResourceEntryName(layoutId);
            Timber.w("There is no variable 'data' in layout %s",
                    resourceName);
        }
        binding.setVariable(BR.position, position);
        return binding;
    }

    public static void renderStatsFor(SubmissionStatsDataModel pSubmissionStatsDataModel, ViewGroup rootView, List pItems) {
        pSubmissionStatsDataModel.renderStats(rootView, pItems);
    }

    /**
     * User stats take precedence over program stats. With neither present, the type and the cards
     * stay as they were.
     */
    public void applyResponse(SubmissionStatsResponse submissionStatsResponse) {
        if(submissionStatsResponse.getUser() != null){
            dataType = SubmissionStatsDataType.USER;
            replaceCardModels(submissionStatsResponse.getUser());
        }
        else if(submissionStatsResponse.getProgram() != null){
            dataType = SubmissionStatsDataType.PROGRAM;
            replaceCardModels(submissionStatsResponse.getProgram());
        }
    }

    /**
     * Clears and refills rather than replacing the list, so callbacks registered on this instance
     * stay attached.
     */
    public final void replaceCardModels(List<? extends SubmissionStatsCardDataModel> submissionStatsCardDataModels) {
        mStatsListCardModels.clear();
        mStatsListCardModels.addAll(submissionStatsCardDataModels);
    }

    public final void renderStats(ViewGroup rootView, List pItems) {
        TitledTextView submissionStatsIcon =  rootView.findViewById(R.id.submissin_stats_icon);
        boolean isAnimateValue = false;
        // The icon is looked up among the rows drawn last time, so the first render never
        // animates. Later renders slide the main row in only when the first count differs from the
        // shown title, for example a shown "41" against a new count of 42. This step reads
        // pItems.get(0), which bindEntryList guards by returning early on an empty list.
        if(submissionStatsIcon != null){
            isAnimateValue = !StringUtils.equals(submissionStatsIcon.getTitleText(),
                    ""+((SubmissionStatsCardDataModel) pItems.get(0)).getCount());
        }
        // Every render rebuilds all rows from scratch instead of updating the existing ones.
        rootView.removeAllViews();
        LayoutInflater inflater =
                (LayoutInflater) rootView.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(int i=0; i<pItems.size(); i++){
            Object itemData = pItems.get(i);
            int resourceId = R.layout.stats_list_additional_row;
            if(i == 0){
                resourceId =  R.layout.stats_list_main_row;
            }
            int position = i;
            ViewDataBinding binding = bindLayout(inflater, rootView,
                    resourceId, itemData, position);
            if(i == 0){
                if (itemData instanceof SubmissionStatsCardDataModel){
                    SubmissionStatsCardDataModel summaryCardDataModel = (SubmissionStatsCardDataModel) itemData;
                    // Counts above 999, meaning four digits or more, switch the main row's icon
                    // title to the smaller dimension.
                    if(summaryCardDataModel.getCount() > 999 ){
                        ((StatsListMainRowBinding) binding).submissinStatsIcon.setTitleTextSize(rootView.getContext().getResources().getDimension(R.dimen.submission_stats_info_text_posts_count_small_size));
                    }

                }
            }
            if(isAnimateValue && binding instanceof StatsListMainRowBinding){
                Animation slideInAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.slide_in_top);
                ((StatsListMainRowBinding) binding).submissinStatsIcon.startAnimation(slideInAnimation);
            }
            rootView.addView(binding.getRoot());
        }
    }

    /**
     * Redraws the rows only on onChanged. The range callbacks are empty, so insertions, removals
     * and moves on their own don't redraw.
     */
    public static class EntryChangeListener extends ObservableList.OnListChangedCallback {

        public final ViewGroup group;
        public SubmissionStatsDataModel submissionStatsDataModel;

        public EntryChangeListener(ViewGroup group, SubmissionStatsDataModel submissionStatsDataModel) {
            this.group = group;
            this.submissionStatsDataModel = submissionStatsDataModel;
        }

        @Override
        public void onItemRangeChanged(ObservableList pSender, int pMPositionStart, int pMItemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList pSender, int pMPositionStart, int pMItemCount) {

        }

        @Override
        public void onItemRangeMoved(ObservableList pSender, int pMFromPosition, int pMToPosition, int pMItemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList pSender, int pMPositionStart, int pMItemCount) {

        }

        @Override
        public void onChanged(ObservableList pSender) {
            renderStatsFor(submissionStatsDataModel, group, pSender);
        }

    }
}
