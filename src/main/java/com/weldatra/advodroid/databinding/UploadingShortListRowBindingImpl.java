/*
 * Binds one row of the uploading list: a preview image, a title, progress text and a circular bar,
 * an error area with retry, a cancel control and a remove button, all driven by a card data model.
 * Setters store the model or the click handler, set a dirty bit and request a rebind, while
 * observable field changes on the model set finer bits through onFieldChange. executeBindings
 * reads the model once per pass, derives visibility from its error flag and submission state, and
 * touches only the views whose masks are hit. Clicks go through three numbered listeners into
 * _internalCallbackOnClick, which forwards them to the current handler with the current model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class UploadingShortListRowBindingImpl extends UploadingShortListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits as traced through executeBindings: 0x1 model replaced, 0x4 click handler, 0x8 title,
     * 0x10 progress text, 0x20 error and state visibility, 0x40 retry visibility, 0x80
     * uploading/spinner visibility, 0x100 progress bar, 0x200 full refresh. Every view mask
     * combines 0x1 and 0x200 with its own field bit.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final AppCompatImageButton removeButton;
    public final TextView titleText;
    public final AppCompatTextView progressText;
    public final LinearLayout errorLayout;
    public final AppCompatTextView retryButton;
    public final RelativeLayout uploadingLayout;
    public final CircleProgressbar progressBar;
    public final View cancelButton;
    public final ProgressBar spinner;
    public final android.view.View.OnClickListener cancelClickCallback;
    public final android.view.View.OnClickListener removeClickCallback;
    public final android.view.View.OnClickListener retryClickCallback;

    public UploadingShortListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UploadingShortListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, used for the data model; bindings[1]
        // is the background image, which is handed to the base class.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.background.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.removeButton = (AppCompatImageButton) bindings[10];
        this.removeButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressText = (AppCompatTextView) bindings[3];
        this.progressText.setTag(null);
        this.errorLayout = (LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.retryButton = (AppCompatTextView) bindings[5];
        this.retryButton.setTag(null);
        this.uploadingLayout = (RelativeLayout) bindings[6];
        this.uploadingLayout.setTag(null);
        this.progressBar = (CircleProgressbar) bindings[7];
        this.progressBar.setTag(null);
        this.cancelButton = (View) bindings[8];
        this.cancelButton.setTag(null);
        this.spinner = (ProgressBar) bindings[9];
        this.spinner.setTag(null);
        setRootTag(root);
        // Callback ids must match the cases in _internalCallbackOnClick: 1 retry, 2 cancel, 3 remove.
        cancelClickCallback = new OnClickListener(this, 2);
        removeClickCallback = new OnClickListener(this, 3);
        retryClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses only 0x200, which every mask in executeBindings includes, so
                // the next pass rebinds every view and installs the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (136 == variableId) {
            // The variable must be a non-null Integer, because the (int) cast unboxes it.
            setPosition((int) variable);
        }
        else if (28 == variableId) {
            setCardClickHandler((UploadVideoClickHandler) variable);
        }
        else if (49 == variableId) {
            setData((UploadContentShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Source ids: 1 = retry, 2 = cancel, 3 = remove from the list
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                // The handler and model are read at click time, so a handler set after binding
                // takes effect without a rebind. With no handler the click does nothing, while a
                // null model is still passed through to the handler.
                UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                UploadContentShortListCardDataModel data = mData;
                if (cardClickHandler != null) {
                    cardClickHandler.onRetryUploadingClick(callbackView, data);
                }
                break;
            }
            case 2: {
                UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                UploadContentShortListCardDataModel data = mData;
                if (cardClickHandler != null) {
                    cardClickHandler.onCancelUploadingClick(callbackView, data);
                }
                break;
            }
            case 3: {
                UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                UploadContentShortListCardDataModel data = mData;
                if (cardClickHandler != null) {
                    cardClickHandler.onRemoveFromUplodingListClick(callbackView, data);
                }
                break;
            }
        }
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setCardClickHandler(UploadVideoClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            // 0x4 lies outside every mask in executeBindings, because the click listeners look up
            // the handler when clicked rather than at bind time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setData(UploadContentShortListCardDataModel Data) {
        // Local field 0 observes the model so that its property changes reach onChangeData; a new
        // model replaces that registration.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((UploadContentShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(UploadContentShortListCardDataModel Data, int fieldId) {
        // fieldId 0 sets the same bit as setData, refreshing every data-driven view. Each other
        // listed id sets one narrower bit, and an unlisted id returns false to report that nothing
        // changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadContentShortListCardDataModel data = mData;
        // These defaults are what the views receive when data is null: the placeholder title, null
        // progress text, progress 0, and error and repeatable both false. notError is then true
        // and the state is not uploading, so the spinner shows and the uploading layout hides.
        String dataTitle = null;
        boolean titleNotEmpty = false;
        String dataDisplayedProgress = null;
        boolean dataRepeatable = false;
        boolean dataIsError = false;
        boolean notError = false;
        boolean showSpinner = false;
        boolean showUploadingLayout = false;
        float dataProgress = 0.0F;

        // 0x3f9 is the union of all data-dependent masks. It excludes 0x2 and 0x4, so a pass
        // triggered only by setCardClickHandler reads nothing from the model.
        if ((dirtyFlags & 0x3f9L) != 0) {
            if ((dirtyFlags & 0x209L) != 0) {
                if (data != null) {
                    dataTitle = data.getTitle();
                }
                // isNotBlank treats null, empty and whitespace-only titles alike; for example, "
                // " falls back to the placeholder string at the title assignment below.
                titleNotEmpty = StringUtils.isNotBlank(dataTitle);
                dirtyFlags |= titleNotEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x211L) != 0 && data != null) {
                dataDisplayedProgress = data.getDisplayedProgress();
            }
            if ((dirtyFlags & 0x241L) != 0 && data != null) {
                dataRepeatable = data.isRepeatable();
            }
            if ((dirtyFlags & 0x2a1L) != 0) {
                ApplicationConstants.SubmissionState submissionState = null;
                if (data != null) {
                    submissionState = data.getSubmissionState();
                    dataIsError = data.isError();
                }
                // Worked cases: not an error and UPLOADING_VIDEO shows the uploading layout and
                // hides the spinner; not an error in any other state shows the spinner instead; an
                // error hides both.
                boolean uploading = submissionState == ApplicationConstants.SubmissionState.UPLOADING_VIDEO;
                notError = !dataIsError;
                showSpinner = notError & !uploading;
                showUploadingLayout = notError & uploading;
            }
            if ((dirtyFlags & 0x301L) != 0 && data != null) {
                dataProgress = data.getProgress();
            }
        }
        String titleTextValue = null;
        if ((dirtyFlags & 0x209L) != 0) {
            titleTextValue = titleNotEmpty ? dataTitle : this.titleText.getResources().getString(R.string.no_description);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The preview is loaded by a static helper on the model class, which receives the
            // model even when it is null.
            UploadContentShortListCardDataModel.uploadingContentPreviewImage(this.background, data);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            BindingAdapters.setVisible(this.removeButton, dataIsError);
            BindingAdapters.setVisible(this.progressText, notError);
            BindingAdapters.setVisible(this.errorLayout, dataIsError);
        }
        // Listeners are attached only on a full refresh, because they are fixed objects created
        // once in the constructor.
        if ((dirtyFlags & 0x200L) != 0) {
            this.removeButton.setOnClickListener(removeClickCallback);
            this.retryButton.setOnClickListener(retryClickCallback);
            this.cancelButton.setOnClickListener(cancelClickCallback);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, dataDisplayedProgress);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindingAdapters.setVisible(this.retryButton, dataRepeatable);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            BindingAdapters.setVisible(this.uploadingLayout, showUploadingLayout);
            BindingAdapters.setVisible(this.spinner, showSpinner);
        }
        // The circular bar takes the model's float progress as is; no scaling happens here.
        if ((dirtyFlags & 0x301L) != 0) {
            this.progressBar.setProgress(dataProgress);
        }
    }
}
