package com.weldatra.advodroid.events;

/**
 * Posted when the user's membership of the program may have changed.
 */
public class ProgramMembershipDataChanged {

    /**
     * The event is posted whenever membership may have changed; this field says whether it did.
     */
    private final boolean changed;

    public ProgramMembershipDataChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
