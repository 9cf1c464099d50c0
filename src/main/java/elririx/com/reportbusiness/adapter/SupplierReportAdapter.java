/*
 * Shows one row per supplier with its name, an ending overpay amount, an uninvoiced amount and
 * quantity, a combined credit figure, and a detail area that opens when the bean is selected. Like
 * the store list, it keeps the caller's list by reference, and addAll and clear modify it in place
 * before notifyDataSetChanged. Each bind installs a click handler on ll_btn that forwards the
 * tapped view and row position to the listener given through setOnItemClickListener.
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
import elririx.com.reportbusiness.bean.SupplierBean;

public class SupplierReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

	private Context mContext;

	private onItemClickListener mListener;
	private List<SupplierBean> listBean = new ArrayList<>();

	/**
	 * Keeps the caller's list object rather than copying it; a null list gives zero rows, but
	 * addAll and clear then need a non-null list.
	 */
	public SupplierReportAdapter(Context context,List<SupplierBean> listBean) {
		this.mContext = context;
		this.listBean=listBean;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the shared list, so the caller sees the new suppliers too.
	 */
	public void addAll(List<SupplierBean> listBean){
		this.listBean.addAll(listBean);
		notifyDataSetChanged();
	}

	public void clear(){
		listBean.clear();
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row inflates item_supplierreport_layout regardless of viewType, with attachToRoot
		// false so RecyclerView adds the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplierreport_layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// A null entry skips the whole bind, so the recycled holder keeps its previous contents
		// and click handler.
		final SupplierBean bean = listBean.get(position);
		if (bean != null) {

			((ViewHolder) holder).tv_name.setText(bean.getTsTrName());
			// Each amount is written only when its source text is non-empty. Otherwise the
			// TextView is emptied, so a reused holder keeps no other supplier's figure. The ending
			// overpay amount passes through toWanByString at two decimals, while the uninvoiced
			// amount is only rounded to two decimals.
			if (!TextUtils.isEmpty(bean.getEndingOverpayAmt()))
				((ViewHolder) holder).tv_endingoverpayamt.setText(BigDecimalUtil. parseNumber2(BigDecimalUtil.toWanByString(bean.getEndingOverpayAmt(),2)));
			else ((ViewHolder) holder).tv_endingoverpayamt.setText("");
			if (!TextUtils.isEmpty(bean.getReceiptNoticeUninvoicedAmt()))
				((ViewHolder) holder).tv_receiptnoticeuninvoicedamt.setText(BigDecimalUtil. parseNumber2(BigDecimalUtil.roundByString2(bean.getReceiptNoticeUninvoicedAmt(),2)));
			else ((ViewHolder) holder).tv_receiptnoticeuninvoicedamt.setText("");
			// The credit shown is the sum of getCreditAmt and getCreditTempAmt from add2, then
			// passed through toWanByString. If either value is empty, the field is emptied.
			if (!TextUtils.isEmpty(bean.getCreditAmt())&&!TextUtils.isEmpty(bean.getCreditTempAmt()))
				((ViewHolder) holder).tv_creditamt.setText(BigDecimalUtil. parseNumber2(BigDecimalUtil.toWanByString(BigDecimalUtil.add2(bean.getCreditAmt(),bean.getCreditTempAmt()),2)));
			else ((ViewHolder) holder).tv_creditamt.setText("");
			// The quantity follows the same roundByString2 and parseNumber2 path at two decimals
			// as the uninvoiced amount.
			if (!TextUtils.isEmpty(bean.getReceiptNoticeUninvoicedQty()))
				((ViewHolder) holder).tv_receiptNoticeUninvoicedQty.setText(BigDecimalUtil. parseNumber2(BigDecimalUtil.roundByString2(bean.getReceiptNoticeUninvoicedQty(),2)));
			else ((ViewHolder) holder).tv_receiptNoticeUninvoicedQty.setText("");


			// The selected flag sets both the arrow icon and the detail visibility in each branch;
			// each setVisibility is repeated to VdsAgent with the same value.
			if (bean.isSelected()){
				((ViewHolder) holder).img_tag.setImageResource(R.mipmap.black_up_icon);
				((ViewHolder) holder).ll_info.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(((ViewHolder) holder).ll_info, View.VISIBLE);
			}else {
				((ViewHolder) holder).img_tag.setImageResource(R.mipmap.black_down_icon);
				((ViewHolder) holder).ll_info.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(((ViewHolder) holder).ll_info, View.GONE);
			}

			((ViewHolder) holder).ll_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					// VdsAgent.onClick runs before the callback, even when no listener is set.
					VdsAgent.onClick(this, view);
					// mListener is read at click time, so a listener set after binding still
					// receives taps; with none set, the tap does nothing.
					if (mListener != null) mListener.onItemClick(view,position);
				}
			});

			/**
			 * 这段是用来设置listview 单双行的背景色
			 */
			// Stripes follow the adapter position, so even rows take the first colour and odd rows
			// the second.
			if (position % 2 == 0) {
				( (ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
			} else {
				( (ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
			}

		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return listBean == null ? 0 : listBean.size();
	}

	public void setOnItemClickListener(onItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Caches the row views once per inflated layout; the fields declared private are still
	 * reachable from onBindViewHolder because this class is nested in the adapter.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {


		public LinearLayout ll_info;
		public LinearLayout ll_btn;
		public TextView tv_name;

		public LinearLayout ll_item;

		public TextView tv_endingoverpayamt;

		public TextView tv_receiptnoticeuninvoicedamt;

		private TextView tv_creditamt;

		private TextView tv_credittempamt;
		private TextView tv_receiptNoticeUninvoicedQty;

		public ImageView img_tag;


		ViewHolder(View view) {
			super(view);
			// The ids used during binding must exist in item_supplierreport_layout, since
			// onBindViewHolder calls methods on these fields without null checks.
			tv_creditamt = view.findViewById(R.id.tv_creditamt);
			tv_name = view.findViewById(R.id.tv_name);
			ll_item = view.findViewById(R.id.ll_item);
			tv_endingoverpayamt = view.findViewById(R.id.tv_endingoverpayamt);
			tv_receiptnoticeuninvoicedamt = view.findViewById(R.id.tv_receiptnoticeuninvoicedamt);
			tv_credittempamt = view.findViewById(R.id.tv_credittempamt);
			tv_receiptNoticeUninvoicedQty = view.findViewById(R.id.tv_receiptNoticeUninvoicedQty);
			ll_info = view.findViewById(R.id.ll_info);
			ll_btn = view.findViewById(R.id.ll_btn);

			img_tag = view.findViewById(R.id.img_tag);
		}

	}

	public interface onItemClickListener {
		/**
		 * Receives the ll_btn view and the position captured when the row was bound.
		 */
		void onItemClick(View view, int position);

		void onRightItemClick(View view, int position);

		void onLeftItemClick(View view, int position);

		void onBtnCancelClick(View view, int position);

		void onBtnClick(View view, int position);

		void lookBigImgOnClick(View view, int position, List<String> listPath);
	}
}
