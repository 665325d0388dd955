/*
 * Checks WeldaTraApplication.initLogging against the log_recording_enabled setting. With the
 * setting on, a logged line reaches the app.log file and the default uncaught-exception handler is
 * replaced by a CrashLogWriterHandler. Without it, the number of planted trees does not change.
 */
package com.weldatra.advodroid.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LogRecordingTest {

    /**
     * Captured when the test instance is created, before initLogging can replace it, so restore
     * can put it back.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        // Timber trees and the default handler are process-wide and would otherwise leak into
        // other tests.
        Timber.uprootAll();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** With log_recording_enabled set, the app writes its log lines and crashes to files. */
    @Test
    public void logRecordingSettingTurnsOnFileLogging() throws Exception {
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        StateManager.setBooleanForKey("log_recording_enabled", true);
        // initLogging reads the setting stored just above, so the key must be set before this
        // call.
        app.initLogging();
        Timber.i("recorded line");

        String log = new String(Files.readAllBytes(new File(new File(app.getCacheDir(), "logs"), "app.log").toPath()));
        assertTrue(log, log.contains("recorded line"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashLogWriterHandler);
    }

    /** Without the setting nothing is planted. */
    @Test
    public void loggingStaysOffByDefault() {
        // The test compares against the count taken before the call rather than zero, so trees
        // planted elsewhere do not make it fail.
        int trees = Timber.treeCount();
        ((WeldaTraApplication) RuntimeEnvironment.getApplication()).initLogging();
        assertEquals(trees, Timber.treeCount());
    }
}
