/*
 * Lets the user pick child menu entries from a collapsible two-level list and returns the choice
 * to the screen that opened it. The group list arrives in the intent extra under TAG_LIST and
 * MenuAdapter draws it. Taps flip the open and select flags on those same MenuTreeDto objects. The
 * title's confirm button collects every selected child, posts an EventMenu over EventBus and
 * finishes; with nothing selected, a toast asks for a choice.
 */
package com.android.zg.homebusiness.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.android.zg.homebusiness.adapter.MenuAdapter;
import com.android.zg.homebusiness.event.EventMenu;
import com.android.zg.homebusiness.presenter.MenuListPresenter;
import com.android.zg.homebusiness.view.IMeunListMvpView;
import com.android.zg.menuselect.R;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zg.android.com.classify.bean.MenuListBeanFeed;
import zg.android.com.classify.bean.MenuTreeDto;

/**
 * Names the presenter class for this screen, which is reached through getMvpPresenter.
 */
@CreatePresenter(MenuListPresenter.class)
public class HomeMenuActivity extends BaseActivity<IMeunListMvpView, MenuListPresenter> implements IMeunListMvpView, View.OnClickListener {


    private RecyclerView mRecyclerView;
    TitleView title;

    private MenuAdapter mAdapter;

    /**
     * Rebuilt on each submit as the selected child names, each followed by ", ".
     */
    private String seletInfo = "";
    /**
     * The groups on screen. initView replaces this with the intent list, and the click handlers
     * and submiteMenuData read and change these same objects.
     */
    private List<MenuTreeDto> mMenuList = new ArrayList<>();
    /**
     * Intent extra key under which the caller passes the serializable group list.
     */
    public static final String TAG_LIST = "HomeMenuList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hom_menu);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("应用设置");
        title.setTSize(18);
        title.setTitleTypefaceBold();
        title.setRightTextButton("确定");
        title.setRightTextCorlr(Color.parseColor("#719BEF"));

        // The right title button is made visible and wired to submiteMenuData, the only route in
        // the shown code to posting the selection.
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submiteMenuData();
            }
        });
    }

    @Override
    protected void initView() {
        // The caller must pass an ArrayList here, or the cast fails. The adapter and the EventMenu
        // post both take that type.
        mMenuList = (ArrayList<MenuTreeDto>) getIntent().getSerializableExtra(TAG_LIST);

        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new MenuAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData((ArrayList<MenuTreeDto>) mMenuList);
        mAdapter.setOnItemClick(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int section) {
                // The tapped group toggles and every other group closes, so at most one group is
                // open afterwards. Example with three groups where group 1 is open: tapping 1
                // closes it and leaves none open; tapping 2 opens 2 and closes 1.
                boolean isOpened = mMenuList.get(section).isOpen();
                for (int i = 0; i < mMenuList.size(); i++) {
                    if (i == section) {
                        MenuTreeDto entity = mMenuList.get(i);
                        entity.setOpen(!isOpened);
                        mMenuList.set(i, entity);
                    } else {
                        MenuTreeDto entity = mMenuList.get(i);
                        entity.setOpen(false);
                        mMenuList.set(i, entity);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(int groupPostion, int childPosition) {
                // Toggles one child's select flag. Unlike the open state, selections in several
                // groups can be on at once.
                MenuTreeDto tagsInfo = mMenuList.get(groupPostion).getChildMenuList().get(childPosition);

                ArrayList<MenuTreeDto> tagsInfoList = (ArrayList<MenuTreeDto>) mMenuList.get(groupPostion).getChildMenuList();
                tagsInfo.setSelect(!tagsInfo.isSelect());
                tagsInfoList.set(childPosition, tagsInfo);
                MenuTreeDto tagsEntity = mMenuList.get(groupPostion);
                tagsEntity.setChildMenuList(tagsInfoList);
                mMenuList.set(groupPostion, tagsEntity);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 若选中标记，就添加
     */
    public void submiteMenuData() {
        // Reset first so that a second press does not append the names from an earlier one.
        seletInfo = "";
        // Collects selected children across all groups, in group order and then child order.
        ArrayList<MenuTreeDto> subList = new ArrayList<>();
        if (mMenuList.size() > 0) {
            for (int i = 0; i < mMenuList.size(); i++) {
                MenuTreeDto tagsEntity = mMenuList.get(i);
                ArrayList<MenuTreeDto> tagInfoList = (ArrayList<MenuTreeDto>) tagsEntity.getChildMenuList();
                // A group without a child list has nothing to add.
                for (int k = 0; tagInfoList != null && k < tagInfoList.size(); k++) {
                    MenuTreeDto tagInfo = tagInfoList.get(k);
                    if (tagInfo.isSelect()) {
                        // Example: selecting children named A and B gives "A, B, ", with a
                        // trailing separator.
                        seletInfo += tagInfo.getName() + ", ";
                        subList.add(tagInfo);
                    }
                }
            }
        }
        // If Util.checkNull flags the collected list, a toast asks for a submenu and the screen
        // stays open. Otherwise the event carries the picks plus the whole group list, with its
        // open and select flags, and the activity finishes.
        if (Util.checkNull(subList)) {
            Toast.makeText(this, "请选择子菜单", Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(new EventMenu(EventMenu.MDODIFY, subList, (ArrayList<MenuTreeDto>) mMenuList));
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        loadMeunListData();
    }

    /**
     * Reads three values from shared preferences, each defaulting to an empty string. It stores
     * companyCode as tenantCode and account as username, then sends the map, converted by fastjson
     * JSON.toJSON, as the POST body.
     */
    private void loadMeunListData() {
        String ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String tenantCode = (String) SharedPreferencesHelper.getInstance(this).get("companyCode", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("ticket", ticket);
        paramsData.put("tenantCode", tenantCode);
        paramsData.put("username", account);
        getMvpPresenter().appMenuList("basicplatform.scm.platform.ui/app/appMenuList", JSON.toJSON(paramsData));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * MenuListPresenter calls this with the fetched feed before succeed. Both do nothing here, so
     * the list on screen comes only from the intent extra.
     */
    @Override
    public void appMenuList(MenuListBeanFeed menuTreeBeanFeed) {

    }

    @Override
    public void onClick(View view) {

    }
}
