package com.weldatra.advodroid.imageloading;

/**
 * Which corners of a loaded image are rounded.
 */
public enum RoundCornerType {
    /**
     * The only value, so every rounded image has all its corners rounded.
     */
    ALL
}
