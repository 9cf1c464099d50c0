/*
 * Shows a full-width popup with three multi-select grids (stores, site, productLine) and a store
 * search box, and reports the chosen items through DialogTwoButtonCallBack. Callers fill the grids
 * with setStoresSourceData, setStoresData, setSiteData and setproductLineData. Each grid keeps a
 * full list (the *OldData field) and a shown list of at most five entries plus a toggle cell, and
 * the two share bean objects, so a selection survives collapsing. The last cell expands or
 * collapses its grid, and the other cells toggle selection around an exclusive "all" entry. Store
 * search reads the "stores" table that setStoresSourceData fills, then rebuilds the grid through
 * setStoresData.
 */
package com.zg.storesbusiness.popmenu;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.dbhelper.DBHelperService;

import com.zg.storesbusiness.R;
import com.zg.storesbusiness.adapter.FilterAdapter;
import com.zg.storesbusiness.bean.FilterBean;
import com.elririx.zgcommonutils.ScreenUtil;
import com.elririx.zguicomponent.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class MultitermFilterPopMenu implements View.OnClickListener {
    /**
     * Receives leftClick on reset, rightClick with the three selections on confirm, and
     * windowOutClick whenever the popup is dismissed.
     */
    DialogTwoButtonCallBack dialogTwoButtonCallBack;
    private Context context;
    private RelativeLayout rl_pop;

    /**
     * Implemented by the host. Of these methods, this class calls leftClick, rightClick and
     * windowOutClick.
     */
    public interface DialogTwoButtonCallBack {
        void hideSerchIcon(boolean hide);

        void leftClick();

        void rightClick(List<FilterBean> storesData_selected, List<FilterBean> siteData_selected, List<FilterBean> productLineData_selected);

        void onFilterUpdateClick();

        void windowOutClick();
    }

    /**
     * Created once in the constructor and reused for every show and dismiss.
     */
    private PopupWindow popupWindow;
    private RecyclerView stores_recyclerview;//仓库
    private RecyclerView site_recyclerview;//站点
    private RecyclerView productLine_recyclerview;//分类
    private LinearLayout ll_empty;
    private NestedScrollView scrollView_content;
    private ImageView iv_search_icon;
    private EditText edt_seach;
    private TextView tv_confirm_sort;
    private TextView tv_reset;


    private FilterAdapter storesAdapter;//仓库
    private FilterAdapter siteAdapter;//站点
    private FilterAdapter productLineAdapter;//分类
    private GridLayoutManager layoutManage;

    /**
     * Full store list, ending with its toggle entry. Expand, collapse, "all" clearing, reset and
     * confirm all read this list, so its beans are the ones whose selection counts.
     */
    private List<FilterBean> storesOldData = new ArrayList<>();//仓库查询总数据列表
    /**
     * Copy taken by setStoresSourceData; an empty search rebuilds the store grid from it.
     */
    private List<FilterBean> storesSourceData = new ArrayList<>();//仓库过滤源数据
    /**
     * Shown store entries. After setStoresData this is a subList view over the caller's list, and
     * the toggle handler later refills it with beans from storesOldData.
     */
    private List<FilterBean> storesData = new ArrayList<>();//仓库数据
    /**
     * Reused on every confirm: it is cleared and refilled, and the same list object is passed to
     * rightClick each time.
     */
    private List<FilterBean> storesData_selected = new ArrayList<>();//【已选】仓库数据

    /**
     * Full site list. setSiteData only appends to it, so repeated calls accumulate entries.
     */
    private List<FilterBean> siteOldData = new ArrayList<>();//站点查询总数据列表
    private List<FilterBean> siteData = new ArrayList<>();//站点数据
    private List<FilterBean> siteData_selected = new ArrayList<>();//【已选】站点数据

    /**
     * Full productLine list. Like siteOldData, setproductLineData appends to it and never clears
     * it.
     */
    private List<FilterBean> productLineOldData = new ArrayList<>();//分类查询总数据列表
    private List<FilterBean> productLineData = new ArrayList<>();//分类
    private List<FilterBean> productLineData_selected = new ArrayList<>();//【已选】分类

    public MultitermFilterPopMenu(final Context context, DialogTwoButtonCallBack dialogTwoButtonCallBack) {

        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;

        // The context is later cast to Activity in backgroundAlpha and showAsDropDown, so it must
        // be an Activity.
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu_multiterm_filter_layout, null);
        ll_empty = view.findViewById(R.id.ll_empty);
        scrollView_content = view.findViewById(R.id.scroll_view);
        tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
        tv_reset = view.findViewById(R.id.tv_reset);
        rl_pop = view.findViewById(R.id.rl_pop);
        // Must run before the popup is built, because it creates the three adapters that the
        // setters and resetFilter rely on.
        initMainFilter(view);

        // onClick does nothing for rl_pop's id. The touch listener below decides whether a touch
        // on this area dismisses the popup.
        rl_pop.setOnClickListener(this);
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        float x = event.getX();
                        // An ACTION_DOWN less than 160 pixels from rl_pop's left edge dismisses.
                        // Returning false leaves the event unconsumed, so other handlers still see
                        // it.
                        if (x < 160) {
                            dismiss();
                        }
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

        // Full width and wrap-content height. The vertical placement comes from the offset passed
        // in showAsDropDown.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Sets the activity window to fully opaque. Nothing in this class dims it, and the dismiss
        // listener sets it back to 1 as well.
        backgroundAlpha(1.0f);//修改透明度
        // Every dismissal, whether from the left-edge touch, confirm or the system, goes through
        // this listener and reaches windowOutClick.
        popupWindow.setOnDismissListener(new poponDismissListener());


    }


    private void initMainFilter(View view) {
        iv_search_icon = view.findViewById(R.id.iv_search_icon);


        edt_seach = view.findViewById(R.id.edt_seach);
        iv_search_icon = view.findViewById(R.id.iv_search_icon);
        // Only the IME search action is handled. It returns true and so consumes the action even
        // when a one-character keyword does nothing or the query fails.
        edt_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edt_seach.getText().toString();//输入的值
                    // An empty keyword rebuilds the store grid from storesSourceData with "all"
                    // pre-selected first and a toggle last; the source's own "all" and toggle are
                    // skipped. Any earlier store selection is lost.
                    if (TextUtils.isEmpty(keyword)) {


                        // Copies are made rather than reusing storesSourceData beans, so searches
                        // never change that list's selection state.
                        List<FilterBean> mDataTemp = new ArrayList<>();
                        FilterBean bean = new FilterBean();
                        bean.setCode("all");
                        bean.setName("全部");
                        bean.setSelected(true);
                        mDataTemp.add(bean);

                        for (FilterBean item : storesSourceData
                                ) {
                            FilterBean fBean = new FilterBean();
                            fBean.setCode(item.getCode());
                            fBean.setName(item.getName());
                            if (!item.getCode().equals("all") && !item.getCode().equals("M")) {
                                mDataTemp.add(fBean);
                            }
                        }

                        FilterBean endBean = new FilterBean();
                        endBean.setCode("M");
                        endBean.setName("展开");
                        mDataTemp.add(endBean);

                        setStoresData(mDataTemp);


                    } else {
                        // A one-character keyword leaves the grid unchanged. A keyword needs at
                        // least two characters to query the table.
                        if (keyword.length() < 2) {

                        } else {

                            try {

                                // Queries the table written by setStoresSourceData. Each row's
                                // "code" and "name" columns become a new bean, so no earlier
                                // selection carries over.
                                Cursor cursor = DBHelperService.getInstance().rawQuery("stores", "name", keyword);
                                String str_id = null, str_name = null;
                                List<FilterBean> storesDBData = new ArrayList<>();
                                storesDBData.clear();
                                FilterBean bean = new FilterBean();
                                bean.setCode("all");
                                bean.setName("全部");
                                bean.setSelected(true);
                                storesDBData.add(bean);
                                while (cursor.moveToNext()) {
                                    str_id = cursor.getString(cursor.getColumnIndex("code"));
                                    str_name = cursor.getString(cursor.getColumnIndex("name"));
                                    Log.d("TABLE_STORES", "搜索条件->" + str_id + "-" + str_name);

                                    FilterBean fBean = new FilterBean();
                                    fBean.setCode(str_id);
                                    fBean.setName(str_name);
                                    // Only rows coded "all" are skipped here, because the grid
                                    // already starts with a selected "all". Rows coded "M" are
                                    // kept.
                                    if (!str_id.equals("all")) {
                                        storesDBData.add(fBean);
                                    }

                                }
                                FilterBean endBean = new FilterBean();
                                endBean.setCode("M");
                                endBean.setName("展开");
                                storesDBData.add(endBean);
                                // The cursor is closed only on this path. An exception thrown
                                // earlier skips the close and is just printed.
                                cursor.close();
                                // Goes through setStoresData, which replaces storesOldData.
                                // Confirm therefore reports only selections made after the search.
                                setStoresData(storesDBData);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    flag = true;
                }
                return flag;
            }
        });
        edt_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows the selected variant while any text is present and reverts when
                // the box is emptied.
                if (s.length() > 0) {
                    iv_search_icon.setImageResource(R.mipmap.search_icon_selected);
                } else {
                    iv_search_icon.setImageResource(R.mipmap.search_icon);
                }
            }
        });


        //############################################仓库筛选器
        stores_recyclerview = view.findViewById(R.id.stores_recyclerview);
        // The adapter starts from the empty storesData list. Later content reaches it only through
        // its clear and addAll calls, because this field is reassigned afterwards.
        storesAdapter = new FilterAdapter(context, storesData, 0);
        storesAdapter.setShowMore(false);
        // A new manager is created for each grid, since a LayoutManager can be attached to only
        // one RecyclerView. The field ends up holding the productLine grid's manager.
        layoutManage = new GridLayoutManager(context, 3);
        stores_recyclerview.setLayoutManager(layoutManage);
        stores_recyclerview.setItemAnimator(new DefaultItemAnimator());
        stores_recyclerview.setAdapter(storesAdapter);

        storesAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean bean = storesData.get(position);
                // The last shown cell is always the toggle, whether it reads "展开" or "收起", so a
                // click on it never changes selection.
                if (position == storesData.size() - 1) {

                    List<FilterBean> mDataTemp = new ArrayList<>();
                    mDataTemp.clear();
                    // Copies storesOldData so the loops below can clear storesData without
                    // touching the full list.
                    for (int i = 0; i < storesOldData.size(); i++) {
                        mDataTemp.add(storesOldData.get(i));
                    }
                    // Collapsing shows at most the first 5 entries of storesOldData before its
                    // toggle, followed by a fresh "展开" toggle. For example, 12 stored entries
                    // collapse to 5 plus the toggle, 6 items in all.
                    if (storesAdapter.isShowMore()) {
                        storesAdapter.setShowMore(false);//折叠
                        storesData.clear();
                        storesAdapter.clear();
                        for (int i = 0; i < Math.min(5, mDataTemp.size() - 1); i++) {
                            storesData.add(mDataTemp.get(i));
                        }

                        FilterBean endBean = new FilterBean();
                        endBean.setCode("M");
                        endBean.setName("展开");
                        storesData.add(endBean);

                        storesAdapter.addAll(storesData);
                        storesAdapter.notifyDataSetChanged();

                    } else {
                        List<FilterBean> mDataTemp2 = new ArrayList<>();
                        mDataTemp2.clear();
                        for (int i = 0; i < storesOldData.size(); i++) {
                            mDataTemp2.add(storesOldData.get(i));
                        }
                        // Expanding shows every storesOldData bean. Its last bean, the caller's
                        // toggle, is renamed "收起" and keeps that name; the collapsed view uses a
                        // newly made "展开" bean instead. Example: 12 entries expand to all 12, with
                        // the 12th reading "收起".
                        storesAdapter.setShowMore(true);//展开
                        storesData.clear();
                        storesAdapter.clear();
                        storesData.addAll(mDataTemp2);
                        storesData.get(mDataTemp2.size() - 1).setName("收起");
                        storesAdapter.addAll(storesData);

                    }

                } else {
                    // Picking "all" clears every other choice, shown or collapsed. Picking anything
                    // else clears "all" and flips that item, so a grid can end up with nothing
                    // selected.
                    if (bean.getCode().equals("all")) {
                        // Clears the whole full list, so entries hidden by collapsing are
                        // deselected as well. The clicked bean is also in that list, so it is
                        // selected again right after.
                        for (FilterBean item : storesOldData
                                ) {
                            item.setSelected(false);
                        }
                        bean.setSelected(true);
                    } else {
                        // Only shown entries are checked for "all". Both search paths put "all"
                        // first, so it falls in the collapsed view whenever the list has another
                        // entry.
                        for (FilterBean item : storesData
                                ) {
                            if (item.getCode().equals("all")) {
                                item.setSelected(false);
                            }
                        }
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }
                    }
                }
                // Runs after both branches. Expanding relies on this call alone, while collapsing
                // has already notified once.
                storesAdapter.notifyDataSetChanged();


            }
        });

        //############################################站点筛选器
        site_recyclerview = view.findViewById(R.id.site_recyclerview);
        siteAdapter = new FilterAdapter(context, siteData, 1);
        siteAdapter.setShowMore(false);
        layoutManage = new GridLayoutManager(context, 3);
        site_recyclerview.setLayoutManager(layoutManage);
        site_recyclerview.setItemAnimator(new DefaultItemAnimator());
        site_recyclerview.setAdapter(siteAdapter);

        // Same expand, collapse and selection rules as the store grid, applied to siteOldData and
        // siteData.
        siteAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {

                FilterBean bean = siteData.get(position);
                if (position == siteData.size() - 1) {

                    List<FilterBean> mDataTemp = new ArrayList<>();
                    mDataTemp.clear();
                    for (int i = 0; i < siteOldData.size(); i++) {
                        mDataTemp.add(siteOldData.get(i));
                    }
                    if (siteAdapter.isShowMore()) {
                        siteAdapter.setShowMore(false);//折叠
                        siteData.clear();
                        siteAdapter.clear();
                        for (int i = 0; i < Math.min(5, mDataTemp.size() - 1); i++) {
                            siteData.add(mDataTemp.get(i));
                        }

                        FilterBean endBean = new FilterBean();
                        endBean.setCode("M");
                        endBean.setName("展开");
                        siteData.add(endBean);

                        siteAdapter.addAll(siteData);
                        siteAdapter.notifyDataSetChanged();

                    } else {
                        List<FilterBean> mDataTemp2 = new ArrayList<>();
                        mDataTemp2.clear();
                        for (int i = 0; i < siteOldData.size(); i++) {
                            mDataTemp2.add(siteOldData.get(i));
                        }
                        siteAdapter.setShowMore(true);//展开
                        siteData.clear();
                        siteAdapter.clear();
                        siteData.addAll(mDataTemp2);
                        // Renames the last siteOldData bean for good, just as the store grid does
                        // with its toggle.
                        siteData.get(mDataTemp2.size() - 1).setName("收起");
                        siteAdapter.addAll(siteData);

                    }

                } else {
                    if (bean.getCode().equals("all")) {
                        for (FilterBean item : siteOldData
                                ) {
                            item.setSelected(false);
                        }
                        bean.setSelected(true);
                    } else {
                        for (FilterBean item : siteData
                                ) {
                            if (item.getCode().equals("all")) {
                                item.setSelected(false);
                            }
                        }
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }
                    }
                }
                siteAdapter.notifyDataSetChanged();

            }
        });

        //############################################分类筛选器
        productLine_recyclerview = view.findViewById(R.id.productLine_recyclerview);
        productLineAdapter = new FilterAdapter(context, productLineData, 2);
        productLineAdapter.setShowMore(false);
        layoutManage = new GridLayoutManager(context, 3);
        productLine_recyclerview.setLayoutManager(layoutManage);
        productLine_recyclerview.setItemAnimator(new DefaultItemAnimator());
        productLine_recyclerview.setAdapter(productLineAdapter);

        // Same rules again, applied to productLineOldData and productLineData.
        productLineAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean bean = productLineData.get(position);
                if (position == productLineData.size() - 1) {

                    List<FilterBean> mDataTemp = new ArrayList<>();
                    mDataTemp.clear();

                    for (int i = 0; i < productLineOldData.size(); i++) {
                        mDataTemp.add(productLineOldData.get(i));
                    }
                    if (productLineAdapter.isShowMore()) {
                        productLineAdapter.setShowMore(false);//折叠
                        productLineData.clear();
                        productLineAdapter.clear();
                        for (int i = 0; i < Math.min(5, mDataTemp.size() - 1); i++) {
                            productLineData.add(mDataTemp.get(i));
                        }
                        FilterBean endBean = new FilterBean();
                        endBean.setCode("M");
                        endBean.setName("展开");
                        productLineData.add(endBean);
                        productLineAdapter.addAll(productLineData);
                        productLineAdapter.notifyDataSetChanged();

                    } else {
                        List<FilterBean> mDataTemp2 = new ArrayList<>();
                        mDataTemp2.clear();
                        for (int i = 0; i < productLineOldData.size(); i++) {
                            mDataTemp2.add(productLineOldData.get(i));
                        }
                        productLineAdapter.setShowMore(true);//展开
                        productLineData.clear();
                        productLineAdapter.clear();
                        productLineData.addAll(mDataTemp2);
                        // Like the other grids, the full list's trailing bean is renamed "收起" when
                        // the grid expands.
                        productLineData.get(mDataTemp2.size() - 1).setName("收起");
                        productLineAdapter.addAll(productLineData);

                    }

                } else {
                    if (bean.getCode().equals("all")) {
                        for (FilterBean item : productLineOldData
                                ) {
                            item.setSelected(false);
                        }
                        bean.setSelected(true);
                    } else {
                        for (FilterBean item : productLineData
                                ) {
                            if (item.getCode().equals("all")) {
                                item.setSelected(false);
                            }
                        }
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }
                    }
                }
                productLineAdapter.notifyDataSetChanged();


            }
        });
    }


    /**
     * Keeps a copy of the list and uses it to rebuild the grid on an empty search. It also
     * replaces the rows of the "stores" table that keyword searches query. Any exception during
     * this is swallowed, which can leave the table partly filled.
     */
    public void setStoresSourceData(List<FilterBean> storesData) {
        // Taking a copy means later changes to the caller's list do not affect what an empty
        // search rebuilds.
        this.storesSourceData = new ArrayList<>(storesData);
        try {
            // Existing rows are deleted first, so the table holds only this call's entries.
            // Without this, repeated calls would return duplicates in search.
            if (DBHelperService.getInstance().isExistDB("stores")) {
                String sql = "delete from  stores";
                DBHelperService.getInstance().execSQL(sql);
            }
            for (FilterBean item : storesData
                    ) {
                ContentValues values = new ContentValues();
                values.put("code", item.getCode());
                values.put("name", item.getName());
                // Every entry is inserted, including any "all" or toggle entries. The search path
                // later skips only the "all" rows.
                DBHelperService.getInstance().insert("stores", values);
            }


        } catch (Exception e) {
        }
    }

    /**
     * Replaces storesOldData with a copy of the given list, whose last entry is the toggle, then
     * shows at most its first 5 entries before that toggle plus a new toggle. For example, 3
     * entries give 2 plus the toggle, and 12 give 5 plus the toggle.
     */
    public void setStoresData(List<FilterBean> storesData) {

        // Unlike the site and productLine setters, this clears the full list first, so each call
        // replaces the grid's contents.
        storesOldData.clear();
        for (FilterBean item : storesData
                ) {
            storesOldData.add(item);
        }

        // subList returns a view, so the add below inserts the toggle into the caller's list at
        // index min(5, size - 1).
        this.storesData = storesData.subList(0, Math.min(5, storesData.size() - 1));
        FilterBean endBean = new FilterBean();
        endBean.setCode("M");
        endBean.setName("展开");
        this.storesData.add(endBean);

        // The adapter receives the full count and the shown count. Example: 12 entries give 12 and
        // 6.
        storesAdapter.setOldDataSize(storesOldData.size());
        storesAdapter.setCurrentDataSize(this.storesData.size());
        storesAdapter.setShowMore(false);
        // The store adapter is cleared before it is refilled. The site and productLine setters
        // only add to theirs.
        storesAdapter.clear();
        storesAdapter.addAll(this.storesData);
    }

    /**
     * Shows at most the first 5 entries before the list's own trailing toggle plus a new toggle. As
     * with stores, the toggle is inserted into the caller's list at index min(5, size - 1).
     */
    public void setSiteData(List<FilterBean> siteData) {

        for (FilterBean item : siteData
                ) {
            siteOldData.add(item);
        }
        // As with stores, an empty list gives subList(0, -1), which throws.
        this.siteData = siteData.subList(0, Math.min(5, siteData.size() - 1));
        FilterBean endBean = new FilterBean();
        endBean.setCode("M");
        endBean.setName("展开");
        this.siteData.add(endBean);

        siteAdapter.setOldDataSize(siteOldData.size());
        siteAdapter.setCurrentDataSize(this.siteData.size());
        siteAdapter.setShowMore(false);
        // No clear precedes this call, so calling setSiteData twice leaves both batches in the
        // adapter.
        siteAdapter.addAll(this.siteData);
    }

    /**
     * Same rule as setSiteData: at most 5 entries plus the toggle, which is inserted into the
     * caller's list at index min(5, size - 1).
     */
    public void setproductLineData(List<FilterBean> productLineData) {
        for (FilterBean item : productLineData
                ) {
            productLineOldData.add(item);
        }
        this.productLineData = productLineData.subList(0, Math.min(5, productLineData.size() - 1));
        FilterBean endBean = new FilterBean();
        endBean.setCode("M");
        endBean.setName("展开");
        this.productLineData.add(endBean);

        productLineAdapter.setOldDataSize(productLineOldData.size());
        productLineAdapter.setCurrentDataSize(this.productLineData.size());
        productLineAdapter.setShowMore(false);
        // Adds to whatever the adapter already holds, because no clear precedes this call either.
        productLineAdapter.addAll(this.productLineData);
    }


    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the popup. A non-Activity
        // context throws ClassCastException here.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View parent) {
        // The vertical offset is the negative of the full screen height plus the anchor's height,
        // which moves the popup upward from its usual spot below the anchor.
        popupWindow.showAsDropDown(parent, 0, -(ScreenUtil.getAllScreenHeight((Activity) context) + parent.getHeight()));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Focus and outside-touch changes made while the popup is showing take effect only after
        // update().
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Gives callers the underlying window, for example to check whether it is showing or to add
     * their own listeners.
     */
    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }


    /**
     * Restores "all" as the only selection in each grid's full list. The shown lists share their
     * beans with the full lists, so collapsed entries are reset as well.
     */
    private void resetFilter() {
        // Walks the full lists rather than the shown ones, so hidden entries are reset too.
        for (FilterBean item : storesOldData
                ) {
            if (item.getCode().equals("all")) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        for (FilterBean item : siteOldData
                ) {
            if (item.getCode().equals("all")) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        for (FilterBean item : productLineOldData
                ) {
            if (item.getCode().equals("all")) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        // All three grids are refreshed together, because the shown beans are the same objects
        // that were just changed.
        storesAdapter.notifyDataSetChanged();
        siteAdapter.notifyDataSetChanged();
        productLineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Reset leaves the popup open and only tells the host through leftClick.
        if (view.getId() == R.id.tv_reset) {//重置
            resetFilter();
            dialogTwoButtonCallBack.leftClick();
        } else if (view.getId() == R.id.tv_confirm_sort) {//确定筛选
            // Dismisses first. The dismiss listener restores alpha and calls windowOutClick, then
            // the selections are collected and rightClick is called.
            dismiss();

            // "all" is never reported. Choosing "all", or choosing nothing, sends an empty list
            // for that grid. The full lists are scanned, so a choice hidden by collapsing still
            // counts, and so does a store picked from the last search.
            storesData_selected.clear();
            for (FilterBean item : storesOldData
                    ) {
                if (item.isSelected()) {
                    if (!item.getCode().equals("all")) {
                        storesData_selected.add(item);
                    }
                }
            }
            siteData_selected.clear();
            for (FilterBean item : siteOldData
                    ) {
                if (item.isSelected()) {
                    if (!item.getCode().equals("all")) {
                        siteData_selected.add(item);
                    }

                }
            }
            productLineData_selected.clear();
            for (FilterBean item : productLineOldData
                    ) {
                if (item.isSelected()) {
                    if (!item.getCode().equals("all")) {
                        productLineData_selected.add(item);
                    }

                }
            }
            // Passes the reused field lists themselves, so a host that keeps them sees them change
            // on the next confirm.
            dialogTwoButtonCallBack.rightClick(storesData_selected, siteData_selected, productLineData_selected);
        }
    }

    /**
     * An inner, non-static class, so it can reach the outer context and callback. Any dismissal
     * goes through it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 恢复背景透明度
            backgroundAlpha(1f);
            // Called on every dismissal, including the one that comes before rightClick on
            // confirm.
            dialogTwoButtonCallBack.windowOutClick();
        }

    }
}
