/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The view shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    /** The view the layout places above its content. */
    @NonNull
    View getView();

    /** Shows the layout's current state; busy is true while the refresh runs. */
    void showState(CharSequence text, boolean busy);
}
