/*
 * Draws a round colour swatch: a software-rendered oval background with a drop shadow, and an oval
 * gradient image inset by padding on top of it. Each constructor runs init, which sets up the
 * shadow paint, padding and background. setColor must run after that so the paint and the gradient
 * take the swatch colour. setSelected rebuilds the gradient and then animates the shadow colour
 * and the gradient alpha together over 300 ms, in opposite directions for select and deselect.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.weldatra.advodroid.util.ui.UIUtil;

public class NoteColorView extends AppCompatImageView {
    /**
     * Semi-transparent white used as the bottom stop of the top-to-bottom gradient, so the swatch
     * fades toward white at its lower edge.
     */
    public static final int FADE_COLOR = Color.parseColor("#65ffffff");
    public Paint shadowPaint;
    public int shadowRadius;
    public float density;
    public int shadowOffsetY;
    public int shadowOffsetX;
    public int color = Color.BLACK;
    public GradientDrawable gradientDrawable;
    public boolean selected;

    public NoteColorView(Context context) {
        super(context);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Frame callback for animateSelection. Both keys must match the names given to the
     * PropertyValuesHolders there, because getAnimatedValue returns null for an unknown name and
     * the int cast would then throw. The shadow layer is reapplied on every frame, and invalidate
     * makes the background redraw with it.
     */
    private void updateShadow(ValueAnimator valueAnimator) {
        int shadowColor = (int) valueAnimator.getAnimatedValue("shadow_color");
        int gradientAlpha = (int) valueAnimator.getAnimatedValue("gradient_alpha");

        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        gradientDrawable.setAlpha(gradientAlpha);
        invalidate();
    }

    public final void animateSelection() {
        // Both colours keep the swatch's RGB and differ only in alpha, 204 of 255 versus fully
        // transparent, so the shadow fades in or out without changing hue.
        int alpha204Color = Color.argb(204, Color.red(color), Color.green(color), Color.blue(color));
        int translucentColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));

        int startColor = alpha204Color;
        int endColor = translucentColor;
        int gradientAlphaStart = 255;
        int gradientAlphaEnd = 0;

        // The defaults describe deselecting: the shadow goes from alpha 204 to 0 and the gradient
        // from 255 to 0. Selecting swaps the ends so both fade in.
        if (selected) {
            startColor = translucentColor;
            endColor = alpha204Color;
            gradientAlphaStart = 0;
            gradientAlphaEnd = 255;
        }

        PropertyValuesHolder shadowColorHolder = PropertyValuesHolder.ofObject("shadow_color", new ArgbEvaluator(), startColor, endColor);
        PropertyValuesHolder gradientAlphaHolder = PropertyValuesHolder.ofObject("gradient_alpha", new IntEvaluator(), gradientAlphaStart, gradientAlphaEnd);
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(shadowColorHolder, gradientAlphaHolder);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(this::updateShadow);
        valueAnimator.start();
    }

    public final void init() {
        // Shadow geometry scales with screen density. At density 3, offsetY is (int) 3.9 = 3 px
        // and offsetX is 3 px, because the casts truncate.
        density = getContext().getResources().getDisplayMetrics().density;
        shadowRadius = UIUtil.dpToPx(4, getContext());
        shadowOffsetY = (int) (1.3f * density);
        shadowOffsetX = (int) (1f * density);

        OvalShadow ovalShadow = new OvalShadow();
        ShapeDrawable drawable = new ShapeDrawable(ovalShadow);
        // The drawable's own paint is kept as shadowPaint, so setColor and updateShadow change
        // what OvalShadow draws without rebuilding the background.
        shadowPaint = drawable.getPaint();
        shadowPaint.setAntiAlias(true);
        // Padding of 3.2 shadow radii shrinks the image area so the gradient oval sits inside the
        // shadowed circle; for example, a 12 px radius gives (int) 38.4 = 38 px on every side.
        int padding = (int) (shadowRadius * 3.2f);
        // A software layer is used because hardware acceleration on older API levels renders
        // shadow layers only for text, not for shapes such as this circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        setPadding(padding, padding, padding, padding);
        ViewCompat.setBackground(this, drawable);
    }

    public final void updateGradient() {
        // The gradient is rebuilt on every colour or selection change. Its alpha starts at the
        // final value for the current selection, and animateSelection then drives it from the
        // opposite end.
        int lighterColor = UIUtil.adjustColor(color, 0.9f);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{lighterColor, FADE_COLOR});
        gradientDrawable.setShape(GradientDrawable.OVAL);

        if (selected) {
            gradientDrawable.setAlpha(255);
        } else {
            gradientDrawable.setAlpha(0);
        }
        setImageDrawable(gradientDrawable);
    }

    /**
     * Relies on init having created shadowPaint, which every constructor ensures. The paint colour
     * fills the background circle, and the new gradient replaces the image drawable.
     */
    public void setColor(int additionalColor) {
        color = additionalColor;
        shadowPaint.setColor(additionalColor);
        updateGradient();
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning early on an unchanged value keeps repeated calls from restarting the
        // animation. updateGradient runs first so that updateShadow animates the new gradient
        // drawable rather than null or an old one.
        if (this.selected == selected) {
            return;
        }

        this.selected = selected;
        updateGradient();
        animateSelection();
    }

    public class OvalShadow extends OvalShape {
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setAntiAlias(true);
            // The radius comes from the width alone, and integer division drops the half pixel on
            // odd sizes. For a 100 px wide view with shadowRadius 8 and density 2, the radius is
            // 50 - 10.4 - 2 = 37.6 px.
            int viewWidth = NoteColorView.this.getWidth();
            int viewHeight = NoteColorView.this.getHeight();
            float center_x = viewWidth / 2;
            float center_y = viewHeight / 2;
            // Inset the circle so the shadow stays inside the view bounds
            float circleRadius = center_x - shadowRadius * 1.3f - density;
            canvas.drawCircle(center_x, center_y, circleRadius, paint);
        }
    }
}
