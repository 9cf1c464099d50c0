/*
 * Clips an ImageView's drawing to a rounded rectangle or a circle inside its padding. Each onDraw
 * rebuilds the clip path from the current size, clips the canvas, lets the image view draw and
 * then restores the canvas.
 */
package com.elririx.zgcommonutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 圆角图片：按控件边界裁成 8dp 圆角的矩形，或（子类设置后）裁成圆形
 */
public class RoundedImageView extends AppCompatImageView {

    private static final float DEFAULT_RADIUS_DP = 8;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean circle;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp is converted to pixels once, at construction; at density 3 this is 24 px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    /**
     * true 时裁成以控件中心为圆心、短边为直径的圆
     */
    protected void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The clip uses the padded content area, so the padding stays outside it.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (circle) {
            // Example: a 200 by 120 area gives a radius of 60 centred in it, so the parts of the
            // sides outside the circle are clipped.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so later drawing on the canvas is not
        // cut.
        canvas.restoreToCount(save);
    }
}
