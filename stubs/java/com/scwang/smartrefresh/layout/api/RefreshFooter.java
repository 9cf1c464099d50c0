/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The view shown below the content while it is pulled up or loading more. */
public interface RefreshFooter {
    /** The view the layout places below its content. */
    @NonNull
    View getView();

    /** Shows the layout's current state; busy is true while loading runs. */
    void showState(CharSequence text, boolean busy);
}
