/** Stand-in for the LoadingLayout library (not served by any registry here): only the members this app calls. */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the content given in XML and shows either it, an "empty" message or an error message
 * that retries when tapped. The message views are built here in code.
 */
public class LoadingLayout extends FrameLayout {

    private final TextView mEmptyView;
    private final TextView mErrorView;
    /** Content views hidden while a message shows, made visible again by showContent. */
    private final List<View> mHiddenContent = new ArrayList<>();

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyView = message(context, "暂无数据");
        mErrorView = message(context, "加载失败，点击重试");
    }

    private TextView message(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    /** Called when the error message is tapped. */
    public void setRetryListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /** Shows only the given message view, or the content when it is null. */
    private void show(View message) {
        if (mEmptyView.getParent() == null) {
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mEmptyView.setVisibility(message == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(message == mErrorView ? VISIBLE : GONE);
        if (message == null) {
            for (View child : mHiddenContent) child.setVisibility(VISIBLE);
            mHiddenContent.clear();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mEmptyView && child != mErrorView && child.getVisibility() == VISIBLE) {
                    child.setVisibility(GONE);
                    mHiddenContent.add(child);
                }
            }
        }
    }
}
