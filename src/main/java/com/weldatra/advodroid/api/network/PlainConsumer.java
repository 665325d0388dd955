package com.weldatra.advodroid.api.network;

/**
 * A callback taking one value and throwing nothing checked.
 */
public interface PlainConsumer<T> {
    /**
     * Implementations may not throw checked exceptions, since none are declared.
     */
    void accept(T t);
}
