package com.weldatra.advodroid.submitcontent.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * The note's color swatches; tapping one selects it (drawn with a ring) and tells the listener.
 * When all swatches fit on the screen they share its width, otherwise each has the standard size
 * and the row scrolls.
 */
public class NoteColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }

    private final List<String> colors;
    private final boolean largeScreens;
    private final OnColorSelectedListener listener;
    private String selectedColor;

    /**
     * colors must hold at least one entry: a blank selection takes the first color, and the swatch
     * width is divided by the count.
     */
    public NoteColorPaletteAdapter(List<String> colors, String selectedColor, boolean largeScreens,
                                   OnColorSelectedListener listener) {
        this.colors = colors;
        this.largeScreens = largeScreens;
        this.listener = listener;
        // With nothing chosen yet, the first color is the selected one.
        this.selectedColor = StringUtils.isBlank(selectedColor) ? colors.get(0) : selectedColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getResources().getDimensionPixelSize(R.dimen.color_palette_item_size);
        // Otherwise the parent width is split evenly at the standard height. For example, 1080 px
        // over 6 colors gives 180 px per swatch.
        int width = largeScreens ? size : parent.getWidth() / colors.size();
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(new RecyclerView.LayoutParams(width, size));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String color = colors.get(position);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(UtilColor.parseColorOrDefault(color, android.R.color.white, holder.itemView.getContext()));
        if (StringUtils.equals(color, selectedColor)) {
            // A 4 px opaque black ring marks the selected swatch.
            circle.setStroke(4, 0xff000000);
        }
        holder.itemView.setBackground(circle);
        holder.itemView.setOnClickListener(v -> {
            selectedColor = color;
            // Every row is rebound so the ring leaves the old swatch, and the listener is told
            // only after the new selection is stored.
            notifyDataSetChanged();
            listener.onColorSelected(color);
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
