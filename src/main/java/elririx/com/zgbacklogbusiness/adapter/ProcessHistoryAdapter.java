/*
 * Shows ProcessHistoryBean entries as rows, each with an order, a user name, a task name, a note,
 * a status and a time. The adapter keeps the caller's list, and addAll and clear change it in
 * place before calling notifyDataSetChanged, so onBindViewHolder refills every shown row.
 * ViewHolder finds each row's label and value views once, and binding writes only the value views.
 * A listener can be stored with setOnItemClickListener, and binding attaches no click handler.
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
import elririx.com.zgbacklogbusiness.bean.ProcessHistoryBean;

public class ProcessHistoryAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * Replaced by the caller's list in the constructor, so the adapter and the caller share the
     * same rows.
     */
    private List<ProcessHistoryBean> listBean = new ArrayList<ProcessHistoryBean>();
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * Keeps the list by reference without copying it; notifyDataSetChanged marks the whole data
     * set as new.
     */
    public ProcessHistoryAdapter(Context context, List<ProcessHistoryBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in the given order after the current rows, then rebinds every shown row.
     */
    public void addAll(List<ProcessHistoryBean> list) {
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
     * Inflates the same history row layout for every position; attachToRoot false leaves adding
     * the view to RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_processhistory_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds two groups of text views. The *_title views keep the text the layout gives them,
     * because binding never writes them. The value views are filled by onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_title;
        public TextView tv_approveName_title;
        public TextView tv_taskName_title;
        public TextView tv_approveNote_title;
        public TextView tv_approveStatus_title;
        public TextView tv_approveDate_title;
        public TextView tv_order;
        public TextView tv_approveName;
        public TextView tv_taskName;
        public TextView tv_approveNote;
        public TextView tv_approveStatus;
        public TextView tv_approveDate;
        public RelativeLayout rl_item;

        /**
         * Resolves every view once, when the holder is created, so binding a recycled row is only
         * a set of setText calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_approveName_title = itemView.findViewById(R.id.tv_approveName_title);
            tv_taskName_title = itemView.findViewById(R.id.tv_taskName_title);
            tv_approveNote_title = itemView.findViewById(R.id.tv_approveNote_title);
            tv_approveStatus_title = itemView.findViewById(R.id.tv_approveStatus_title);
            tv_approveDate_title = itemView.findViewById(R.id.tv_approveDate_title);

            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_approveName = itemView.findViewById(R.id.tv_approveName);
            tv_taskName = itemView.findViewById(R.id.tv_taskName);
            tv_approveNote = itemView.findViewById(R.id.tv_approveNote);
            tv_approveStatus = itemView.findViewById(R.id.tv_approveStatus);
            tv_approveDate = itemView.findViewById(R.id.tv_approveDate);
            rl_item = itemView.findViewById(R.id.rl_item);
        }

    }


    /**
     * Writes all six value views on each bind, so a recycled holder shows none of its earlier
     * row's text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProcessHistoryBean bean = listBean.get(position);
        // A null entry skips binding and leaves the holder with what it showed before.
        if (bean != null) {
            ((ViewHolder) holder).tv_order.setText(bean.getOrder());
            ((ViewHolder) holder).tv_approveName.setText(bean.getUserName());
            ((ViewHolder) holder).tv_taskName.setText(bean.getTaskName());
            ((ViewHolder) holder).tv_approveNote.setText(bean.getApproveNote());
            ((ViewHolder) holder).tv_approveStatus.setText(bean.getApproveStatus());
            ((ViewHolder) holder).tv_approveDate.setText(bean.getApproveTime());
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return listBean == null ? 0 : listBean.size();
    }


    /**
     * Stores the listener; the shown binding attaches no view to it.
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
