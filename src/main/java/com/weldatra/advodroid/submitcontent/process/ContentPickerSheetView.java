package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of tiles: a camera tile, a picker tile and the newest videos on the device.
 */
public class ContentPickerSheetView extends LinearLayout {

    public interface ImageProvider {
        /**
         * size is the tile height in pixels.
         */
        void onProvideImage(ImageView imageView, Uri imageUri, int size);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(ContentPickerTile tile);
    }

    public static class ContentPickerTile {
        /**
         * In show(), IMAGE tiles carry a video's content Uri.
         */
        public static final int IMAGE = 1;
        public static final int CAMERA = 2;
        public static final int PICKER = 3;

        private final Uri imageUri;
        private final int tileType;

        ContentPickerTile(int tileType, Uri imageUri) {
            this.tileType = tileType;
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public boolean isImageTile() {
            return tileType == IMAGE;
        }

        public boolean isCameraTile() {
            return tileType == CAMERA;
        }

        public boolean isPickerTile() {
            return tileType == PICKER;
        }
    }

    private final Builder builder;
    private final List<ContentPickerTile> tiles = new ArrayList<>();
    private final TileAdapter adapter = new TileAdapter();

    ContentPickerSheetView(Builder builder, int columns) {
        super(builder.activity);
        this.builder = builder;
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        // Padding applies only after setPadding, and then only the left value, on all four sides.
        // For example, setPadding(a, b, c, d) pads the size of a everywhere.
        int padding = builder.padding.length == 4 ? builder.activity.getResources().getDimensionPixelSize(builder.padding[0]) : 0;
        setPadding(padding, padding, padding, padding);
        TextView title = new TextView(builder.activity);
        title.setText(builder.title);
        addView(title);
        RecyclerView grid = new RecyclerView(builder.activity);
        grid.setLayoutManager(new GridLayoutManager(builder.activity, columns));
        grid.setAdapter(adapter);
        addView(grid);
    }

    /**
     * Reloads the newest videos each time, then shows the sheet.
     */
    public void show() {
        // Rebuilt on every show, so new videos appear and tiles are not added twice.
        tiles.clear();
        // The camera tile, then the picker tile, always come ahead of the videos.
        if (builder.showCameraOption) {
            tiles.add(new ContentPickerTile(ContentPickerTile.CAMERA, null));
        }
        if (builder.showPickerOption) {
            tiles.add(new ContentPickerTile(ContentPickerTile.PICKER, null));
        }
        // Only _ID is read, newest first. try-with-resources closes the cursor even if the loop
        // throws, and a null cursor is skipped.
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // maxItems counts the camera and picker tiles too. With both shown and maxItems 25, at
            // most 23 videos are listed.
            while (cursor != null && cursor.moveToNext() && tiles.size() < builder.maxItems) {
                // A video's content Uri is the collection Uri with its row id appended.
                tiles.add(new ContentPickerTile(ContentPickerTile.IMAGE,
                        Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getString(0))));
            }
        }
        adapter.notifyDataSetChanged();
        builder.bottomSheetLayout.showWithSheetView(this);
    }

    private class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // spacing is a dimension resource id; 0 means no margin.
            int spacing = builder.spacing != 0 ? parent.getResources().getDimensionPixelSize(builder.spacing) : 0;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDisplayMetrics().widthPixels / 5);
            params.setMargins(spacing, spacing, spacing, spacing);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (builder.tileBackground != 0) {
                view.setBackgroundResource(builder.tileBackground);
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContentPickerTile tile = tiles.get(position);
            ImageView view = (ImageView) holder.itemView;
            if (tile.isCameraTile()) {
                view.setImageResource(builder.cameraDrawable);
            } else if (tile.isPickerTile()) {
                view.setImageResource(builder.pickerDrawable);
            } else if (builder.imageProvider != null) {
                // The provider gets the tile height as the size to load at.
                builder.imageProvider.onProvideImage(view, tile.getImageUri(), view.getLayoutParams().height);
            }
            // The listener must have been set on the builder. Each click reports the tile bound at
            // that time.
            view.setOnClickListener(v -> builder.onTileSelectedListener.onTileSelected(tile));
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Counts all tiles, camera and picker included.
         */
        private int maxItems = 25;
        private boolean showCameraOption;
        private boolean showPickerOption;
        private int cameraDrawable;
        private int pickerDrawable;
        private int tileBackground;
        private int spacing;
        /**
         * Stays empty until setPadding is called, and the view then applies no padding.
         */
        private int[] padding = new int[0];
        private ImageProvider imageProvider;
        private OnTileSelectedListener onTileSelectedListener;
        private String title;
        private BottomSheetLayout bottomSheetLayout;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setShowCameraOption(boolean showCameraOption) {
            this.showCameraOption = showCameraOption;
            return this;
        }

        public Builder setShowPickerOption(boolean showPickerOption) {
            this.showPickerOption = showPickerOption;
            return this;
        }

        public Builder setCameraDrawable(int cameraDrawable) {
            this.cameraDrawable = cameraDrawable;
            return this;
        }

        public Builder setPickerDrawable(int pickerDrawable) {
            this.pickerDrawable = pickerDrawable;
            return this;
        }

        public Builder setTileBackground(int tileBackground) {
            this.tileBackground = tileBackground;
            return this;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener onTileSelectedListener) {
            this.onTileSelectedListener = onTileSelectedListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBottomSheetLayout(BottomSheetLayout bottomSheetLayout) {
            this.bottomSheetLayout = bottomSheetLayout;
            return this;
        }

        /**
         * The sheet lays its tiles out in the given number of columns.
         */
        public ContentPickerSheetView create(int columns) {
            // The view keeps this builder rather than a copy and reads it again in show(). Setter
            // calls made later also affect views already created.
            return new ContentPickerSheetView(this, columns);
        }
    }
}
