/*
 * Shows a two-pane menu screen: a left list of top-level menus and a right list with one section
 * per menu, kept in step both ways. The intent supplies the chosen menu, the full list and a start
 * position, and initView fills both panes from them. setData requests a fresh list using the
 * ticket, company code and account stored in SharedPreferences. The reply reaches appMenuList, is
 * reshaped by resetMenuList, and reloads both panes. A tap on the left scrolls the right pane to
 * that section, and a hand scroll of the right pane marks its top section as selected on the left.
 */
package zg.android.com.classify.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.adapter.MenuLeftAdapter;
import zg.android.com.classify.adapter.MenuRightTypeAdapter;
import zg.android.com.classify.bean.MenuListBeanFeed;
import zg.android.com.classify.bean.MenuTreeDto;
import zg.android.com.classify.presenter.HomeClassPresenter;
import zg.android.com.classify.view.IHomeClassMvpView;

@CreatePresenter(HomeClassPresenter.class)
public class HomeClassifyActivity extends BaseActivity<IHomeClassMvpView, HomeClassPresenter> implements IHomeClassMvpView {

    /**
     * Keys of the intent extras read in initView: the chosen menu, the full menu list and the
     * start position.
     */
    public static final String TAG = "HomeClassifyActivity";
    public static final String TAG_LIST = "HomeClassifyList";
    public static final String TAG_POSTION = "HomePostion";
    TitleView title;
    private RecyclerView mLeftrecyclerview,mRightrecyclerview;
    private MenuLeftAdapter menuLeftAdapter;
    private MenuRightTypeAdapter menuRightTypeAdapter;
    /**
     * Shared by both adapters and both listeners; each menu's click flag decides which one the
     * left list shows as selected.
     */
    private List<MenuTreeDto> mMenuList = new ArrayList<>();
    private MenuTreeDto mMenuBean;
    /**
     * Index of the selected top-level menu, which is also its section index on the right because
     * both lists hold the same items in the same order.
     */
    private int mSelectPostion;
    /**
     * False while a tap-driven scroll runs with the scroll listener detached; the next touch sets
     * it back to true and reattaches the listener.
     */
    private boolean mShouldScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any findViewById made during the base
        // onCreate already finds these views.
        setContentView(R.layout.activity_home_classify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title=findViewById(R.id.title);
        setTitle("工作台");
        title.setRightImageButton(R.mipmap.home_notice);
        RelativeLayout rightTitleView = title.getRightTitleView();
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
        // The notice button only reports the click to VdsAgent and does nothing else on a tap.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

            }
        });
    }

    @Override
    protected void initView() {
        // A missing position extra gives 0, and the list extra is cast to an ArrayList of
        // MenuTreeDto.
        mMenuBean = (MenuTreeDto) getIntent().getSerializableExtra(TAG);
        mMenuList = (ArrayList<MenuTreeDto>)getIntent().getSerializableExtra(TAG_LIST);
        mSelectPostion = getIntent().getIntExtra(TAG_POSTION,0);
        mLeftrecyclerview = findViewById(R.id.leftrecyclerview);
        mRightrecyclerview = findViewById(R.id.rightrecyclerview);

        // Both adapters must exist before setNewData and initMenuData use them.
        initLeftView();
        initRightView();
        // The left and right adapters receive the same list object, so flags set on it show in
        // both.
        menuLeftAdapter.setNewData(mMenuList);
        menuRightTypeAdapter.setNewData(mMenuList);
        initMenuData();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // The reply to this request arrives later through appMenuList.
        loadMeunListData();
    }

    /**
     * 初始化左侧列表
     */
    private void initLeftView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mLeftrecyclerview.setLayoutManager(linearLayout);

        // The adapter starts with no data until setNewData fills it.
        menuLeftAdapter = new MenuLeftAdapter(this, R.layout.shop_left_recyclerview_item, null);
        mLeftrecyclerview.setAdapter(menuLeftAdapter);
    }

    /**
     * 初始化右侧列表
     */
    private void initRightView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRightrecyclerview.setLayoutManager(linearLayout);
        // Each row of this adapter is one menu's section, so row i on the right matches row i on
        // the left.
        menuRightTypeAdapter = new MenuRightTypeAdapter(this,R.layout.shop_right_title_recyclerview,null);
        mRightrecyclerview.setAdapter(menuRightTypeAdapter);
    }

    /**
     * Marks as selected the menu whose section is the topmost laid-out row of the right list,
     * whenever its scroll state changes. For example, if section 2 is at the top, menu 2 gets
     * click true, every other menu false, and the left list redraws.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (recyclerView != null) {
                try {

                    if (recyclerView.getChildCount() > 0) {
                        // The first child is the topmost laid-out row and may be only partly
                        // visible; if it has no adapter position (-1), no menu matches and every
                        // flag is cleared.
                        mSelectPostion = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        for (int k = 0; k < mMenuList.size(); k++) {
                            MenuTreeDto classifyMenuBean = mMenuList.get(k);
                            if (k == mSelectPostion) {
                                classifyMenuBean.setClick(true);
                            } else {
                                classifyMenuBean.setClick(false);
                            }
                            mMenuList.set(k, classifyMenuBean);
                        }
                        menuLeftAdapter.setNewData(mMenuList);
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * 将指定position跳转到屏幕可见位置
     *
     * @param mRecyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Picks one of three moves from the visible range. With rows 3 to 7 visible, position 1
        // scrolls up until row 1 comes into view; position 5 is child 2 and is scrolled by its top
        // offset so it reaches the top; position 10 scrolls down until row 10 comes into view.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps the child index within the rows that are laid out.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the row's top offset moves the content up by that distance, so the
                // row's top meets the list's top.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 加载菜单列表
     */
    @SuppressWarnings("all")
    private void loadMeunListData() {
        SharedPreferencesHelper preferencesHelper = SharedPreferencesHelper.getInstance(this);
        // Each value falls back to an empty string when its key is absent.
        String ticket = (String) preferencesHelper.get("ticket", "");
        preferencesHelper = SharedPreferencesHelper.getInstance(this);
        String tenantCode = (String) preferencesHelper.get("companyCode", "");
        preferencesHelper = SharedPreferencesHelper.getInstance(this);
        String account = (String) preferencesHelper.get("account", "");
        // The body keys are ticket, tenantCode and username; fastjson's JSON.toJSON turns the map
        // into a JSON object before it goes to the presenter.
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("ticket", ticket);
        paramsData.put("tenantCode", tenantCode);
        paramsData.put("username", account);
        getMvpPresenter().appMenuList("basicplatform.scm.platform.ui/app/appMenuList", JSON.toJSON(paramsData));
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Empty, so messages the presenter sends here, including failure text and the "-1" response
     * text, are not shown.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code,String msg) {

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
     * Called by the presenter with a successful feed.
     */
    @Override
    public void appMenuList(MenuListBeanFeed menuTreeBeanFeed) {
        // When Util.checkNull passes the result, it is reshaped, both panes reload with the new
        // list object, and initMenuData wires the listeners again for it.
        if (!Util.checkNull(menuTreeBeanFeed.getResult())) {
            mMenuList = resetMenuList(menuTreeBeanFeed.getResult());
            menuLeftAdapter.setNewData(mMenuList);
            menuRightTypeAdapter.setNewData(mMenuList);
            initMenuData();
        }
    }

    /**
     * 处理menu菜单
     */
    private void initMenuData() {
        // A tap selects that menu on the left and scrolls the right list to its section.
        menuLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectPostion = position;
                for (int k = 0; k < mMenuList.size(); k++) {
                    MenuTreeDto classifyMenuBean = mMenuList.get(k);
                    if (k == mSelectPostion) {
                        classifyMenuBean.setClick(true);
                    } else {
                        classifyMenuBean.setClick(false);
                    }
                    mMenuList.set(k, classifyMenuBean);
                }
                menuLeftAdapter.setNewData(mMenuList);
                // The scroll listener is detached during the animated move, so the rows passing by
                // do not overwrite the tapped selection; the cleared flag lets the next touch
                // reattach it.
                mShouldScroll = false;
                mRightrecyclerview.removeOnScrollListener(onScrollListener);
                smoothMoveToPosition(mRightrecyclerview, mSelectPostion);
            }
        });
        // This runs again when the menus are reloaded, so the listener is attached once only.
        mRightrecyclerview.removeOnScrollListener(onScrollListener);
        mRightrecyclerview.addOnScrollListener(onScrollListener);
        mShouldScroll = true;
        // The first touch after a tap reattaches the listener, so scrolls by the user sync the
        // left list again. A row that takes the ACTION_DOWN leaves the list only the moves of a
        // scroll. Returning false leaves the touch to RecyclerView.
        mRightrecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        if (!mShouldScroll) {
                            mShouldScroll = true;
                            mRightrecyclerview.addOnScrollListener(onScrollListener);
                        }
                        break;
                }
                return false;
            }
        });
        // Jumps without animation to the selected section, which after a reload is the index
        // resetMenuList matched by name.
        mRightrecyclerview.scrollToPosition(mSelectPostion);
    }

    /**
     * 初始化  重组数据结构
     * @param menuList
     */
    private ArrayList<MenuTreeDto> resetMenuList(List<MenuTreeDto> menuList) {
        // Flattens each top-level menu to two levels: a child with its own children is replaced by
        // those children, and a child without any is kept. For example, menu A with child B
        // (holding b1 and b2) and child C (holding none) ends with the children b1, b2 and C. The
        // input items are changed in place and returned in a new list.
        ArrayList<MenuTreeDto> treeList = new ArrayList<>();
        for (int i = 0; i < menuList.size(); i++) {
            ArrayList<MenuTreeDto> childMenuList = new ArrayList<>();
            MenuTreeDto menuTreeDto = menuList.get(i);
            // Each menu whose name equals the chosen menu's name is flagged, and the last such
            // index is stored; if none match, mSelectPostion keeps its earlier value.
            if (mMenuBean.getName().equals(menuTreeDto.getName())) {
                menuTreeDto.setClick(true);
                mSelectPostion = i;
            } else {
                menuTreeDto.setClick(false);
            }
            // 解决三层节点 空状态 只要二层节点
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
            // A new list is always set, so a menu that failed the checkNull test gets an empty
            // child list.
            menuTreeDto.setChildMenuList(childMenuList);
            treeList.add(menuTreeDto);
        }
        return treeList;
    }
}
