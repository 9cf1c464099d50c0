/*
 * Shows a two-level list in which each FlowBean row has a name, an icon and a nested list of its
 * child items drawn by BacklogChildAdapter. A tap on a child goes from that child adapter's
 * listener to this adapter's listener through the three-argument onItemClick, carrying the child's
 * parent id. The adapter keeps the caller's list, and addAll and clear change it in place before
 * refreshing the view.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririx.zguicomponent.view.MyRecyclerView;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.FlowBean;

/**
 * class description:  待办模块 的 适配器
 */
public class BacklogAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<FlowBean> listBean = new ArrayList<>();

    /**
     * Shares the caller's list rather than copying it.
     */
    public BacklogAdapter(Context context, List<FlowBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<FlowBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_flow_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FlowBean bean = listBean.get(position);
        if (bean != null) {
            ((ViewHolder) holder).tv_name.setText(bean.getName());
            // Glide shows the home_function_zw placeholder until the icon loads. Because the load
            // targets the holder's image view, Glide replaces any load still pending for that view
            // when the row is recycled.
            Glide.with(mContext).load(bean.getIconUrl()).placeholder(R.mipmap.home_function_zw).into(((ViewHolder) holder).img_left);
            // Each bind builds a fresh layout manager and child adapter from this row's items.
            // When the items list is null or empty the child list gets no adapter, so a recycled
            // row shows no earlier group's children.
            if (bean.getItems() != null && bean.getItems().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                ((ViewHolder) holder).rv_child.setLayoutManager(linearLayoutManager);
                // A new child adapter and listener are made on every bind. The listener reads
                // mListener when a tap happens, so a listener set on this adapter after binding
                // still receives child taps.
                BacklogChildAdapter sonAp = new BacklogChildAdapter(mContext, bean.getItems());
                ((ViewHolder) holder).rv_child.setAdapter(sonAp);
                //事件回调处理
                sonAp.setOnItemClickListener(new BacklogChildAdapter.onItemClickListener() {
                    // BacklogChildAdapter only ever calls the three-argument onItemClick, so the
                    // remaining callbacks here are left empty.
                    @Override
                    public void onItemClick(View v, int position) {

                    }

                    @Override
                    public void onItemClick(View v, int position, String parentId) {
                        // The position here is the child's index inside this group, because the
                        // callback parameter hides the outer row position. No row position is
                        // passed on, only the child's parentId.
                        if (mListener != null) {
                            mListener.onItemClick(v, position, parentId);
                        }
                    }

                    @Override
                    public void onLeftItemClick(View v, int position) {

                    }

                    @Override
                    public void onRightItemClick(View v, int position) {

                    }

                    @Override
                    public void onBtnCancelClick(View v, int position) {

                    }

                    @Override
                    public void onBtnClick(View v, int position) {

                    }

                    @Override
                    public void lookBigImgOnClick(View v, int position, List<String> picList) {

                    }

                });
            } else {
                ((ViewHolder) holder).rv_child.setAdapter(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (listBean == null ? 0 : listBean.size());
    }


    /**
     * Caches the row views once at inflation so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        MyRecyclerView rv_child;
        public ImageView img_left;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            rv_child = view.findViewById(R.id.rv_child);
            img_left = view.findViewById(R.id.img_left);
        }
    }

    /**
     * 注册监听器
     *
     * @param listener onItemClickListener
     */
    private onItemClickListener mListener;

    /**
     * Replaces any earlier listener; child taps that arrive while it is null are dropped.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 回调接口
     */
    public interface onItemClickListener {
        /**
         * item点击事件
         *
         * @param v
         * @param position
         */
        void onItemClick(View v, int position);

        /**
         * The only method this adapter calls, forwarding child taps with their parent id.
         */
        void onItemClick(View v, int position, String parentId);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void onBtnClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> picList);

    }
}
