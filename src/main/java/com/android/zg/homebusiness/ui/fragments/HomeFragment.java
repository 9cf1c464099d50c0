/*
 * Builds the home screen as one vertical RecyclerView of to-do rows. Its header views hold an
 * image banner, a flipping notice strip, a horizontal top-level menu and a draggable four-column
 * grid of common menu entries. setData shows the menu lists cached in SharedPreferences under keys
 * suffixed with the stored companyCode, then asks the presenter for the server menu. appMenuList
 * flattens that reply, merges it with the cached selection state and writes both lists back.
 * mMenuList and commonList are the state shared by the menu adapters, the cache, the launched
 * activities and the EventBus handlers for menu edits and company switches.
 */
package com.android.zg.homebusiness.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseFragment;

import com.alibaba.fastjson.JSON;
import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.adapter.HomeAdapter;
import com.android.zg.homebusiness.adapter.HomeComDragAdapter;
import com.android.zg.homebusiness.adapter.HomeCommonAdapter;
import com.android.zg.homebusiness.adapter.HomeMenuAdapter;
import com.android.zg.homebusiness.bean.BannerBean;
import com.android.zg.homebusiness.bean.ToDoBean;
import com.android.zg.homebusiness.event.EventMenu;
import com.android.zg.homebusiness.presenter.MenuListPresenter;
import com.android.zg.homebusiness.ui.activity.HomeMenuActivity;
import com.android.zg.homebusiness.ui.activity.HomeNewsActivity;
import com.android.zg.homebusiness.view.IMeunListMvpView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.AccordionTransformer;
import com.elririx.zgbase.bean.NoticeTitleBean;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.Util;
import com.elririx.zgcommonutils.widget.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.android.com.channel.helper.ItemDragHelperCallback;
import zg.android.com.classify.bean.MenuListBeanFeed;
import zg.android.com.classify.bean.MenuTreeDto;
import zg.android.com.classify.ui.HomeClassifyActivity;
import zg.com.android.login.event.EventChangCompany;

/**
 * MVP view for MenuListPresenter. The presenter's result comes back through appMenuList, and both
 * appMenuList and hideLoading end the pull-to-refresh animation started by onRefresh.
 */
@CreatePresenter(MenuListPresenter.class)
public class HomeFragment extends BaseFragment<IMeunListMvpView, MenuListPresenter> implements IMeunListMvpView, OnBannerListener, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView homeRecyclerView, menuRecyclerView, commonRecyclerView;
    private HomeAdapter homeAdapter;
    private HomeMenuAdapter homeMenuAdapter;
    private HomeCommonAdapter homeCommonAdapter;
    private HomeComDragAdapter homeComDragAdapter;
    private Banner youthBanner;
    private ViewFlipper viewFlipper;
    private TextView tv_set;
    private RefreshLayout mRefreshLayout;
    /**
     * Indexed by the Integer tag that initNoticeData puts on each flipper item's text view, so the
     * list order must match the order the items were added.
     */
    ArrayList<NoticeTitleBean> noticeList;
    /**
     * Entries shown in the draggable grid. Each reload replaces the field with a new list, and its
     * JSON is kept under "commonMenu" plus the companyCode.
     */
    ArrayList<MenuTreeDto> commonList;
    TitleView title;
    /**
     * Top-level menu entries, each holding its flattened child list. It starts as an empty list,
     * so the loops and adapter calls that read it work before any data arrives.
     */
    private List<MenuTreeDto> mMenuList = new ArrayList<>();
    private ArrayList<BannerBean> bannerList;
    private ArrayList<String> bannerImagList;
    private ArrayList<ToDoBean> toDoList;

    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout goes into the inherited rootView before the base class runs, and that same
        // view is returned; initView finds every child view through rootView.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Registers the onEventMainThread methods for EventMenu and EventChangCompany. The
        // onDestroy call to unregister is its pair, so both lines must stay together.
        EventBus.getDefault().register(this);
        title = rootView.findViewById(R.id.title);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
        title.setTColor(0xff333333);
        title.setleftTSize(18);
        RelativeLayout leftTitleView = title.getLeftTitleView();
        leftTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(leftTitleView, View.VISIBLE);
        title.setLeftTypefaceBold();
        title.setRightImageButton(R.mipmap.home_notice);
        RelativeLayout rightTitleView = title.getRightTitleView();
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
        // showCompany writes into title, so it has to follow the findViewById that assigns title.
        showCompany();
        homeRecyclerView = rootView.findViewById(R.id.homeRecyclerView);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data; initTodoData gives it an empty list through
        // setNewData.
        homeAdapter = new HomeAdapter(getActivity(), R.layout.home_todo_item, null);
        //添加头布局
        homeAdapter.addHeaderView(getBannerView());
        // Header views stack in the order they are added: banner, notices, top menu, then the
        // common grid, with to-do rows below them.
        homeAdapter.addHeaderView(getTopNoticeView());
        homeAdapter.addHeaderView(getTopMenu());
        homeAdapter.addHeaderView(getCommonView());
        homeRecyclerView.setAdapter(homeAdapter);
        // The init calls need the views and adapters created above. initTopMenuData uses
        // homeMenuAdapter, which getTopMenu creates.
        initTodoData();
        initTopMenuData();
        // initBannerData and initNoticeData use youthBanner and viewFlipper, which are only set
        // inside getBannerView and getTopNoticeView above.
        initBannerData();
        initNoticeData();

        // A pull refetches only the server menu (see onRefresh). The spinner is closed by
        // appMenuList or hideLoading.
        mRefreshLayout.setOnRefreshListener(this);
        //关闭加载更多
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 加载视图的数据
     */
    private void loadMeunListData() {
        // Every preference read in this class calls getInstance with the activity before the
        // static get. A missing key gives an empty string, so the request is still sent, with
        // empty fields.
        SharedPreferencesHelper.getInstance(getActivity());
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(getActivity());
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        SharedPreferencesHelper.getInstance(getActivity());
        String account = (String) SharedPreferencesHelper.get("account", "");
        //加载首页菜单
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("ticket", ticket);
        paramsData.put("tenantCode", tenantCode);
        paramsData.put("username", account);
        // fastjson turns the three parameters into a JSON object, which the presenter sends to the
        // relative path. The reply is handled by appMenuList, the view callback that takes a
        // MenuListBeanFeed.
        getMvpPresenter().appMenuList("basicplatform.scm.platform.ui/app/appMenuList", JSON.toJSON(paramsData));
    }

    /**
     * 定义头部banner
     *
     * @return
     */
    private LinearLayout getBannerView() {
        // Inflated with no parent because the adapter attaches it as a header; without a parent,
        // the root's XML layout params are not applied.
        LinearLayout bannerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_top_banner, null);
        youthBanner = bannerView.findViewById(R.id.youthBanner);
        return bannerView;
    }

    /**
     * 定义顶部消息
     *
     * @return
     */
    private LinearLayout getTopNoticeView() {
        LinearLayout noticeView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_top_notice, null);
        viewFlipper = noticeView.findViewById(R.id.viewFlipper);
        // A tap anywhere on the notice strip opens HomeNewsActivity. Each flipper item also gets
        // its own listener in initNoticeData.
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent set = new Intent(getActivity(), HomeNewsActivity.class);
                startActivity(set);
            }
        });
        return noticeView;
    }

    /**
     * 定义功能部分的头布局
     *
     * @return
     */
    private LinearLayout getCommonView() {
        LinearLayout commonView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_common_menu, null);

        tv_set = commonView.findViewById(R.id.tv_set);
        commonRecyclerView = commonView.findViewById(R.id.commonRecyclerView);

        // Four columns, so the common menu entries fill rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        commonRecyclerView.setLayoutManager(gridLayoutManager);
        //设置item可以拖动
        ItemDragHelperCallback callback = new ItemDragHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(commonRecyclerView);
        // Empty until getLocalMenu or initCommonMenuData calls setNewData with commonList.
        homeComDragAdapter = new HomeComDragAdapter(getActivity(), R.layout.home_common_item, null);
        commonRecyclerView.setAdapter(homeComDragAdapter);

        return commonView;
    }

    /**
     * 初始化顶部菜单
     *
     * @return
     */
    private LinearLayout getTopMenu() {
        LinearLayout topMenuView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_top_menu, null);
        menuRecyclerView = topMenuView.findViewById(R.id.menuRecyclerView);

        // Horizontal strip showing the top-level entries from mMenuList. Its click handling is set
        // in initTopMenuData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuRecyclerView.setLayoutManager(layoutManager);
        homeMenuAdapter = new HomeMenuAdapter(getActivity(), R.layout.home_menu_item, null);
        menuRecyclerView.setAdapter(homeMenuAdapter);

        return topMenuView;
    }

    /**
     * banner数据
     */
    private void initBannerData() {

        // Three fixed entries. Only their image URLs reach the banner.
        bannerList = new ArrayList<>();
        bannerImagList = new ArrayList<>();
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/64887/20/6404/147097/5d47d590E53dd4a30/c10c7b5995dd6dd9.jpg!cr_1125x549_0_72!q70.jpg", "", 1));
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/72261/3/3303/97005/5d197f37Eca473095/241386534e272cc2.jpg!cr_1125x549_0_72!q70.jpg", "", 2));
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/54869/15/6825/144861/5d47f138E61ef6ec5/48a12a4580efc92f.jpg!cr_1125x549_0_72!q70.jpg", "", 3));

        // URLs are copied in list order, so banner page i matches bannerList index i. The chain
        // that follows sets an accordion page transform, 3000 ms per page and
        // GlideRoundedImageLoader for each page, registers this fragment as click listener
        // (OnBannerClick) and starts playback.
        for (int i = 0; i < bannerList.size(); i++) {
            bannerImagList.add(bannerList.get(i).getImgUrl());
        }
        //设置图片加载器图片加载器在下方
        youthBanner.setImages(bannerImagList)
                .setBannerAnimation(AccordionTransformer.class)
                .setDelayTime(3000)
                .setImageLoader(new GlideRoundedImageLoader())
                .setOnBannerListener(this).start();
    }

    private void initTopMenuData() {
        // A tap marks only the tapped entry as clicked. With three entries and position 1, the
        // flags become false, true, false. The handler then opens HomeClassifyActivity with the
        // tapped entry, the whole list and the position.
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //1、只把点击位置的菜单标记为选中，其余清空
                for (int i = 0; i < mMenuList.size(); i++) {
                    MenuTreeDto menuTreeDto = mMenuList.get(i);
                    if (i == position) {
                        menuTreeDto.setClick(true);
                    } else {
                        menuTreeDto.setClick(false);
                    }
                    mMenuList.set(i, menuTreeDto);
                }
                // The click flags are set on the same objects that are put into the bundle, so the
                // launched activity sees which entry was tapped.
                Intent menu = new Intent(getActivity(), HomeClassifyActivity.class);
                Bundle bundle = new Bundle();
                // This Serializable cast holds because every value assigned to mMenuList in this
                // class is an ArrayList.
                bundle.putSerializable(HomeClassifyActivity.TAG, mMenuList.get(position));
                bundle.putSerializable(HomeClassifyActivity.TAG_LIST, (Serializable) mMenuList);
                bundle.putInt(HomeClassifyActivity.TAG_POSTION, position);
                menu.putExtras(bundle);
                startActivity(menu);
            }
        });
    }

    /**
     * 初始化消息
     */
    private void initNoticeData() {
        // Five fixed titles; the strip shows one at a time.
        noticeList = new ArrayList<>();
        noticeList.add(new NoticeTitleBean("【制度规范】  法务建议制度V2.0"));
        noticeList.add(new NoticeTitleBean("【关工委】同济大学地铁站旁边500米三室户求合租"));
        noticeList.add(new NoticeTitleBean("【公司新闻】 示例科技李明：产业互联网时代，传统产业会出现多个平台"));
        noticeList.add(new NoticeTitleBean("【制度规范】  法务建议制度V2.0"));
        noticeList.add(new NoticeTitleBean("【关工委】同济大学地铁站旁边500米三室户求合租"));
        for (int i = 0; i < noticeList.size(); i++) {
            // One flipper child per notice. Its text view carries the index i as a tag, so a
            // single listener body can find the matching bean.
            final View item = LayoutInflater.from(getActivity()).inflate(R.layout.viewflipper_item, null);
            TextView tv_content = item.findViewById(R.id.tv_content);
            tv_content.setText(noticeList.get(i).getTitle());
            tv_content.setTag(i);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The tag was stored as an Integer and is unboxed back to the list index.
                    int postion = (int) view.getTag();
                    NoticeTitleBean noticeTitleBean = noticeList.get(postion);
                    ToastUtil.showShort(getActivity(), "title= " + noticeTitleBean.getTitle());

                    Intent homeNew = new Intent(getActivity(), HomeNewsActivity.class);
                    startActivity(homeNew);
                }
            });

            viewFlipper.addView(item);
        }
        // Starts cycling through the children added above, using the flipper's own interval.
        viewFlipper.startFlipping();
    }

    /**
     * 请求到数据后重新判断用户的缓存，重新赋值
     */
    private void initCommonMenuData() {

        // Merges the fresh menu in mMenuList with this company's cached menu and rebuilds
        // commonList. It must run after mMenuList is set from the server reply. Step one keeps
        // cached selection state for entries whose name matches, step two builds or loads the
        // common list, and both results are saved and shown.
        commonList = new ArrayList<>();

        //获取新数据与旧数据的缓存
        SharedPreferencesHelper.getInstance(getActivity());
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        SharedPreferencesHelper.getInstance(getActivity());
        String spOldMenu = (String) SharedPreferencesHelper.get("menuList" + tenantCode, "");
        ArrayList<MenuTreeDto> oldMenuList = new ArrayList<>();
        // oldMenuList stays an empty list when nothing is cached for this company. Gson returns an
        // ArrayList for the List TypeToken.
        if (!Util.checkNull(spOldMenu)) {
            oldMenuList = new Gson().fromJson(spOldMenu, new TypeToken<List<MenuTreeDto>>() {
            }.getType());
        }

        //1、先给最新的数据赋值默认选中
        for (int i = 0; i < mMenuList.size(); i++) {
            // For each new entry, every cached entry with the same name is compared by child
            // count.
            MenuTreeDto treeDto = mMenuList.get(i);
            //取出最新的别表的二级目录
            List<MenuTreeDto> newChildList = treeDto.getChildMenuList();
            //判断用户是否与第一次登录
            if (!Util.checkNull(oldMenuList)) {

                for (int k = 0; k < oldMenuList.size(); k++) {
                    MenuTreeDto oldTreeDto = oldMenuList.get(k);
                    List<MenuTreeDto> oldChildList = oldMenuList.get(k).getChildMenuList();
                    //1.旧数据是第一个新数据的集合，就认定新数据中没有删除或者更改过数据，直接默认选中；
                    if (oldTreeDto.getName().equals(treeDto.getName())) {
                        // If child counts differ, every new child is marked selected and put on
                        // the cached entry, which then replaces the new one. Example: cached "A"
                        // has 3 children and the new "A" has 4, so all 4 are selected. With equal
                        // counts, the cached entry and its selection flags are used as they are.
                        if (oldChildList.size() != newChildList.size()) {
                            //去给选中
                            for (int h = 0; h < newChildList.size(); h++) {
                                MenuTreeDto chid = newChildList.get(h);
                                chid.setSelect(true);
                                newChildList.set(h, chid);
                            }
                            oldTreeDto.setChildMenuList(newChildList);
                            mMenuList.set(i, oldTreeDto);
                        } else {
                            mMenuList.set(i, oldTreeDto);
                        }
                    }
                    //旧数据比新数据多出一（多条）或少一的话（多条），直接默认从新数据中添加选中状态，
                }
            }

        }

        //2、再判断第一次配置信息
        for (int i = 0; i < mMenuList.size(); i++) {

            MenuTreeDto treeDto = mMenuList.get(i);
            // The cast holds for lists built by resetMenuList (new ArrayLists) and by Gson, which
            // gives ArrayList for List fields.
            ArrayList<MenuTreeDto> childMenuList = (ArrayList<MenuTreeDto>) treeDto.getChildMenuList();
            String name = treeDto.getName();
            // No cached menu for this company means first setup: default selections are built
            // here. Otherwise the cached common list is used.
            if (Util.checkNull(oldMenuList)) {
                //1.先复制公有菜单
                if (name.equals("OA系统")) {
                    // Every child of the entry with this fixed name is selected and added to the
                    // common grid.
                    for (int h = 0; h < childMenuList.size(); h++) {
                        MenuTreeDto childMeun = childMenuList.get(h);
                        childMeun.setSelect(true);
                        childMenuList.set(h, childMeun);

                        commonList.add(childMeun);
                    }
                    treeDto.setChildMenuList(childMenuList);
                    mMenuList.set(i, treeDto);
                } else if (!childMenuList.isEmpty()) {
                    //2.在复制第一个为默认选中
                    commonList.add(childMenuList.get(0));
                    MenuTreeDto childMeun = childMenuList.get(0);
                    childMeun.setSelect(true);
                    childMenuList.set(0, childMeun);
                    treeDto.setChildMenuList(childMenuList);
                    mMenuList.set(i, treeDto);
                }
            } else {
                //使用缓存的常用菜单
                SharedPreferencesHelper.getInstance(getActivity());
                // The cached common list replaces commonList. This read repeats for each top-level
                // entry and gives the same list each time.
                String spCommonMenu = (String) SharedPreferencesHelper.get("commonMenu" + tenantCode, "");
                if (!Util.checkNull(spCommonMenu)) {
                    commonList = new Gson().fromJson(spCommonMenu, new TypeToken<List<MenuTreeDto>>() {
                    }.getType());
                }
            }
        }

        //保存一份数据
        String spMenu = new Gson().toJson(mMenuList);
        SharedPreferencesHelper.getInstance(getActivity());
        // Both lists go back under keys suffixed with the companyCode, so the next getLocalMenu
        // shows this merged state.
        SharedPreferencesHelper.put("menuList" + tenantCode, spMenu);
        SharedPreferencesHelper.getInstance(getActivity());
        SharedPreferencesHelper.put("commonMenu" + tenantCode, new Gson().toJson(commonList));
        homeComDragAdapter.setNewData(commonList);

        // The settings button gets its listener only here, after the first merge. Each merge sets
        // it again, replacing the previous listener.
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent set = new Intent(getActivity(), HomeMenuActivity.class);
                Bundle bundle = new Bundle();
                // HomeMenuActivity receives the current mMenuList. Its edits come back as an
                // EventMenu with state MDODIFY.
                bundle.putSerializable(HomeMenuActivity.TAG_LIST, (Serializable) mMenuList);
                set.putExtras(bundle);
                startActivity(set);
            }
        });
    }

    /**
     * 接收菜单编辑的EventBus消息，更新菜单缓存和常用菜单
     *
     * @param event -菜单编辑消息
     */
    public void onEventMainThread(EventMenu event) {
        // Only MDODIFY is acted on; other states are ignored.
        int status = event.getState();
        switch (status) {
            case EventMenu.MDODIFY:
                ArrayList<MenuTreeDto> subMenuList = event.getSubMenuList();
                // The edited list replaces mMenuList, and each entry's open flag is cleared before
                // saving, so expanded state is not kept in the cache.
                mMenuList = event.getMenuList();
                for (int i = 0; i < mMenuList.size(); i++) {

                    MenuTreeDto treeDto = mMenuList.get(i);
                    treeDto.setOpen(false);
                    mMenuList.set(i, treeDto);
                }

                //保存一份数据
                String spMenu = new Gson().toJson(mMenuList);
                SharedPreferencesHelper.getInstance(getActivity());
                // The cache key uses the companyCode stored now, so edits are saved for the
                // current company.
                String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
                SharedPreferencesHelper.getInstance(getActivity());
                SharedPreferencesHelper.put("menuList" + tenantCode, spMenu);
                // The common grid and its cache change only when the event carries a sub-menu
                // list. Otherwise the grid keeps its entries.
                if (!Util.checkNull(subMenuList)) {
                    commonList = subMenuList;
                    SharedPreferencesHelper.getInstance(getActivity());
                    SharedPreferencesHelper.put("commonMenu" + tenantCode, new Gson().toJson(commonList));
                    homeComDragAdapter.setNewData(commonList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the stored company's name and icon in the title bar.
     */
    private void showCompany() {
        // An empty stored name or icon leaves that part of the title bar unchanged.
        SharedPreferencesHelper.getInstance(getActivity());
        String companyCname = (String) SharedPreferencesHelper.get("companyCname", "");
        SharedPreferencesHelper.getInstance(getActivity());
        String appCompanyIcon = (String) SharedPreferencesHelper.get("appCompanyIcon", "");
        if (!TextUtils.isEmpty(companyCname)) {
            title.setLeftTextButton(companyCname);
        }
        if (!TextUtils.isEmpty(appCompanyIcon)) {
            title.setLeftImageButton(getActivity(), appCompanyIcon, R.mipmap.home_head);
        }
    }

    /**
     * 接收切换公司的EventBus消息，重新加载菜单，标题栏显示新公司
     *
     * @param event -切换公司消息
     */
    public void onEventMainThread(EventChangCompany event) {
        // State 1 is a successful company switch (see the comment below); other states are
        // ignored.
        int status = event.getState();
        switch (status) {
            //切换公司成功-刷新
            case 1:
                // Order matters. The title updates first, then the new company's cached menus are
                // shown, then the server menu is requested, and its reply replaces the cached
                // view.
                showCompany();
                getLocalMenu();
                loadMeunListData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 定义代办部分
     */
    private void initTodoData() {

        // An empty list makes the screen show only the header views, with no to-do rows.
        toDoList = new ArrayList<>();
        homeAdapter.setNewData(toDoList);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every row opens the same route with the same fixed "name" parameter; position is
                // not used.
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", "张三");
                elririxRoute.startActivity(getActivity(), "/backlog/BacklogActivity", hashMap);
            }
        });
    }

    /**
     * The banner registers this fragment as its listener, but a tap has no effect.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned off in initView. If it were on, this would only close the footer
        // after a 2000 ms delay and load nothing.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refreshes only the server menu. Banner, notices and to-do rows are not reloaded.
        loadMeunListData();
    }

    @Override
    public void appMenuList(MenuListBeanFeed menuListBeanFeed) {

        // The spinner is stopped first, so it closes even when the result is rejected below.
        mRefreshLayout.finishRefresh();
        if (!Util.checkNull(menuListBeanFeed.getResult())) {
            // Order matters. The flattened list goes to the top-menu adapter, then
            // initCommonMenuData merges it, replacing elements of that same list object with set.
            mMenuList = resetMenuList(menuListBeanFeed.getResult());
            homeMenuAdapter.setNewData(mMenuList);
            initCommonMenuData();
        }

    }

    /**
     * 数据因为有结构问题，子项列表需要进一步处理。
     *
     * @param menuList
     */
    private ArrayList<MenuTreeDto> resetMenuList(List<MenuTreeDto> menuList) {
        // Flattens three levels into two and returns the same MenuTreeDto objects with new child
        // lists. Example: top T with children [A(a1, a2), B(none)] gets children [a1, a2, B]. An
        // entry with no child list gets an empty ArrayList, so later code can call size and
        // isEmpty on it.
        ArrayList<MenuTreeDto> treeList = new ArrayList();

        for (int i = 0; i < menuList.size(); i++) {

            ArrayList<MenuTreeDto> childMenuList = new ArrayList<>();
            MenuTreeDto menuTreeDto = menuList.get(i);
            if (!Util.checkNull(menuTreeDto.getChildMenuList())) {
                List<MenuTreeDto> childSubList = menuTreeDto.getChildMenuList();

                for (int k = 0; k < childSubList.size(); k++) {
                    MenuTreeDto childTree = childSubList.get(k);
                    if (!Util.checkNull(childTree.getChildMenuList())) {
                        childMenuList.addAll(childTree.getChildMenuList());
                    } else {
                        childMenuList.add(childSubList.get(k));
                    }
                }

            }
            menuTreeDto.setChildMenuList(childMenuList);
            treeList.add(menuTreeDto);
        }

        return treeList;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * getLocalMenu uses the adapters built in initView, so this must run after initView.
     */
    @Override
    protected void setData() {

        //1、先获取上次的缓存数据，再请求最新的菜单数据
        getLocalMenu();
        loadMeunListData();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int cancelable) {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh animation, the same step appMenuList takes on a result.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * 获取本地缓存的菜单
     */
    private void getLocalMenu() {

        // commonList is reset, so a company with no cached common menu shows an empty grid.
        // mMenuList is replaced only when a cached menu exists for the key.
        commonList = new ArrayList<>();

        SharedPreferencesHelper.getInstance(getActivity());
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        SharedPreferencesHelper.getInstance(getActivity());
        // Keys are a fixed prefix plus the companyCode. For companyCode "C01", this reads
        // "menuListC01", and the next read uses "commonMenuC01".
        String spOldMenu = (String) SharedPreferencesHelper.get("menuList" + tenantCode, "");
        if (!Util.checkNull(spOldMenu)) {
            mMenuList = new Gson().fromJson(spOldMenu, new TypeToken<List<MenuTreeDto>>() {
            }.getType());
        }
        SharedPreferencesHelper.getInstance(getActivity());
        String spCommonMenu = (String) SharedPreferencesHelper.get("commonMenu" + tenantCode, "");
        if (!Util.checkNull(spCommonMenu)) {
            commonList = new Gson().fromJson(spCommonMenu, new TypeToken<List<MenuTreeDto>>() {
            }.getType());
        }

        // Shows the cached lists at once. They are replaced when appMenuList merges the server
        // reply.
        homeMenuAdapter.setNewData(mMenuList);
        homeComDragAdapter.setNewData(commonList);
    }


    /**
     * Banner page loader. createImageView gives each page a RoundedImageView, and displayImage
     * loads the banner's path into it with Glide, centre-cropped.
     */
    public static class GlideRoundedImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The application context ties the Glide request to the app's lifecycle, not to the
            // activity's.
            Glide.with(context.getApplicationContext()).load(path).centerCrop().into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new RoundedImageView(context);
        }
    }
}
