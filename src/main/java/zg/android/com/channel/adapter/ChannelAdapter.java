/*
 * Shows each channel string in a grid cell and reorders the shared list while dragging. A long
 * press on a cell hands its holder to the ItemTouchHelper, which calls back through
 * ItemDragHelperCallback into onItemMove. The holder's onItemSelected and onItemFinish swap the
 * cell background while it is lifted. The list is the caller's own instance, so any reordering
 * here is also seen by the activity.
 */
package zg.android.com.channel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zg.android.com.channel.helper.OnDragVHListener;
import zg.android.com.channel.helper.OnItemMoveListener;
import zg.android.com.classify.R;

/**
 * 我的频道 Adapter：长按条目开始拖动，拖动时交换列表中的位置；被拖起的条目换成高亮底色
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> implements OnItemMoveListener {

    private Context mContext;
    private ItemTouchHelper mItemTouchHelper;
    private List<String> mChannelList;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<String> channelList) {
        this.mContext = context;
        this.mItemTouchHelper = helper;
        this.mChannelList = channelList;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_channel, parent, false);
        final ChannelViewHolder holder = new ChannelViewHolder(view);
        // The listener is set once per created holder and captures that holder, so it keeps
        // working after the holder is rebound to another position.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemTouchHelper.startDrag(holder);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.tv_channel.setText(mChannelList.get(position));
    }

    @Override
    public int getItemCount() {
        return mChannelList == null ? 0 : mChannelList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the items in between rather than swapping two
        // entries. For example, moving from 0 to 2 on [A,B,C,D] removes A to give [B,C,D], then
        // inserts it at 2 to give [B,C,A,D].
        String item = mChannelList.get(fromPosition);
        mChannelList.remove(fromPosition);
        mChannelList.add(toPosition, item);
        // Must run inside onItemMove, because the callback returns true right after it and
        // ItemTouchHelper assumes the move is already applied.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 频道条目
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        TextView tv_channel;

        ChannelViewHolder(View itemView) {
            super(itemView);
            tv_channel = (TextView) itemView.findViewById(R.id.tv_channel);
        }

        @Override
        public void onItemSelected() {
            tv_channel.setBackgroundResource(R.drawable.bg_channel_drag);
        }

        @Override
        public void onItemFinish() {
            tv_channel.setBackgroundResource(R.drawable.bg_channel_normal);
        }
    }
}
