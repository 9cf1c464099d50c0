/*
 * Shows a full-width popup in which each group from a FilterSecondLevelBean list gets its own
 * three-column grid of toggleable items, and hands the chosen items back through OnButtonCallBack.
 * setData adds one RecyclerView per group to ll_rv_content, and taps keep hmSelected, a map keyed
 * by item code, in step with each bean's selected flag. Confirm copies the map's values into
 * mData_selected for rightClick. Reset and setLastFilter change the flags on the stored oldList,
 * then clear the grids and the map and rebuild them from that list. Any dismissal restores the
 * window alpha and fires windowOutClick.
 */
package elririx.com.reportbusiness.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.commonbusiness.bean.FilterSecondLevelBean;
import com.elririx.zguicomponent.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.FilterSecondLevelAdapter;
import elririx.com.reportbusiness.bean.FilterBean;

public class FilterSecondLevelDropDown implements View.OnClickListener {

    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private LinearLayout ll_rv_content;

    private RelativeLayout rl_pop;
    private TextView tv_confirm_sort;
    private TextView tv_reset;
    private List<FilterBean> oldData = new ArrayList<>();// 展示数据
    private List<FilterBean> mData = new ArrayList<>();// 展示数据
    /**
     * Cleared and refilled on each confirm, and this same list instance goes to rightClick every
     * time, so a receiver that keeps it sees it change on the next confirm.
     */
    private List<FilterBean> mData_selected = new ArrayList<>();// 选中数据
    /**
     * Holds the beans from the last setData call with isUpdate true; reset and setLastFilter
     * change these beans' flags in place and rebuild the grids from them.
     */
    private List<FilterSecondLevelBean> oldList = new ArrayList<>();// 展示数据

    private RecyclerView mRecyclerview;
    private GridLayoutManager layoutManage;
    private FilterSecondLevelAdapter mAdapter;
    /**
     * Maps item code to FilterBean; items with the same code in different groups share one entry,
     * so deselecting either one removes it.
     */
    private HashMap hmSelected = new HashMap();
    /**
     * Passed back unchanged in leftClick, windowOutClick and rightClick.
     */
    private int type = 0;

    private boolean isSingle = false;

    /**
     * leftClick follows a reset, windowOutClick follows any dismissal, and rightClick follows
     * confirm with the selected beans.
     */
    public interface OnButtonCallBack {
        void leftClick(int type);

        void windowOutClick(int type);

        void rightClick(List<FilterBean> selectList, int type);

        void onFilterUpdateClick();
        void hideSerchIcon(boolean flag);

    }

    OnButtonCallBack dialogTwoButtonCallBack;

    /**
     * context is cast to Activity in backgroundAlpha, which runs here, so a non-Activity context
     * throws ClassCastException during construction.
     */
    public FilterSecondLevelDropDown(Context context, OnButtonCallBack dialogTwoButtonCallBack, int type, boolean isSingle) {
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        this.type = type;
        this.isSingle = isSingle;
        view = LayoutInflater.from(context).inflate(R.layout.popmenu_filter_secondlevel_dropdown, null);
        ll_rv_content = view.findViewById(R.id.ll_rv_content);
        tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
        tv_reset = view.findViewById(R.id.tv_reset);

        rl_pop = view.findViewById(R.id.rl_pop);
        rl_pop.setOnClickListener(this);
        // Returning false leaves the event to the view's normal click handling, so this only adds
        // the dismiss-on-left-edge behaviour.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        float x = event.getX();
                        event.getY();
                        // 点击左侧区域时关闭弹窗
                        if (x < 160) {
                            dismiss();
                        }
                        break;
                }
                return false;
            }
        });
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        tv_confirm_sort.setOnClickListener(this);
        tv_reset.setOnClickListener(this);

        // The popup takes the full width and its height follows the content, which grows with each
        // group grid added.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Alpha 1.0 leaves the activity window fully opaque, the same value the dismiss listener
        // restores.
        backgroundAlpha(1.0f);
        //窗口消失时恢复背景并通知回调
        popupWindow.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Each group becomes a list whose position 0 is the group's own code and name, followed by its
     * items; taps at any position toggle the bean at that position.
     */
    public void setData(List<FilterSecondLevelBean> list, boolean isUpdate) {
        // The rebuild paths pass false because they pass oldList itself: clearing oldList and then
        // adding from the same list would leave it empty.
        if (isUpdate) {
            this.oldList.clear();
            this.oldList.addAll(list);
        }

        // Neither ll_rv_content nor hmSelected is cleared here, so a second call adds another set
        // of grids unless the caller removes the views first, as the reset paths do.
        for (FilterSecondLevelBean group : list) {
            List<FilterBean> dataList = new ArrayList<>();
            FilterBean bean = new FilterBean();
            // Null codes and names become "", so a group and an item that both lack a code share
            // the "" key in hmSelected.
            bean.setCode(group.getCode() == null ? "" : group.getCode());
            bean.setName(group.getName() == null ? "" : group.getName());
            dataList.add(bean);
            if (group.getItems() != null && group.getItems().size() > 0) {
                for (int i = 0; i < group.getItems().size(); i++) {
                    FilterBean itemBean = new FilterBean();
                    itemBean.setCode(group.getItems().get(i).getCode() == null ? "" : group.getItems().get(i).getCode());
                    itemBean.setName(group.getItems().get(i).getName() == null ? "" : group.getItems().get(i).getName());
                    itemBean.setSelected(group.getItems().get(i).isSelected());
                    // Seeding the map with the items already selected lets confirm return them
                    // even if the user never taps them.
                    if (group.getItems().get(i).isSelected()) {
                        // Keyed by the bean's code (null turned into ""), as a tap removes it.
                        hmSelected.put(itemBean.getCode(), itemBean);
                    }
                    dataList.add(itemBean);
                }
            }
            // Each group gets its own RecyclerView and adapter, and the click listener captures
            // that group's dataList, so a tap maps its position into the right group.
            RecyclerView recyclerView = new RecyclerView(context);
            FilterSecondLevelAdapter adapter = new FilterSecondLevelAdapter(context, dataList, 1);
            adapter.setShowMore(false);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // The bean's flag and the map change together, which keeps the grid and the
                    // confirmed result in step; the refresh redraws only this group's grid.
                    FilterBean bean = dataList.get(position);
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                        hmSelected.remove(bean.getCode());
                    } else {
                        bean.setSelected(true);
                        hmSelected.put(bean.getCode(), bean);
                    }
                    adapter.notifyDataSetChanged();//全局刷新
                }
            });
            ll_rv_content.addView(recyclerView);
        }
    }


    /**
     * Sets the alpha of the hosting activity's whole window, from 0.0 (transparent) to 1.0
     * (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View parent) {
        // The popup opens 10 px below the anchor view, with no horizontal offset.
        popupWindow.showAsDropDown(parent, 0, 10);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //刷新状态
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reset) {//重置
            // Reset leaves the popup open and rebuilds its grids before leftClick is called.
            resetFilter(true);
            dialogTwoButtonCallBack.leftClick(type);
        } else if (v.getId() == R.id.tv_confirm_sort) {//确定 按钮
            // Dismissing first runs the dismiss listener, so windowOutClick reaches the callback
            // before rightClick.
            dismiss();
            mData_selected.clear();
            // The result follows HashMap key order, not the order the grids show; for example,
            // picking items coded "b" then "a" may come back as "a", "b".
            Iterator iterator = hmSelected.keySet().iterator();
            while (iterator.hasNext()) {
                String code = iterator.next().toString();
                FilterBean bean = (FilterBean) hmSelected.get(code);
                mData_selected.add(bean);
            }
            dialogTwoButtonCallBack.rightClick(mData_selected, type);
        }
    }

    /**
     * 主动重置筛选   flag   true表示重置  false表示不重置
     */
    public void resetFilter(boolean flag) {
        // flag false does nothing; the grids, flags and map stay unchanged.
        if (flag) {
            if (null!=ll_rv_content){
                // The old grids go first so the rebuild does not stack a second set under them; a
                // new map drops every selection, including group rows that were tapped.
                ll_rv_content.removeAllViews();
                hmSelected = new HashMap();
                // Clearing the item flags keeps setData from seeding any selection back into the
                // new map.
                for (FilterSecondLevelBean group : oldList) {
                    if (group.getItems() != null && group.getItems().size() > 0) {
                        for (FilterSecondLevelBean.Item item : group.getItems()) {
                            item.setSelected(false);
                        }
                    }
                }
                setData(oldList, false);
            }
        }
    }

    /**
     * 设置筛选选中的条件
     */
    public void setLastFilter(List<String> list) {
        // An empty list returns at once and keeps the current selection; resetFilter clears it. A
        // null list throws NullPointerException.
        if (list.size() > 0) {
            for (FilterSecondLevelBean group : oldList) {
                if (group.getItems() != null && group.getItems().size() > 0) {
                    for (FilterSecondLevelBean.Item item : group.getItems()) {
                        // Items whose code is in the list become selected and every other item is
                        // deselected; the group rows at position 0 are rebuilt unselected.
                        if (list.contains(item.getCode())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                }
            }
            if (null!=ll_rv_content){
                ll_rv_content.removeAllViews();
                hmSelected = new HashMap();
                setData(oldList, false);
            }
        }
    }

    /**
     * Runs on every dismissal: a confirm, a tap on the left band, or any other call to dismiss.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            dialogTwoButtonCallBack.windowOutClick(type);
        }
    }


}
