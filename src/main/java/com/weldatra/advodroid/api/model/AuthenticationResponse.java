package com.weldatra.advodroid.api.model;

/**
 * The server's answer to a sign-in, registration or password request.
 */
public class AuthenticationResponse {
}
