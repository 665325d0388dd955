/*
 * Drives the app from the launcher into the main activity with the create_article tab selected,
 * then checks the SubmissionStatsFragment found there. It waits for the fragment's observable card
 * list to receive items and captures the screen through Screens.show. It then asserts on the first
 * card and on the captured text. Finally it clicks the note button and checks the intent that
 * opens SubmitContentActivity for a note.
 */
package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmissionStatsFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void submitTabShowsTheStatsAndOpensTheComposer() throws Exception {
        // A profile id is stored before the launcher is built, because the launcher reads it when
        // deciding where to send the member.
        StateManager.setProfileId(RuntimeEnvironment.getApplication(), "10");
        // From the start: the launcher sends the signed-in member to the tabs; the submit tab is chosen.
        ((androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                .handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        // The ON_START event sent just above puts the process-wide lifecycle of
        // ProcessLifecycleOwner into the started state, so code observing it sees the app as
        // foregrounded.
        com.weldatra.advodroid.activity.LauncherActivity launcher = Robolectric.buildActivity(com.weldatra.advodroid.activity.LauncherActivity.class).setup().get();
        // Takes the intent the launcher started and adds the tab extra, which the assertion on
        // getSelectedTab below depends on.
        Intent main = shadowOf(launcher).getNextStartedActivity().putExtra("selected_tab", "create_article");
        com.weldatra.advodroid.activity.MainActivity host = Robolectric.buildActivity(com.weldatra.advodroid.activity.MainActivity.class, main).setup().get();
        // Runs the tasks posted to the main looper so the host's fragments are attached before
        // they are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("create_article", host.getSelectedTab());
        // If no SubmissionStatsFragment is attached, tab stays null and the callback registration
        // below throws NullPointerException; with several matches, the last one wins.
        SubmissionStatsFragment tab = null;
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubmissionStatsFragment) {
                tab = (SubmissionStatsFragment) f;
            }
        }

        // The callback sets this only on inserts and ignores every other kind of list change; it
        // is registered before waiting so an insertion after this point is seen.
        AtomicReference<Boolean> shown = new AtomicReference<>();
        tab.statsDataModel.mStatsListCardModels.addOnListChangedCallback(
                new androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<Object>>() {
                    public void onChanged(androidx.databinding.ObservableList<Object> l) { }
                    public void onItemRangeChanged(androidx.databinding.ObservableList<Object> l, int a, int b) { }
                    public void onItemRangeInserted(androidx.databinding.ObservableList<Object> l, int a, int b) { shown.set(true); }
                    public void onItemRangeMoved(androidx.databinding.ObservableList<Object> l, int a, int b, int c) { }
                    public void onItemRangeRemoved(androidx.databinding.ObservableList<Object> l, int a, int b) { }
                });
        StandIn.await(shown);
        // Runs main-looper tasks due within the next 100 ms of Robolectric time, so views bound to
        // the new cards are updated before the screen is captured.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The returned text is both searched and used as the assertion message, so a failure
        // prints everything that was captured.
        String texts = Screens.show(host, "15-submission-stats");
        assertEquals("submitted", tab.statsDataModel.mStatsListCardModels.get(0).getDescription());
        assertEquals(1, tab.statsDataModel.mStatsListCardModels.get(0).getCount());
        assertTrue(texts, texts.contains("Note"));

        // performClick runs the listener synchronously, so the started intent can be read right
        // after it.
        tab.requireView().findViewById(R.id.submit_note).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SubmitContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SubmitContentType.NOTE, next.getSerializableExtra("submit_content_type"));
    }
}
