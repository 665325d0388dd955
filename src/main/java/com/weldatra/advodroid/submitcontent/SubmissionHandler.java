/*
 * Runs the content-submission screen hosted by SubmitContentActivity for images, multi-image sets,
 * videos, articles, links and notes. It collects everything into one shared
 * SubmitContentViewModel: media paths, link preview data, text, channels and publish settings.
 * handleIntent sends the activity's intent to a create or an edit flow, and both call
 * initContentType, which resets the field setup and then runs the init for the chosen type. Every
 * change to text, media or channels ends in updateSubmitState, which enables and recolours the
 * post button. Posting goes from onPostClicked to saveOrSubmit, which either queues an update job
 * or walks through submitPost's identity check and queues an upload or submit job before finishing
 * the activity. The activity must forward onActivityResult and onRequestPermissionsResult here,
 * because picker, editor, channel, identity and permission results re-enter the flow through them.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.VolleyError;
import com.even.mricheditor.RichEditorView;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.mediaPicker.MediaPickerBuilder;
import com.weldatra.advodroid.mediaPicker.MimeType;
import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.ContentPickerSheetView;
import com.weldatra.advodroid.submitcontent.stickers.StickersHandler;
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as a lifecycle observer so that onActivityDestroy can release subscriptions. It also
 * receives callbacks from the publish-preferences bottom sheet (onSave, onDraft, onArchive,
 * onSettingsDismissed), from the URL entry dialog (onLinkEntered) and from the media selection
 * fragment (onMediaSelected, onSelectionCleared).
 */
public class SubmissionHandler implements LifecycleObserver,
        SubmitPreferenceBottomSheet.SubmitPreferenceBottomSheetInterface,
        UrlEntryDialogFragment.OnLinkEnteredListener, MediaSelectionFragment.SelectionProvider {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from each other and from the literal codes that onActivityResult also tests
     * (23 and 8761 to 8767), or results would be routed to the wrong branch.
     */
    private static final int REQUEST_FULLSCREEN_ARTICLE_EDITOR = 3452;
    private static final int REQUEST_CHANNELS_SELECTOR = 3453;
    private static final int REQUEST_CONFIRM_IDENTITY = 9764;

    /**
     * The host activity. It is the context for dialogs, strings and resources, the lifecycle owner
     * for LiveData observers, and the target of finish() once a job is queued.
     */
    public SubmitContentActivity activity;
    public SubmitContentNewViewModel viewModel;
    /**
     * The single mutable model of the submission. The preview binds to it, updateSubmitState reads
     * it, and the background jobs receive it whole.
     */
    public SubmitContentViewModel contentModel;
    public RichEditorView richEditor;
    public ContentPickerManager contentPickerManager;
    /**
     * The picker's current selection. It is written into the bundle for MediaSelectionFragment,
     * and refreshSelectedMedia copies it into contentModel's paths and images.
     */
    public SelectedItemCollection selectedItems;
    public SubmissionPublishSettingsModel publishSettings;
    /**
     * Built around contentModel.channelIds and kept in step by applyChannels, so the channel
     * selector always receives the currently chosen ids.
     */
    public SubmissionPublishChannelsModel publishChannels;
    public MediaSelectionFragment mediaSelectionFragment = null;

    /**
     * Starts as MULTI. configureSelection compares the requested mode against this value and wipes
     * the selection when the two differ, and launchImagePicker picks the multi or single picker
     * from it.
     */
    public ContentSelectionMode selectionMode = ContentSelectionMode.MULTI;

    @Inject
    public SubmitContentService submitContentService;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public ConfigurationReader configurationReader;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedsActionRepository feedsActionRepository;

    @Inject
    public ChannelCacheManager channelManager;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public ApplicationDataBase appDatabase;

    /**
     * Created fresh by each loadFeed call; it is dismissed when the load fails and cancelled when
     * the feed arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Built once, on the first launchVideoPicker call that has storage permission, and then
     * reused.
     */
    public ContentPickerSheetView contentPickerSheet;

    /**
     * Holds the media scan and channel filter subscriptions; onActivityDestroy clears it so that
     * callbacks stop reaching a destroyed screen.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds only the latest cached-feed update. updateCachedFeed disposes the previous one before
     * starting another, and onActivityDestroy disposes it.
     */
    public Disposable updateDisposable;

    /**
     * One shared watcher instance. configureSubmitFields can remove it from both fields before
     * each type init adds it back, so repeated inits never stack duplicate listeners.
     */
    public TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit to a watched title or description re-evaluates whether posting is allowed.
            updateSubmitState();
        }
    };

    /**
     * The observer is registered and the dependencies injected before anything else. The model,
     * editor, selection and channel holders must all be assigned before bindListeners, because it
     * builds the picker and calls updateSubmitState, which reads viewModel and contentModel.
     */
    public SubmissionHandler(SubmitContentActivity activity, SubmitContentNewViewModel viewModel) {
        activity.getLifecycle().addObserver(this);
        WeldaTraApplication.getInstance().getGraph().injectSubmissionHandler(this);
        this.activity = activity;
        this.viewModel = viewModel;
        contentModel = new SubmitContentViewModel();
        richEditor = viewModel.submitPreview.getRichTextView();
        selectedItems = new SelectedItemCollection(activity);
        publishSettings = new SubmissionPublishSettingsModel();
        // Receives the same channelIds list as contentModel at construction; later channel changes
        // are pushed in again through applyChannels.
        publishChannels = new SubmissionPublishChannelsModel(contentModel.channelIds);
        bindListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initArticle(Uri uri) {
        // Clears only the media paths, not the whole model. Unlike the other inits, this keeps
        // other state such as channels and hints that were already set.
        contentModel.mSelectedContentPaths.clear();
        File imageFile = FileUtil.getFileFromUri(uri);
        // A path is recorded only when the URI resolves to a file that exists on disk; a null
        // result or a missing file leaves the article without an image.
        if (imageFile != null) {
            if (imageFile.exists()) {
                contentModel.mSelectedContentPaths.add(imageFile.getPath());
            }
        }

        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        contentModel.setContentType(SubmitContentType.ARTICLE);
        // In edit mode the hint is empty because the existing body is loaded into the editor
        // later.
        richEditor.setHint(contentModel.isEditing
                ? ""
                : activity.getString(R.string.submission_write_your_article)
        );
        // Edits in the rich editor store the text as the description and re-check the post button.
        // The ARTICLE rule needs both non-blank HTML and a non-blank title.
        richEditor.setOnTextChangeListener(this::onDescriptionTextChanged);
        EditText title = viewModel.submitPreview.getTitle();
        title.setMaxLines(1);
        title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        title.setInputType(InputType.TYPE_CLASS_TEXT);
        title.addTextChangedListener(textWatcher);
        // Article titles are a single line capped at 150 characters, while the title watcher keeps
        // the post state current.
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        // Both a click and gaining focus open the full-screen editor, so the inline rich editor
        // serves as a launcher rather than an editing surface.
        richEditor.setOnClickListener(this::onEditorClick);
        richEditor.setFocusChangeListener(this::onEditorFocusChanged);
        bindPreview();
    }

    private void onEditorClick(View view) {
        openArticleEditor();
    }

    private void onEditorFocusChanged(View view, boolean isFocused) {
        if (isFocused) {
            openArticleEditor();
        }
    }

    private void loadArticle(Feed articleFeed) {
        // Shows the cached body at once when there is one; loadFeed then fetches the full
        // submission and onFeedLoaded replaces the text.
        if (StringUtils.isNotBlank(articleFeed.getAttributes().getBody())) {
            richEditor.setText(articleFeed.getAttributes().getBody());
        }
        loadFeed(articleFeed.getId());
    }

    public final void initNote() {
        // Resets the model before setting the note's own hint and type, so no media, link or
        // earlier text carries over.
        contentModel.reset();
        contentModel.mDescriptionHint = activity.getString(R.string.note_description);
        contentModel.setContentType(SubmitContentType.NOTE);
        bindPreview();
        // Runs before the listeners are attached, so the button reflects the empty note at once.
        // The NOTE rule needs a non-blank description plus at least one channel.
        updateSubmitState();
        EditText title = viewModel.submitPreview.getTitle();
        EditText desc = viewModel.submitPreview.getDescription();
        title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        title.setInputType(InputType.TYPE_CLASS_TEXT);
        title.setMaxLines(1);
        desc.addTextChangedListener(textWatcher);
        desc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        desc.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Notes cap the title at 40 characters and the description at 500; the description watcher
        // keeps the post state current.
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    public final void initImage(Uri path) {
        // path is null when editing an existing image (handleEditIntent passes null). In that case
        // no path is recorded, and updateSubmitState relies on linkThumbnail instead.
        contentModel.reset();
        File imageFile = FileUtil.getFileFromUri(path);
        if (imageFile != null && imageFile.exists()) {
            contentModel.mSelectedContentPaths.add(imageFile.getPath());
        }
        contentModel.setContentType(SubmitContentType.IMAGE);
        if (path != null && !selectedItems.isEmpty()) {
            // Clear selection so we can flow to visual effects picker
            selectedItems.setSelection(null);
        }
        bindPreview();
        updateSubmitState();
    }

    public final void initVideo(Uri path) {
        // Records the video file only when the URI resolves to an existing file. A new video with
        // no path keeps the post button disabled, because the VIDEO rule needs a non-empty path
        // list.
        contentModel.reset();
        File videoFile = FileUtil.getFileFromUri(path);
        if (videoFile != null && videoFile.exists()) {
            contentModel.mSelectedContentPaths.add(videoFile.getPath());
        }
        contentModel.setContentType(SubmitContentType.VIDEO);
        bindPreview();
        updateSubmitState();
    }

    public final void initLink(String url) {
        // url is null when called from initContentType, which leaves linkUrl unset; Util.parseUrl
        // decides whether a shared or typed string becomes a usable URL.
        contentModel.reset();
        contentModel.setContentType(SubmitContentType.LINK);
        contentModel.linkUrl = Util.parseUrl(url);
        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        // The title is watched because the LINK rule needs both a parsed URL and a non-blank
        // title.
        viewModel.submitPreview.getTitle().addTextChangedListener(textWatcher);
        bindPreview();
        // A preview request is sent only for a parsed URL; otherwise the empty link preview stays
        // shown until a URL is entered.
        if (contentModel.linkUrl != null) {
            loadLinkPreview();
        }
    }

    /**
     * Called once from the constructor. It wires the preview, post, settings and channel controls,
     * and creates the picker so that contentPickerManager is non-null for later handlers.
     */
    public final void bindListeners() {
        viewModel.submitPreview.getDescription().setOnFocusChangeListener((view, isFocused)
                -> onDescriptionFocusChanged(view, isFocused));
        viewModel.submitPreview.setClickHandler(this);
        viewModel.contentPost.setOnClickListener(this::onPostClicked);

        // Setup the publish settings UI
        GradientDrawable drawable = (GradientDrawable) viewModel.publishSettings.getBackground();
        ((GradientDrawable) drawable.mutate()).setStroke(2,
                ContextCompat.getColor(activity, R.color.blue_solid));
        viewModel.publishSettings.setOnClickListener(this::onPublishSettingsClicked);

        viewModel.contentChannels.setOnClickListener(this::onChannelsClicked);

        // Created eagerly because initWithMedia, onMediaSelected and onActivityResult use
        // contentPickerManager directly.
        getOrCreatePicker();
        updateSubmitState();
    }

    private void onDescriptionFocusChanged(View view, boolean isFocused) {
        if (isFocused) {
            BehaviorAnalytics.newBuilder()
                    .putProperty("type", contentModel.getContentType().type)
                    .track("ADV:Submit:Description:tap");
        }
    }

    private void onPostClicked(View view) {
        // With no channel chosen, the tap opens channel selection instead of posting.
        if (contentModel.hasSelectedChannels()) {
            ProfileData profileData = cacheManager.getProfileData();
            // Posting needs the cached profile; without it the user sees an error toast and
            // nothing is sent.
            if (profileData == null) {
                ToastUtil.show(R.string.api_404_error);
                return;
            }
            // Private profiles get a confirmation dialog unless the user chose to hide it.
            // Confirming there calls saveOrSubmit, the same call this branch makes directly.
            if (profileData.isPrivate() && !StateManager.isPrivateUserDialogHidden(activity)) {
                showPrivateUserDialog();
            } else {
                saveOrSubmit();
            }
        } else {
            openChannelSelection();
            // Tag missing channels shown
            BehaviorAnalytics.newBuilder()
                    .putProperty("type", contentModel.getContentType().type)
                    .track("ADV:Submit:MissingChannels:load");
        }
    }

    private void onPublishSettingsClicked(View view) {
        // Refreshes the published and important flags from the current model, so the sheet opens
        // with values that match the selection.
        syncPublishSettings();
        SubmitPreferenceBottomSheet bottomSheet = SubmitPreferenceBottomSheet.Companion.newInstance(
                this,
                publishSettings,
                contentModel.getContentType()
        );
        bottomSheet.show(activity.getSupportFragmentManager(), "SubmitPreferenceBottomSheet");

        // Track on open
        BehaviorAnalytics.trackEvent("ADV:Submit:MoreMenu:Load");
    }

    private void onChannelsClicked(View view) {
        // Ignores the tap when the EventQueue click gate refuses it.
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return;
        }
        // Tag select channels tapped
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:SelectChannels:tap");
        openChannelSelection();
    }

    /**
     * Replaces onChannelsClicked in edit mode when channel editing is allowed. It records the same
     * analytics event but skips the click gate.
     */
    private void onChannelsEditClicked(View view) {
        // Tag edit channels clicked
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:SelectChannels:tap");
        openChannelSelection();
    }

    private void onSaveDraftConfirmed(DialogInterface dialog, int whichButton) {
        // Tag save draft confirmed
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:SaveDraft:tap");
        // The draft state is set just before saveOrSubmit, so the job it queues carries "draft".
        contentModel.publicationState = "draft";
        saveOrSubmit();
    }

    private void onArchiveCancelled(DialogInterface dialog, int whichButton) {
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:Archive:Cancel:tap");
    }

    private void onArchiveConfirmed(DialogInterface dialog, int whichButton) {
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:Archive:Archive:tap");
        // Archiving is a save with publicationState "archived", routed through the same
        // saveOrSubmit path.
        contentModel.publicationState = "archived";
        saveOrSubmit();
    }

    /**
     * Only one of the two branches runs; when sharing is allowed (pinned), the hidden flag is not
     * considered.
     */
    public final void syncPublishSettings() {
        // The condition is publishable and either channels may be edited or some are already
        // selected. For example, publishable true, isAllowedToEditChannels false and no channels
        // selected sets published to false.
        if (publishSettings.getPinned()) {
            publishSettings.setPublished(contentModel.isPublishable()
                    && (contentModel.isAllowedToEditChannels || contentModel.hasSelectedChannels()));
        } else if (publishSettings.getHidden()) {
            publishSettings.setImportant(contentModel.isPublishable()
                    && (contentModel.isAllowedToEditChannels || contentModel.hasSelectedChannels()));
        }
    }

    private void onContentTileClicked(ContentPickerSheetView.ContentPickerTile tile) {
        mEventQueue.isAllowed(EventQueue.CLICK);
        // The bottom sheet is closed first. Then the tile kind decides between camera capture, the
        // system picker, or using the tile's existing media URI.
        viewModel.contentPickerBottomsheet.dismissSheet();
        if (tile.isCameraTile()) {
            contentPickerManager.launchCamera();
        } else if (tile.isPickerTile()) {
            contentPickerManager.launchPicker();
        } else if (tile.isImageTile()) {
            contentPickerManager.getMediaHandler().selectExistingContent(tile.getImageUri());
        }
    }

    public final void delayPermissionRequest(SubmitContentType contentType) {
        // Waits 500 ms on the main looper before asking for storage permission; the grant callback
        // then relaunches the matching picker.
        new Handler().postDelayed(() -> requestFilePermission(contentType), 500L);
    }

    public final void loadFeed(String contentId) {
        // A blocking, non-cancellable dialog covers the screen until the submission arrives or
        // fails.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.awaiting_awesomeness));
        progressDialog.show();
        submitContentService.fetchSubmission(activity, contentId,
                this::onFeedLoaded,
                new ApiErrorListener() {
                    @Override
                    public void onSnackbarRetry(ApiErrorResponse apiErrorResponse) {
                        super.onSnackbarRetry(apiErrorResponse);
                        // Retry calls loadFeed again, which creates and shows a new progress
                        // dialog.
                        SnackBarUtils.showRetry(activity, () -> {
                            retryLoad(contentId);
                        });
                    }

                    @Override
                    public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
                        super.onNoNetwork(apiErrorResponse);
                        SnackBarUtils.showErrorSnackBar(activity, true);
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        // On error the dialog is dismissed and dropped, and the editor hint shows
                        // the edit error so the empty editor does not look like a blank article.
                        progressDialog.dismiss();
                        progressDialog = null;
                        richEditor.setHint(activity.getString(R.string.article_edit_error));
                    }

                    private void retryLoad(String contentId) {
                        loadFeed(contentId);
                    }
                }
        );
    }

    private void onFeedLoaded(Feed articleFeed) {
        String body = articleFeed.getAttributes().getBody();
        if (StringUtils.isNotBlank(body)) {
            // Single quotes become the HTML entity before the body reaches the rich editor. A
            // blank or null body is passed through unchanged.
            body = body.replace("'", "&#39;");
        }

        richEditor.setText(body);
        // The dialog created in loadFeed is closed only after the text is in the editor.
        progressDialog.cancel();
    }

    public final void loadChannelsFromFeed(Feed feed) {
        List<ContentChannel> channels = new ArrayList<>();
        // Resolves each channel id of the feed from the channel cache; ids not yet cached are
        // skipped, so an empty cache yields an empty channel list.
        for (String channelId : feed.getContentChannelIds()) {
            ContentChannel channel = channelManager.getChannel(channelId);
            if (channel != null) {
                channels.add(channel);
            }
        }
        applyChannels(channels);
    }

    public final boolean shouldShowPublishSettings(Feed feed) {
        // Settings are shown if any one of five conditions holds. The sharing option does not
        // count for notes, but isShareAllowed and isCommentAllowed still apply to them.
        return (configurationReader.isEnabled(PublishConfigurationType.COMMENT) && StateManager.isCommentsEnabled())
                || (configurationReader.isEnabled(PublishConfigurationType.TRANSLATE) && StateManager.isTranslationEnabled())
                || ( contentModel.getContentType() != SubmitContentType.NOTE &&
                (configurationReader.isEnabled(PublishConfigurationType.SHARE) && StateManager.isSharingEnabled()))
                || isShareAllowed(feed)
                || isCommentAllowed(feed);
    }

    public final void applyChannels(List<ContentChannel> channels) {
        // Clears first so that the new list replaces the old one rather than merging with it. The
        // refreshed ids are then pushed to publishChannels for the next visit to the selector.
        contentModel.clearChannels();
        contentModel.setChannels(channels);
        publishChannels.setChannelIds(contentModel.channelIds);
        bindPreview();
        updateSubmitState();
    }

    public final boolean hasStoragePermission() {
        return PermissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity);
    }

    private void onMediaCursorLoaded(Cursor cursor) throws Exception {
        // The cursor arrives already on its first row from scanMediaFile. The Item takes its id,
        // MIME type and size from that row, and the last argument is fixed at 0.
        Item item = new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                0L);
        // The cursor is closed right after its values are copied, since the Item no longer needs
        // it.
        cursor.close();
        selectedItems.add(item);
        // Reopens the selection fragment with the new item added, so the scanned file appears in
        // the user's ongoing selection.
        launchMediaSelection();
    }

    public final void initContentType(SubmitContentType contentType, @Nullable Uri path) {
        // Restores the neutral field setup and the generic hints first; the type init below may
        // override the article title hint or the note description hint.
        configureSubmitFields();
        contentModel.mDescriptionHint = activity.getString(R.string.edittext_description_hint);
        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint);
        switch (contentType) {
            case IMAGE:
                initImage(path);
                break;
            case ARTICLE:
                initArticle(path);
                break;
            case VIDEO:
                initVideo(path);
                break;
            case LINK:
                // A new link always starts empty; the URL arrives later through onLinkEntered or a
                // share intent.
                initLink(null);
                break;
            case NOTE:
                initNote();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLinkEntered(UrlLinkModel urlLinkModel) {
        initLink(urlLinkModel.url);
    }

    public void setPreviewLoading(boolean enabled) {
        viewModel.submitPreview.setLoadingState(enabled);
    }

    public final void configureSubmitFields() {
        EditText title = viewModel.submitPreview.getTitle();
        EditText desc = viewModel.submitPreview.getDescription();
        // Removing the watcher before any type adds it back keeps re-inits from attaching it
        // twice; removing a watcher that was never added does nothing.
        desc.removeTextChangedListener(textWatcher);
        title.removeTextChangedListener(textWatcher);
        // Clears the note limits left by an earlier initNote: the description loses its length
        // filter, and the title goes back to two lines and 150 characters.
        desc.setFilters(new InputFilter[]{});
        desc.setImeOptions(EditorInfo.IME_NULL);
        desc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        title.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        title.setMaxLines(2);
        title.setImeOptions(EditorInfo.IME_NULL);
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
    }

    public final boolean isCommentAllowed(Feed articleFeed) {
        boolean result = configurationReader.isCommentAllowedOnCreate();
        // When editing, articleFeed must be non-null. Comments are then allowed only if the item
        // may be published or is already published, updated or scheduled, and the edit-time
        // configuration allows comments.
        if (contentModel.isEditing) {
            result = (configurationReader.isPublishingAllowed() ||
                    StringUtils.equals("published",
                            articleFeed.getAttributes().getPublicationState()) ||
                    StringUtils.equals("update",
                            articleFeed.getAttributes().getPublicationState()) ||
                    StringUtils.equals("scheduled",
                            articleFeed.getAttributes().getPublicationState()))
                    && configurationReader.isCommentAllowedOnEdit();
        }
        return result;
    }

    public final boolean isShareAllowed(Feed articleFeed) {
        boolean result = configurationReader.isShareAllowedOnCreate();
        if (contentModel.isEditing) {
            // In edit mode a draft can never be shared. For example, a "scheduled" item with
            // sharing allowed on edit returns true, while a "draft" returns false whatever the
            // configuration says.
            result = !StringUtils.equals("draft",
                    articleFeed.getAttributes().getPublicationState()) && configurationReader
                    .isShareAllowedOnEdit();
        }
        return result;
    }

    public final void updateChannelsText(SubmitContentViewModel contentModel) {
        int resource = R.string.send_to;
        // The label reads "sent to" in edit mode and "send to" otherwise.
        if (contentModel.isEditing) {
            resource = R.string.sent_to;
        }
        // With no pre-selected channels only the label is shown. Otherwise the names are joined
        // with ", " and coloured, so ["A","B"] gives the label followed by " A, B" in the active
        // colour.
        if (contentModel.mPreSelectedChannels.isEmpty()) {
            viewModel.contentChannelsText.setText(activity.getString(resource));
        } else {
            final SpannableStringBuilder channelsFormat = new SpannableStringBuilder(activity
                    .getString(resource));
            String channelsList = StringUtils
                    .join(contentModel.mPreSelectedChannels, ", ");
            SpannableStringBuilder channels = new SpannableStringBuilder(channelsList);
            // span to set text color
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(activity.getResources()
                    .getColor(R.color.submit_post_active));
            channels.setSpan(foregroundSpan, 0, channels.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            CharSequence chars = TextUtils.concat(channelsFormat, " ", channels);
            SpannableStringBuilder builder = new SpannableStringBuilder(chars);
            viewModel.contentChannelsText.setText(builder);
        }
    }

    private void onChannelsLoaded(List<ContentChannel> contentChannels, Throwable error) throws Exception {
        // The Single calls this with the filtered list on success or with the error on failure;
        // the error is only logged.
        applyChannels(contentChannels);
        Timber.d(error);
    }

    public final void loadSelectedChannels(SubmissionPublishChannelsModel args) {
        // Filters the cached channels down to the ids returned by the selector, on the io thread.
        // The result keeps the cache's order rather than the selection order and is applied on the
        // main thread.
        disposables.add(Observable.fromIterable(channelManager.getChannels())
                .filter((contentChannel -> args.getChannelIds().contains(contentChannel
                        .getId()))).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onChannelsLoaded));
    }

    private void requestFilePermission(final SubmitContentType contentType) {
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));
        PermissionManager.requestPermissions(
                permissions,
                activity.getString(R.string.file_access),
                activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name)),
                R.drawable.permissions_file,
                null,
                0,
                new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void onGranted(int permissionRequestCode) {
                        // The grant callback opens the image picker for IMAGE and the video picker
                        // for every other type.
                        if (contentType == SubmitContentType.IMAGE) {
                            launchImagePicker();
                        } else {
                            launchVideoPicker();
                        }

                    }

                    @Override
                    public void onDenied(int permissionRequestCode) {
                        SnackBarUtils.showMessage(activity, R.string.write_to_external_storage_denied, true);
                    }
                },
                activity);
    }

    private void loadTileImage(ImageView view, Uri path, int resource) {
        // Every tile image is loaded through Glide from the tile's URI string.
        GlideLoader.loadIntoView(activity, path.toString(), view);
    }

    private void onDescriptionTextChanged(String text) {
        contentModel.description = text;
        updateSubmitState();
    }

    public final void updateSubmitState() {
        // Each type has its own completeness rule. In edit mode the media types only need the
        // existing thumbnail, because their files are already on the server.
        boolean isPostEnabled = true;
        switch (contentModel.getContentType()) {
            case IMAGE:
                isPostEnabled = contentModel.isEditing
                        ? contentModel.linkThumbnail != null
                        : contentModel.mSelectedContentPaths.size() > 0;
                break;
            case VIDEO:
                isPostEnabled = contentModel.isEditing
                        ? contentModel.linkThumbnail != null
                        : !contentModel.mSelectedContentPaths.isEmpty();
                break;
            case ARTICLE:
                Editable title = viewModel.submitPreview.getTitle().getText();
                // Both the HTML body and the title must be non-blank; whitespace-only text counts
                // as empty.
                isPostEnabled = (StringUtils.isNotBlank(richEditor.getHtml())
                        && StringUtils.isNotBlank(title));
                break;
            case MULTIIMAGE:
                isPostEnabled = contentModel.isEditing
                        ? contentModel.linkThumbnail != null
                        : contentModel.mSelectedContentPaths != null
                        && !contentModel.mSelectedContentPaths
                        .isEmpty();
                break;
            case LINK:
                Editable titleText = viewModel.submitPreview.getTitle().getText();
                isPostEnabled = contentModel.linkUrl != null
                        && StringUtils.isNotBlank(titleText);
                break;
            case NOTE:
                Editable description = viewModel.submitPreview.getDescription().getText();
                isPostEnabled = StringUtils.isNotBlank(description);
                break;
            default:
                isPostEnabled = false;
                break;
        }

        // Every type also needs at least one channel. For example, a new IMAGE with one selected
        // path but no channels still shows a disabled button.
        setSubmitEnabled(isPostEnabled && !contentModel.mContentChannels.isEmpty());
    }

    public final void setSubmitEnabled(boolean enabled) {
        int colorResource = enabled ? R.color.submit_post_active : R.color.submit_post_inactive;
        int color = activity.getResources().getColor(colorResource);
        viewModel.contentPost.setEnabled(enabled);
        // SRC mode replaces the background's colour entirely with the active or inactive colour.
        viewModel.contentPost.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    public final void showPrivateUserDialog() {
        View view = activity.getLayoutInflater()
                .inflate(R.layout.dialog_checkbox_view, null);

        AppCompatCheckBox checkBox = view.findViewById(R.id.checkBox);
        // The checkbox saves the hide choice the moment it changes, before either dialog button is
        // pressed.
        checkBox.setOnCheckedChangeListener(this::onPrivateCheckChanged);

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.submit_private_user_title)
                .setMessage(R.string.submit_private_user_message)
                .setView(view)
                .setNegativeButton(android.R.string.cancel,
                        this::onPrivateCancelled)
                .setPositiveButton(R.string.post,
                        this::onPrivateConfirmed)
                .show();
    }

    private void onPrivateCheckChanged(CompoundButton buttonView, boolean isChecked) {
        StateManager.setPrivateUserDialogHidden(activity, isChecked);
    }

    private void onPrivateCancelled(DialogInterface dialog, int i) {
        // Cancelling turns the hide flag back off, so a box ticked and then cancelled does not
        // suppress the dialog next time.
        StateManager.setPrivateUserDialogHidden(activity, false); //Reset value
        dialog.dismiss();
    }

    private void onPrivateConfirmed(DialogInterface dialog, int i) {
        saveOrSubmit();
        dialog.dismiss();
    }

    public final void saveOrSubmit() {
        // Repeated taps refused by the click gate are dropped, so one tap queues at most one job.
        if (!mEventQueue.isAllowed(EventQueue.CLICK)) {
            return;
        }
        if (contentModel.isEditing) {
            updateExistingContent();
        } else {
            // A new post must still find its selected files; otherwise a SubmitContentEvent
            // reports the image as deleted on the device and nothing is submitted.
            if (contentModel.hasExistingFiles()) {
                submitPost();
            } else {
                //signal that there is no image
                EventBus.getDefault().post(new SubmitContentEvent(null, SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
            }
        }
    }

    public final void submitPost() {
        trackSubmitTap();

        // When the private-profile warning is hidden, a program membership update with
        // privateProfileWarning set is queued alongside the submission.
        if (StateManager.isPrivateUserDialogHidden(activity)) {
            ProgramMembership membership = new ProgramMembership();
            membership.setPrivateProfileWarning(true);
            ProgramMembershipRequestResponse requestResponse = new ProgramMembershipRequestResponse();
            requestResponse.getProgramMemberships().add(membership);
            mApiJobManagerHandler.getJobManager().addJobInBackground(
                    new UpdateProgramMemberShipJob(
                            StateManager.getSessionIdForContext(activity),
                            "",
                            "ignore",
                            JsonUtil.toJson(requestResponse),
                            StateManager.getProgramMembershipId(activity)
                    )
            );
        }

        if (contentModel.getContentType() == SubmitContentType.NOTE) {
            // A note without an explicit colour takes the colour currently selected in the
            // preview.
            if (contentModel.color == null) {
                String selectedColor = viewModel.submitPreview.getSelectedColor();
                contentModel.color = selectedColor;
            }
        }
        ProfileData profileData = cacheManager.getProfileData();
        // A missing first or last name sends the user to ConfirmIdentityActivity. An OK result
        // calls saveOrSubmit again, which re-enters here and repeats the steps above.
        if (StringUtils.isEmpty(profileData.getFirstName()) || StringUtils.isEmpty(profileData.getLastName())) {
            promptIdentity();
        } else {
            // Videos and images go to upload jobs; articles, links and notes are submitted
            // directly through submitNewContent.
            if (contentModel.getContentType() == SubmitContentType.VIDEO) {
                uploadVideo();
            } else if (contentModel.getContentType() == SubmitContentType.MULTIIMAGE || contentModel.getContentType() == SubmitContentType.IMAGE) {
                uploadImages();
            } else {
                submitNewContent();
            }
        }
    }

    public final void promptIdentity() {
        // Tag name dialog prompted
        BehaviorAnalytics.trackEvent("ADV:Submit:Profile:prompt");
        Toast.makeText(activity, R.string.submit_no_first_last_name, Toast.LENGTH_LONG).show();
        // The result comes back as REQUEST_CONFIRM_IDENTITY in onActivityResult.
        Intent intent = new Intent(activity, ConfirmIdentityActivity.class);
        activity.startActivityForResult(intent, REQUEST_CONFIRM_IDENTITY);
    }

    public void uploadVideo() {
        // The job is queued only when there is a path; the activity finishes either way.
        if (!contentModel.mSelectedContentPaths.isEmpty()) {
            mApiJobManagerHandler.getJobManager().addJobInBackground(
                    new UploadVideoJob(contentModel
                            .getVideoUploadData(), null, UUID.randomUUID().toString(), false));
        }
        activity.finish();
    }

    public void uploadImages() {
        // Images upload as one job with a random id built from the model's image data, and the
        // screen closes right after queuing.
        if (contentModel.mSelectedContentPaths != null && contentModel.mSelectedContentPaths.size() > 0) {

            mApiJobManagerHandler.getJobManager().addJobInBackground(
                    new ImageUploadJob(contentModel.getImageUploadData(), UUID.randomUUID()
                            .toString(), false));
        }
        activity.finish();
    }

    public void submitNewContent() {
        // An article's picture goes up as the request's "image" part.
        contentModel.photoUri = contentModel.mSelectedContentPaths.isEmpty() ? null
                : Uri.fromFile(new File(contentModel.mSelectedContentPaths.get(0))).toString();
        mApiJobManagerHandler.getJobManager().addJobInBackground(
                new SubmitContentJob(contentModel));
        activity.finish();
    }

    public final void trackSubmitTap() {
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:Submit:tap");
    }

    public final void updateExistingContent() {
        // The cached feed item is updated before the job is queued, so the feed shows the edit at
        // once instead of waiting for the server.
        updateCachedFeed(contentModel);
        mApiJobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(contentModel));

        // Tag submit tapped
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .putProperty("content_id", contentModel.contentId)
                .track("ADV:Submit:save");
        activity.finish();
    }

    public final void updateCachedFeed(SubmitContentViewModel contentModel) {
        // Works only when the item is still in the feed cache; an evicted item is updated by the
        // job alone.
        Feed cacheFeed = (Feed) Cache.getInstance().getFeedCache().get(contentModel.contentId);
        if (cacheFeed != null) {
            cacheFeed.setTitle(contentModel.title);
            cacheFeed.setContentChannelIds(contentModel.channelIds);
            // The cached description gets plain text with the HTML removed, while the job sends
            // the model's description unchanged.
            cacheFeed.setDescription(stripHtml(contentModel.description));
            if (StringUtils.isNotBlank(contentModel.color)) {
                cacheFeed.getAttributes().setBorderColor(contentModel.color);
            }
            // The JSON of the edited item is broadcast so that open feed screens can refresh it.
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT,
                    JsonUtil.toJson(cacheFeed), true));
            if (updateDisposable != null && !updateDisposable.isDisposed()) {
                updateDisposable.dispose();
            }
            // Any earlier update still running is disposed first, so only the latest edit is
            // written.
            updateDisposable = feedsActionRepository.updateFeed(cacheFeed).subscribe();
        }
    }

    @NonNull
    public final String stripHtml(String html) {
        String convertedStr;
        try {
            Spanned spanned;
            // On API 24 and later, block elements become line breaks, which the next step then
            // removes. So "<p>Hi</p><p>there</p>" comes out as "Hithere".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
            } else {
                spanned = Html.fromHtml(html);
            }
            convertedStr = spanned.toString().replace("\n", "");
            return convertedStr;
        } catch (RuntimeException ex) {
            // Any runtime failure while parsing gives an empty string, so callers always get a
            // non-null value.
            convertedStr = "";
        }
        return convertedStr;
    }

    public final void bindPreview() {
        // Binding the model updates the preview; the channel label and post button are then
        // refreshed to match it.
        viewModel.submitPreview.setModel(contentModel);
        updateChannelsText(contentModel);
        updateSubmitState();
    }

    public final void handleEditIntent(Intent intent) {
        // Needs an initialised view, a non-empty "feed_item_id" extra and that item in the feed
        // cache; any missing one throws IllegalArgumentException.
        if (viewModel == null) {
            throw new IllegalArgumentException("You must init view before to create UI");
        } else {

            String feedItemId = intent.getStringExtra("feed_item_id");
            if (StringUtils.isEmpty(feedItemId)) {
                throw new IllegalArgumentException("You must provide feed item id in order to edit content");
            }
            Feed feed = (Feed) Cache.getInstance().getFeedCache().get(feedItemId);
            if (feed == null) {
                throw new IllegalArgumentException("Feed item should be stored in cache");
            }
            // Starts the channel fetch early. onChannelsReady applies the item's channels only
            // once the cache has filled.
            loadChannelsThen(feed);

            SubmitContentType contentType = feed.getAttributes().getContentType();
            switch (contentType) {
                case IMAGE:
                    initContentType(SubmitContentType.IMAGE, null);
                    viewModel.submitPreview.setEditMode(true);
                    // Edit mode relies on the existing thumbnail; the IMAGE, VIDEO and MULTIIMAGE
                    // rules check linkThumbnail when isEditing is true.
                    contentModel.linkThumbnail = feed.getBackgroundImageUri();
                    contentModel.mAttachmentTitle = activity.getString(R.string.submission_image_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                    break;
                case ARTICLE:
                    initContentType(SubmitContentType.ARTICLE, null);
                    richEditor.setHint("");
                    // The body can only be set after the editor page has loaded, so loadArticle
                    // runs from the page-loaded callback.
                    richEditor.setOnPageLoadedListener(() -> loadArticle(feed));
                    viewModel.submitPreview.setEditMode(true);
                    // Add all other article specific details
                    if (StringUtils.isEmpty(feed.getBackgroundImageUri())) {
                        contentModel.forceHideContentPreview = true;
                    } else {
                        contentModel.linkThumbnail = feed.getBackgroundImageUri();
                        contentModel.mAttachmentTitle = activity.getString(R.string.submission_image_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                    }
                    break;
                case VIDEO:
                    initContentType(SubmitContentType.VIDEO, null);
                    viewModel.submitPreview.setEditMode(true);
                    contentModel.linkThumbnail = feed.getBackgroundImageUri();
                    contentModel.mAttachmentTitle = activity.getString(R.string.submission_video_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                    break;
                case LINK:
                    initContentType(SubmitContentType.LINK, null);
                    viewModel.submitPreview.setEditMode(true);
                    contentModel.linkUrl = Util.parseUrl(feed.getLinkUrl());
                    contentModel.linkThumbnail = feed.getBackgroundImageUri();
                    contentModel.mContentInfo = activity.getString(R.string.submission_link_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                    break;
                case NOTE:
                    initContentType(SubmitContentType.NOTE, null);
                    contentModel.color = feed.getAttributes().getBorderColor();
                    break;
                default:
                    break;
            }
            // These edit-only fields are assigned after the type init above, so they are set on
            // the model as the init left it.
            contentModel.isEditing = true;
            // Gives "published" when publishing is allowed and the item is not scheduled, and
            // "update" otherwise. A scheduled item therefore stays "update" and its button reads
            // Save.
            contentModel.publicationState = configurationReader.isPublishingAllowed() &&
                    !StringUtils.equals("scheduled",
                            feed.getAttributes().getPublicationState()) ? "published" : "update";
            // Set save vs post text
            viewModel.contentPost.setText(StringUtils.equals("scheduled",
                    feed.getAttributes().getPublicationState()) ?
                    R.string.save : R.string.post);

            // Add edit only data
            contentModel.title = feed.getTitle();
            contentModel.description = feed.getDescription();
            contentModel.contentId = feed.getId();

            // Applies the channels already in the cache now; onChannelsReady may apply them again
            // once the cache has data.
            loadChannelsFromFeed(feed);

            // Add content state tag
            viewModel.contentState.setVisibility(View.VISIBLE);
            viewModel.contentState.setText(feed.getAttributes().getPublicationStateString());

            // Channels can be edited only if the role is not restricted and the item is not yet
            // published.
            contentModel.isAllowedToEditChannels =
                    !UserRoleConfigurationType.Companion.isChannelEditingRestricted(
                            configurationReader.getUserRole())
                            && (!StringUtils.equals("published",
                            feed.getAttributes().getPublicationState()));

            if (!contentModel.isAllowedToEditChannels) {
                // Detaches the click listener and hides the add icon, so the channels row becomes
                // read-only.
                viewModel.contentChannels.setOnClickListener(null);
                viewModel.contentChannels.setFocusable(false);
                viewModel.addChannelsIcon.setVisibility(View.INVISIBLE);
            } else {
                viewModel.contentChannels.setOnClickListener(this::onChannelsEditClicked);
            }

            // Publish settings are loaded last, after isEditing, publicationState and the channel
            // rights are set, because they read those values.
            loadPublishSettings(feed);
        }
    }

    public void handleIntent(Intent intent) {
        // A missing intent only shows the share-failure toast.
        if (intent == null) {
            showToast(R.string.share_fail);
            return;
        }

        String action = intent.getStringExtra("submit_action_type");
        // Intents without an action extra are treated as create. An action that is neither create
        // nor edit throws.
        if (action == null) {
            handleCreateIntent(intent);
            return;
        }
        switch (action) {
            case "submit_action_type_create":
                handleCreateIntent(intent);
                break;
            case "submit_action_type_edit":
                handleEditIntent(intent);
                break;
            default:
                throw new IllegalArgumentException("Unknown action type - " + action);
        }
    }

    public final void handleCreateIntent(Intent intent) {
        if (intent != null) {
            String intentType = intent.getType();

            // Dialogs left from an earlier intent are dismissed before the new content is set up.
            dismissDialogs();

            loadChannelsThen(null);

            // With no MIME type, the content type comes from the "submit_content_type" extra. The
            // picker is told the type before init, and every type except article opens its picker
            // at once.
            if (intentType == null) {
                // If it's a null intent type, we're launching internally.
                SubmitContentType contentType = (SubmitContentType) intent.getSerializableExtra("submit_content_type");
                getOrCreatePicker().setContentType(contentType);
                initContentType(contentType, null);

                // Open the picker for everything except articles
                if (contentType != SubmitContentType.ARTICLE) {
                    onAddMediaClicked();
                } else {
                    // Articles take a single image, so the mode is set now for the later image
                    // picker launch.
                    selectionMode = ContentSelectionMode.SINGLE;
                }
            } else if (intentType.startsWith("text/")) {
                // Shared text is cut to start at its first "http". The link is set up only when
                // something is left after that.
                String sharedText = extractSharedText(intent);
                // Only a non-empty shared text starts a link; otherwise the screen stays without
                // content.
                if (StringUtils.isNotEmpty(sharedText)) {
                    initLink(sharedText);
                }
            } else if (intentType.startsWith("image/")) {
                // Shared images and videos come in as the EXTRA_STREAM URI; any other MIME type
                // shows the share-failure toast.
                initWithMedia(SubmitContentType.IMAGE, (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
            } else if (intentType.startsWith("video/")) {
                initWithMedia(SubmitContentType.VIDEO, (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
            } else {
                showToast(R.string.share_fail);
            }
            loadPublishSettings(null);
            // For new content, channel editing depends only on the user role.
            contentModel.isAllowedToEditChannels =
                    !UserRoleConfigurationType.Companion.isChannelEditingRestricted(
                            configurationReader.getUserRole());
        } else {
            showToast(R.string.share_fail);
        }
    }

    public final void loadPublishSettings(Feed articleFeed) {
        // The observer runs on every profile emission while the activity is alive, and each run
        // puts these defaults back into publishSettings.
        cacheManager.getProfileLiveData().observe(activity, profileData -> {
            //Load and enable settings if appropriate
            if (profileData == null || !shouldShowPublishSettings(articleFeed)) {
                viewModel.publishSettings.setVisibility(View.GONE);
            } else {
                viewModel.publishSettings.setVisibility(View.VISIBLE);
                // Default setting
                publishSettings.setNotifiable(isCommentAllowed(articleFeed));
                publishSettings.setPinned(isShareAllowed(articleFeed));
                // The hidden flag is set only when editing a draft; in that case articleFeed is
                // the non-null edited item.
                publishSettings.setHidden(contentModel.isEditing && StringUtils
                        .equals(articleFeed.getAttributes().getPublicationState(),
                                "draft"));
                publishSettings.setReviewed(configurationReader
                        .isEnabled(PublishConfigurationType.SHARE));
                publishSettings.setScheduled(configurationReader
                        .isEnabled(PublishConfigurationType.COMMENT));
                publishSettings.setAnonymous(configurationReader
                        .isEnabled(PublishConfigurationType.TRANSLATE));

                // Commentable and translation come from the edited item, or from the app defaults
                // for new content.
                publishSettings.setCommentable(articleFeed != null ? articleFeed.getPublicationSettings().getCommentable() : StateManager.isCommentingOnDefault());
                publishSettings.setFeatured(articleFeed != null ? articleFeed.getPublicationSettings().getTranslatable() : StateManager.isTranslationEnabled());
                publishSettings.setContentType(contentModel.getContentType());
            }
            // For new content, sharing is on by default only for a link posted by a channel
            // contributor.
            publishSettings.setSharable(articleFeed != null ? articleFeed.getPublicationSettings().getShareable() : isLinkContributor());

            // The defaults are copied into contentModel straight away, so a post made without
            // opening the sheet still carries them.
            onSettingsDismissed(publishSettings);
        });
    }

    public final boolean isLinkContributor() {
        // True only when the user role is CHANNEL_CONTRIBUTOR and the content is a link.
        return configurationReader.getUserRole().equals(UserRoleConfigurationType.CHANNEL_CONTRIBUTOR) && contentModel.getContentType() == SubmitContentType.LINK;
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Tag discard confirmed
        BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:Yes:tap");
        // Deletes the files at the selected paths before closing the screen.
        clearSelectedPaths();
        activity.finish();
    }

    public final void initWithMedia(SubmitContentType contentType, Uri uri) {
        // Starts the type with no path; the media handler then processes the shared URI, and its
        // result comes back through the processor's onContentSelected.
        initContentType(contentType, null);
        contentPickerManager.setContentType(contentType);
        contentPickerManager.getMediaHandler().selectExistingContent(uri);
    }

    public final void loadChannelsThen(Feed articleFeed) {
        // Fetches channels; on success the edited item's channels are applied, and on failure a
        // retry snackbar is shown.
        channelManager.fetchChannels(() -> {
            onChannelsReady(articleFeed);
        }, () -> {
            onChannelsFailed(articleFeed);
        });
    }

    private void onChannelsReady(Feed articleFeed) throws Exception {
        // For new content (null feed) there is nothing to apply once channels are ready.
        if (articleFeed != null) {
            // The cache's map fills when its LiveData delivers, after the fetch: the item's
            // channels are applied then, once, so that the member's later choice stays.
            channelManager.channelsLiveData.observe(activity, new androidx.lifecycle.Observer<Map<String, ContentChannel>>() {
                @Override
                public void onChanged(Map<String, ContentChannel> channels) {
                    if (!channels.isEmpty()) {
                        channelManager.channelsLiveData.removeObserver(this);
                        loadChannelsFromFeed(articleFeed);
                    }
                }
            });
        }
    }

    private void onChannelsFailed(Feed articleFeed) throws Exception {
        // Retrying repeats the whole fetch for the same item through loadChannelsThen.
        SnackBarUtils.showRetry(activity, () -> reloadFeedChannels(articleFeed));
    }

    private void reloadFeedChannels(Feed articleFeed) {
        loadChannelsThen(articleFeed);
    }

    public final void dismissDialogs() {
        // Hide current dialogs, if any
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Returns when the fragment list is null; otherwise every dialog fragment on the
        // activity's manager is closed.
        if (fragments == null) return;

        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                // dismissAllowingStateLoss also works after the activity state has been saved,
                // where a plain dismiss would throw.
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    public final String extractSharedText(Intent intent) {
        String sharedText = "";
        String type = intent.getType();
        // Only text types are read. For text without "http" the whole text is returned, and a
        // missing EXTRA_TEXT gives null.
        if (type != null && type.startsWith("text/")) {
            sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null && sharedText.contains("http")) {
                // For "Read this: http…" everything from the first "http" to the end is kept,
                // including any text after the URL.
                sharedText = sharedText.substring(sharedText.indexOf("http"));
            }
        }
        return sharedText;
    }

    public final ContentPickerManager getOrCreatePicker() {
        // The manager is created once and reused, so every launch and result shares one processor.
        if (contentPickerManager != null) {
            return contentPickerManager;
        }

        ContentPickerProcessor processor = new ContentPickerProcessor() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // Util is told about the external launch before the activity starts the picker or
                // camera.
                Util.onExternalActivityLaunch();
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onContentSelected(Uri path) {
                if (path != null) {
                    // In multi-image mode each returned file is scanned and added to the
                    // selection; for the other types the content is re-initialised with the new
                    // path.
                    if (contentModel.getContentType() == SubmitContentType.MULTIIMAGE) {
                        attachMedia(path);
                    } else {
                        initContentType(contentModel.getContentType(), path);
                    }
                } else {
                    // A null path shows the manager's own error message.
                    ToastUtil.show(contentPickerManager.getErrorMessage());
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onSelectionCompleted() {
                // A finished selection refreshes the model's paths and the preview.
                refreshSelectedMedia();
            }
        };
        contentPickerManager = new ContentPickerManager(activity, processor);
        return contentPickerManager;
    }

    public final void attachMedia(Uri path) {
        // A failed lookup resubscribes directly, up to three lookups in all.
        disposables.add(scanMediaFile(activity, path)
                .subscribeOn(Schedulers.io())
                .retryWhen(flowable -> flowable.take(3L))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                this::onMediaCursorLoaded,
                this::onMediaLoadError));
    }

    private void onMediaLoadError(Throwable throwable) throws Exception {
        // Reopens selection even on failure, so the user can keep choosing.
        ToastUtil.show(R.string.error_loading_image);
        launchMediaSelection();
    }

    private void openAppSettings(View view) {
        // Opens the system details page for this app, where the user can grant the denied
        // permission.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public final void refreshSelectedMedia() {
        // More than one item gets the "multiple images" caption; one or none clears the caption.
        if (selectedItems.count() > 1) {
            contentModel.mAttachmentTitle = activity.getString(
                    R.string.multiple_images);
        } else {
            contentModel.mAttachmentTitle = "";
        }

        // Outside articles, the mode chooses MULTIIMAGE for MULTI and IMAGE for SINGLE, so the
        // type matches the picker used.
        if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
            contentModel.setContentType(selectionMode == ContentSelectionMode.MULTI
                    ? SubmitContentType.MULTIIMAGE
                    : SubmitContentType.IMAGE);
        }

        if (selectedItems.isEmpty()) {
            // An empty selection deletes the files at the old paths, then clears the list.
            clearSelectedPaths();
            contentModel.mSelectedContentPaths.clear();
        } else {
            // Otherwise the model's paths and images are replaced wholesale by the selection's
            // current content.
            contentModel.mSelectedContentPaths.clear();
            contentModel.mSelectedContentPaths.addAll(selectedItems.getPaths());
            contentModel.mSelectedImages.clear();
            contentModel.mSelectedImages.addAll(selectedItems.getItems());
        }

        bindPreview();
        updateSubmitState();
    }

    public final void clearSelectedPaths() {
        // Deletes the files themselves; the path list is left as it is.
        FileUtil.deleteFiles(contentModel.mSelectedContentPaths);
    }

    public final void trackArticleImageTap() {
        // Reads the contentType field directly, so this only records an event for articles.
        if (contentModel.contentType == SubmitContentType.ARTICLE) {
            // Tag article image selection
            BehaviorAnalytics.trackEvent("ADV:Submit:AddArticle:AddImage:tap");
        }
    }

    public final void onAddMediaClicked() {
        // The keyboard is hidden first so that it does not cover the picker that opens next.
        UIUtil.hideKeyboard(activity);
        switch (contentModel.contentType) {
            case ARTICLE:
                // Articles use single selection and images use multi selection, set before
                // launchImagePicker reads the mode.
                selectionMode = ContentSelectionMode.SINGLE;
                trackArticleImageTap();
                launchImagePicker();
                break;
            case IMAGE:
            case MULTIIMAGE:
                selectionMode = ContentSelectionMode.MULTI;
                trackArticleImageTap();
                launchImagePicker();
                break;
            case VIDEO:
                launchVideoPicker();
                // The "change" event is recorded only when a video was already chosen.
                if (!contentModel.mSelectedContentPaths.isEmpty()) {
                    // Track as AA adding video
                    BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:Change:tap");
                }
                break;
            case LINK:
                openLinkDialog();
                // The "change" event is recorded only when a URL was already set.
                if (StringUtils.isNotBlank(contentModel.getLinkUrl())) {
                    // Track as AA adding link
                    BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:Change:tap");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the image picker, requesting storage permission first if it is missing.
     */
    public final void launchImagePicker() {
        UIUtil.hideKeyboard(activity);
        // Without storage permission, the permission request is scheduled and the grant callback
        // returns here.
        if (!hasStoragePermission()) {
            delayPermissionRequest(SubmitContentType.IMAGE);
            return;
        }

        if (selectionMode == ContentSelectionMode.MULTI) {
            launchMultiImagePicker();
        } else {
            launchSingleImagePicker();
        }
    }

    public final void launchSingleImagePicker() {
        // Switching to single mode clears any previous multi selection before the fragment opens.
        configureSelection(ContentSelectionMode.SINGLE);
        launchMediaSelection();
    }

    public final void launchMultiImagePicker() {
        configureSelection(ContentSelectionMode.MULTI);
        // Switching to multi mode clears any previous single selection before the fragment opens.
        launchMediaSelection();

        // Track as AA selecting photo
        BehaviorAnalytics.trackEvent("ADV:Submit:AddPhoto:SelectAlbum:tap");
    }

    /**
     * Configure image selection options.
     * If the selection mode changed (single vs multi) the old selection is erased.
     */
    public final void configureSelection(ContentSelectionMode selectionMode) {
        // If changing modes, free prior selection
        if (this.selectionMode != selectionMode) {
            // The old selection is cleared and the model refreshed before the new mode is stored,
            // so items from the other mode never reach the new picker.
            selectedItems.setSelection(null);
            this.selectionMode = selectionMode;
            refreshSelectedMedia();
        }

        // All MIME types are allowed here, though video is disabled further down, with camera
        // capture off.
        SelectionCreator selector = MediaPickerBuilder.of(activity)
                .chooseMimeTypes(MimeType.ofAll(), false);

        selector.setCountable(
                selectionMode == ContentSelectionMode.MULTI)
                .setCaptureEnabled(false)
                .setCaptureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider", "test"))
                .setMaxSelectable(selectionMode == ContentSelectionMode.MULTI ? 10 : 1) // select up to 10 images
                .setOrientation(1)
                .setThumbnailScale(0.85F)
                .setImageEngine(new GlideEngine())
                .setVideoEnabled(false)
                .setPreviewEnabled(true)
                .setShowAlbums(true)
                .setSafeUriHandling(true)
                .setVisualEffectsEnabled((contentModel.contentType == SubmitContentType.IMAGE
                        || contentModel.contentType == SubmitContentType.MULTIIMAGE)) // Enable visual effects
                .setAnalytics(new MediaPickerAnalytics()) // MediaPicker analytics layer
                .setStickersHandler(new StickersHandler(submitContentService, appDatabase));

    }

    /**
     * Launch media selection for images or videos
     */
    public final void launchMediaSelection() {
        Program program = ProgramsCacheUtil.getProgram(StateManager.getAppStateKey());
        // Stickers need the current program to exist with image effects on, and the content to be
        // an image or multi-image.
        boolean enableStickers = program != null && program.getImageEffectsEnabled() &&
                (contentModel.getContentType() == SubmitContentType.IMAGE
                        || contentModel.getContentType() == SubmitContentType.MULTIIMAGE);

        selectedItems.setVisualEffectsEnabled(enableStickers);
        // The fragment gets the current selection plus the "All" album, so it opens showing every
        // album's media.
        Bundle args = selectedItems.toBundle();
        args.putParcelable("extra_album",
                new Album(Album.ALBUM_ID_ALL, null, "All", 1L));
        mediaSelectionFragment = MediaSelectionFragment.newInstance(args).setSelectionProvider(this);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Added by transaction with no container view and no tag. onMediaSelected later calls
        // dismiss on this same instance.
        transaction.add(mediaSelectionFragment, null);
        transaction.commit();
    }

    public final void launchVideoPicker() {
        UIUtil.hideKeyboard(activity);
        // Without storage permission, a delayed permission request replaces the launch.
        if (!hasStoragePermission()) {
            delayPermissionRequest(SubmitContentType.VIDEO);
            return;
        }

        // Built once, with camera and folder options and at most 100 items; later calls only show
        // it again.
        if (contentPickerSheet == null) {
            contentPickerSheet = new ContentPickerSheetView.Builder(activity)
                    .setMaxItems(100)
                    .setShowCameraOption(true).setShowPickerOption(true)
                    .setCameraDrawable(R.drawable.video_selector)
                    .setPickerDrawable(R.drawable.folder_small)
                    .setTileBackground(R.color.content_picker_item_bg)
                    .setSpacing(R.dimen.bottomsheet_grid_text_spacing)
                    .setPadding(R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing
                    )
                    .setImageProvider(this::loadTileImage)
                    .setOnTileSelectedListener(this::onContentTileClicked)
                    .setTitle(activity.getResources().getString(R.string.select_video_to_upload))
                    .setBottomSheetLayout(viewModel.contentPickerBottomsheet)
                    .create(5);
        }

        contentPickerSheet.show();
    }

    /**
     * Shows the dialog for entering a link URL.
     */
    public final void openLinkDialog() {
        // The dialog is pre-filled with the current URL, and its result comes back through
        // onLinkEntered.
        UrlEntryDialogFragment dialog = UrlEntryDialogFragment.newInstance(contentModel.getLinkUrl());
        dialog.setOnLinkEnteredListener(this);
        dialog.show(activity.getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
    }

    public final void loadLinkPreview() {
        // The preview shows a loading state until one of the callbacks clears it.
        viewModel.submitPreview.setLoadingState(true);

        this.submitContentService
                .requestLinkPreview(
                        StateManager.getSessionIdForContext(activity),
                        StateManager.getAppStateKeyFromContext(activity),
                        contentModel.linkUrl.toString(),
                        this::onLinkPreviewLoaded,
                        new ApiErrorListener() {
                            @Override
                            public void onSnackbarRetry(ApiErrorResponse apiErrorResponse) {
                                // Every callback returns early if the activity is finishing, so no
                                // view is touched during shutdown.
                                if (activity != null) {
                                    if (activity.isFinishing()) {
                                        return;
                                    }
                                    viewModel.submitPreview.setLoadingState(false);
                                    showToast(R.string.error_loading_link);
                                }
                            }

                            @Override
                            public void onError(ApiErrorResponse apiErrorResponse) {
                                if (activity != null) {
                                    if (activity.isFinishing()) {
                                        return;
                                    }
                                    super.onError(apiErrorResponse);
                                    // Track as AA invalid
                                    BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:error");
                                    // Remove loading
                                    viewModel.submitPreview.setLoadingState(false);
                                    // A 401 keeps the entered content and only shows a toast. Any
                                    // other error resets the model to an empty link and shows the
                                    // invalid-link snackbar.
                                    if (apiErrorResponse.errorCode == 401) {
                                        showToast(R.string.error_loading_link);
                                    } else {
                                        // reset content model
                                        contentModel.reset();
                                        contentModel.setContentType(SubmitContentType.LINK);
                                        bindPreview();
                                        updateSubmitState();
                                        Snackbar snackbar = Snackbar.make(viewModel.getRoot(), R.string.invalid_link, Snackbar.LENGTH_SHORT);
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(activity.getResources().getColor(R.color.post_submission_failure));
                                        TextView textView = sbView.findViewById(sdk.pendo.io.R.id.snackbar_text);
                                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                                        snackbar.show();
                                    }
                                }
                            }

                            @Override
                            public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
                                if (activity != null) {
                                    if (activity.isFinishing()) {
                                        return;
                                    }
                                    // Remove loading
                                    viewModel.submitPreview.setLoadingState(false);
                                    UIUtil.showNoConnection(activity, false);
                                    // Track as AA no-net
                                    BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:failure");
                                }
                            }
                        }
                );
    }

    /**
     * Scans the media file and queries its data from the media store.
     *
     * @param context - valid context provides
     * @param path    - content URI that should be processes
     * @return - Single with image data on success, or error on fail
     */
    public static Single<Cursor> scanMediaFile(Context context, Uri path) {
        // A new scan runs for each subscription, so a retry rescans the file and queries again.
        return Single.create((SingleEmitter<Cursor> e) -> {

            // The URI's path is used as the file path, both for the scan and for the DATA match.
            final String photoPath = path.getPath();

            MediaScannerConnection.scanFile(context, new String[]{new File(photoPath).toString()}, null,
                    (path1, uri) -> {
                        // Runs in the scanner's completion callback and queries images whose DATA
                        // column equals the path. Only the id, MIME type and size are fetched.
                        Cursor cursor = context.getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{
                                        MediaStore.Images.ImageColumns._ID,
                                        MediaStore.Images.ImageColumns.MIME_TYPE,
                                        MediaStore.Images.ImageColumns.SIZE
                                },
                                MediaStore.Images.ImageColumns.DATA + "=? ",
                                new String[]{photoPath}, null);
                        // On success the open cursor goes to the subscriber, which closes it; no
                        // row, or a null cursor, signals NoSuchElementException.
                        if (cursor != null && cursor.moveToFirst()) {
                            e.onSuccess(cursor);
                        } else {
                            e.onError(new NoSuchElementException());
                        }
                    });
        });
    }

    public final void showToast(@StringRes int messageRes) {
        // Every toast from this class is shown long, using the activity as its context.
        ToastUtil.show(activity, messageRes, Toast.LENGTH_LONG);
    }

    private void onLinkPreviewLoaded(LinkPreviewResponse response) {
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            // Track as AA success
            BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:success");
            // Remove loading
            viewModel.submitPreview.setLoadingState(false);
            // Clears loading before applying the data, which rebinds the preview.
            applyLinkPreview(response);
        }
    }

    /**
     * Assigns the link preview values to the content model.
     */
    public final void applyLinkPreview(LinkPreviewResponse response) {
        // Overwrites the URL, thumbnail, title and description with the server's values, replacing
        // any title typed earlier. A null response only shows an error toast.
        if (response != null) {
            contentModel.linkUrl = Util.parseUrl(response.getUrl());
            contentModel.linkThumbnail = response.getImageUrl();
            contentModel.title = response.getTitle();
            contentModel.description = response.getDescription();
            bindPreview();
            updateSubmitState();
        } else {
            showToast(R.string.error_loading_link);
        }
    }

    @Override
    public void onSave(SubmissionPublishSettingsModel settings) {
        // Stores the chosen settings, copies them into the model, marks the state "update" and
        // then saves or submits.
        publishSettings = settings;
        onSettingsDismissed(publishSettings);
        contentModel.publicationState = "update";
        saveOrSubmit();
    }


    @Override
    public void onMediaSelected(List<Item> items) {
        if (mediaSelectionFragment != null) {
            // Closes the fragment before handling the result.
            mediaSelectionFragment.dismiss();
        }
        selectedItems.replaceItems((ArrayList<Item>) items, 1);
        // Outside articles, a picker result switches both the model and the manager to MULTIIMAGE
        // before the manager is told the selection is complete.
        if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
            contentModel.contentType = SubmitContentType.MULTIIMAGE;
            contentPickerManager.setContentType(SubmitContentType.MULTIIMAGE);
        }
        contentPickerManager.onSelectionCompleted();
    }


    @Override
    public void onDraft(SubmissionPublishSettingsModel settings) {
        publishSettings = settings;
        // Saving only happens when the dialog is confirmed; cancelling records an analytics event
        // and leaves the content unsaved.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.save_draft)
                .setMessage(R.string.draft_content_description)
                .setPositiveButton(R.string.yes, this::onSaveDraftConfirmed)
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:No:tap"))
                .show();
    }

    @Override
    public void onArchive(SubmissionPublishSettingsModel settings) {
        publishSettings = settings;

        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:Archive:tap");

        // Archiving only happens when the dialog is confirmed; both buttons record analytics
        // events.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_archive)
                .setMessage(R.string.archive_content_description)
                .setPositiveButton(R.string.yes, this::onArchiveConfirmed)
                .setNegativeButton(R.string.cancel, this::onArchiveCancelled)
                .show();
    }

    @Override
    public void onSettingsDismissed(SubmissionPublishSettingsModel settings) {
        // Also called by loadPublishSettings, so the model holds the defaults even when the sheet
        // is never opened.
        publishSettings = settings;
        // commentable sets comments, sharable sets sharing and featured sets translation, as
        // loadPublishSettings filled them.
        contentModel.enableComments = publishSettings.getCommentable();
        contentModel.enableSharing = publishSettings.getSharable();
        contentModel.enableTranslation = publishSettings.getFeatured();
    }

    @Override
    public void onSelectionCleared() {
    }

    public final void openChannelSelection() {
        UIUtil.hideKeyboard(activity);
        // Channel selection opens only when the channel cache has entries; otherwise a toast says
        // no channel was found.
        List<ContentChannel> channels = new ArrayList<>(channelManager.getChannels());
        if (channels.isEmpty()) {
            showToast(R.string.channel_not_found);
            return;
        }

        Intent intent = new Intent(activity, ChannelsSelectionActivity.class);
        // The current ids and the content type go to the selector; its result comes back as
        // REQUEST_CHANNELS_SELECTOR and is applied by loadSelectedChannels.
        intent.putExtra("args", publishChannels);
        intent.putExtra("content_type", contentModel.getContentType());
        activity.startActivityForResult(intent, REQUEST_CHANNELS_SELECTOR);
    }

    public final void openArticleEditor() {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return;
        }

        // Editing an existing article needs the network; offline, the editor hint changes and a
        // no-connection message is shown instead of opening the editor.
        if (contentModel.isEditing && !Util.isNetworkAvailable(activity)) {
            richEditor.setHint(activity.getString(R.string.article_edit_error));
            UIUtil.showNoConnection(activity, false);
        } else {

            Intent intent = new Intent(activity, ActivityEditArticle.class);

            // The current HTML goes to the editor, and the returned HTML replaces the text when
            // the result is OK.
            intent.putExtra("extra_html", richEditor.getHtml());
            activity.startActivityForResult(intent, REQUEST_FULLSCREEN_ARTICLE_EDITOR);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 23 with an OK result and "extra_result_apply" restores the picker selection and
        // refreshes the model.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("extra_result_apply", false)) {
                MediaPickerBuilder.restoreSelection(selectedItems, data);
                refreshSelectedMedia();
            }
        } else if (requestCode == 8763 && resultCode == 8761) {
            launchImagePicker();
        } else if (requestCode == 8762 && resultCode == Activity.RESULT_CANCELED) {
            if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
                selectionMode = ContentSelectionMode.MULTI;
            }
            launchImagePicker();
        } else if ((requestCode == 8767 && resultCode == 8765) ||
                ((requestCode == 8765 || requestCode == 8766) && resultCode == Activity.RESULT_CANCELED)) {
            launchVideoPicker();
        } else if (requestCode == REQUEST_CONFIRM_IDENTITY) {
            if (resultCode == Activity.RESULT_OK) {
                saveOrSubmit();
            }
        } else if (requestCode == REQUEST_FULLSCREEN_ARTICLE_EDITOR && resultCode == Activity.RESULT_OK) {
            richEditor.setText(data.getStringExtra("extra_html"));
        } else if (requestCode == REQUEST_CHANNELS_SELECTOR) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from the channel selector gives the chosen ids, which are filtered
                // against the cache and applied.
                SubmissionPublishChannelsModel args = data.getParcelableExtra("args");
                loadSelectedChannels(args);
            }
        } else if (requestCode == 8761 && resultCode == Activity.RESULT_CANCELED) {
            launchImagePicker();
        } else {
            // Any result not matched above goes to the picker manager.
            getOrCreatePicker().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled here; results with other codes are ignored.
        if (requestCode == 0) {
            boolean permissionGranted = false;
            // Granted only if the array is non-empty and every entry is 0 (PERMISSION_GRANTED).
            // For example, [0, -1] stops at the -1 and yields false, and an empty array also
            // yields false.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != 0) {
                        permissionGranted = false;
                        break;
                    }
                    permissionGranted = true;
                }
            }

            if (permissionGranted) {

                // Relaunches only for IMAGE, ARTICLE and VIDEO; other types just show the granted
                // message.
                switch (contentModel.contentType) {
                    case IMAGE:
                    case ARTICLE:
                        launchImagePicker();
                        break;
                    case VIDEO:
                        launchVideoPicker();
                        break;
                    default:
                        break;
                }

                SnackBarUtils.showMessage(activity, R.string.permission_granted, true);
            } else {
                // Denial shows a snackbar whose action opens the app's settings page.
                Snackbar.make(viewModel.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG).setAction(
                        R.string.common_launch, this::openAppSettings).show();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }

        if (disposables != null && !disposables.isDisposed()) {
            // clear() disposes each subscription but keeps the container usable.
            disposables.clear();
        }

        // Unregisters itself so the lifecycle no longer holds this handler.
        activity.getLifecycle().removeObserver(this);
    }

    public void onMediaAddClicked() {
        // Called through the preview's click handler; the click gate drops repeated taps.
        if (!mEventQueue.isAllowed(EventQueue.CLICK)) {
            return;
        }
        onAddMediaClicked();
    }

    public void onCancelClicked() {
        // Tag cancelled tapped
        BehaviorAnalytics.newBuilder()
                .putProperty("type", contentModel.getContentType().type)
                .track("ADV:Submit:Cancel:tap");

        // Cancel first closes an open picker sheet. Next it asks before discarding unsaved
        // changes, and otherwise it closes the screen at once.
        if (viewModel.contentPickerBottomsheet.isSheetShowing()) {
            // Close contentPicker bottomSheet first, if it's open
            viewModel.contentPickerBottomsheet.dismissSheet();
        } else if (contentModel.hasChanges()) {
            // The positive button reads "discard" in edit mode and "discard post" for new content.
            int resId = contentModel.isEditing ?
                    R.string.common_discard : R.string.submission_discard_post;
            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(R.string.submission_leaving_editor)
                    .setMessage(R.string.submission_discard_changes)
                    .setPositiveButton(resId, this::onDiscardConfirmed)
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) -> BehaviorAnalytics
                                    .trackEvent("ADV:Submit:DiscardPost:No:tap"))
                    .show();
        } else {
            activity.finish();
        }
    }
}
