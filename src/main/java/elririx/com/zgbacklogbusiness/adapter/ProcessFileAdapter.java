/*
 * Lists ProcessFileBean entries as rows with an order, a file name and an upload time, and styles
 * the first row, the last row and the rows between them differently. The adapter keeps the
 * caller's list and changes it in place through addAll and clear. Each change is followed by
 * notifyDataSetChanged, so onBindViewHolder restyles and refills every shown row. Only the cell
 * holding the file name is clickable, and it forwards the bound position to the listener set with
 * setOnItemClickListener.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.ProcessFileBean;

public class ProcessFileAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * The constructor swaps this default for the caller's list, so both refer to the same rows.
     */
    private List<ProcessFileBean> listBean = new ArrayList<ProcessFileBean>();
    private Context mContext;
    /**
     * Null until setOnItemClickListener runs; the click handler ignores taps while it is null.
     */
    private onItemClickListener mListener;

    /**
     * Stores the list by reference, so changes the caller makes later to that list appear here
     * after the next notify.
     */
    public ProcessFileAdapter(Context context, List<ProcessFileBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and rebinds everything. This also lets the previous last row lose
     * its last-row style, because that style depends on the current size.
     */
    public void addAll(List<ProcessFileBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list as well, since it is the same object.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses one row layout for every position, so viewType is not consulted; attachToRoot is false
     * so the parent still controls adding the view.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_processfile_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks the cell views up once per holder; tv_userName is reused here to show the file name.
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
     * Rebinds style, text and click handler together. A null entry skips all three, so the holder
     * keeps what it had.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProcessFileBean bean = listBean.get(position);
        if (bean != null) {

            // Each branch sets all three backgrounds and the name's text color, so a recycled
            // holder never keeps an earlier row's look. With 3 rows, index 0 takes the gray set, 1
            // the middle white set and 2 the last-row set. With a single row, index 0 matches the
            // first test and is styled gray rather than as the last row.
            if (position == 0) {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_ltr_bg_gray);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tr_bg_gray);
                ((ViewHolder) holder).tv_userName.setTextColor(Color.parseColor("#333333"));
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tr_bg_gray);
            } else if (position == listBean.size() - 1) {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tb_bg_white);
                ((ViewHolder) holder).tv_userName.setTextColor(Color.parseColor("#719BEF"));
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
            } else {
                ((ViewHolder) holder).tv_order.setBackgroundResource(R.drawable.btn_border_ltr_bg_white);
                ((ViewHolder) holder).tv_userName.setBackgroundResource(R.drawable.btn_border_tr_bg_white);
                ((ViewHolder) holder).tv_userName.setTextColor(Color.parseColor("#719BEF"));
                ((ViewHolder) holder).tv_status.setBackgroundResource(R.drawable.btn_border_tr_bg_white);
            }

            ((ViewHolder) holder).tv_order.setText(bean.getOrder());
            ((ViewHolder) holder).tv_userName.setText(bean.getFileName());
            ((ViewHolder) holder).tv_status.setText(bean.getUploadTime());

            ((ViewHolder) holder).tv_userName.setOnClickListener(new View.OnClickListener() {
                // Only the file-name view gets this handler, not rl_item, so taps elsewhere in the
                // row do nothing.
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Hands the click to VdsAgent first, then calls onItemClick with the position
                    // captured at bind time, if a listener exists.
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return listBean == null ? 0 : listBean.size();
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Row callback; of its six methods, this adapter calls only onItemClick.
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
