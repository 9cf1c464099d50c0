/*
 * Binds StoresDetalBean records to item_storesdetail_layout rows that show the item name with its
 * description, the A and B available quantities and their unit texts. Row taps are reported
 * through a nested listener interface. The quantity strings are set raw first and then reformatted
 * in a single try block. No dot keeps the text, a zero fraction keeps only the integer part, and a
 * nonzero fraction goes through Util.parseDoubleStr3 or BigDecimalUtil.round. The adapter keeps
 * the caller's list by reference, and addAll and clear mutate it and refresh the whole list.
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
import com.zg.storesbusiness.bean.StoresDetalBean;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.Util;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoresDetailAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>{
    /**
     * Replaced by the constructor argument. A null list counts as empty in getItemCount, while
     * addAll and clear dereference it.
     */
    private List<StoresDetalBean> listBean = new ArrayList<StoresDetalBean>();
    private Context mContext;
    /**
     * Set only through setOnItemClickListener; while it is null, row taps are ignored.
     */
    private onItemClickListener mListener;
    public StoresDetailAdapter(Context mContext, List<StoresDetalBean> list) {
        this.mContext = mContext;
        this.listBean = list;
        notifyDataSetChanged();
    }
    public void addAll(List<StoresDetalBean> list){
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
                .inflate(R.layout.item_storesdetail_layout, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry leaves the row with the previous item's texts and click handler. For a
        // non-null entry tv_pdesc first gets the warehouse name but is overwritten later in the
        // same bind with item name, a space and description; a null name or description appears
        // there as the text null.
        StoresDetalBean mBean = listBean.get(position);
        if (mBean != null) {
            ((ViewHolder) holder).tv_pdesc.setText(mBean.getWhName());

            // Exceptions from formatting A or B, such as a null or non-numeric string, are
            // swallowed. A failure in A also skips B, and a field not reached shows the row's own
            // text unformatted, never the recycled view's. Units and description are set after
            // this block, so they bind either way.
            ((ViewHolder) holder).tv_aqty.setText(mBean.getAvailableAQty());
            ((ViewHolder) holder).tv_bqty.setText(mBean.getAvailableBQty());
            try {
                // There is no up-front parse here, so a non-numeric A without a dot, such as
                // "abc", is simply shown raw. A null A, or a dotted value whose fraction cannot be
                // parsed, ends in the catch.
                if(mBean.getAvailableAQty().indexOf('.')!=-1){
                    String[] atyArry = mBean.getAvailableAQty().split("\\.");
                    // For "5.25" the split gives 5 and 25, and 0.25 is above zero, so the length
                    // test below picks the format. For "5.000" the value is 0.0 and just "5" is
                    // shown.
                    double atyBd = Double.parseDouble("0." +atyArry[1]);
                    if(atyBd>0){
                        Log.d("test88",mBean.getAvailableAQty()+"-->"+atyBd+"->"+atyArry[0]+"->"+atyArry[1]);
                        // The parseDoubleStr3 text is used when longer than seven characters,
                        // otherwise BigDecimalUtil.round gives one decimal. The call runs twice,
                        // once to measure and once to display.
                        if(Util.parseDoubleStr3(mBean.getAvailableAQty(),0.0).length()>7){
                            ((ViewHolder) holder).tv_aqty.setText(Util.parseDoubleStr3(mBean.getAvailableAQty(),0.0));
                        }else{
                            ((ViewHolder) holder).tv_aqty.setText(String.valueOf(BigDecimalUtil.round(mBean.getAvailableAQty(),1)));
                        }
                    }else{
                        Log.d("test88",mBean.getAvailableBQty()+"2-->"+atyBd+"->"+atyArry[0]+"->"+atyArry[1]);
                        ((ViewHolder) holder).tv_aqty.setText(atyArry[0]);
                    }
                }
                else{
                    ((ViewHolder) holder).tv_aqty.setText( mBean.getAvailableAQty());
                }

                // split drops trailing empty strings, so a B ending in a dot has no btyArry[1] and
                // throws into the catch, leaving B's raw text.
                if(mBean.getAvailableBQty().indexOf('.')!=-1){
                     String[] btyArry = mBean.getAvailableBQty().split("\\.");
                      if(Double.parseDouble("0." +btyArry[1])>0){
                          if(Util.parseDoubleStr3(mBean.getAvailableBQty(),0.0).length()>7){
                              // Both debug lines build their messages on every bind, evaluating
                              // BigDecimalUtil.round and Util.parseDoubleStr on B before the text
                              // is set. An exception there ends in the catch with B still raw.
                              Log.d("test01", mBean.getAvailableBQty() + "--"+"1--"+ BigDecimalUtil.round(mBean.getAvailableBQty(),1)+"--"+ String.valueOf(BigDecimalUtil.round(mBean.getAvailableBQty(),1)) +"--"+ Util.parseDoubleStr(mBean.getAvailableBQty(),0.0));
                              ((ViewHolder) holder).tv_bqty.setText(Util.parseDoubleStr3(mBean.getAvailableBQty(),0.0));
                          }else{
                              Log.d("test99", mBean.getAvailableBQty() + "--"+"2--"+ BigDecimalUtil.round(mBean.getAvailableBQty(),1)+"--"+ String.valueOf(BigDecimalUtil.round(mBean.getAvailableBQty(),1)) +"--"+ Util.parseDoubleStr(mBean.getAvailableBQty(),0.0));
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

            ((ViewHolder) holder).tv_aqty_unit.setText(mBean.getAumText());
            ((ViewHolder) holder).tv_bqty_unit.setText(mBean.getBumText());

            ((ViewHolder) holder).tv_pdesc.setText(mBean.getItName()+" "+mBean.getItDesc());
            ((ViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mListener!=null){
                        // Reports the position captured when this row was bound. Every mutator
                        // here calls notifyDataSetChanged, so rows rebind after each change.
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
     * Holds the six views found once per inflated row. tv_pdesc is private but still reachable
     * from the enclosing adapter, since Java lets a class access private members of its nested
     * classes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_item;
        public TextView tv_bqty;
        public TextView tv_aqty;
        public TextView tv_bqty_unit;
        public TextView tv_aqty_unit;
        private TextView tv_pdesc;
        ViewHolder(View view) {
            super(view);
            rl_item =  view.findViewById(R.id.rl_item);
            tv_bqty =  view.findViewById(R.id.tv_bqty);
            tv_aqty =  view.findViewById(R.id.tv_aqty);
            tv_bqty_unit =  view.findViewById(R.id.tv_bqty_unit);
            tv_aqty_unit =  view.findViewById(R.id.tv_aqty_unit);

            tv_pdesc = view.findViewById(R.id.tv_pdesc);

        }
    }
    /**
     * 列表项点击等事件的回调
     */
    public interface onItemClickListener {
        /**
         * This adapter invokes onItemClick alone; a listener must still implement all six methods.
         */
        void onItemClick(View view, int position);
        void lookBigImgOnClick(View v , int p , List<String> mRes);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null disables row taps.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }



}
