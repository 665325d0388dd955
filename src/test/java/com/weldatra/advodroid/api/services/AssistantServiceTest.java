/*
 * Checks that AssistantService.getInbox, run against the StandIn backend, delivers an
 * AssistantListResponse whose data holds a message with id "m1". The callback fills an
 * AtomicReference that StandIn.await waits on.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AssistantServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void inboxComesBackAsAssistantList() throws Exception {
        AtomicReference<AssistantListResponse> inbox = new AtomicReference<>();
        new AssistantService(standIn.serviceInfo).getInbox(inbox::set, new ApiErrorListener() {
        });

        // The message can sit anywhere in the list; a null from await after 10 s makes this line
        // throw rather than fail the assertion.
        assertTrue(StandIn.await(inbox).data.stream().anyMatch(message -> "m1".equals(message.id)));
    }
}
