/*
 * A ContentProvider registered under the MediaStore authority, backed by an in-memory SQLite table
 * named files. addImage writes a PNG of one colour to the cache directory and inserts its row
 * through the ContentResolver, which routes the insert to this provider. Queries on a URI ending
 * in a number look up that row by _id. openFile reads a row's _data column and opens that path
 * read-only. install() must run before addImage or any media query.
 */
package com.weldatra.advodroid.mediaPicker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test stand-in for Android's media store (authority "media", absent under Robolectric): its rows
 * in SQLite, one row's file opened from its _data path; thumbnails it has none.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Created in onCreate and kept for the life of this provider instance, so rows last only as
     * long as the provider does.
     */
    private SQLiteDatabase db;

    /**
     * Binds this class to the MediaStore authority, so content resolver calls for that authority
     * reach it.
     */
    public static void install() {
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Makes a PNG of one colour and adds it to the store. */
    public static Uri addImage(int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // createTempFile gives each image its own unique name in the app's cache directory.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        // nanoTime increases from call to call, so images added later sort after earlier ones by
        // date_added, but the value is not a wall-clock time.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.nanoTime());
        // Inserts into the images collection URI, but every collection ends up in the one files
        // table. The returned URI ends in the new row id, for example .../images/media/3.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // Passing null creates an in-memory database.
        db = SQLiteDatabase.create(null);
        // Column names match the MediaStore constants that addImage uses. duration defaults to 0,
        // so image rows need no value for it.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER,"
                + " duration INTEGER DEFAULT 0, media_type INTEGER, bucket_id TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Thumbnail lookups get a null cursor instead of an empty one.
        if (uri.getPath().contains("thumbnails")) {
            return null;
        }
        // A numeric last segment, as in .../images/media/3, replaces the caller's selection with
        // "_id=?" and ["3"]. Other URIs keep the caller's selection and arguments.
        if (uri.getLastPathSegment().matches("\\d+")) {
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be added, which would give a URI
        // ending in /-1.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Goes through query so a numeric URI selects its row. The mode argument is ignored, and
        // the file is always opened read-only.
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // An empty result, such as an unknown id, is reported as FileNotFoundException naming
            // the URI.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Changes nothing and reports 0 rows. update does the same.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
