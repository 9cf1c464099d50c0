/*
 * Builds a news screen with an auto-playing image banner above a tab strip and a swipeable pager
 * of news list pages. initView looks up the three views, then fills the banner from a fixed list
 * of three images and builds six tab titles, one NewsFragment per tab and a custom view per tab.
 * The selected page index lives in mCurrentPostion, written both by tab taps and by pager swipes.
 * Banner autoplay is started in onStart and onResume and stopped in onPause.
 */
package com.android.zg.homebusiness.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.bean.BannerBean;
import com.android.zg.homebusiness.bean.NewsBean;
import com.android.zg.homebusiness.bean.TitleBean;
import com.android.zg.homebusiness.presenter.NewsPresenter;
import com.android.zg.homebusiness.ui.fragments.NewsFragment;
import com.android.zg.homebusiness.view.IUserMvpView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;
import com.youth.banner.transformer.DepthPageTransformer;
import com.elririx.zgbase.loader.GlideImageLoader;
import com.elririx.zgbase.view.MyFragmentPagerAdapter;
import com.elririx.zgbase.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the banner click listener, so taps on banner images arrive in OnBannerClick.
 */
public class HomeNewsActivity extends BaseActivity<IUserMvpView, NewsPresenter> implements IUserMvpView , OnBannerListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    TitleView title;
    /**
     * Tab labels in tab order, built by initTabTitle and read by getFragmentList, the pager
     * adapter and getTabView; its length fixes the number of pages.
     */
    private String[] titles;
    /**
     * Filled by initTabTitle; the type string of entry i becomes the "type" argument of page i.
     */
    List<TitleBean> mTitleList = new ArrayList<>();
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private Banner youthBanner;
    /**
     * URLs copied from bannerList in the same order, so banner position i shows bannerList entry
     * i.
     */
    private ArrayList<String> bannerImagList;
    private ArrayList<BannerBean> bannerList;
    @Override
    protected void initTitle() {
        // The view is looked up here, so the content layout must already be set when initTitle
        // runs.
        title = findViewById(R.id.title);
        setTitle("企业动态");
        title.setTSize(18);
        title.setTitleTypefaceBold();
    }

    /**
     * Index of the current page, starting at the first tab; both tab taps and onPageSelected write
     * it so the two paths stay in step.
     */
    private int mCurrentPostion = 0;
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The tag is the Integer position stored in getTabView; for example, tapping the third
            // tab's view reads 2 and moves the pager to page 2.
            mCurrentPostion = (int)view.getTag();
            mViewPager.setCurrentItem(mCurrentPostion);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so views already exist for any lookups done
        // during the base class setup.
        setContentView(R.layout.activity_news_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewpager);
        youthBanner = findViewById(R.id.youthBanner);
        // Banner first, then pager; each only needs the views found just above.
        initBannerData();
        initViewPager();

    }

    @Override
    protected void initData() {

    }
    private void initBannerData() {
        bannerList = new ArrayList<>();
        bannerImagList = new ArrayList<>();//图片的地址的集合
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/64887/20/6404/147097/5d47d590E53dd4a30/c10c7b5995dd6dd9.jpg!cr_1125x549_0_72!q70.jpg","",1));
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/72261/3/3303/97005/5d197f37Eca473095/241386534e272cc2.jpg!cr_1125x549_0_72!q70.jpg","",2));
        bannerList.add(new BannerBean("https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/54869/15/6825/144861/5d47f138E61ef6ec5/48a12a4580efc92f.jpg!cr_1125x549_0_72!q70.jpg","",3));
        // Copies each image URL in list order; the other BannerBean fields are not passed to the
        // banner.
        for (int i = 0; i < bannerList.size(); i++) {
            bannerImagList.add(bannerList.get(i).getImgUrl());
        }
        //设置图片地址、动画效果、轮播间隔、图片加载器和点击监听，最后开始轮播
        youthBanner.setImages(bannerImagList).setBannerAnimation(AccordionTransformer.class).setDelayTime(3000).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
    }

    private void initViewPager() {
        // Must run first: it builds titles and mTitleList, which the fragment list and the adapter
        // below both read.
        initTabTitle();
        fragmentList = getFragmentList(mTitleList);
        // Keeps one page on each side of the current one alive; pages further away may have their
        // views released.
        mViewPager.setOffscreenPageLimit(1);
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles, this);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // Creates the tabs from the adapter's pages, which is why the custom tab views can only be
        // attached afterwards in the loop below.
        mTabLayout.setupWithViewPager(mViewPager);
        //设置切换动画
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Each custom view carries its own click handler, so tapping it switches pages
                // through mTabOnClickListener.
                tab.setCustomView(getTabView(i));
            }
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // On a fresh setup mCurrentPostion is still 0, so the screen opens on the first tab.
        mViewPager.setCurrentItem(mCurrentPostion);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the layout params declared on the layout's root are not
        // applied.
        View v = LayoutInflater.from(this).inflate(R.layout.tab_title_news, null);
        TextView tv_title = v.findViewById(R.id.tv_title);
        LinearLayout ll_title = v.findViewById(R.id.ll_title);
        tv_title.setText(titles[position]);
        // Stores the position as an Integer tag; mTabOnClickListener unboxes it with an int cast,
        // so the tag must stay an integer.
        ll_title.setTag(position);
        ll_title.setOnClickListener(mTabOnClickListener);
        return v;
    }
    private void initTabTitle(){
        // Six fixed tabs with ids 0 to 5; the name and type string of each come from the branches
        // below.
        for (int i=0;i<6;i++){
            TitleBean titleEntity = new TitleBean();
            titleEntity.setTitleId(i);
            if (i==0){
                titleEntity.setTitileName("全部");
                titleEntity.setTitleType("1");
            }else if (i==1){
                titleEntity.setTitileName("通知公告");
                titleEntity.setTitleType("2");
            }else if (i==2){
                titleEntity.setTitileName("制度规范");
                titleEntity.setTitleType("3");
            }else if (i==3){
                titleEntity.setTitileName("公司新闻");
                titleEntity.setTitleType("4");
            }else if (i==4){
                titleEntity.setTitileName("热点追踪");
                titleEntity.setTitleType("4");
            }else if (i==5){
                titleEntity.setTitileName("焦点事件");
                titleEntity.setTitleType("5");
            }
            // Appends to the field list, so this is meant to run once per activity; a second call
            // would double the tabs and the titles array.
            mTitleList.add(titleEntity);
        }
        titles = new String[mTitleList.size()];
        for(int i=0;i<mTitleList.size();i++){
            titles[i]=mTitleList.get(i).getTitileName();
        }
    }
    private List<Fragment> getFragmentList(List<TitleBean> mList) {
        List<Fragment> fragmentList = new ArrayList<>();
        // One page per title; mList must hold at least titles.length entries or get(i) throws.
        for (int i = 0; i < titles.length; i++) {
            Bundle mBundle = new Bundle();
            NewsFragment featuredFragment = new NewsFragment();
            // Passes the tab's type string to its page under the key "type".
            mBundle.putString("type",mList.get(i).getTitleType());
            featuredFragment.setArguments(mBundle);
            fragmentList.add(featuredFragment);
        }
        return fragmentList;
    }

    @Override
    public void OnBannerClick(int position) {
        // Shows the position reported by the banner in a short toast.
        Toast toast=Toast.makeText(getApplicationContext(), "你点击了：" + position, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * 在onPause中停止自动轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner timer while the screen is not in the foreground.
        youthBanner.stopAutoPlay();
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Autoplay starts both here and in onResume; paired with the stop in onPause, the carousel
        // restarts whenever the screen comes back.
        youthBanner.startAutoPlay();//开始轮播
    }
    /**
     * 在onResume中重新开启自动轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        youthBanner.startAutoPlay();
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

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void addNews(List<NewsBean> newsList) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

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
}
