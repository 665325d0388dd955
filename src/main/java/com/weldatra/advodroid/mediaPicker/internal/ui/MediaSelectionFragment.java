/*
 * Shows a full-screen grid of one album's images, plus videos when the creator enables them, and
 * keeps the items the user picks. onCreateView first seeds the picks from the arguments and
 * queries MediaStore, then builds the grid. A tap runs toggle and rebinds the grid, while a long
 * press opens PreviewItemFragment as a child, whose edited item returns through onItemEdited.
 * Items are matched by id throughout, not by object identity. Done reports either a copy of the
 * picks or a cleared selection to the SelectionProvider.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The media grid of one album. Tapping a tile selects or unselects it (up to the creator's
 * maximum), a long press previews it; done hands the selection to the SelectionProvider.
 */
public class MediaSelectionFragment extends DialogFragment {
    private static final int SPAN_COUNT = 3;

    public interface SelectionProvider {
        void onMediaSelected(List<Item> items);

        void onSelectionCleared();
    }

    /**
     * Set through setSelectionProvider and not stored in the arguments, so a fragment the system
     * recreates starts without it.
     */
    private SelectionProvider selectionProvider;
    /**
     * The album's rows in query order, newest first; a grid position is an index into this list.
     */
    private final List<Item> media = new ArrayList<>();
    /**
     * Picked items in pick order; an entry may be an edited copy carrying stickers and a size,
     * distinct from its entry in media.
     */
    private final ArrayList<Item> selected = new ArrayList<>();

    public static MediaSelectionFragment newInstance(Bundle args) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it chains onto newInstance.
     */
    public MediaSelectionFragment setSelectionProvider(SelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid's tiles are sized from its width, so the picker takes the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Items already picked before the grid opened arrive under the STATE_SELECTION key and
        // start out picked.
        ArrayList<Item> preselected = requireArguments().getParcelableArrayList(SelectedItemCollection.STATE_SELECTION);
        if (preselected != null) {
            selected.addAll(preselected);
        }
        // The album comes under "extra_album"; a null album or the all-media album adds no bucket
        // filter in loadMedia.
        loadMedia(requireArguments().getParcelable("extra_album"));

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        grid.setAdapter(new MediaAdapter());
        // A change animation would end with the tile opaque and hide that it is picked.
        grid.setItemAnimator(null);
        // A height of 0 with weight 1 gives the grid all the height the done button leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(getContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onDone());
        root.addView(done);
        return root;
    }

    private void onDone() {
        // An empty pick reports a cleared selection and closes; otherwise the provider gets a
        // copy, so later toggles do not change its list.
        if (selected.isEmpty()) {
            selectionProvider.onSelectionCleared();
            dismiss();
        } else {
            selectionProvider.onMediaSelected(new ArrayList<>(selected));
        }
    }

    private void loadMedia(Album album) {
        SelectionCreator spec = SelectionCreator.current();
        Uri collection = MediaStore.Files.getContentUri("external");
        // With videos on and an album, this becomes "(media_type=? OR media_type=?) AND
        // bucket_id=?" with args [image type, video type, album id]; the parentheses make the
        // bucket filter hold for both types.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                + (spec != null && spec.videoEnabled ? " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" : "");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        if (spec != null && spec.videoEnabled) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        if (album != null && !album.isAll()) {
            selection = "(" + selection + ") AND bucket_id=?";
            args.add(album.id);
        }
        try (Cursor cursor = requireContext().getContentResolver().query(collection,
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE, "duration"},
                selection, args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The query may return null, which leaves media empty; columns are read by their index
            // in the projection: id, MIME type, size, duration.
            while (cursor != null && cursor.moveToNext()) {
                media.add(new Item(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
            }
        }
    }

    private boolean isSelected(Item item) {
        for (Item picked : selected) {
            if (picked.id == item.id) {
                return true;
            }
        }
        return false;
    }

    private void toggle(Item item) {
        SelectionCreator spec = SelectionCreator.current();
        // Without a creator, one pick is the limit.
        int max = spec != null ? spec.maxSelectable : 1;
        if (isSelected(item)) {
            // Every copy with the id is removed; walking backwards keeps a removal from shifting
            // the next index checked.
            for (int i = selected.size() - 1; i >= 0; i--) {
                if (selected.get(i).id == item.id) {
                    selected.remove(i);
                }
            }
        } else if (max == 1) {
            // With a limit of one, a new pick replaces the old one instead of being refused.
            selected.clear();
            selected.add(item);
        } else if (selected.size() < max) {
            selected.add(item);
        }
    }

    /**
     * Opens the item (its picked copy, if picked, which holds its stickers) in the preview.
     */
    private void preview(Item item) {
        // The picked copy stands in so the preview shows stickers added before; showing on the
        // child fragment manager lets the preview reach this fragment as its parent.
        for (Item picked : selected) {
            if (picked.id == item.id) {
                item = picked;
            }
        }
        PreviewItemFragment.newInstance(item).show(getChildFragmentManager(), null);
    }

    /**
     * An item edited in the preview takes the place of its picked copy.
     */
    public void onItemEdited(Item item) {
        // An item that is not picked matches nothing here, so editing it in the preview does not
        // pick it.
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).id == item.id) {
                selected.set(i, item);
            }
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView tile = new ImageView(parent.getContext());
            // Tiles are square and sized from the grid's width when the holder is made: a 1080 px
            // grid gives 360 px tiles.
            int size = parent.getWidth() / SPAN_COUNT;
            tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = media.get(position);
            ImageView tile = (ImageView) holder.itemView;
            SelectionCreator spec = SelectionCreator.current();
            if (spec != null) {
                // The thumbnail size is the tile width times the creator's scale, e.g. 360 × 0.5 =
                // 180 px; the floor of 1 keeps it positive when the width is zero.
                int resize = (int) (tile.getLayoutParams().width * spec.thumbnailScale);
                spec.imageEngine.loadThumbnail(tile.getContext(), Math.max(resize, 1), tile, item.uri);
            }
            // Set on every bind because holders are recycled; half transparency marks a picked
            // tile.
            tile.setAlpha(isSelected(item) ? 0.5f : 1f);
            tile.setOnClickListener(v -> {
                toggle(item);
                // every tile: a single pick also unpicks the tile picked before
                notifyDataSetChanged();
            });
            if (spec != null && spec.previewEnabled) {
                tile.setOnLongClickListener(v -> {
                    preview(item);
                    return true;
                });
            }
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
