/*
 * Binds the detail entries of one StoresReportBean to the nested list inside a ReportAdapter row,
 * each entry showing a name and two signed quantities on striped backgrounds. ReportAdapter
 * creates a new instance for every parent row it binds and passes the bean's detail list, which
 * this adapter keeps as its own and mutates in place on addAll or clear. Each quantity is rounded
 * to one decimal and coloured by sign, using the same rules the parent row applies to its own
 * quantities.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.StoresReportBean;

public class ReportChildAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument, so this is the parent bean's detail list and not a
     * copy of it.
     */
    private List<StoresReportBean.DetailListBean> listBean = new ArrayList<>();
    private Context mContext;

    public ReportChildAdapter(Context context, List<StoresReportBean.DetailListBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }
    /**
     * Grows the parent bean's detail list as well, then redraws every child row.
     */
    public void addAll(List<StoresReportBean.DetailListBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Empties the parent bean's detail list in place.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_child_list,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null detail returns before any view is set, so a recycled child row keeps the values
        // from its previous bind.
        StoresReportBean.DetailListBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_name.setText(bean.getItIcName());
        // The A quantity is rounded to one decimal first. Zero shows "-", a positive value uses
        // 0xff333333, and a negative value uses 0xfffb0217. Each branch resets both colour and
        // text. An empty value empties the view in 0xff333333.
        if (!TextUtils.isEmpty(bean.getUnassignedAQty()))
        {
            // Because Java's == counts -0.0 as equal to 0, a value that rounds to -0.0 shows "-".
            // A NaN parse skips both this test and the > 0 test and ends in the negative branch.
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
        // Same rules for the B quantity on tv_bqty: 3.0 shows in 0xff333333, -3.0 in 0xfffb0217,
        // 0.0 as "-".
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
        // Stripes by position within this child list, so the stripes restart at #FFFFFF for each
        // parent row. Position 1 gets #FAFAFA, and both branches set a colour so a recycled row
        // never keeps the wrong stripe.
        if (position%2==0){
            ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
    }


    @Override
    public int getItemCount() {
        // Null-safe, so a null detail list yields zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_bqty,tv_aqty;
        public LinearLayout ll_item;

        /**
         * These ids must exist in item_report_child_list with these view types, or the assignments
         * throw ClassCastException.
         */
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            tv_bqty = view.findViewById(R.id.tv_bqty);
            tv_aqty = view.findViewById(R.id.tv_aqty);

        }
    }

    private onItemClickListener mListener;

    /**
     * Stores the callback and replaces any earlier one; null clears it.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Child row callbacks, each given the view and the adapter position; lookBigImgOnClick also
     * receives a list of strings.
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
