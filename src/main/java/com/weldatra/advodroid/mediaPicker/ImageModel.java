package com.weldatra.advodroid.mediaPicker;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;


/**
 * One picked image of a submission: the picked item, where it was uploaded to (publicUrl), which
 * is also the URL it is posted under, and the library item it came from, if any.
 */
public class ImageModel {
    public Item item;
    public String publicUrl;

    /**
     * The URL the post pairs with this image: the one it was uploaded to and is served from.
     */
    public String getUrl() {
        // Null until publicUrl is set, that is, before the upload.
        return publicUrl;
    }

    /**
     * Null when the image did not come from the library.
     */
    public String libraryItemIdentifier;
}
