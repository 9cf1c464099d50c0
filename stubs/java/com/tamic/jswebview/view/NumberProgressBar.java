/** Stand-in for the NumberProgressBar widget (not served by any registry here): only the members this app calls. */
package com.tamic.jswebview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A thin bar, filled up to the progress (0 to 100), with the percentage written after the fill. */
public class NumberProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are ignored in this stub: colors, bar height and text size are fixed
     * here and in onDraw, whereas the library widget reads them from styled attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * mDensity);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (mPaint.getFontSpacing() + 2 * mDensity);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mPaint.measureText(text);
        float gap = 3 * mDensity;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * gap) * mProgress / 100f;

        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(Color.parseColor("#4876F9"));
        canvas.drawLine(getPaddingLeft(), centerY, reachedEnd, centerY, mPaint);
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, centerY, getPaddingLeft() + width, centerY, mPaint);
    }
}
