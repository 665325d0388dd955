/*
 * Checks that a planted FileLogTree writes Timber lines to disk. It logs a formatted info line and
 * an error with a throwable, then reads the file back and checks that both lines are there and in
 * order.
 */
package com.weldatra.advodroid.util.debug;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weldatra.advodroid.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class FileLogTreeTest {

    /** Once planted, every log line is appended to the log file in the cache's log directory. */
    @Test
    public void plantedTreeAppendsLinesToLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileLogTree tree = new FileLogTree(CacheUtil.getLogDirectory(app));
        Timber.plant(tree);
        try {
            Timber.i("first %s", "line");
            Timber.e(new IllegalStateException("x"), "second");
        } finally {
            // Timber's trees are held globally, so the tree is uprooted in finally to keep it from
            // receiving lines logged by later tests.
            Timber.uproot(tree);
        }
        // The path is built by hand, so this also pins the log location to the cache directory's
        // logs folder and the app.log file.
        String log = new String(Files.readAllBytes(new File(new File(app.getCacheDir(), "logs"), "app.log").toPath()));
        assertTrue(log, log.contains("first line"));
        // If "second" is missing, indexOf gives -1, which is never greater than the first line's
        // index, so the check fails.
        assertTrue(log, log.indexOf("second") > log.indexOf("first line"));
    }
}
