/*
 * Binds a list of ClientBean entries into a RecyclerView, one row per client showing a name, a
 * balance and a credit figure, with alternating row backgrounds. The adapter keeps the caller's
 * own list, so addAll and clear change that list in place and then redraw every row.
 * onCreateViewHolder inflates one row layout and caches its views in ViewHolder, and
 * onBindViewHolder fills those cached views from the entry at the given position.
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
import elririx.com.reportbusiness.bean.ClientBean;

public class ClientReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, not a copy, and may set it
     * to null; getItemCount allows for null, but addAll and clear would then throw
     * NullPointerException.
     */
    private List<ClientBean> listBean = new ArrayList<>();

    private Context mContext;

    public ClientReportAdapter(Context context, List<ClientBean> listBeas){
        mContext = context;
        listBean = listBeas;
        notifyDataSetChanged();
    }

    public void addAll(List<ClientBean> listBeas){
        listBean.addAll(listBeas);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row keeps its layout params from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clientreport_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips all binding, so the row keeps whatever text and colour it showed
        // before.
        final ClientBean bean = listBean.get(position);
        if(bean != null){
            ((ViewHolder) holder).tv_name.setText(bean.getTcTrName());
            // Balance is shown only when the string is non-empty. An empty value empties the view,
            // which a recycled row would otherwise keep from another client.
            if(!TextUtils.isEmpty(bean.getBalance())){
                ((ViewHolder) holder).tv_balance.setText(BigDecimalUtil.parseNumber2(BigDecimalUtil.toWanByString(bean.getBalance(),2)));
            }else {
                ((ViewHolder) holder).tv_balance.setText("");
            }
            // The credit figure is fixed limit plus temporary limit, formatted to 2 places. Only
            // the fixed limit is checked for emptiness before the sum; an empty one empties the view.
            if(!TextUtils.isEmpty(bean.getFixedLimit())){
                ((ViewHolder) holder).tv_creditamt.setText(BigDecimalUtil.parseNumber2(BigDecimalUtil.toWanByString(BigDecimalUtil.add2(bean.getFixedLimit(),bean.getTemporaryLimit()),2)));
            }else {
                ((ViewHolder) holder).tv_creditamt.setText("");
            }
            if(!TextUtils.isEmpty(bean.getTemporaryLimit())){
            }
            // Even positions are white and odd ones #FAFAFA, so rows 0 and 2 are white and row 1
            // is grey; both branches set a colour, so a recycled row is always repainted.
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
     * Looks up each row view once when the holder is created, so binding only sets text and
     * colour.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public LinearLayout ll_item;
        public TextView tv_balance;
        private TextView tv_credittempamt,tv_creditamt;

        ViewHolder(View view) {
            super(view);
            tv_creditamt = view.findViewById(R.id.tv_creditamt);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            tv_balance = view.findViewById(R.id.tv_balance);
            tv_credittempamt = view.findViewById(R.id.tv_credittempamt);
        }
    }


    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each callback receives the tapped view and a row position; lookBigImgOnClick also receives a
     * list of picture URL strings, and implementers must provide all six methods.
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
