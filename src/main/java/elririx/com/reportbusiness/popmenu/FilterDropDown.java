/*
 * A drop-down PopupWindow shows FilterBean items in a three-column grid and lets the user tick
 * them, one at a time when isSingle is set or several at once otherwise. Each bean in mData holds
 * its own selected flag; taps toggle that flag and redraw the grid. The reset button clears every
 * flag and calls leftClick, while the confirm button closes the popup and passes the ticked beans
 * to rightClick. Every close goes through the dismiss listener, which restores window opacity and
 * calls windowOutClick; each callback carries the type given at construction.
 */
package elririx.com.reportbusiness.popmenu;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.FilterAdapter;
import elririx.com.reportbusiness.bean.FilterBean;

public class FilterDropDown implements View.OnClickListener {
	private GridLayoutManager layoutManage;
	DialogTwoButtonCallBack dialogTwoButtonCallBack;
	private PopupWindow popupWindow;

	private List<FilterBean> oldData = new ArrayList<>();
	/**
	 * Backing list handed to the adapter; item clicks and confirm read the selection flags from
	 * these same bean objects.
	 */
	private List<FilterBean> mData = new ArrayList<>();
	/**
	 * One list is reused for every confirm: it is cleared and refilled each time, so a receiver
	 * that keeps the reference sees its contents change on the next confirm.
	 */
	private List<FilterBean> mData_selected = new ArrayList<>();
	private Context context;
	private RecyclerView mRecyclerview;
	private FilterAdapter mAdapter;
	private TextView tv_confirm_sort, tv_reset;
	private RelativeLayout rl_pop;

	/**
	 * Passed back unchanged in every callback, so one receiver can serve several dropdowns.
	 */
	private int type=0;//弹窗传递过来的type。
	private boolean isSingle=false;

	/**
	 * context must be an Activity, because backgroundAlpha casts it and is already called at the
	 * end of this constructor; any other Context throws ClassCastException here.
	 */
	public FilterDropDown(Context context
			, DialogTwoButtonCallBack dialogTwoButtonCallBack
			, int type
			, boolean isSingle) {

		this.context = context;
		this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
		this.type=type;
		this.isSingle=isSingle;

		View view = LayoutInflater.from(context).inflate(R.layout.popmenu_filter_dropdown, null);
		tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
		tv_reset = view.findViewById(R.id.tv_reset);

		rl_pop = view.findViewById(R.id.rl_pop);

		// Builds mAdapter, so it must run before setData or any method that notifies the adapter.
		initMainFilter(view);
		rl_pop.setOnClickListener(this);
		// Returns false, so the touch is not consumed and rl_pop's own click handling still runs
		// afterward.
		rl_pop.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						float x = event.getX();
						float y = event.getY();
						// 点击左侧空白区域时关闭弹窗
						if (x < 160) {
							dismiss();
						}

						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_UP:
						break;
					default:
						break;
				}
				return false;
			}
		});

		view.setFocusableInTouchMode(true);
		view.setFocusable(true);
		tv_confirm_sort.setOnClickListener(this);
		tv_reset.setOnClickListener(this);
		popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Sets the window to fully opaque at creation; the dismiss listener later restores this
		// same value.
		backgroundAlpha(1.0f);
		popupWindow.setOnDismissListener(new poponDismissListener());

	}

	/**
	 * Replaces the adapter's contents; the selection state comes from the flags already set on the
	 * beans passed in.
	 */
	public void setData(List<FilterBean> list) {
		mAdapter.clear();
		mAdapter.addAll(list);
	}

	private void initMainFilter(View view) {

		mRecyclerview = view.findViewById(R.id.mRecyclerview);
		mAdapter = new FilterAdapter(context, mData, 1);
		mAdapter.setShowMore(false);
		layoutManage = new GridLayoutManager(context, 3);
		mRecyclerview.setLayoutManager(layoutManage);
		mRecyclerview.setItemAnimator(new DefaultItemAnimator());
		mRecyclerview.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClick() {
			@Override
			public void onItemClick(View view, int position) {

				// The adapter position is used directly as an index into mData, so the adapter's
				// rows must follow mData's order.
				final FilterBean bean = mData.get(position);
				// With A, B and C where B is ticked, tapping A ticks A and clears B and C; tapping
				// A again clears it, so single mode can end with nothing ticked.
				if(isSingle){//判断是否是单选模式。。单选模式下所有的都不能选，只能选择一个。
					for(FilterBean f:mData){
						if(f.getCode().equals(bean.getCode())){
							if(f.isSelected()){
								// 反选状态
								f.setSelected(false);
							}else{
								// 选中
								f.setSelected(true);
							}
						}else{
							f.setSelected(false);
						}
					}
				}else{
					if(bean.isSelected()){
						// 反选状态
						bean.setSelected(false);
					}else{
						// 选中
						bean.setSelected(true);
					}
				}
				// Redraws the whole grid because in single mode several items may have changed at
				// once.
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Changes the alpha of the whole host Activity window, not only the popup.
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		((Activity) context).getWindow().setAttributes(lp);
	}

	/**
	 * 显示popupWindow
	 */
	public void showAsDropDown(View parent) {
		// Shows the popup at the anchor's left edge, 10 pixels below it.
		popupWindow.showAsDropDown(parent, 0, 10);
		// Reports the same show call, with the same offsets, to the GrowingIO agent.
		VdsAgent.showAsDropDown(popupWindow, parent, 0, 10);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		// update applies the focus and outside-touch settings made after the popup is already
		// showing.
		popupWindow.update();
	}

	/**
	 * 隐藏菜单
	 */
	public void dismiss() {
		// Triggers poponDismissListener, so closing through this method also restores opacity and
		// calls windowOutClick.
		popupWindow.dismiss();
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	class poponDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			// 隐藏窗口时，让parent的透明度返回1，即不透明
			backgroundAlpha(1f);
			// Runs on every close, including a confirm, so a receiver gets windowOutClick as well
			// as rightClick for a confirmed choice.
			dialogTwoButtonCallBack.windowOutClick(type);
		}
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Reset clears every tick but leaves the popup open.
		if (view.getId() == R.id.tv_reset) {
			resetFilter(true);
			dialogTwoButtonCallBack.leftClick(type);
		} else if (view.getId() == R.id.tv_confirm_sort) {
			dismiss();
			// Collects only the ticked beans, in mData order; with none ticked, rightClick
			// receives an empty list.
			mData_selected.clear();
			for (FilterBean bean : mData) {
				if (bean.isSelected())
					mData_selected.add(bean);
			}
			dialogTwoButtonCallBack.rightClick(mData_selected,type);

		}
	}

	public void resetFilter(boolean reset) {
		// When reset is false, nothing happens.
		if (reset) {
			for (FilterBean bean : mData) {
				bean.setSelected(false);
				// Notifies once per bean, so an empty mData causes no redraw.
				mAdapter.notifyDataSetChanged();
			}

		}
	}

	public void setLastFilter(List<String> list) {
		// An empty list leaves the current ticks untouched instead of clearing them, and a null
		// list throws. For example, codes ["a"] over beans a and b ticks a and clears b.
		if (list.size() > 0) {
			for(FilterBean bean:mData){
				if(list.contains(bean.getCode())){
					bean.setSelected(true);
				}else{
					bean.setSelected(false);
				}
			}
			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 筛选弹窗回调
	 */
	public interface DialogTwoButtonCallBack {

		/**
		 * Called after reset has cleared all ticks, with this dropdown's type.
		 */
		void leftClick(int type);

		/**
		 * Receives the shared selection list that is refilled on each confirm.
		 */
		void rightClick(List<FilterBean> mFilterBean,int type);

		void hideSerchIcon(boolean hide);

		void onFilterUpdateClick();

		/**
		 * Called from the dismiss listener on every close.
		 */
		void windowOutClick(int type);
	}


}
