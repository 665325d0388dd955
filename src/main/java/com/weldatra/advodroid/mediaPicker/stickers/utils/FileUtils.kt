/*
 * Builds the SC folder tree under external storage and writes bitmaps into files;
 * getImagesDirectory recreates the whole tree when the images folder is missing.
 */
package com.weldatra.advodroid.mediaPicker.stickers.utils

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.OutputStream

internal fun createAppDirectories() {
    // mkdir makes one level only, so SC must exist before images and video are made, and a failed
    // mkdir goes unreported.
    File(Environment.getExternalStorageDirectory().toString() + "/SC").also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    File(Environment.getExternalStorageDirectory().toString() + "/SC/images").also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    File(Environment.getExternalStorageDirectory().toString() + "/SC/video").also {
        if (!it.exists()) {
            it.mkdir()
        }
    }
}

internal fun getImagesDirectory(): File {
    File(Environment.getExternalStorageDirectory().toString() + "/SC/images").apply {
        if (!this.exists()) {
            createAppDirectories();
        }
        return this;
    }
}

internal fun File.writeBitmap(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
) {

    // use closes the stream even if compress throws; the result of compress is dropped, and flush
    // or close errors are swallowed.
    outputStream().use { out: OutputStream ->
            bitmap.compress(format, quality, out)
            try {
                out.flush()
                out.close()
            }catch (e: Exception) {
                // ignore
            }
            }
}
