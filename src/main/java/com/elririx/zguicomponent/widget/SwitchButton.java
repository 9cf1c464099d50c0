/*
 * Draws a two-state toggle as a rounded track with a white round thumb, and flips its state on
 * each click. Clicks and outside callers both go through setChecked, which ignores unchanged
 * values, requests a redraw and then tells the listener, so the listener fires only on real
 * changes. onMeasure asks for 50 by 30 dp plus padding. onDraw derives the track and thumb from
 * the padded bounds and the checked flag.
 */
package com.elririx.zguicomponent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，开为蓝色轨道、滑块在右，关为灰色轨道、滑块在左；
 * 状态改变时（点击或 setChecked）通知 OnCheckedChangeListener
 */
public class SwitchButton extends View {

    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;
    private static final int CHECKED_COLOR = 0xFF4876F9;
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;

    /**
     * Shared by the track and the thumb; onDraw sets the color again before each shape is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles through setChecked, so a click also redraws and notifies the listener.
                setChecked(!checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        // The early return keeps the listener silent when nothing changes, e.g. setChecked(true)
        // on a switch that is already on.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // Runs after the field is updated, so the listener sees the new state; no listener may be
        // set.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses an EXACTLY spec as given, caps the wanted size at an AT_MOST limit, and
        // keeps it under UNSPECIFIED; e.g. 50 dp at density 2 wants 100 px plus horizontal
        // padding.
        int width = resolveSize(dp(WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Skips drawing when padding leaves no room, which would otherwise give an empty or
        // negative shape.
        if (right <= left || height <= 0) {
            return;
        }
        // Half the height makes both ends of the track fully round, e.g. a 60 px tall track gives
        // radius 30.
        float radius = height / 2f;
        track.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = dp(2);
        // The thumb center sits one track radius in from the chosen end, and the dp(2) inset
        // leaves a ring of track color around it; e.g. radius 30 with a 4 px inset gives a thumb
        // of radius 26.
        float thumbRadius = radius - inset;
        float cx = checked ? right - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private int dp(int value) {
        // Converts dp to pixels at this screen's density and truncates toward zero, e.g. 2 dp at
        // density 1.5 gives 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 开关状态改变的回调
     */
    public interface OnCheckedChangeListener {
        /**
         * Receives the new state after each change made by setChecked, whether from a click or a
         * direct call.
         */
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
