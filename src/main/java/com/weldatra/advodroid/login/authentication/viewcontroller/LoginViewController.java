package com.weldatra.advodroid.login.authentication.viewcontroller;

/**
 * The sign-in flow's screen codes; CODE_DEFAULT starts the flow at its first screen.
 */
public class LoginViewController {
    /**
     * Passed as the code when the program list sends the member back to the e-mail form.
     */
    public static final int CODE_DEFAULT = 0;
}
