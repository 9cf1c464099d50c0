/*
 * Binds a list of WfTableBean rows to a RecyclerView, one item_wftable_layout row per bean showing
 * its table name. Each row gets a border drawable chosen from its position and the list size. A
 * click on the row's action view is passed to a single registered listener, along with the row
 * position. The adapter keeps the list it was given rather than a copy, and addAll and clear
 * change that same list and then refresh every row.
 */
package elririx.com.zgbacklogbusiness.adapter;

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
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.WfTableBean;

public class WFTableAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private onItemClickListener mListener;
    /**
     * Replaced by the constructor argument. getItemCount treats a null list as empty.
     */
    private List<WfTableBean> listBean = new ArrayList<>();
    private Context mContext;

    public WFTableAdapter(Context mContext, List<WfTableBean> listBean) {
        this.mContext = mContext;
        // Stores the caller's list reference, so addAll and clear change the caller's list too.
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<WfTableBean> listBean){
        // A full refresh is needed here: after appending, the old last row must be rebound to lose
        // its last-row background.
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear(){
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wftable_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry is skipped, so this call sets no text, background or click handler for its
        // row.
        final WfTableBean bean = listBean.get(position);
        if (bean != null) {
            // Example with three rows: positions 0, 1 and 2 get btn_border_ltr_bg_white,
            // btn_border_tr_bg_white and btn_border_tblr_bg_white. A single row gets
            // btn_border_tblr_bg_white.
            if (listBean.size() == 1) {
                ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
            } else {
                if (position == 0) {
                    ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_ltr_bg_white);
                } else if (position == listBean.size() - 1) {
                    ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_tblr_bg_white);
                } else {
                    ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_tr_bg_white);
                }
            }
            ((ViewHolder) holder).tv_name.setText(bean.getTableName());
            ((ViewHolder) holder).tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to GrowingIO's click tracking before it is forwarded.
                    VdsAgent.onClick(this, v);
                    // With no listener set, the click is only tracked.
                    if (null != mListener) {
                        mListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == listBean ? 0 : listBean.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does no id lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_action;
        public TextView tv_name;
        public RelativeLayout rl_item;
        public LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            tv_action = view.findViewById(R.id.tv_action);
            tv_name = view.findViewById(R.id.tv_name);
            rl_item = view.findViewById(R.id.rl_item);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Replaces any earlier listener. Because onClick reads mListener when it runs, this can be
     * called before or after rows are bound.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This adapter calls only onItemClick. The other five callbacks are never called here.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnCancelClick(View view, int position);
        void onBtnClick(View view, int position);
        void lookBigImgOnClick(View view, int position, List<String> imgList);
    }
}
