/*
 * Glide bitmap transformation that rounds only two corners of an image. transform paints an opaque
 * black mask, which is the rounded rectangle plus a plain rectangle squaring off one half. It then
 * draws the source through the mask with SRC_IN, so pixels outside the mask become transparent.
 * The result keeps the source size; outWidth and outHeight are not read.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SCRoundedCorners extends BitmapTransformation {

    /**
     * Corner Type
     * TOP will make Top corners to round and
     * LEFT will make left corners to round.
     */
    public enum Type {
        LEFT,
        TOP
    }

    public final int cornerRadius;
    public final Type cornerType;


    public SCRoundedCorners(int cornerRadius, Type type) {
        super();

        this.cornerRadius = cornerRadius;
        this.cornerType = type;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        // ARGB_8888 gives the output an alpha channel so the cut corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        drawRoundedCorners(canvas, paint, width, height);

        // SRC_IN keeps a source pixel only where the mask already has coverage, so the mask must
        // be painted first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return result;
    }

    public final void drawRoundedCorners(Canvas canvas, Paint paint, int width, int height) {
        RectF rectF = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        switch (cornerType) {
            case TOP:
                // With height 200 the fill spans y 100 to 200, squaring both bottom corners so
                // only the top two stay round.
                canvas.drawRect(0f, height / 2f, width, height, paint);
                break;

            case LEFT:
                canvas.drawRect(width / 2f, 0, width, height, paint);
                break;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Class name, type and radius together, such as SCRoundedCornersTOP16, give each setting
        // its own disk cache entry.
        String s = SCRoundedCorners.class.getSimpleName();
        s += cornerType.toString();
        s += cornerRadius;
        messageDigest.update(s.getBytes(Key.CHARSET));
    }

}
