/*
 * Callback receiving the long-clicked item view and its adapter position.
 */
package com.elririx.zguicomponent.view.recyclerview;

import android.view.View;

public interface OnLongItemClick {
    void onLongItemClick(View v, int position);
}
