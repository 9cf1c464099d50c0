/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling the content down while it cannot scroll up reveals the header
 * and, past the header's height, starts a refresh; pulling up at the bottom does the same with
 * the footer and load-more. The content stays shifted until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4, CLOSING = 5;
    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private int[] mColors;

    private int mState = IDLE;
    private float mOffset;
    private float mDownY;
    private final int mTouchSlop;
    private final int mDefaultSize;
    private ValueAnimator mAnimator;
    /** Counts refreshes and loads, so a late finish call cannot end a newer one. */
    private int mRound;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // In this stub the 60dp fallback serves both edges, while the library defaults to 100dp
        // for the header and 60dp for the footer.
        mDefaultSize = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- RefreshLayout ----

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setPrimaryColorsId(@ColorRes int... colorIds) {
        mColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mHeader != null) applyColors(mHeader.getView());
        if (mFooter != null) applyColors(mFooter.getView());
    }

    @Override
    public void finishRefresh() {
        finish(REFRESHING, 0, true);
    }

    @Override
    public void finishRefresh(int delayed) {
        finish(REFRESHING, delayed, true);
    }

    @Override
    public void finishRefresh(boolean success) {
        finish(REFRESHING, 0, success);
    }

    @Override
    public void finishLoadMore(int delayed) {
        finish(LOADING, delayed, true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        finish(LOADING, 0, success);
    }

    // ---- state ----

    /** Ends a refresh or load that is running; a call for the other kind, or when idle, does nothing. */
    private void finish(final int which, int delayed, final boolean success) {
        final int round = mRound;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != which || mRound != round) return;
                mState = CLOSING;
                if (which == REFRESHING) {
                    showHeader(success ? "刷新完成" : "刷新失败", false);
                } else {
                    showFooter(success ? "加载完成" : "加载失败", false);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRound == round) animateTo(0, true);
                    }
                }, 300);
            }
        }, Math.max(0, delayed));
    }

    private void beginRefresh() {
        mState = REFRESHING;
        mRound++;
        showHeader("正在刷新...", true);
        animateTo(headerHeight(), false);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void beginLoadMore() {
        mState = LOADING;
        mRound++;
        showFooter("正在加载...", true);
        animateTo(-footerHeight(), false);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    /** Slides the content to the offset; toIdle ends the gesture there, back at rest. */
    private void animateTo(float target, final boolean toIdle) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && toIdle) mState = IDLE;
            }
        });
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mContent != null) mContent.setTranslationY(offset);
        if (mHeader != null) mHeader.getView().setTranslationY(offset);
        if (mFooter != null) mFooter.getView().setTranslationY(offset);
    }

    private void showHeader(CharSequence text, boolean busy) {
        if (mHeader != null) mHeader.showState(text, busy);
    }

    private void showFooter(CharSequence text, boolean busy) {
        if (mFooter != null) mFooter.showState(text, busy);
    }

    private int headerHeight() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultSize;
    }

    private int footerHeight() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultSize;
    }

    // ---- children ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike the library, which on inflation takes an XML child that is a RefreshHeader or
        // RefreshFooter as that edge, this stub only picks the first child that is not already the
        // header or footer as content, so such a child would become the content here.
        if (mContent == null) {
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                }
            }
        }
        // With no creator set, this stub adds no header or footer and pulling just shifts the
        // content, whereas the library falls back to its own default header and footer.
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addEdgeView(mHeader.getView());
            mHeader.showState("下拉刷新", false);
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addEdgeView(mFooter.getView());
            mFooter.showState("上拉加载更多", false);
        }
    }

    private void addEdgeView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mDefaultSize));
        }
        applyColors(view);
        addView(view);
    }

    private void applyColors(View view) {
        if (mColors == null) return;
        if (mColors.length > 0) view.setBackgroundColor(mColors[0]);
        if (mColors.length > 1) setTextColor(view, mColors[1]);
    }

    private static void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setTextColor(group.getChildAt(i), color);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.end();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            w = mContent.getMeasuredWidth();
            h = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int inner = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) continue;
            int lh = child.getLayoutParams() == null ? -2 : child.getLayoutParams().height;
            child.measure(inner, lh >= 0 ? MeasureSpec.makeMeasureSpec(lh, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only canScrollVertically on the content and its visible children is consulted here,
        // while the library also takes part in nested scrolling as a NestedScrollingParent, which
        // this stub does not.
        if (!isEnabled() || mContent == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            default:
                break;
        }
        return mState == DRAG_DOWN || mState == DRAG_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) return false;
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(y);
                if (mState == DRAG_DOWN) {
                    float offset = Math.max(0, (y - mDownY) * DRAG_RATE);
                    moveTo(offset);
                    showHeader(offset >= headerHeight() ? "释放立即刷新" : "下拉刷新", false);
                } else if (mState == DRAG_UP) {
                    float offset = Math.min(0, (y - mDownY) * DRAG_RATE);
                    moveTo(offset);
                    showFooter(-offset >= footerHeight() ? "释放立即加载" : "上拉加载更多", false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == DRAG_DOWN) {
                    if (mOffset >= headerHeight()) {
                        beginRefresh();
                    } else {
                        mState = CLOSING;
                        animateTo(0, true);
                    }
                } else if (mState == DRAG_UP) {
                    if (-mOffset >= footerHeight()) {
                        beginLoadMore();
                    } else {
                        mState = CLOSING;
                        animateTo(0, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfNeeded(float y) {
        if (mState != IDLE) return;
        float dy = y - mDownY;
        if (dy > mTouchSlop && mRefreshListener != null && !canScroll(mContent, -1)) {
            mState = DRAG_DOWN;
            mDownY = y;
        } else if (-dy > mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !canScroll(mContent, 1)) {
            mState = DRAG_UP;
            mDownY = y;
        }
    }

    /** Whether the view or any visible view inside it can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
