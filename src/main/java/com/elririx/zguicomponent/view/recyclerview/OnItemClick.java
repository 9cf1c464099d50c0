/*
 * Callback receiving the clicked item view and its adapter position.
 */
package com.elririx.zguicomponent.view.recyclerview;

import android.view.View;

public interface OnItemClick {
    void onItemClick(View view, int position);
}
