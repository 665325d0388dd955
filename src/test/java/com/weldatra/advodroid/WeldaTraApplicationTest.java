package com.weldatra.advodroid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeldaTraApplicationTest {

    /**
     * The application named in the manifest starts, builds its graph and is injected by it; code
     * injected later through getGraph() gets the same scoped objects.
     */
    @Test
    public void applicationStartsAndItsGraphInjects() {
        // Robolectric creates the application class the manifest names, so this cast holds only
        // while it names WeldaTraApplication.
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WeldaTraApplication.getInstance());
        assertNotNull(app.mAppDb);
        assertNotNull(app.mCachemanager);
        assertNotNull(app.globalCompositeDisposable);

        ProgramDataHelper helper = app.getProgramDataHelper();
        // assertSame, not equals: the helper must be injected with the application's own scoped
        // cache manager.
        assertSame(app.mCachemanager, helper.mCacheManager);
        assertNotNull(helper.mProgramsRepository);
        assertNotNull(helper.mAssistantRepository);
    }
}
