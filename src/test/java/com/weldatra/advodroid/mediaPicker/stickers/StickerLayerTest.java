package com.weldatra.advodroid.mediaPicker.stickers;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerLayerTest {
    /** A sticker moved, turned and scaled keeps its placement across a saved state. */
    @Test
    public void editedLayerSurvivesParcel() {
        Layer layer = new Layer();
        layer.translate(10f, -5f);
        // 350 + 20 = 370 wraps to 10.
        layer.rotate(350f);
        layer.rotate(20f);
        // The scale starts at 1, so adding 0.5 gives 1.5.
        layer.scale(0.5f, 100);

        Parcel parcel = Parcel.obtain();
        layer.writeToParcel(parcel, 0);
        // Rewind the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        Layer restored = Layer.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(10f, restored.getTranslateX(), 0f);
        assertEquals(-5f, restored.getTranslateY(), 0f);
        assertEquals(10f, restored.getRotation(), 0f);
        assertEquals(1.5f, restored.getScale(), 0f);
    }

    /** A scale step that leaves the allowed range, or makes the sticker too small, is dropped whole. */
    @Test
    public void scaleStepOutsideLimitsIsDropped() {
        Layer layer = new Layer();
        // 1 + 3.5 leaves the range, so the scale stays 1.
        layer.scale(3.5f, 100);
        assertEquals(1f, layer.getScale(), 0f);
        layer.scale(-0.5f, 100);
        assertEquals(1f, layer.getScale(), 0f);
        // The same −0.5 step is kept with 200 where it was dropped with 100, so the second
        // argument decides "too small".
        layer.scale(-0.5f, 200);
        assertEquals(0.5f, layer.getScale(), 0f);
    }
}
