/*
 * Drives the first login screen: program image or background, title and description, an optional
 * guest-login button and a row of selectable pills. Button taps are turned into event-bus events.
 * bindPills builds the pills into a LinearLayout, and their bindings are kept in a static list
 * shared by every instance, so a later bind only updates selection when the child count still
 * matches. Title, description and guest text notify data binding, while the pills, the selected
 * index and the program id are plain fields.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.PillViewBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginViewDataModel extends BaseObservable {
    /**
     * Filled only by addPills, in child order, and cleared at the start of each rebuild. bindPills
     * indexes it by the selected pill index.
     */
    public static List<PillViewBinding> pillBindings = new ArrayList<>();

    public AuthenticationFlowResponse.Flow mFlowModel;
    public String mTitle;
    public String mDescription;
    public ApiButtonModel mGuestLoginButton;
    public String mGuestLoginText;
    public List<AuthenticationFlowResponse.Pill> pills;
    public int selectedPillIndex;
    public String mProgramId;

    /**
     * A null model leaves the view untouched. A program drawable found for mProgramId becomes the
     * background; otherwise the text color passed through adjustAlpha with factor 0.3 is used.
     */
    public static void applyProgramBackground(View view, LoginViewDataModel model) {
        if (model != null) {
            Drawable drawable = AssetManager.getProgramDrawable(view.getContext(), model.mProgramId);
            if (drawable != null) {
                UIUtil.setBackground(view, drawable);
            } else {
                view.setBackgroundColor(UtilColor.adjustAlpha(
                        AssetManager.getTextColor(
                                view.getContext()), 0.3f));
            }
        }
    }

    /**
     * Shown and clickable only when the model exists and its guest text is not blank; otherwise
     * the button is GONE and non-clickable.
     */
    public static void applyGuestLoginButton(Button guestLoginButton, LoginViewDataModel model) {
        if (model != null && StringUtils.isNotBlank(model.getGuestLoginText())) {
            guestLoginButton.setVisibility(View.VISIBLE);
            guestLoginButton.setTextColor(
                    AssetManager.getTextColor(guestLoginButton.getContext()));
            guestLoginButton.setText(model.getGuestLoginText());
            Drawable drawable = ContextCompat.getDrawable(
                    guestLoginButton.getContext(), R.drawable.guest_login);
            UIUtil.tintDrawable(drawable, AssetManager.getTextColor(guestLoginButton.getContext()));
            guestLoginButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            guestLoginButton.setClickable(true);
        } else {
            guestLoginButton.setVisibility(View.GONE);
            guestLoginButton.setClickable(false);
        }
    }

    /**
     * The fallback sets a background color and leaves the image drawable as it was.
     */
    public static void applyProgramImage(ImageView imageView, LoginViewDataModel model) {
        if (model != null) {
            Drawable drawable = AssetManager.getProgramDrawable(imageView.getContext(), model.mProgramId);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setBackgroundColor(UtilColor.adjustAlpha(
                        AssetManager.getTextColor(imageView.getContext()), 0.3f));
            }
        }
    }

    public static void applyTextColor(TextView textView, LoginViewDataModel model) {
        textView.setTextColor(AssetManager.getTextColor(textView.getContext()));
    }

    /**
     * Needs a non-null model and pill list; otherwise the row is emptied and set GONE. With one or
     * zero pills nothing changes, not even visibility. With more than one, a child-count mismatch
     * rebuilds the row. A matching count only marks the binding at the selected index as selected
     * and every other binding as not.
     */
    public static void bindPills(LinearLayout layout, LoginViewDataModel model) {
        if (model != null && model.getPills() != null) {
            if (model.getPills().size() > 1) {
                if (layout.getChildCount() != model.getPills().size()) {
                    layout.removeAllViews();
                    // addPills starts at 0 and returns the number of pills added, so each pill's
                    // weight of 1 divides the row evenly. For example, three pills give a weight
                    // sum of 3.
                    layout.setWeightSum(addPills(layout, model, 0f, model.getPills().size()));
                } else {
                    for (int i = 0; i < pillBindings.size(); i++) {
                        PillViewBinding binding = pillBindings.get(i);
                        if (i != model.getSelectedPillIndex()) {
                            binding.getPillModel().setSelected(false);
                        } else {
                            binding.getPillModel().setSelected(true);
                        }
                    }
                }
                applyPillBackground(layout);
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Positions count up from formPillPosition, and a pill is flagged last when the count after it
     * reaches totalPillCount. Example: from 0 with three pills, positions are 0, 1 and 2, the
     * third is last, and 3.0 is returned. A pill's default-selected flag only sets selected and
     * never clears it.
     */
    public static float addPills(LinearLayout layout, LoginViewDataModel model,
            float formPillPosition, int totalPillCount) {
        float pillPosition = formPillPosition;
        pillBindings.clear();
        for (AuthenticationFlowResponse.Pill pill : model.getPills()) {
            PillViewBinding binding = PillViewBinding.inflate(LayoutInflater.from(layout.getContext()));
            View pillView = binding.getRoot();
            pillView.setBackgroundColor(Color.TRANSPARENT);

            // Width and height match the parent with weight 1, so the pills share the row by the
            // layout's weight sum.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            binding.layoutpill.setLayoutParams(params);

            PillDataModel pillDataModel = new PillDataModel();
            pillDataModel.setPill(pill);
            pillDataModel.setButtonText(pill.getButtonText());
            pillDataModel.setPosition((int) pillPosition);
            pillPosition++;
            if (pillPosition == totalPillCount) {
                pillDataModel.setLastPill(true);
            }
            if (pill.getDefaultSelected()) {
                pillDataModel.setSelected(true);
            }
            binding.setPillModel(pillDataModel);
            pillBindings.add(binding);
            layout.addView(pillView);
        }
        return pillPosition;
    }

    /**
     * Tints the mutated transparent background with the text color at alpha 76 (0.3 × 255,
     * truncated).
     */
    public static void applyPillBackground(LinearLayout layout) {
        Drawable backgroundDrawable = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(backgroundDrawable.mutate(),
                ColorUtils.setAlphaComponent(AssetManager.getTextColor(layout.getContext()),
                        (int) (0.3f * 255)));
        layout.setBackground(backgroundDrawable);
    }

    /**
     * These two setters raise no change notification; bindPills reads their values when it runs.
     */
    public void setPills(List<AuthenticationFlowResponse.Pill> pills) {
        this.pills = pills;
    }

    public void setSelectedPillIndex(int selectedPillIndex) {
        this.selectedPillIndex = selectedPillIndex;
    }

    public String getGuestLoginText() {
        return mGuestLoginText;
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return pills;
    }

    public int getSelectedPillIndex() {
        return selectedPillIndex;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The button type selects the event. Navigation posts its destination code, submission posts
     * empty strings with the flow's stage and the button endpoint, and external navigation posts
     * the destination URL. Any other type posts nothing, and a null button is only logged. A
     * submission needs mFlowModel to be set.
     */
    public void dispatchButtonEvent(ApiButtonModel model) {
        if (model != null) {
            if (model.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(model.getDestinationCode()));
            } else if (model.getType().equals("submission")) {
                EventBus.getDefault().post(new SubmissionEvent("", "", mFlowModel.getStage(), model.getEndpoint()));
            } else if (model.getType().equals("external_navigation")) {
                EventBus.getDefault().post(new ExternalNavigationEvent(model.getDestinationUrl()));
            }
        } else {
            Timber.d("Confusing case when not existing button pressed");
        }
    }

    public void setGuestLoginText(String guestLoginText) {
        mGuestLoginText = guestLoginText;
        notifyPropertyChanged(86);
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(52);
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(182);
    }
}
