/*
 * Shows FlowInstanceBean entries as rows in a RecyclerView, each with a definition name, a title
 * and a shortened start time. The adapter keeps the list it was given. addAll and clear change
 * that list in place and then call notifyDataSetChanged, so every shown row is rebound by
 * onBindViewHolder. onCreateViewHolder inflates one row layout, and ViewHolder looks its views up
 * once. onBindViewHolder fills those views and wires a row click to the listener set with
 * setOnItemClickListener, reporting the bound position.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import elririx.com.zgbacklogbusiness.bean.FlowInstanceBean;

public class BacklogFlowListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this default with the caller's own list, so later changes made
     * through addAll or clear also show up in the caller's list.
     */
    private List<FlowInstanceBean> listBean = new ArrayList<FlowInstanceBean>();
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; the click handler checks for null, so
     * clicks made before then are dropped.
     */
    private onItemClickListener mListener;

    /**
     * Keeps the given list by reference, without copying it; notifyDataSetChanged here marks the
     * whole data set as new.
     */
    public BacklogFlowListAdapter(Context context, List<FlowInstanceBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and refreshes all of them, so existing rows keep their
     * positions and new ones follow in the order of the given list.
     */
    public void addAll(List<FlowInstanceBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the list passed to the constructor becomes empty too.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * There is only one view type, so viewType is ignored. Passing the parent with attachToRoot
     * false gives the row root its layout params from the parent without adding it to the parent
     * here.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backlogflow_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's views once per holder, so binding a recycled row needs no new lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_info;
        public RelativeLayout rl_item;
        public TextView tv_procStartTime;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_info = itemView.findViewById(R.id.tv_info);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_procStartTime = itemView.findViewById(R.id.tv_procStartTime);
        }

    }


    /**
     * Runs each time a row is shown or rebound. A null entry skips all binding, so the holder
     * keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FlowInstanceBean bean = listBean.get(position);
        if (bean != null) {
            ((ViewHolder) holder).tv_title.setText(bean.getProcDefName());
            ((ViewHolder) holder).tv_info.setText(bean.getProcTitle());
            // Keeps only the first two colon-separated fields, so "09:05:30" is shown as "09:05";
            // a value without a colon, such as a date alone, is shown as it is. An empty or null
            // value clears the time view, so a recycled row keeps no earlier row's time.
            String procStartTime = bean.getProcStartTime();
            if (!TextUtils.isEmpty(procStartTime)){
                String[] newTime = procStartTime.split(":");
                ((ViewHolder) holder).tv_procStartTime.setText(newTime.length > 1 ? newTime[0]+":"+newTime[1] : procStartTime);
            } else {
                ((ViewHolder) holder).tv_procStartTime.setText("");
            }

            ((ViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                // A new listener replaces the holder's earlier one on each bind. The position is
                // captured at bind time and is the index passed to onItemClick.
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to VdsAgent first, then forwards it only when a listener is
                    // set.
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
        // A null list counts as zero rows, so RecyclerView requests no bindings.
        return listBean == null ? 0 : listBean.size();
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Callback for row events; of its six methods, this adapter calls only onItemClick, with the
     * clicked view and the bound position.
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
