package zg.android.com.channel.helper;

/**
 * RecyclerView数据交换监听
 * */
public interface OnItemMoveListener {
    /**
     * Item数据交换时触发
     *
     * @param fromPosition 拖动前的位置
     * @param toPosition   拖动后的位置
     */
    void onItemMove(int fromPosition, int toPosition);
}
