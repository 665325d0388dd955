/*
 * Binds a ResourcesCardItemModel into the assistant resource row layout together with an
 * AssistantUserActionsHandler that the app graph has injected. The test then clicks the row's root
 * and checks the activity intent that the application records. The click reaches the handler only
 * through the layout's binding, so both the handler and the data must be bound before the click.
 */
package com.weldatra.advodroid.assistantredux;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.databinding.AssistantResourceItemViewBinding;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AssistantUserActionsHandlerTest {

    /** A tap on a resource row opens the content screen for that resource. */
    @Test
    public void tappedResourceRowOpensContentScreen() throws Exception {
        // The click throttle is cleared first so that a recent click cannot suppress this one.
        StandIn.clearClickThrottle();
        AssistantResourceItemViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.assistant_resource_item_view, null, false);
        AssistantUserActionsHandler handler = new AssistantUserActionsHandler();
        // The application graph injects the handler's dependencies before the handler is bound to
        // the layout.
        WeldaTraApplication.getInstance().getGraph().injectAssistantUserActionsHandler(handler);
        ResourcesCardItemModel item = new ResourcesCardItemModel();
        item.id = "res-1";
        item.cardPosition = 2;
        item.title = "Guide";
        binding.setActionHandler(handler);
        binding.setData(item);
        // executePendingBindings applies the handler and data at once, so the click below sees
        // them.
        binding.executePendingBindings();

        binding.getRoot().performClick();

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("res-1", started.getStringExtra("feed_id"));
        // cardPosition 2 arrives as the string extra "2", and the id as feed_id.
        assertEquals("2", started.getStringExtra("position"));
    }
}
