/*
 * Draws a vertical wheel of adapter items with the current item between two center lines, and
 * moves it by touch. Drags go from the GestureDetector straight into doScroll; flings, animated
 * setCurrentItem calls and the final snap run on the Scroller, whose steps computeScroll turns
 * into doScroll deltas. The shared state is mCurrentItem plus mScrollingOffset: doScroll keeps the
 * offset within half an item by moving the current item, and justify animates it back to 0 once
 * motion stops. Every onDraw rebuilds the item views around the current item and draws them
 * shifted by the offset.
 */
package elririx.com.reportbusiness.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.widget.adapters.WheelViewAdapter;

/**
 * 滚轮选择控件：竖向显示 WheelViewAdapter 的若干项，中间两条线之间的一项为当前项；
 * 拖动、甩动或点击某项时滚动，停下时对齐到最近的一项，并通知 OnWheelChangedListener（当前项变化）、
 * OnWheelScrollListener（开始/结束滚动）和 OnWheelClickedListener（点击某项）
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Milliseconds for the snap back to center and for animated setCurrentItem moves.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Pixel height of one item, set lazily by itemHeight() and then cached; while it is still 0,
     * drags and taps do nothing and animated jumps fall back to an instant change.
     */
    private int mItemHeight;
    /**
     * 内容相对当前项的偏移（像素），正数表示内容向下移
     */
    private int mScrollingOffset;
    /**
     * Guards startScrolling and finishScrolling so scroll listeners hear one start, then one
     * finish, however often each is called.
     */
    private boolean mScrolling;

    /**
     * 画出来的各项放在这个不挂到窗口上的竖向布局里，mFirstItem 为它第一项的下标
     */
    private final LinearLayout mItemsLayout;
    private int mFirstItem;

    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    /**
     * Last Scroller y seen by computeScroll; reset to 0 before each fling or startScroll, which
     * all begin at y 0, so each step yields a delta rather than an absolute position.
     */
    private int mLastScrollY;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    /**
     * When the count shrank past the current item it is clamped, e.g. current 7 with 4 items left
     * becomes 3 (0 when empty), and the offset is dropped before remeasuring and redrawing.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            if (mCurrentItem >= count) {
                mCurrentItem = Math.max(0, count - 1);
                mScrollingOffset = 0;
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling or snap lets a touch catch the wheel mid-motion; the
                // true result makes onTouchEvent claim ACTION_DOWN, so the rest of the gesture
                // reaches this view.
                mScroller.forceFinished(true);
                startScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is old y minus new y, so negating it gives a positive delta when the
                // finger moves down, as doScroll expects.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                // Flings from y 0 over a near-unbounded range; computeScroll feeds the steps to
                // doScroll and stops early once the wheel reaches the first or last item.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mItemHeight <= 0) {
                    return false;
                }
                // Rounds the tap's distance from the view's center to whole items: with 40 px
                // items in a 200 px view, a tap at y 170 is 70 px below, 1.75 rounds to 2, so the
                // current item plus 2.
                float fromCenter = e.getY() - getHeight() / 2f;
                int items = Math.round(fromCenter / mItemHeight);
                int item = mCurrentItem + items;
                if (item >= 0 && item < getItemsCount()) {
                    for (OnWheelClickedListener listener : mClickingListeners) {
                        listener.onItemClicked(WheelView.this, item);
                    }
                    // Click listeners run first, while getCurrentItem still returns the old item;
                    // the change itself arrives later through doScroll as the animation passes
                    // items.
                    setCurrentItem(item, true);
                }
                return true;
            }
        });
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        mLinePaint.setColor(0xFFDDDDDD);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mCurrentItem = 0;
        mScrollingOffset = 0;
        mItemsLayout.removeAllViews();
        requestLayout();
        invalidate();
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 立即切换到 index 项（超出范围时取最近的有效项）
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 切换到 index 项；animated 为 true 时滚动过去
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (animated && mItemHeight > 0) {
            // Distance runs from the present position, partial offset included, to the target:
            // from item 2 with offset 0 to item 5 at 40 px, 80 - 200 = -120, which doScroll reads
            // as three items further on; listeners hear changes as doScroll reaches them.
            int position = mCurrentItem * mItemHeight - mScrollingOffset;
            int target = index * mItemHeight;
            mScroller.forceFinished(true);
            mLastScrollY = 0;
            startScrolling();
            mScroller.startScroll(0, 0, 0, position - target, JUSTIFY_DURATION);
            invalidate();
            return;
        }
        mScroller.forceFinished(true);
        mScrollingOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChanging(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void notifyChanging(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * 内容移动 delta 像素（正数向下），越过半项时换当前项，不超出第一项和最后一项
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        // With 40 px items, current 3, offset 0 and delta -25: position 145, clamped to
        // 0..(count-1)*40, item (145+20)/40 = 4, offset 160-145 = 15, so item 4 with the content
        // 15 px below center. A large delta can pass several items, reported as one change.
        int position = mCurrentItem * mItemHeight - mScrollingOffset - delta;
        position = Math.max(0, Math.min((count - 1) * mItemHeight, position));
        int item = (position + mItemHeight / 2) / mItemHeight;
        mScrollingOffset = item * mItemHeight - position;
        if (item != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = item;
            notifyChanging(old, item);
        }
        invalidate();
    }

    /**
     * 停下时把偏移滚回 0，使当前项落在两条线之间
     */
    private void justify() {
        // Animates the offset back to 0; e.g. offset 15 scrolls to y -15 and doScroll(-15) lands
        // exactly on the item. When that animation ends, computeScroll calls justify again, finds
        // offset 0 and ends scrolling.
        if (mScrollingOffset != 0) {
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, -mScrollingOffset, JUSTIFY_DURATION);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        // Runs as part of drawing; each pass hands the scroller's y change since the previous pass
        // to doScroll and invalidates again until the scroller is done, then snaps.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0) {
                int before = position();
                doScroll(delta);
                if (position() == before) {
                    // 已到第一项或最后一项
                    mScroller.forceFinished(true);
                }
            }
            if (mScroller.isFinished()) {
                justify();
            } else {
                invalidate();
            }
        }
    }

    private int position() {
        return mCurrentItem * mItemHeight - mScrollingOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        // Once the finger moves, parents are asked not to intercept, so vertical drags stay with
        // the wheel inside a scrolling container.
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A slow release leaves the scroller idle, so the snap starts here; after a fling the
        // detector has just started the scroller, and computeScroll snaps when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            justify();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    /**
     * Measures item 0, or the empty item when there are no items, without constraints and caches
     * its height; with no adapter or a 0 height it falls back to 40 dp, 80 px at density 2.
     */
    private int itemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        View sample = null;
        if (mAdapter != null) {
            sample = getItemsCount() > 0 ? mAdapter.getItem(0, null, mItemsLayout) : mAdapter.getEmptyItem(null, mItemsLayout);
        }
        if (sample != null) {
            sample.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = sample.getMeasuredHeight();
        }
        if (mItemHeight <= 0) {
            mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_HEIGHT_DP,
                    getResources().getDisplayMetrics());
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 40 px items, 5 visible and no padding, the view asks for 200 px.
        int height = itemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * 把当前项上下各 mVisibleItems / 2 + 1 项放进 mItemsLayout，超出范围的位置放空项
     */
    private void buildItems() {
        // With 5 visible, half is 3 and 7 slots are built, one more each side than shown so partly
        // scrolled edge items still draw; current 1 gives slots -2..4, the first two empty. Old
        // children are passed back by slot as convert views.
        int half = mVisibleItems / 2 + 1;
        mFirstItem = mCurrentItem - half;
        int total = half * 2 + 1;
        List<View> old = new ArrayList<>();
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            old.add(mItemsLayout.getChildAt(i));
        }
        mItemsLayout.removeAllViews();
        for (int i = 0; i < total; i++) {
            int index = mFirstItem + i;
            View convert = i < old.size() ? old.get(i) : null;
            View item = null;
            if (mAdapter != null && index >= 0 && index < getItemsCount()) {
                item = mAdapter.getItem(index, convert, mItemsLayout);
            }
            if (item == null && mAdapter != null) {
                item = mAdapter.getEmptyItem(convert, mItemsLayout);
            }
            if (item == null) {
                item = new View(getContext());
            }
            mItemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The layout is never attached to a window, so it has to be measured at the inner width
        // and laid out at the origin by hand before it can draw.
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemsLayout.layout(0, 0, mItemsLayout.getMeasuredWidth(), mItemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        buildItems();
        // Top of the center slot: 200 px height, no padding and 40 px items give (200 - 40) / 2 =
        // 80.
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mItemHeight) / 2;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Moves the layout up so the current item's slot (row 3 with 5 visible) sits at centerTop,
        // then down by the offset: 80 - 3*40 + 15 = -25 for offset 15.
        canvas.translate(getPaddingLeft(), centerTop - (mCurrentItem - mFirstItem) * mItemHeight + mScrollingOffset);
        mItemsLayout.draw(canvas);
        canvas.restore();
        // Drawn after restore, so the lines span the full width outside the padding clip and sit
        // over the items.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mLinePaint);
    }
}
