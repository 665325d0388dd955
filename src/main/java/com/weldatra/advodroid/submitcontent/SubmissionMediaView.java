/*
 * Custom FrameLayout that shows the content-submission form from R.layout.view_submission through
 * a data binding. Every constructor calls initView, which inflates and attaches the layout. After
 * the first layout pass, initView stretches the rich-text article editor down to the bottom of the
 * screen. Static helpers load an image into an ImageView with a progress spinner through
 * GlideLoader, and build a horizontal note color palette from StateManager's colors. Instance
 * methods expose the title, description, editor and selected color, and drop editing focus. They
 * also switch between a shimmer placeholder and the data container, cross-fading when loading
 * ends.
 */
package com.weldatra.advodroid.submitcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmissionMediaView extends FrameLayout {
    /**
     * Assigned in initView, which every constructor calls. The accessors dereference it without
     * checks.
     */
    public SubmissionMediaViewModel binding;
    /**
     * Kept so a later setLoadingState call can cancel a cross-fade that is still running.
     */
    public AnimatorSet loadingAnimator;


    public SubmissionMediaView(Context context) {
        super(context);
        initView(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With a blank URL, defaultIcon is shown unless it is -1, and the progress view is left alone.
     * Otherwise the spinner stays visible until the listener's onFinished hides it. INVISIBLE
     * keeps its layout space, so the layout does not jump.
     */
    public static void loadImageWithProgress(final ImageView iconView, final ProgressBar progressView, final String
            url, final int defaultIcon) {
        if (StringUtils.isBlank(url)) {
            if (defaultIcon != -1) {
                iconView.setImageResource(defaultIcon);
            }
        } else {
            progressView.setVisibility(View.VISIBLE);
            BaseRequestListener<Drawable> listener = new BaseRequestListener<Drawable>() {
                @Override
                public void onFinished() {
                    progressView.setVisibility(View.INVISIBLE);
                }
            };
            GlideLoader.loadIntoViewWithSizeAndListener(iconView.getContext(), url, android.R.color.transparent, iconView, listener);
        }
    }
    /**
     * Used by the global-layout listener in initView to reach the enclosing view's binding.
     */
    public static SubmissionMediaViewModel getBinding(SubmissionMediaView submissionMediaView){
        return submissionMediaView.binding;
    }

    /**
     * Runs only for NOTE content with a non-null model. It also runs only once per RecyclerView,
     * because an existing adapter means setup is done, which keeps decorations from stacking on
     * rebinds.
     */
    public static void setupColorPalette(RecyclerView recyclerView, SubmitContentViewModel model) {
        if (model == null || model.getContentType() != SubmitContentType.NOTE || recyclerView.getAdapter() != null) {
            return;
        }

        List<String> cardColors = StateManager.getNoteCardColors();
        if (cardColors.isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Width left over after placing every swatch end to end at its fixed size. For example, a
        // 1080 px screen with 10 swatches of 48 px leaves 600 px. With 25 swatches it leaves -120
        // px.
        float availableSpace = UIUtil.getScreenWidth(recyclerView.getContext()) -
                recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.color_palette_item_size) *
                        cardColors.size();

        // A negative remainder means the swatches do not fit on screen. That case skips the
        // leading-padding decoration and tells the adapter through its largeScreens argument.
        boolean largeScreens = availableSpace < 0;
        if (!largeScreens) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    int padding = parent.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.standard_padding);
                    // Views being animated out can report NO_POSITION, and they get no offset.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Only the first swatch gets a left inset of standard_padding. Every other
                    // item keeps the offsets from super.
                    if (pos == 0) {
                        outRect.set(padding, 0, 0, 0);
                    }

                }
            });
        }

        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with model.color selected. Each tap writes the chosen color back to
        // model.color and logs an analytics event.
        recyclerView.setAdapter(new NoteColorPaletteAdapter(cardColors, model.color,
                largeScreens, selectedColor -> {
            if (model != null) {
                model.color = selectedColor;
                BehaviorAnalytics.trackEvent("ADV:Submit:AddNote:Color:tap");
            }
        }));

    }

    /**
     * Enabling does nothing. Disabling clears focus from both text fields, moves focus to the
     * preview and scrolls back to the top.
     */
    public void setEditMode(boolean enabled) {
        if (!enabled) {
            binding.contentDescription.clearFocus();
            binding.contentTitle.clearFocus();
            binding.preview.requestFocus();
            binding.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Hides the change-content control and detaches the click handler from the binding.
     */
    public void resetClickHandler(){
        if(binding!=null){
            binding.changeContent.setVisibility(GONE);
            binding.setClickHandler(null);
        }
    }

    /**
     * Final because the constructors call it. An override would otherwise run before a subclass's
     * own fields were initialized.
     */
    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_submission
                , this, true);

        // The listener removes itself on its first call, so the editor height is computed only
        // once. Otherwise the resize would trigger another layout pass and run again. The height
        // is screen height minus the editor's top on screen, so a 2000 px screen with the editor
        // at y = 600 gives 1400 px.
        binding.article.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // stretch the editor down to the bottom of the screen
                getBinding(SubmissionMediaView.this)
                        .article.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                getBinding(SubmissionMediaView.this).article.getLocationOnScreen(location);
                int y = (int) (UIUtil.getScreenHeight(getContext()) - location[1]);
                ViewGroup.LayoutParams layoutParams = getBinding(SubmissionMediaView.this)
                        .article.getLayoutParams();
                layoutParams.height = y;
                getBinding(SubmissionMediaView.this).article.setLayoutParams(layoutParams);
                getBinding(SubmissionMediaView.this).article.requestLayout();
            }
        });
    }

    public EditText getDescription() {
        return binding.contentDescription;
    }

    public RichEditorView getRichTextView() {
        return binding.article;
    }

    /**
     * Returns null until setupColorPalette has installed an adapter, which happens only for notes
     * when colors exist.
     */
    public String getSelectedColor() {
        if (binding.notesColorPalette.getAdapter() != null) {
            return ((NoteColorPaletteAdapter) binding.notesColorPalette.getAdapter()).getSelectedColor();
        } else {
            return null;
        }
    }
    public EditText getTitle() {
        return binding.contentTitle;
    }

    public void setClickHandler(SubmissionHandler clickHandler) {
        binding.setClickHandler(clickHandler);
    }

    public void setLoadingState(boolean isLoading) {
        // The cancel comes first because AnimatorSet.cancel still calls onAnimationEnd, which sets
        // visibilities. Running it before the new visibilities are applied lets the new state win.
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            loadingAnimator.cancel();
        }

        View toShow = isLoading ? binding.shimmerLayout : binding.dataContainer;
        View toHide = isLoading ? binding.dataContainer : binding.shimmerLayout;

        // Entering the loading state switches views instantly, with no animation.
        if (isLoading) {
            toShow.setVisibility(View.VISIBLE);
            toHide.setVisibility(View.GONE);
        } else {
            // cross-fade from the shimmer placeholder to the loaded content
            toShow.setVisibility(View.VISIBLE);
            // Both views stay visible during the fade so their alphas can cross. The end listener
            // then hides the faded view.
            toHide.setVisibility(View.VISIBLE);
            ObjectAnimator show = ObjectAnimator.ofPropertyValuesHolder(toShow,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1.0f));
            ObjectAnimator hide = ObjectAnimator.ofPropertyValuesHolder(toHide,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
            loadingAnimator = new AnimatorSet();
            loadingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets the hidden view's alpha to 1, so a later instant show does not leave
                    // it transparent.
                    toHide.setAlpha(1f);
                    toHide.setVisibility(View.GONE);
                    toShow.setVisibility(View.VISIBLE);
                    toShow.setAlpha(1f);
                }
            });
            loadingAnimator.playTogether(show, hide);
            loadingAnimator.start();
        }

    }

    public void setModel(SubmitContentViewModel model) {
        // Hands the model to the binding, so the layout's bound expressions refresh from it.
        binding.setModel(model);
    }
}
