/*
 * Lists ReadsBean entries as rows with an order, a user name and a status description, and styles
 * the first row, the last row and the rest differently. The adapter keeps the caller's list, and
 * addAll and clear change it in place and then call notifyDataSetChanged so onBindViewHolder
 * refreshes every shown row. Rows carry no click handler, and a listener can still be stored with
 * setOnItemClickListener.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.ReadsBean;

public class ReadsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * Swapped for the caller's list by the constructor, so the rows are shared with the caller.
     */
    private List<ReadsBean> listBean = new ArrayList<ReadsBean>();
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * Keeps the list by reference; notifyDataSetChanged marks all data as new.
     */
    public ReadsAdapter(Context context, List<ReadsBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds everything. This lets the former last row switch to the middle style,
     * because the last-row test uses the current size.
     */
    public void addAll(List<ReadsBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list, so the caller's list is emptied too.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * One row layout is used for every position; attachToRoot false leaves adding the view to
     * RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reads_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the three cells and the row container once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order;
        public TextView tv_status;
        public TextView tv_userName;
        public RelativeLayout rl_item;

        ViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            rl_item = itemView.findViewById(R.id.rl_item);
        }

    }


    /**
     * Restyles and refills the row on each bind. A null entry skips both and leaves the holder as
     * it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReadsBean bean = listBean.get(position);
        if (bean != null) {

            // Only backgrounds change here; no text color is set, so the cells keep the color from
            // the layout. With 3 rows, index 0 is gray, 1 is the middle white set and 2 is the
            // last-row set. A single row takes the gray set, because index 0 is tested first.
            if (position == 0) {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_ltr_bg_gray);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tr_bg_gray);
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tr_bg_gray);
            } else if (position == listBean.size() - 1) {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tb_bg_white);
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
            } else {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_ltr_bg_white);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tr_bg_white);
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tr_bg_white);
            }

            ((ViewHolder) holder).tv_order.setText(bean.getOrder());
            ((ViewHolder) holder).tv_userName.setText(bean.getUserName());
            ((ViewHolder) holder).tv_status.setText(bean.getStatusDesc());

        }

    }

    @Override
    public int getItemCount() {
        // Treats a null list as having no rows.
        return listBean == null ? 0 : listBean.size();
    }


    /**
     * Stores the listener; binding here attaches no view to it.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Row callback interface with six methods, declared the same way in each adapter of this
     * package.
     */
    public interface onItemClickListener {
        public void onItemClick(View view, int position);

        public void onRightItemClick(View view, int position);

        public void onLeftItemClick(View view, int position);

        public void onBtnClick(View view, int position);

        public void onBtnCancelClick(View view, int position);

        public void lookBigImgOnClick(View view, int pos, List<String> picList);

    }

}
