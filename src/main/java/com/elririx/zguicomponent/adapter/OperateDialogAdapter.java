/*
 * Binds a list of OperateDialogBean items to RecyclerView rows. Each row shows the bean's name, a
 * divider that is hidden on the last row, and a text color that reflects whether the bean is
 * enabled. The adapter holds the caller's list object, so addAll and clear change that same list
 * and then refresh every row. Row taps go, with their bound position, to the listener set through
 * setOnItemClickListener, but only for enabled beans.
 */
package com.elririx.zguicomponent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.R;
import com.elririx.zguicomponent.model.OperateDialogBean;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OperateDialogAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<OperateDialogBean> listBean = new ArrayList<OperateDialogBean>();

    private Context mContext;
    private onItemClickListener mListener;
    public OperateDialogAdapter(Context context, List<OperateDialogBean> tiles) {
        mContext = context;
        // Keeps a reference to the caller's list, not a copy, so later changes on either side show
        // up in the rows after the next refresh.
        listBean = tiles;
        notifyDataSetChanged();
    }

    public void addAll(List<OperateDialogBean> tiles) {
        listBean.addAll(tiles);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_operatedialog_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OperateDialogBean bean = listBean.get(position);
        if (bean != null) {
            ((ViewHolder)holder).tv_title.setText(bean.getName());
            // Holders are recycled, so both branches set the divider. Otherwise a holder that once
            // showed the last row would keep its divider hidden at another position.
            if(position == listBean.size()-1){
                View lineView = ((ViewHolder)holder).line_view;
                lineView.setVisibility(View.GONE);
                // Each visibility change is also reported to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(lineView, View.GONE);
            }else{
                View lineView = ((ViewHolder)holder).line_view;
                lineView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            }

            // Enabled beans get dark text (0xFF333333) and disabled ones a pale gray (0xFFDEDEDE).
            // Disabled rows still receive taps, but the tap is ignored below.
            if(bean.isEnabled()){
                ((ViewHolder)holder).tv_title.setTextColor(0xFF333333);
            }else{
                ((ViewHolder)holder).tv_title.setTextColor(0xFFDEDEDE);
            }
            ((ViewHolder)holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Uses the position captured at bind time. A tap needs both a listener and an
                    // enabled bean, otherwise nothing happens.
                    if (mListener != null && bean.isEnabled()) {
                        mListener.onItemClick(view, position);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is held.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_item;
        public TextView tv_title;
        private LinearLayout ll_content;
        private View line_view;
        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rl_item =  view.findViewById(R.id.rl_item);
            line_view =  view.findViewById(R.id.line_view);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }


    /**
     * item点击事件
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops tap delivery.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }
}
