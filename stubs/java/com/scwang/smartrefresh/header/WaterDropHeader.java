/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A plain header: one centred line of text telling the refresh state. */
public class WaterDropHeader extends TextView implements RefreshHeader {

    public WaterDropHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void showState(CharSequence text, boolean busy) {
        setText(text);
    }
}
