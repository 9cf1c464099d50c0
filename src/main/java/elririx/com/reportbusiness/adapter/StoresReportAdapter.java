/*
 * Shows a numbered list of stores, each row holding a name, a 1-based rank and two unassigned
 * quantities rounded to one decimal. The adapter keeps the very list passed to its constructor,
 * and addAll and clear change that list in place before calling notifyDataSetChanged, so the
 * caller's list and the shown rows are the same object. onCreateViewHolder inflates one row layout
 * whose ViewHolder caches the views, and onBindViewHolder then fills, colours and stripes them by
 * position.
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

public class StoresReportAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

	private Context mContext;

	private onItemClickListener mListener;
	/**
	 * The constructor replaces this with the caller's list; if that list is null, getItemCount
	 * reports 0 rows, but addAll and clear need a non-null list.
	 */
	private List<StoresReportBean> listBean = new ArrayList<>();

	public StoresReportAdapter(Context context,List<StoresReportBean> listBean) {
		this.mContext = context;
		this.listBean=listBean;
		// This runs before any RecyclerView is attached, so the rows are drawn once the adapter is
		// set on one.
		notifyDataSetChanged();
	}

	/**
	 * Appends to the shared list, so the caller's list grows as well, then refreshes every row.
	 */
	public void addAll(List<StoresReportBean> listBean){
		this.listBean.addAll(listBean);
		notifyDataSetChanged();
	}

	public void clear(){
		listBean.clear();
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, so all rows use one layout; attachToRoot is false because
		// RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storesreport_layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// position indexes listBean directly; a null entry skips binding, leaving whatever the
		// reused holder last showed.
		final StoresReportBean bean = listBean.get(position);
		if (bean != null) {
			((ViewHolder) holder).tv_name.setText(bean.getItIcFirstName());
			((ViewHolder) holder).tv_num.setText((position+1)+"");
			// A null or empty quantity empties the view in the normal colour, so a reused holder
			// keeps no other row's text. Otherwise the value is rounded to one decimal first. A value that rounds to
			// zero shows "-" in the normal colour, a positive one keeps the normal colour, and a
			// negative one gets the highlight colour.
			if (!TextUtils.isEmpty(bean.getUnassignedAQty())){
				// Worked cases: "5.0" is non-zero and positive, so it shows in the normal colour;
				// "-2.5" is non-zero and not positive, so it gets the alert colour; "0" parses to
				// 0 and shows "-".
				if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))!=0||
						Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))!=0){
					// Zero is excluded by the test above, so the else branch receives only values
					// that are not above zero after rounding.
					if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1))>0){
						((ViewHolder) holder).tv_aqty.setTextColor(Color.parseColor("#333333"));
						((ViewHolder) holder).tv_aqty.setText(BigDecimalUtil. parseNumber(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1)));
					}else{
						((ViewHolder) holder).tv_aqty.setTextColor(Color.parseColor("#FB0217"));
						((ViewHolder) holder).tv_aqty.setText(BigDecimalUtil. parseNumber(BigDecimalUtil.roundByString(bean.getUnassignedAQty(),1)));
					}
				}else{
					((ViewHolder) holder).tv_aqty.setTextColor(Color.parseColor("#333333"));
					((ViewHolder) holder).tv_aqty.setText("-");
				}
			}else{
				((ViewHolder) holder).tv_aqty.setTextColor(Color.parseColor("#333333"));
				((ViewHolder) holder).tv_aqty.setText("");
			}

			// The same rules as the A quantity apply here, to getUnassignedBQty and tv_bqty.
			if (!TextUtils.isEmpty(bean.getUnassignedBQty())){
				if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))!=0||
						Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))!=0){
					if (Double.parseDouble(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1))>0){
						((ViewHolder) holder).tv_bqty.setTextColor(Color.parseColor("#333333"));
						((ViewHolder) holder).tv_bqty.setText(BigDecimalUtil. parseNumber(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1)));
					}else{
						((ViewHolder) holder).tv_bqty.setTextColor(Color.parseColor("#FB0217"));
						((ViewHolder) holder).tv_bqty.setText(BigDecimalUtil. parseNumber(BigDecimalUtil.roundByString(bean.getUnassignedBQty(),1)));
					}
				}else{
					((ViewHolder) holder).tv_bqty.setTextColor(Color.parseColor("#333333"));
					((ViewHolder) holder).tv_bqty.setText("-");
				}
			}else{
				((ViewHolder) holder).tv_bqty.setTextColor(Color.parseColor("#333333"));
				((ViewHolder) holder).tv_bqty.setText("");
			}

			/**
			 * 这段是用来设置listview 单双行的背景色
			 */
			// Stripes follow the adapter position, so row 0 takes the first colour and row 1 the
			// second.
			if (position % 2 == 0) {
				( (ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
			} else {
				( (ViewHolder) holder).ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
			}

		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows instead of an exception.
		return listBean == null ? 0 : listBean.size();
	}

	public void setOnItemClickListener(onItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Looks up the five row views once per inflated layout, so each bind only sets text and
	 * colours; item_storesreport_layout must define all five ids.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		public TextView tv_name;

		public LinearLayout ll_item;

		public TextView tv_num;

		public TextView tv_bqty;

		public TextView tv_aqty;


		ViewHolder(View view) {
			super(view);

			tv_name = view.findViewById(R.id.tv_name);
			ll_item = view.findViewById(R.id.ll_item);
			tv_num = view.findViewById(R.id.tv_num);
			tv_bqty = view.findViewById(R.id.tv_bqty);
			tv_aqty = view.findViewById(R.id.tv_aqty);
		}

	}

	public interface onItemClickListener {
		void onItemClick(View view, int position);

		void onRightItemClick(View view, int position);

		void onLeftItemClick(View view, int position);

		void onBtnCancelClick(View view, int position);

		void onBtnClick(View view, int position);

		void lookBigImgOnClick(View view, int position, List<String> listPath);
	}
}
