/** Stand-in for the SmartRefreshLayout library (not served by any registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What callers and listeners may do with a refresh layout. */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Pull-up loading works only while enabled (the default) and a load-more listener is set. */
    void setEnableLoadMore(boolean enabled);

    /** Header and footer colors: the first is the background, the second the text. */
    void setPrimaryColorsId(@ColorRes int... colorIds);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishRefresh(boolean success);

    void finishLoadMore(int delayed);

    void finishLoadMore(boolean success);
}
