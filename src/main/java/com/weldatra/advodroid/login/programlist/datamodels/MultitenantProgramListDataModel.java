/*
 * Backs a program-list screen with an observable title and the list of program card models, and
 * provides static view helpers. One helper builds a start-over message whose sign-out word is bold
 * and colored; two binding adapters set a view's top or bottom margin from a float. The program
 * list is a plain field with no change notification, so setting it after binding does not update
 * bound views.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListDataModel extends BaseObservable {
    public String mTitle;
    public List<MultitenantProgramDataModel> programs;

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(182);
    }

    public MultitenantProgramListDataModel(String title) {
        setTitle(title);
    }

    public List<MultitenantProgramDataModel> getPrograms() {
        return programs;
    }

    public void setPrograms(List<MultitenantProgramDataModel> programs) {
        this.programs = programs;
    }

    public static void bindStartOverText(TextView startOverTextView, MultitenantProgramListDataModel dataModel) {
        // The message appears only when a model is supplied and AppStateManger reports logged-in
        // programs; otherwise the view is hidden with GONE so it takes no layout space.
        if (dataModel != null && AppStateManger.hasLoggedInPrograms()) {
            final Context context = startOverTextView.getContext();
            final String startOver = context.getString(R.string.signout);

            final String textToDisplay = String.format(context.getString(R.string.start_over_user), startOver);
            // The span range is found by searching the formatted text for the sign-out string, so
            // the start_over_user format must contain it, and indexOf takes its first occurrence.
            // For example, an 8-character word at offset 12 gives both spans the range 12 to 20,
            // end exclusive.
            final int startOverStartIndex = textToDisplay.indexOf(startOver);
            final int startOverEndIndex = startOverStartIndex + startOver.length();
            int highlightColor = ContextCompat.getColor(context, R.color.blue_solid);
            Spannable spannable = new SpannableStringBuilder(textToDisplay);
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    startOverStartIndex,
                    startOverEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(highlightColor),
                    startOverStartIndex,
                    startOverEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            startOverTextView.setText(spannable, TextView.BufferType.SPANNABLE);
            startOverTextView.setVisibility(View.VISIBLE);
        } else {
            startOverTextView.setVisibility(View.GONE);
        }
    }
    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, float topMargin) {
        // The cast requires the view's layout params to be MarginLayoutParams; the other three
        // margins are copied over so only the top one changes.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Math.round turns the float into whole pixels, e.g. 12.5f becomes 13 and 12.4f becomes
        // 12.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, Math.round(topMargin), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        // Setting the params back on the view requests a new layout, which is what applies the
        // changed margin.
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter("bottomMargin")
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin, Math.round(bottomMargin));
        view.setLayoutParams(marginLayoutParams);
    }
}
