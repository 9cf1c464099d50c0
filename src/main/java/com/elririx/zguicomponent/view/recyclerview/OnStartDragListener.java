/*
 * Callback handed the RecyclerView.ViewHolder of an item whose drag is about to begin.
 */
package com.elririx.zguicomponent.view.recyclerview;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    // 当一个view开始被拖拽的时候调用，用来接触一个ItemTouchHelper.startDrag(ViewHolder) 事件

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
