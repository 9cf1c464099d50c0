package com.elririx.zguicomponent.view.recyclerview;

/**
 * Implementations return true only when the item really moved.
 */
public interface ItemTouchHelperAdapter {

    /**
     *  G在拖动的时候被调用
     * @param fromPosition
     * @param toPosition
     * @return 如果移动了Item，返回true,并且Item移动成功了
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
