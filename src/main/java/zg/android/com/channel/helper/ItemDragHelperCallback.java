/*
 * Sets up drag-only reordering for a RecyclerView. Grid layouts may move in four directions, other
 * layouts only up and down, and swiping is off. onMove passes both adapter positions to the
 * adapter when it implements OnItemMoveListener, and refuses moves between different view types.
 * Selection and clearView notify the holder when it implements OnDragVHListener. With long-press
 * dragging disabled, a drag starts only when code calls startDrag on the ItemTouchHelper.
 */
package zg.android.com.channel.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表拖动排序的回调：网格可上下左右拖动、列表只能上下拖动，不支持侧滑删除。
 * 拖动交换时通知实现了 OnItemMoveListener 的 Adapter，选中和放下时通知实现了 OnDragVHListener 的 ViewHolder。
 * 默认不开启长按拖动（由调用方 startDrag 或子类重写 isLongPressDragEnabled）
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // StaggeredGridLayoutManager is checked separately because it does not extend
        // GridLayoutManager.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 不支持侧滑
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同类型的条目之间不交换
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move has happened, so the adapter must already
        // have updated its data and notified the move inside onItemMove.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener listener = (OnItemMoveListener) recyclerView.getAdapter();
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        // When the adapter is not a listener nothing is moved, and false leaves the dragged item
        // where it was.
        return false;
    }

    /**
     * Left empty because the swipe flags are zero, so ItemTouchHelper never reports a swipe here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 条目被拖起时通知 ViewHolder
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖动结束或放弃时通知 ViewHolder
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 不支持长按拖动，由调用方决定何时开始拖动
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 不支持侧滑
        return false;
    }
}
