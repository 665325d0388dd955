/*
 * Installed as an uncaught-exception handler, it appends the thread name and stack trace to
 * crash.log in the cache log directory, then passes the same thread and throwable on to the
 * handler that was the default when this object was built.
 */
package com.weldatra.advodroid.util.debug;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.CacheUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to the log directory, then hands it to the handler
 * that was installed before.
 */
public class CrashLogWriterHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_FILE_NAME = "crash.log";

    /**
     * Read at construction, so it holds whatever default handler existed before this object was
     * made.
     */
    public final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File crashFile = new File(CacheUtil.getLogDirectory(WeldaTraApplication.getInstance()), CRASH_FILE_NAME);
        // Append mode keeps earlier crashes in the same file. A write failure is ignored so that
        // the previous handler still runs.
        try (PrintWriter writer = new PrintWriter(new FileWriter(crashFile, true))) {
            writer.println("Uncaught exception in thread " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
        }
        // With no previous handler, handling ends here once the trace is written.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
