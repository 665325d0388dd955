package com.weldatra.advodroid.mediaPicker.internal.entity;

/**
 * Where a photo taken from the picker is stored: public or app-private, under which file
 * provider authority and directory.
 */
public class CaptureStrategy {
    /**
     * True stores the photo publicly and false keeps it app-private. Authority names the file
     * provider the photo is shared through.
     */
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
