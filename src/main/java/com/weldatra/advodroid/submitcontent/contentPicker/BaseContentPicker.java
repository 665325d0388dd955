/*
 * Shared handling for content pickers. A picked or captured Uri becomes either a background
 * download or a local Uri, and the outcome goes to the subclass's handleSelectedUri or
 * handleDownloadResult. processUri chooses the route from the Uri string's prefix. scanFile asks
 * the media scanner to index a file and calls back when done. Subclasses supply createDownloadTask
 * and keep the task they build in mDownloadContentTask; mOutputFileUri holds the camera target
 * they set.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;

@Instrumented
public abstract class BaseContentPicker implements ContentPicker {

    public Context mContext;
    public ContentPickerProcessor mContentPickerProcessor;
    public MessageHandler messageHandler;
    public Uri mOutputFileUri;
    public DownloadContentTask mDownloadContentTask;

    public BaseContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        this.messageHandler = messageHandler;
        mContentPickerProcessor = contentPickerProcessor;
        mContext = context;
    }

    /**
     * Treats the Uri path as a filesystem path, so it suits file-style Uris. The media scanner
     * calls the listener once indexing ends.
     */
    public void scanFile(Uri uri, MediaScannerConnection.OnScanCompletedListener listener) {
        File file = new File(uri.getPath());
        MediaScannerConnection.scanFile(mContext,
                new String[]{file.toString()}, null,
                listener);
    }

    /**
     * There are three routes: known gallery, photo, document and drive providers are downloaded,
     * file: Uris are checked on disk, and anything else must return at least one row from the
     * content resolver. A null Uri is passed on as null.
     */
    public void processUri(Uri uri, SubmitContentType type) {
        if (uri != null) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
            String result = uri.toString();
            // The test uses the rewritten string, so a rewritten gallery3d URI also matches
            // the Google gallery check below, and the download gets the rewritten string.
            if (result.startsWith("content://com.android.gallery3d.provider")) {
                // use the com.google provider, not the com.android provider.
                uri = Uri.parse(result.replace("com.android.gallery3d", "com.google.android.gallery3d"));
                result = uri.toString();
            }
            if (result.startsWith("content://com.sec.android.gallery3d.provider") // Samsung
                    || result.startsWith("content://com.google.android.gallery3d") // google photos
                    || result.startsWith("content://com.google.android.apps.photos.content") // google photos 2
                    || result.startsWith("content://com.android.providers.media.documents")
                    || result.startsWith("content://com.android.providers.downloads.documents")
                    || result.startsWith("content://com.google.android.apps.docs.storage")) { // Gdrive
                DownloadContentTask downloadTask = createDownloadTask();
                // A null task is reported as a failed download through handleDownloadResult(null).
                if (downloadTask != null) {
                    downloadTask.setDownloadListener(this::handleDownloadResult);
                    downloadTask.execute(result);
                } else {
                    handleDownloadResult(null);
                }
            } else if (result.startsWith("file:")) {
                String filePath = FileUtil.getPathFromUriString(result);
                // A file: Uri whose file no longer exists is passed on as null rather than as a
                // Uri.
                if (!new File(filePath).exists()) {
                    handleSelectedUri(null);
                } else {
                    Uri filePathUri = Uri.fromFile(new File(filePath));
                    handleSelectedUri(filePathUri);
                }
            } else {
                Cursor cursor;
                cursor = mContext.getContentResolver().query(uri, filePathColumn, null, null, null);
                // An empty result counts as unreadable content; the cursor only proves that the
                // Uri resolves.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.close();
                    handleSelectedUri(uri);
                } else {
                    handleSelectedUri(null);
                }
            }
        } else {
            handleSelectedUri(null);
        }
    }

    public void trackAnalytics(String eventName) {
        BehaviorAnalytics.trackEvent(eventName);
    }
}
