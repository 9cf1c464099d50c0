/*
 * Binds StoresBean records to item_stores_layout rows showing the warehouse name, product line,
 * site and the two available quantities A and B. Row taps are reported through the adapter's own
 * onItemClickListener interface. Quantities arrive as strings and are first shown raw, then
 * reformatted inside one try block. A value without a dot is kept, a value whose fractional part
 * is zero is cut to its integer part, and any other value goes through Util.parseDoubleStr3 or
 * BigDecimalUtil.round depending on length. The constructor keeps the caller's list by reference,
 * and addAll and clear mutate it and refresh everything.
 */
package com.zg.storesbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.bean.StoresBean;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.Util;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoresAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>{
    /**
     * Overwritten by the constructor. getItemCount copes with a null list, while addAll and clear
     * need it non-null.
     */
    private List<StoresBean> listBean = new ArrayList<StoresBean>();
    private Context mContext;
    /**
     * Typed as the nested interface rather than the base class's OnItemClick, so callers register
     * through setOnItemClickListener at the bottom of this class.
     */
    private onItemClickListener mListener;

    /**
     * Keeps the given list itself rather than a copy, so later addAll and clear calls change the
     * caller's list too.
     */
    public StoresAdapter(Context mContext,  List<StoresBean> list) {
        this.mContext = mContext;
        this.listBean = list;
        notifyDataSetChanged();
    }
    public void addAll(List<StoresBean> list){
        this.listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stores_layout, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Null entries are skipped completely, so such a row keeps the texts and click handler
        // from the item it was last bound to.
        StoresBean mBean = listBean.get(position);
        if (mBean != null) {
            ((ViewHolder) holder).tv_title.setText(mBean.getWhName());
            ((ViewHolder) holder).tv_productline_value.setText(mBean.getProductLineName());

            // Exceptions from quantity formatting, such as a null or non-numeric string, are
            // swallowed. The rest of the row still binds, and a quantity field not reached shows
            // the row's own text unformatted, never the recycled view's.
            ((ViewHolder) holder).tv_aqty.setText(mBean.getAvailableAQty());
            ((ViewHolder) holder).tv_bqty.setText(mBean.getAvailableBQty());
            try {
                // The rounded value is discarded. What matters is that Double.parseDouble throws
                // for a null or non-numeric A, which jumps to the catch before either quantity is
                // reformatted, leaving both raw strings on screen.
                BigDecimalUtil.round(Double.parseDouble(mBean.getAvailableAQty()),1);
                // Log arguments are built on every bind even when debug output is filtered, so the
                // B conversions here run each time, and any exception they raise also lands in the
                // catch.
                Log.d("test77", mBean.getAvailableBQty() + "--"+ BigDecimalUtil.round(mBean.getAvailableBQty(),1)+"--"+ String.valueOf(BigDecimalUtil.round(mBean.getAvailableBQty(),1)) +"--"+ Util.parseDoubleStr(mBean.getAvailableBQty(),0.0));

                // Example: "12" has no dot and is shown as is. "12.00" splits into 12 and 00, and
                // 0.00 is not above zero, so "12" is shown. "12.5" has a nonzero fraction and is
                // formatted below. A trailing dot as in "12." leaves split with one element, so
                // atyArry[1] throws and B is not reformatted either.
                if(mBean.getAvailableAQty().indexOf('.')!=-1){
                    String[] atyArry = mBean.getAvailableAQty().split("\\.");
                    // Prefixing the fraction digits with "0." turns them into a value between 0
                    // and 1, so only the digits between the first and second dot decide which
                    // branch runs.
                    double atyBd = Double.parseDouble("0." +atyArry[1]);
                    if(atyBd>0){
                        Log.d("test88",mBean.getAvailableAQty()+"-->"+atyBd+"->"+atyArry[0]+"->"+atyArry[1]);
                        // When the parseDoubleStr3 text is longer than seven characters it is
                        // shown as is; shorter results are replaced by BigDecimalUtil.round to one
                        // decimal.
                        if(Util.parseDoubleStr3(mBean.getAvailableAQty(),0.0).length()>7){
                            ((ViewHolder) holder).tv_aqty.setText(Util.parseDoubleStr3(mBean.getAvailableAQty(),0.0));
                        }else{
                            ((ViewHolder) holder).tv_aqty.setText(String.valueOf(BigDecimalUtil.round(mBean.getAvailableAQty(),1)));
                        }
                    }else{
                        ((ViewHolder) holder).tv_aqty.setText(atyArry[0]);
                    }
                }
                else{
                    ((ViewHolder) holder).tv_aqty.setText( mBean.getAvailableAQty());
                }


                // B follows the same rules as A. For example "0.30" has fraction 0.30, which is
                // above zero, so it reaches the length test, while "7.0" becomes "7".
                if(mBean.getAvailableBQty().indexOf('.')!=-1){
                    String[] btyArry = mBean.getAvailableBQty().split("\\.");
                    if(Double.parseDouble("0." +btyArry[1])>0){
                        if(Util.parseDoubleStr3(mBean.getAvailableBQty(),0.0).length()>7){
                            ((ViewHolder) holder).tv_bqty.setText(Util.parseDoubleStr3(mBean.getAvailableBQty(),0.0));
                        }else{
                            ((ViewHolder) holder).tv_bqty.setText(String.valueOf(BigDecimalUtil.round(mBean.getAvailableBQty(),1)));
                        }
                    }else{
                        ((ViewHolder) holder).tv_bqty.setText(btyArry[0]);
                    }
                }
                else{
                    ((ViewHolder) holder).tv_bqty.setText( mBean.getAvailableBQty());
                }

            }catch (Exception e){
                   ;
            }

            ((ViewHolder) holder).tv_site_value.setText(mBean.getSiteName());
            ((ViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mListener!=null){
                        mListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }


    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public RelativeLayout rl_item;
        public TextView tv_procStartTime;
        public TextView tv_productline_value;
        public TextView tv_bqty;
        public TextView tv_aqty;
        public TextView tv_site_value;
        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rl_item =  view.findViewById(R.id.rl_item);
            tv_procStartTime =  view.findViewById(R.id.tv_procStartTime);
            tv_productline_value =  view.findViewById(R.id.tv_productline_value);
            tv_bqty =  view.findViewById(R.id.tv_bqty);
            tv_aqty =  view.findViewById(R.id.tv_aqty);
            tv_site_value =  view.findViewById(R.id.tv_site_value);
        }
    }
    /**
     * 列表项点击等事件的回调
     */
    public interface onItemClickListener {
        /**
         * This adapter invokes onItemClick alone, with the position captured at bind time; an
         * implementer still has to provide all six methods.
         */
        void onItemClick(View view, int position);
        void lookBigImgOnClick(View v , int p , List<String> mRes);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
    }
    /**
     * Replaces any earlier listener; null makes row taps do nothing because onClick checks for it.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

}
