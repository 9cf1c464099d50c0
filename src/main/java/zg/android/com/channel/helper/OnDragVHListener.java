package zg.android.com.channel.helper;

/**
 * RecyclerView Item绑定Touch相应
 * */
public interface OnDragVHListener {
    /**
     * Item被选中时触发
     */
    void onItemSelected();

    /**
     * 拖动结束或者放弃拖动时触发
     */
    void onItemFinish();
}
