/*
 * Shows a list of DetailChildInfoBean rows, each holding its own nested list of field values drawn
 * by BacklogDetailSunAdapter. The nested adapter reports a tap on a field through the
 * three-argument onItemClick, and this adapter passes it on unchanged to its own listener. The
 * adapter keeps the caller's list, and addAll and clear change that list in place before
 * refreshing.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elririx.zguicomponent.view.MyRecyclerView;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.DetailChildInfoBean;

/**
 * class description:  待办详情模块 的 适配器
 */
public class BacklogDetailChildAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<DetailChildInfoBean> listBean = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so changes made through addAll and clear are seen by
     * the caller as well.
     */
    public BacklogDetailChildAdapter(Context context, List<DetailChildInfoBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<DetailChildInfoBean> list) {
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
                R.layout.item_detailchild_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast of holder below holds because onCreateViewHolder only makes this class's
        // ViewHolder. Null entries are skipped.
        DetailChildInfoBean bean = listBean.get(position);
        if (bean != null) {
            // Each bind builds a fresh vertical layout manager and a BacklogDetailSunAdapter over
            // this row's field list. When the field list is null or empty the nested list gets no
            // adapter, so a recycled holder shows no earlier row's fields.
            if (bean.getFieldList() != null && bean.getFieldList().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((ViewHolder) holder).rv_child.setLayoutManager(linearLayoutManager);
                // The nested adapter receives this row's field list itself, not a copy. Its
                // listener reads mListener when a tap occurs, so registering a listener here after
                // binding still takes effect.
                BacklogDetailSunAdapter sonAp = new BacklogDetailSunAdapter(mContext, bean.getFieldList());
                ((ViewHolder) holder).rv_child.setAdapter(sonAp);
                //事件回调处理
                sonAp.setOnItemClickListener(new BacklogDetailSunAdapter.onItemClickListener() {
                    // BacklogDetailSunAdapter only calls the three-argument onItemClick, so the
                    // other callbacks stay empty.
                    @Override
                    public void onItemClick(View v, int position) {

                    }

                    @Override
                    public void onItemClick(View v, int position, String parentId) {
                        // The position is the field's index inside this row's nested list, because
                        // the callback parameter hides the outer row position. parentId arrives as
                        // null because the nested adapter passes none.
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
     * Only the nested list view is looked up, since each row's content comes entirely from its
     * nested adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
       MyRecyclerView rv_child;

        ViewHolder(View view) {
            super(view);
            rv_child = view.findViewById(R.id.rv_child);
        }
    }

    /**
     * 注册监听器
     *
     * @param listener onItemClickListener
     */
    private onItemClickListener mListener;

    /**
     * Replaces any earlier listener; taps that arrive while it is null are dropped.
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
         * The only method this adapter calls, forwarding taps from the nested field list.
         */
        void onItemClick(View v, int position, String parentId);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void onBtnClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> picList);

    }
}
