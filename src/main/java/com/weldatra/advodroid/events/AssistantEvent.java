package com.weldatra.advodroid.events;

/**
 * Posted with the result of an assistant action of the given type.
 */
public class AssistantEvent<T> {

    public enum EventType {
        TODO
    }

    public final EventType type;
    /**
     * Erasure leaves only AssistantEvent at run time, so a receiver must infer T from type.
     */
    public final T result;

    public AssistantEvent(EventType type, T result) {
        this.type = type;
        this.result = result;
    }
}
