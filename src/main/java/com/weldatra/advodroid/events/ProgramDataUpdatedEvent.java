package com.weldatra.advodroid.events;

/**
 * Posted when the program's data has been loaded; updated tells whether anything changed.
 */
public class ProgramDataUpdatedEvent {

    /**
     * The event is also posted when nothing changed, in which case this is false.
     */
    private final boolean updated;

    public ProgramDataUpdatedEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
