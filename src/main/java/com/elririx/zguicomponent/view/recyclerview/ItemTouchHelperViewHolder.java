/*
 * Callback for a view holder to react when dragging of its item starts.
 */
package com.elririx.zguicomponent.view.recyclerview;

public interface ItemTouchHelperViewHolder {

    /**
     * Item已经被选中，在拖动开始的时候执行
     */
    void onItemSelected();

}
