/*
 * Binds the content submission screen in both directions. The setters for the model and the click
 * handler store the value and request a rebind. executeBindings then pushes the model's hints,
 * texts, visibilities, palette, preview image and attachment label into the views. In the other
 * direction, text watchers copy each edit of the title and description back into the model, and a
 * tap on the change-content label goes to the click handler. Every path reads mModel and
 * mClickHandler when it runs, so replacing either takes effect on the next event or bind pass.
 */
package com.weldatra.advodroid.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Binding of view_submission: shows the composed content (title and description with their hints,
 * the article editor, the note palette, the media or link preview) and writes the typed title
 * and description back into the model.
 */
public class SubmissionMediaViewModel extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.data_container, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.change_content, 4);
        sViewsWithIds.put(R.id.content_title, 5);
        sViewsWithIds.put(R.id.content_description, 6);
        sViewsWithIds.put(R.id.notes_color_palette, 7);
        sViewsWithIds.put(R.id.article, 8);
        sViewsWithIds.put(R.id.shimmer_layout, 9);
    }

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View dataContainer;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final TextView changeContent;
    @NonNull
    public final EditText contentTitle;
    @NonNull
    public final EditText contentDescription;
    @NonNull
    public final RecyclerView notesColorPalette;
    @NonNull
    public final RichEditorView article;
    @NonNull
    public final ProgressBar shimmerLayout;
    @Nullable
    public SubmitContentViewModel mModel;
    @Nullable
    public SubmissionHandler mClickHandler;
    private boolean mDirty = true;

    public SubmissionMediaViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the indices 0 to 9, the highest being the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SubmissionMediaViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        scrollView = (ScrollView) bindings[1];
        dataContainer = (View) bindings[2];
        preview = (ImageView) bindings[3];
        changeContent = (TextView) bindings[4];
        contentTitle = (EditText) bindings[5];
        contentDescription = (EditText) bindings[6];
        notesColorPalette = (RecyclerView) bindings[7];
        article = (RichEditorView) bindings[8];
        shimmerLayout = (ProgressBar) bindings[9];
        // The listeners are attached once and read mModel on each edit, so they keep working after
        // setModel replaces the model.
        contentTitle.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mModel != null) {
                    // Fires on every edit and also when executeBindings calls setText, which
                    // writes the same text back into the model.
                    mModel.title = s.toString();
                }
            }
        });
        contentDescription.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Articles take their body from the editor, so edits here are not copied for that
                // type; the field is also hidden then.
                if (mModel != null && mModel.getContentType() != SubmitContentType.ARTICLE) {
                    mModel.description = s.toString();
                }
            }
        });
        // Does nothing when no handler is set; the last bind pass also hides the label in that
        // case.
        changeContent.setOnClickListener(v -> {
            if (mClickHandler != null) {
                mClickHandler.onMediaAddClicked();
            }
        });
        setRootTag(root);
        // Marks the first pass dirty; that pass returns early until a model is set.
        invalidateAll();
    }

    public void setModel(@Nullable SubmitContentViewModel model) {
        mModel = model;
        invalidateAll();
    }

    public void setClickHandler(@Nullable SubmissionHandler clickHandler) {
        mClickHandler = clickHandler;
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Model and handler are set only through their typed setters; every variable id returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The title shows for every type; the description for all but articles, which use the
     * editor; the palette only for notes; the preview when there is a thumbnail or a picked file
     * and it is not hidden.
     */
    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a pass with no model still counts as done and leaves
        // the views untouched.
        mDirty = false;
        SubmitContentViewModel model = mModel;
        if (model == null) {
            return;
        }
        SubmitContentType type = model.getContentType();
        contentTitle.setHint(model.mTitleHint);
        // Comparing first avoids a setText that would reset the cursor and fire the watcher again;
        // defaultString treats a null title as empty, so an empty field with a null title is left
        // alone.
        if (!StringUtils.equals(contentTitle.getText(), StringUtils.defaultString(model.title))) {
            contentTitle.setText(model.title);
        }
        contentDescription.setHint(model.mDescriptionHint);
        // For articles the description field keeps its old text, because it is hidden and the
        // editor holds the body.
        if (type != SubmitContentType.ARTICLE
                && !StringUtils.equals(contentDescription.getText(), StringUtils.defaultString(model.description))) {
            contentDescription.setText(model.description);
        }
        contentDescription.setVisibility(type == SubmitContentType.ARTICLE ? View.GONE : View.VISIBLE);
        article.setVisibility(type == SubmitContentType.ARTICLE ? View.VISIBLE : View.GONE);
        notesColorPalette.setVisibility(type == SubmitContentType.NOTE ? View.VISIBLE : View.GONE);
        // Called for every type, not only notes, even while the palette is hidden.
        SubmissionMediaView.setupColorPalette(notesColorPalette, model);

        String previewUrl = StringUtils.isNotBlank(model.linkThumbnail) ? model.linkThumbnail
                : !model.mSelectedContentPaths.isEmpty() ? "file://" + model.mSelectedContentPaths.get(0) : null;
        // forceHideContentPreview hides the preview whichever source supplied the URL.
        boolean showPreview = previewUrl != null && !model.forceHideContentPreview;
        preview.setVisibility(showPreview ? View.VISIBLE : View.GONE);
        if (showPreview) {
            // Loads only when the preview is shown, so a hidden preview keeps whatever image it
            // last displayed.
            GlideLoader.loadIntoView(preview.getContext(), previewUrl, preview);
        }
        // Falls back to mContentInfo when the attachment title is null, empty or whitespace only.
        changeContent.setText(StringUtils.defaultIfBlank(model.mAttachmentTitle, model.mContentInfo));
        // Hidden for notes and whenever no click handler is set, since a tap would then do
        // nothing.
        changeContent.setVisibility(mClickHandler != null && type != SubmitContentType.NOTE ? View.VISIBLE : View.GONE);
    }
}
