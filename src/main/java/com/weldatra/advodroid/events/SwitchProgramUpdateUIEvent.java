package com.weldatra.advodroid.events;

/**
 * Posted after the app switched program, so screens show the new one.
 */
public class SwitchProgramUpdateUIEvent {

    /**
     * This tells screens whether to announce the switch with a snackbar.
     */
    public final boolean showProgramSwitchSnackbar;

    public SwitchProgramUpdateUIEvent(boolean showProgramSwitchSnackbar) {
        this.showProgramSwitchSnackbar = showProgramSwitchSnackbar;
    }
}
