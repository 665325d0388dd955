package com.weldatra.advodroid.mediaPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

public final class MediaPickerBuilder {

    /**
     * Weak references keep the picker from holding the Activity or Fragment alive.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public MediaPickerBuilder(Activity activity) {
        // A null fragment means results go to the Activity.
        this(activity, null);
    }

    public MediaPickerBuilder(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Start MediaPickerBuilder to select media.
     *
     * @param activity Activity instance.
     * @return MediaPickerBuilder to build picker.
     */
    public static MediaPickerBuilder of(Activity activity) {
        return new MediaPickerBuilder(activity);
    }

    /**
     * Obtain the user's selected items in the starting Activity or Fragment.
     *
     * @param intent {@link Intent} received in {@link Activity#onActivityResult(int, int, Intent)}
     *               or {@link Fragment#onActivityResult(int, int, Intent)}
     * @return A list of selected {@link Item}s.
     */
    @NonNull
    public static ArrayList<Item> getSelectedItems(@NonNull Intent intent) {
        // If the result bundle is missing, getBundleExtra returns null and the next call throws.
        Bundle bundle = intent.getBundleExtra("extra_result_bundle");
        return bundle
                .getParcelableArrayList("state_selection");
    }

    /**
     * Convert items in the intent to {@link SelectedItemCollection}
     *
     * @param intent {@link Intent} received in {@link Activity#onActivityResult(int, int, Intent)}
     *               or {@link Fragment#onActivityResult(int, int, Intent)}
     * @see Item
     */
    public static void restoreSelection(SelectedItemCollection selectedItemCollection, Intent intent) {
        // The current collection type is kept, and only the items are replaced.
        selectedItemCollection.setItems(getSelectedItems(intent),
                selectedItemCollection.getCollectionType());
    }

    /**
     * The mediaTypeExclusive flag is handed to SelectionCreator unchanged.
     */
    public SelectionCreator chooseMimeTypes(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }
}
