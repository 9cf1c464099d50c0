/*
 * Renders one expandable row per department from GrossBean in a RecyclerView. Each row holds a
 * name and two sets of six figures: the first set comes from the plain getters and the second from
 * the matching ...Qty getters. Each figure string is parsed as a double, passed through
 * BigDecimalUtil.toWan2, then formatted with parseNumber. The bean's selected flag decides whether
 * the ll_info block is shown and which arrow icon appears. Tapping ll_btn only reports the
 * position to the registered listener, so the caller must toggle the flag and refresh. Rows
 * alternate white and light grey by position.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.GrossBean;

public class GrossReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, not a copy; addAll and clear
     * then change the caller's list, and a null list would make them throw.
     */
    private List<GrossBean> listBean = new ArrayList<>();

    private Context mContext;

    public GrossReportAdapter(Context context, List<GrossBean> listBeas){
        mContext = context;
        listBean = listBeas;
        notifyDataSetChanged();
    }


    public void addAll(List<GrossBean> listBeas){
        listBean.addAll(listBeas);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grossreport_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * position is final so the ll_btn click listener can capture it; a tap reports the index the
     * row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GrossBean bean = listBean.get(position);
        // Each figure is emptied when null or empty, so a recycled row keeps no other department's
        // number. Any other string goes through Double.parseDouble, and a non-numeric value throws
        // NumberFormatException during binding.
        if(bean != null){
            ((ViewHolder) holder).tv_name.setText(bean.getDeptName());
            //总量
            if(!TextUtils.isEmpty(bean.getTotal())){
                ((ViewHolder) holder).tv_total.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getTotal()))));
            }else {
                ((ViewHolder) holder).tv_total.setText("");
            }
            //已指定
            if(!TextUtils.isEmpty(bean.getConf())){
                ((ViewHolder) holder).tv_conf_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getConf()))));
            }else {
                ((ViewHolder) holder).tv_conf_v.setText("");
            }
            //未指定
            if(!TextUtils.isEmpty(bean.getNoConf())){
                ((ViewHolder) holder).tv_noconf_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getNoConf()))));
            }else {
                ((ViewHolder) holder).tv_noconf_v.setText("");
            }
            //未配货
            if(!TextUtils.isEmpty(bean.getUnassigned())){
                ((ViewHolder) holder).tv_unassigned_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getUnassigned()))));
            }else {
                ((ViewHolder) holder).tv_unassigned_v.setText("");
            }
            //在途
            if(!TextUtils.isEmpty(bean.getIntransit())){
                ((ViewHolder) holder).tv_intransit_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getIntransit()))));
            }else {
                ((ViewHolder) holder).tv_intransit_v.setText("");
            }
            //期货
            if(!TextUtils.isEmpty(bean.getAdvanceSale())){
                ((ViewHolder) holder).tv_advancesale_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getAdvanceSale()))));
            }else {
                ((ViewHolder) holder).tv_advancesale_v.setText("");
            }


            //成本总量
            if(!TextUtils.isEmpty(bean.getTotalQty())){
                ((ViewHolder) holder).tv_total_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getTotalQty()))));
            }else {
                ((ViewHolder) holder).tv_total_sum.setText("");
            }
            //已指定
            if(!TextUtils.isEmpty(bean.getConfQty())){
                ((ViewHolder) holder).tv_conf_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getConfQty()))));
            }else {
                ((ViewHolder) holder).tv_conf_v_sum.setText("");
            }
            //未指定
            if(!TextUtils.isEmpty(bean.getNoConfQty())){
                ((ViewHolder) holder).tv_noconf_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getNoConfQty()))));
            }else {
                ((ViewHolder) holder).tv_noconf_v_sum.setText("");
            }
            //未配货
            if(!TextUtils.isEmpty(bean.getUnassignedQty())){
                ((ViewHolder) holder).tv_unassigned_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getUnassignedQty()))));
            }else {
                ((ViewHolder) holder).tv_unassigned_v_sum.setText("");
            }
            //在途
            if(!TextUtils.isEmpty(bean.getIntransitQty())){
                ((ViewHolder) holder).tv_intransit_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getIntransitQty()))));
            }else {
                ((ViewHolder) holder).tv_intransit_v_sum.setText("");
            }
            //期货
            if(!TextUtils.isEmpty(bean.getAdvanceSaleQty())){
                ((ViewHolder) holder).tv_advancesale_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getAdvanceSaleQty()))));
            }else {
                ((ViewHolder) holder).tv_advancesale_v_sum.setText("");
            }

            // Both branches set the icon and the visibility, so a recycled row never keeps another
            // department's expanded or collapsed state; GONE also frees the block's space in the
            // layout.
            if(bean.isSelected()){
                ((ViewHolder) holder).img_tag.setImageResource(R.mipmap.black_up_icon);
                ((ViewHolder) holder).ll_info.setVisibility(View.VISIBLE);
                // Called with the same value as the setVisibility call above it, VISIBLE here and
                // GONE in the else branch.
                VdsAgent.onSetViewVisibility(((ViewHolder) holder).ll_info, View.VISIBLE);
            }else {
                ((ViewHolder) holder).img_tag.setImageResource(R.mipmap.black_down_icon);
                ((ViewHolder) holder).ll_info.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ViewHolder) holder).ll_info, View.GONE);
            }

            ((ViewHolder) holder).ll_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to the analytics agent before the callback runs.
                    VdsAgent.onClick(this, v);
                    // Only onItemClick is called, with the bound position; the row does not open
                    // or close here until the caller flips the bean's selected flag and refreshes.
                    if(mListener != null){
                        mListener.onItemClick(v,position);
                    }
                }
            });

            // Even positions are white and odd ones #FAFAFA, so row 4 is white and row 5 is grey;
            // both branches set a colour, so a recycled row is always repainted.
            if(position%2 == 0){
                ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                ((ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor gives zero rows instead of a crash.
        return listBean == null?0:listBean.size();
    }


    /**
     * Holds twelve figure views, the name, three layouts and the arrow icon, all looked up once
     * when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public LinearLayout ll_item,ll_info,ll_btn;
        private TextView tv_total;//总数
        public TextView tv_conf_v;//已指定
        public TextView tv_noconf_v;//未指定
        private TextView tv_unassigned_v;
        private TextView tv_intransit_v;
        private TextView tv_advancesale_v;
        private TextView tv_total_sum;//成本总数
        public TextView tv_conf_v_sum;
        public TextView tv_noconf_v_sum;
        private TextView tv_unassigned_v_sum;
        private TextView tv_intransit_v_sum;
        private TextView tv_advancesale_v_sum;
        public ImageView img_tag;

        ViewHolder(View view) {
            super(view);
            // findViewById returns null for an id that is not in the inflated layout, and the
            // first bind that writes to that field would then throw NullPointerException.
            tv_total = view.findViewById(R.id.tv_total);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            ll_info = view.findViewById(R.id.ll_info);
            ll_btn = view.findViewById(R.id.ll_btn);
            img_tag = view.findViewById(R.id.img_tag);

            tv_conf_v = view.findViewById(R.id.tv_conf_v);
            tv_noconf_v = view.findViewById(R.id.tv_noconf_v);
            tv_unassigned_v = view.findViewById(R.id.tv_unassigned_v);
            tv_intransit_v = view.findViewById(R.id.tv_intransit_v);
            tv_advancesale_v = view.findViewById(R.id.tv_advancesale_v);

            tv_total_sum = view.findViewById(R.id.tv_total_sum);
            tv_conf_v_sum = view.findViewById(R.id.tv_conf_v_sum);
            tv_noconf_v_sum = view.findViewById(R.id.tv_noconf_v_sum);
            tv_unassigned_v_sum = view.findViewById(R.id.tv_unassigned_v_sum);
            tv_intransit_v_sum = view.findViewById(R.id.tv_intransit_v_sum);
            tv_advancesale_v_sum = view.findViewById(R.id.tv_advancesale_v_sum);
        }
    }


    /**
     * Set through setOnItemClickListener and read at tap time, so it can be set before or after
     * rows are bound.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implementers must provide all six methods; binding here only calls onItemClick, from the
     * ll_btn tap.
     */
    public static interface onItemClickListener {
        //查看大图监听
        public void lookBigImgOnClick(View v, int postion, List<String> picUrls);
        //btn监听
        public void onBtnClick(View v, int postion);
        //btn取消监听
        public void onBtnCancelClick(View v, int postion);
        //距离item左边的View
        public void onLeftItemClick(View v, int postion);

        public void onRightItemClick(View v, int postion);

        public void onItemClick(View v, int postion);
    }

}
