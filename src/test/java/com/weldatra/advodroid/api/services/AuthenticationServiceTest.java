/*
 * Checks that AuthenticationService.validateInvite, run against the StandIn backend, resolves the
 * invite code "invite-demo-1" to program "1". The response arrives through a callback that fills
 * an AtomicReference, and StandIn.await runs the main looper until it arrives.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.model.ValidateInivteResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void validInviteNamesItsProgram() throws Exception {
        AtomicReference<ValidateInivteResponse> invite = new AtomicReference<>();
        // The empty error listener leaves invite null on failure, so await gives null after 10 s.
        new AuthenticationService(standIn.serviceInfo).validateInvite("invite-demo-1", invite::set,
                new ApiErrorListener() {
                });

        assertEquals("1", StandIn.await(invite).getProgramId());
    }
}
