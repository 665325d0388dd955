/*
 * Keeps the picked items in picking order, with a collection type derived from their mime types.
 * add and setSelection recompute the type item by item, whereas setItems and replaceItems take the
 * type as given. getItems and toBundle hand out copies of the list, and getPaths turns the items
 * into file paths through the content resolver of the context given at construction.
 */
package com.weldatra.advodroid.mediaPicker.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The items picked so far, in picking order, and whether they are images, videos or both.
 */
public class SelectedItemCollection {
    /**
     * Keys of the bundle built by toBundle; STATE_VISUAL_EFFECTS is also the key
     * PreviewItemFragment reads from its parent fragment's arguments to decide whether stickers
     * are offered.
     */
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final String STATE_VISUAL_EFFECTS = "state_visual_effects";

    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;
    public static final int COLLECTION_MIXED = 3;

    private final Context context;
    private final ArrayList<Item> items = new ArrayList<>();
    private int collectionType = COLLECTION_UNDEFINED;
    private boolean visualEffectsEnabled;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int count() {
        return items.size();
    }

    public void add(Item item) {
        items.add(item);
        int type = item.mimeType != null && item.mimeType.startsWith("video") ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        // The first item sets the type, and a later item of the other kind makes it mixed for
        // good: image then image stays image, image then video becomes mixed, and no later add
        // turns mixed back.
        collectionType = collectionType == COLLECTION_UNDEFINED || collectionType == type ? type : COLLECTION_MIXED;
    }

    /**
     * A null list empties the selection.
     */
    public void setSelection(List<Item> selection) {
        items.clear();
        collectionType = COLLECTION_UNDEFINED;
        if (selection != null) {
            for (Item item : selection) {
                add(item);
            }
        }
    }

    public void setItems(ArrayList<Item> newItems, int collectionType) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // The type is stored as passed and is not checked against the items.
        this.collectionType = collectionType;
    }

    public void replaceItems(ArrayList<Item> newItems, int collectionType) {
        setItems(newItems, collectionType);
    }

    public int getCollectionType() {
        return collectionType;
    }

    public List<Item> getItems() {
        // A copy, so callers cannot change the selection through the returned list.
        return new ArrayList<>(items);
    }

    /**
     * The file path of each item, read from the media store (items without one are left out).
     */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            // A file uri already holds its path and needs no query.
            if ("file".equals(item.uri.getScheme())) {
                paths.add(item.uri.getPath());
                continue;
            }
            try (Cursor cursor = context.getContentResolver().query(item.uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    paths.add(cursor.getString(0));
                }
            }
        }
        return paths;
    }

    public void setVisualEffectsEnabled(boolean visualEffectsEnabled) {
        this.visualEffectsEnabled = visualEffectsEnabled;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        bundle.putBoolean(STATE_VISUAL_EFFECTS, visualEffectsEnabled);
        return bundle;
    }
}
