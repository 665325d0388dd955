/*
 * Timber tree that appends each log call as one timestamped line to app.log in the given
 * directory.
 */
package com.weldatra.advodroid.util.debug;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Timber tree that appends every log line to a file in the log directory.
 */
public class FileLogTree extends Timber.Tree {

    public static final String LOG_FILE_NAME = "app.log";

    public final File logFile;

    public FileLogTree(File logDirectory) {
        this.logFile = new File(logDirectory, LOG_FILE_NAME);
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        // A line reads "<time> 3/Tag: message", where the number is the android.util.Log priority;
        // the throwable is not written.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode and closed for every line.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println(time + " " + priority + "/" + tag + ": " + message);
        } catch (IOException e) {
            // Errors go to logcat directly, because logging through Timber would route back into
            // this tree.
            Log.e("FileLogTree", "Cannot write log file", e);
        }
    }
}
