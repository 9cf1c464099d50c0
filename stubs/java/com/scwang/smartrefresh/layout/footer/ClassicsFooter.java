/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A footer with a small spinner, shown while loading, beside a line of state text. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar mSpinner;
    private final TextView mText;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        mText = new TextView(context);
        mText.setTextSize(14);
        addView(mSpinner);
        addView(mText);
        setDrawableSize(20);
    }

    /** Sets the spinner's width and height, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(px, px);
        lp.rightMargin = px / 2;
        mSpinner.setLayoutParams(lp);
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void showState(CharSequence text, boolean busy) {
        mText.setText(text);
        mSpinner.setVisibility(busy ? VISIBLE : GONE);
    }
}
