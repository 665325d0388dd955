package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandIn.App.class)
public class AssistantServiceTest {

    private StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void stopStandIn() {
        standIn.server.stop();
    }

    @Test
    public void inboxComesBackAsAssistantList() throws Exception {
        AtomicReference<AssistantListResponse> inbox = new AtomicReference<>();
        new AssistantService(standIn.serviceInfo).getInbox(inbox::set, new ApiErrorListener() {
        });

        assertTrue(StandIn.await(inbox).data.stream().anyMatch(message -> "m1".equals(message.id)));
    }
}
