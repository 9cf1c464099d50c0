/*
 * Binds StoresReportBean rows to a RecyclerView, each row showing a name, two signed quantities
 * and a nested list of the bean's detail entries. The adapter keeps the caller's list object and
 * redraws every row on addAll or clear. onBindViewHolder formats each quantity after rounding it
 * to one decimal and colours it by sign. It then builds a fresh LinearLayoutManager and
 * ReportChildAdapter from the row's detail list, so the child MyRecyclerView shows the details of
 * the bean bound to that position, and it shows or hides ll_total by the detail count.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zguicomponent.view.MyRecyclerView;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.StoresReportBean;

public class ReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor swaps this empty list for the caller's list, so that object is the one read
     * here and mutated by addAll and clear. Both of those need it to be non-null.
     */
    private List<StoresReportBean> listBean = new ArrayList<>();
    private Context mContext;

    public ReportAdapter(Context context, List<StoresReportBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }
    /**
     * Adds to the caller's own list and redraws every row, including every nested child list.
     */
    public void addAll(List<StoresReportBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Clears the caller's list in place and redraws.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early, so the recycled row keeps the name, quantities and child
        // adapter from its last bind.
        StoresReportBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_name.setText(bean.getItIcFirstName());
        // A non-empty A quantity is rounded to one decimal, and the rounded value picks the
        // display. Zero shows "-", a positive value shows the number in 0xff333333, and a negative
        // value shows it in 0xfffb0217. So a value that rounds to 0.0 shows "-" even when the raw
        // text is not exactly zero. Every branch sets the colour as well as the text, so a reused
        // row does not keep the negative colour. An empty value empties the view in 0xff333333.
        if (!TextUtils.isEmpty(bean.getUnassignedAQty()))
        {
            // Java's == treats -0.0 as equal to 0, so a rounded text that parses to -0.0 also
            // shows "-". A text that parses to NaN fails both this test and the > 0 test, so it
            // lands in the negative branch and its colour.
            if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))==0 ||
                    Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))==0)
            {
                ((ViewHolder) holder).tv_aqty.setTextColor(0xff333333);
                ((ViewHolder) holder).tv_aqty.setText("-");
            }else if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))>0)
            {
                ((ViewHolder) holder).tv_aqty.setTextColor(0xff333333);
                ((ViewHolder) holder).tv_aqty.setText(BigDecimalUtil.parseNumber
                        (BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1)));
            }else {
                ((ViewHolder) holder).tv_aqty.setTextColor(0xfffb0217);
                ((ViewHolder) holder).tv_aqty.setText(BigDecimalUtil.parseNumber
                        (BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1)));
            }

        }else {
            ((ViewHolder) holder).tv_aqty.setTextColor(0xff333333);
            ((ViewHolder) holder).tv_aqty.setText("");
        }
        // The B quantity follows the same rules as A, written to tv_bqty. For example, a value
        // that rounds to 2.5 shows in 0xff333333, while one that rounds to -2.5 shows in
        // 0xfffb0217.
        if (!TextUtils.isEmpty(bean.getUnassignedBQty()))
        {
            if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))==0 ||
                    Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))==0)
            {
                ((ViewHolder) holder).tv_bqty.setTextColor(0xff333333);
                ((ViewHolder) holder).tv_bqty.setText("-");
            }else if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))>0)
            {
                ((ViewHolder) holder).tv_bqty.setTextColor(0xff333333);
                ((ViewHolder) holder).tv_bqty.setText(BigDecimalUtil.parseNumber
                        (BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1)));
            }else {
                ((ViewHolder) holder).tv_bqty.setTextColor(0xfffb0217);
                ((ViewHolder) holder).tv_bqty.setText(BigDecimalUtil.parseNumber
                        (BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1)));
            }

        }else {
            ((ViewHolder) holder).tv_bqty.setTextColor(0xff333333);
            ((ViewHolder) holder).tv_bqty.setText("");
        }
        // ll_total is hidden when there is exactly one detail and shown for two or more. With a
        // null or empty detail list, ll_total shows and rv_child lists nothing, as in a new row.
        if (bean.getDetailList() != null && bean.getDetailList().size() > 0) {
            // Only a list of size exactly 1 hides ll_total, so both the one-item and the many-item
            // cases set visibility, and a recycled row never keeps the previous bean's state.
            if (bean.getDetailList().size()==1){
                ((ViewHolder) holder).ll_total.setVisibility(View.GONE);
            }else {
                ((ViewHolder) holder).ll_total.setVisibility(View.VISIBLE);
            }
            // A new layout manager and child adapter are made on every bind, because a recycled
            // row's rv_child still holds the adapter of whatever bean it showed before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            ((ViewHolder) holder).rv_child.setLayoutManager(linearLayoutManager);
            // The child adapter keeps bean.getDetailList() itself, so its addAll or clear would
            // change that bean's detail list.
            ReportChildAdapter childAdapter = new ReportChildAdapter(mContext,bean.getDetailList());
            ((ViewHolder) holder).rv_child.setAdapter(childAdapter);

            childAdapter.setOnItemClickListener(new ReportChildAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                }

                @Override
                public void onRightItemClick(View view, int pos) {
                }

                @Override
                public void onBtnCancelClick(View view, int pos) {
                }

                @Override
                public void onBtnClick(View view, int pos) {
                }

                @Override
                public void lookBigImgOnClick(View view, int pos, List<String> listurl) {

                }

                @Override
                public void onLeftItemClick(View view, int pos) {

                }
            });
        }else {
            ((ViewHolder) holder).ll_total.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rv_child.setAdapter(null);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Caches the row's views once per inflation so that each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_bqty,tv_aqty;
        public MyRecyclerView rv_child;
        public LinearLayout ll_total;

        /**
         * These ids must exist in item_report_list, and rv_child must be a MyRecyclerView for the
         * assignment to succeed.
         */
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            rv_child = view.findViewById(R.id.rv_child);
            tv_bqty = view.findViewById(R.id.tv_bqty);
            tv_aqty = view.findViewById(R.id.tv_aqty);
            ll_total = view.findViewById(R.id.ll_total);
        }
    }

    /**
     * Set only through setOnItemClickListener and starts as null.
     */
    private onItemClickListener mListener;

    /**
     * Replaces any earlier callback; null clears it.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Row event callbacks, each given the view and the adapter position. lookBigImgOnClick is also
     * given a list of strings.
     */
    public interface onItemClickListener {
        /**
         * item 点击事件
         */
        void onItemClick(View view, int position);
        /**
         * 左边 点击事件
         */
        void onLeftItemClick(View view, int position);
        /**
         * 右边 点击事件
         */
        void onRightItemClick(View view, int position);
        void onBtnCancelClick(View view, int position);
        void onBtnClick(View view, int position);
        /**
         * 查看大图
         */
        void lookBigImgOnClick(View view, int position, List<String> listurl);
    }
}
