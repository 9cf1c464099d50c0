/*
 * Binds a list of PurchaseAndSalesBean rows to a RecyclerView, one row per bean, showing an
 * employee name and four figures for purchase and sales weight and amount. The adapter keeps the
 * caller's list object itself, so addAll and clear change that same list and then redraw the whole
 * view with notifyDataSetChanged. onCreateViewHolder inflates item_purchaseandsalesreport_layout
 * into a ViewHolder that caches the row's views, and onBindViewHolder fills those views for a
 * position and stripes the row background by position. A click callback can be stored through
 * setOnItemClickListener.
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
import elririx.com.reportbusiness.bean.PurchaseAndSalesBean;

public class PurchaseAndSalesReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty initial list with the list it is given, so the adapter
     * reads and mutates the caller's own object. getItemCount treats null as zero rows, but addAll
     * and clear need a non-null list.
     */
    private List<PurchaseAndSalesBean> listBean = new ArrayList<>();
    private Context mContext;

    public PurchaseAndSalesReportAdapter(Context context, List<PurchaseAndSalesBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }
    /**
     * Appends to the shared list, so the caller's list grows too, then redraws every row rather
     * than only the inserted range.
     */
    public void addAll(List<PurchaseAndSalesBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object that was passed to the constructor, not a private copy.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchaseandsalesreport_layout,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // get throws IndexOutOfBoundsException if the list shrank without a notify. A null entry
        // returns before any setText, so a recycled row keeps the text it last showed.
        PurchaseAndSalesBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_name.setText(bean.getEmpName());
        // Each figure goes through the same chain: it is rounded to one decimal as a string,
        // parsed to a double, passed to toWan2, then formatted by parseNumber. Double.parseDouble
        // throws NumberFormatException if the rounded text is not numeric. An empty value empties
        // the TextView.
        if (!TextUtils.isEmpty(bean.getPurchaseWeight())){
            ((ViewHolder) holder).tv_purchaseWeight.setText(BigDecimalUtil.parseNumber
                    (BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString
                            (bean.getPurchaseWeight(), 1)))));
        }else {
            ((ViewHolder) holder).tv_purchaseWeight.setText("");
        }
        if (!TextUtils.isEmpty(bean.getPurchaseAmt())){
            ((ViewHolder) holder).tv_purchaseAmt.setText(BigDecimalUtil.parseNumber
                    (BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString
                            (bean.getPurchaseAmt(), 1)))));
        }else {
            ((ViewHolder) holder).tv_purchaseAmt.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSalesWeight())){
            ((ViewHolder) holder).tv_salesWeight.setText(BigDecimalUtil.parseNumber
                    (BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString
                            (bean.getSalesWeight(), 1)))));
        }else {
            ((ViewHolder) holder).tv_salesWeight.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSalesAmt())){
            ((ViewHolder) holder).tv_salesAmt.setText(BigDecimalUtil.parseNumber
                    (BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString
                            (bean.getSalesAmt(), 1)))));
        }else {
            ((ViewHolder) holder).tv_salesAmt.setText("");
        }
        // Even positions get #FFFFFF and odd ones #FAFAFA, so position 0 uses #FFFFFF and position
        // 3 uses #FAFAFA. Both branches set a colour, so a recycled row never keeps the other
        // stripe.
        if (position%2==0){
            ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Looks the row's views up once, when the row is inflated, so each bind reuses them without
     * searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Three of the figure views are private, yet the enclosing adapter can still read them
         * because Java lets an outer class reach a nested class's private members.
         */
        public TextView tv_name,tv_purchaseWeight;
        private TextView tv_purchaseAmt,tv_salesWeight,tv_salesAmt;
        public LinearLayout ll_item;

        /**
         * These ids must exist in item_purchaseandsalesreport_layout with these view types, or the
         * assignments throw ClassCastException.
         */
        ViewHolder(View view) {
            super(view);
            tv_purchaseAmt = view.findViewById(R.id.tv_purchaseAmt);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            tv_purchaseWeight = view.findViewById(R.id.tv_purchaseWeight);
            tv_salesWeight = view.findViewById(R.id.tv_salesWeight);
            tv_salesAmt = view.findViewById(R.id.tv_salesAmt);

        }
    }

    /**
     * Set only through setOnItemClickListener and starts as null.
     */
    private onItemClickListener mListener;

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Callback contract for row events: each method receives the view and the adapter position,
     * and lookBigImgOnClick also receives a list of strings.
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
