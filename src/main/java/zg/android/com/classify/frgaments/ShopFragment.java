/*
 * Builds a two-pane category screen: a list of seventeen top-level categories on the left and, on
 * the right, sub-category groups under a header that shows either a rotating banner or a single
 * advertising image. All content is made locally by doData, which fills two lists whose indexes
 * match, so left entry n always pairs with right entry n. onActivityCreated must run the setup in
 * a fixed order: look up the lists, build the data, attach the left adapter, then build the right
 * adapter and header and register the left click listener. A left click moves the selected flag,
 * swaps the right list's data and refills the same header views in place. The banner is paused and
 * restarted along with the fragment's pause and resume.
 */
package zg.android.com.classify.frgaments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zg.android.com.classify.R;
import zg.android.com.classify.adapter.MyLeftRecyclerViewAdapter;
import zg.android.com.classify.adapter.MyRightTieleRecyclerViewAdapter;
import zg.android.com.classify.model.LeftTypeBean;
import zg.android.com.classify.model.RightTypeBean;

/**
 * Des:首页分类界面
 */
@Instrumented
public class ShopFragment extends Fragment {
    /**
     * Left category list and right group list, both looked up in initView from the inflated
     * layout.
     */
    private RecyclerView mLeftrecyclerview;
    private RecyclerView mRightrecyclerview;
    /**
     * Root view kept from onCreateView so that onActivityCreated can find the child views once the
     * activity exists.
     */
    private View mView;
    private LinearLayoutManager mLinearLayoutManager;
    private MyLeftRecyclerViewAdapter mMyLeftRecyclerViewAdapter;
    /**
     * Left categories in display order; index i here always pairs with index i in mRightDataList,
     * and the left adapter reads this same list.
     */
    private List<LeftTypeBean.DataBean> mDataBeans=new ArrayList<>();//左侧数据
    /**
     * Right-pane content, one RightTypeBean per left category, built in the same loop so the two
     * lists stay the same length.
     */
    private List<RightTypeBean> mRightDataList=new ArrayList<>();//右侧分类数据
    private MyRightTieleRecyclerViewAdapter mMyRightTieleRecyclerViewAdapter;
    private LinearLayoutManager mRightLinearLayoutManager;
    /**
     * The header and its two child views are created once in getHeaderView and reused on every
     * category change; initHeadViewData only swaps what they show.
     */
    private View header;
    private ImageView iv_advertisement;
    private MZBannerView banner;
    /**
     * Sixteen icon URLs; each generated sub-item takes one of them at a random index.
     */
    private String[] picsArray = {"https://img30.360buyimg.com/focus/s140x140_jfs/t1/1446/14/631/8500/5b9237e5E0d1f9e16/b1a627b92323b5ed.png",
            "https://img14.360buyimg.com/focus/s140x140_jfs/t27136/183/1628977274/31007/a6f7ed55/5be6ebd8Nb07ef492.png",
            "https://img30.360buyimg.com/focus/s140x140_jfs/t12559/262/969294499/3436/8c0ce9c9/5a17f1d2N8078d5e6.jpg",
            "https://img13.360buyimg.com/focus/s140x140_jfs/t13069/193/944900508/2525/d7c9efc/5a17f21dN905aaf4c.jpg",
            "https://img11.360buyimg.com/focus/s140x140_jfs/t14185/134/950962305/3800/eb1bafb8/5a17f224Nea1d3f59.jpg",
            "https://img30.360buyimg.com/focus/s140x140_jfs/t17449/23/1286271766/3527/870ce296/5ac4780cN6087feb5.jpg",
            "https://img10.360buyimg.com/focus/s140x140_jfs/t18397/74/1297264628/2293/fcca865c/5ac47821N48c68336.jpg",
            "https://img20.360buyimg.com/focus/s140x140_jfs/t17758/181/1301850814/2848/ad32e7c9/5ac47845N7374a31d.jpg",
            "https://img14.360buyimg.com/focus/s140x140_jfs/t19432/178/2607825443/22589/446a22a2/5b023705N12de0824.jpg",
            "https://img13.360buyimg.com/focus/s140x140_jfs/t21070/190/166664888/48074/b24ac66b/5b023700N87a3a553.jpg",
            "https://img14.360buyimg.com/focus/s140x140_jfs/t18181/109/2558425270/12312/e383d7f/5afeb44dN71307ca2.jpg",
            "https://img12.360buyimg.com/focus/s140x140_jfs/t18091/200/2563599200/6102/986a556f/5afeb452N6f3b2526.jpg",
            "https://img10.360buyimg.com/focus/s140x140_jfs/t19246/216/2662858534/6394/4a08f149/5b0236d9Nf57a151a.jpg",
            "https://img14.360buyimg.com/focus/s140x140_jfs/t12256/23/1304410642/16133/f898d909/5a1ea21dN294080d1.png",
            "https://img10.360buyimg.com/focus/s140x140_jfs/t12865/232/1347271360/13591/f9957f96/5a1ea15aN9e3344b2.jpg",
            "https://img11.360buyimg.com/focus/s140x140_jfs/t13366/5/1660753369/10093/bb41d1c1/5a25fac3Na1910b06.png"};
    /**
     * Eighteen item names; each generated sub-item takes one at random, independently of its icon.
     */
    private String[] goodArray = {"手机", "T恤", "电磁炉", "短袖", "路由器", "口红", "吹风机", "电脑",
            "打印机", "笔记本", "台式机", "显示器", "教材教辅", "文学", "机票", "酒店", "礼品", "花卉"};
    /**
     * Four advertising image URLs: entry 0's banner gets the whole array as pages, and every other
     * entry gets one element picked at random.
     */
    private String[] imgAdArray= { "https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/72261/3/3303/97005/5d197f37Eca473095/241386534e272cc2.jpg!cr_1125x549_0_72!q70.jpg",
            "https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/64887/20/6404/147097/5d47d590E53dd4a30/c10c7b5995dd6dd9.jpg!cr_1125x549_0_72!q70.jpg",
            "https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/72261/3/3303/97005/5d197f37Eca473095/241386534e272cc2.jpg!cr_1125x549_0_72!q70.jpg",
            "https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/54869/15/6825/144861/5d47f138E61ef6ec5/48a12a4580efc92f.jpg!cr_1125x549_0_72!q70.jpg"};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_classify, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: doData must fill both lists before the adapters read them, and
        // initLeftData must create the left adapter before initRightData registers its click
        // listener on it.
        initView(mView);
        doData();
        initLeftData();
        initRightData();
    }


    /**
     * 初始化控件
     */
    private void initView(View mView) {
        mLeftrecyclerview =mView. findViewById(R.id.leftrecyclerview);
        mRightrecyclerview = mView.findViewById(R.id.rightrecyclerview);
    }

    /**
     * 初始化右侧数据
     */
    private void initRightData() {
        // Vertical, non-reversed layout for the right pane, set up the same way as the left pane.
        mRightLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRightrecyclerview.setLayoutManager(mRightLinearLayoutManager);
        // Starts with entry 0's groups, which matches the left item that doData marks as selected.
        mMyRightTieleRecyclerViewAdapter = new MyRightTieleRecyclerViewAdapter(getActivity(), R.layout.shop_right_title_recyclerview, mRightDataList.get(0).getData());
        mRightrecyclerview.setAdapter(mMyRightTieleRecyclerViewAdapter);
        // The header is added once here; later clicks change only its contents through
        // initHeadViewData.
        mMyRightTieleRecyclerViewAdapter.addHeaderView(getHeaderView(mRightDataList.get(0)));
        // Registered here rather than in initLeftData because the handler needs the right adapter,
        // which exists only after the lines above.
        mMyLeftRecyclerViewAdapter.setOnClickListener(new MyLeftRecyclerViewAdapter.onClickListener() {
            @Override
            public void onItemClick(int position) {
                mDataBeans.get(position).getCid();
                // Exactly one item ends up flagged: tapping position 3 sets item 3 to true and all
                // sixteen others to false, which also clears the item that was selected before.
                for(int i=0;i<mDataBeans.size();i++){
                    if(position==i){
                        mDataBeans.get(i).setClick(true);
                    }else{
                        mDataBeans.get(i).setClick(false);
                    }
                }
                // A full refresh is used because both the newly selected row and the previously
                // selected one must be redrawn.
                mMyLeftRecyclerViewAdapter.notifyDataSetChanged();
                // The left position indexes mRightDataList directly; this holds because doData
                // adds one right entry per left entry, seventeen in each list.
                mMyRightTieleRecyclerViewAdapter.setNewData(mRightDataList.get(position).getData());
                // 初始化头布局数据
                initHeadViewData(mRightDataList.get(position));
            }
        });

    }

    /**
     * Inflates the header with a null parent, sets up the banner and fills it once for the given
     * bean before returning it to addHeaderView.
     */
    private View getHeaderView(final RightTypeBean rightTypeBean) {
        //初始化头布局
         header = LayoutInflater.from(getActivity()).inflate(R.layout.shop_right_head, null);
        iv_advertisement = header.findViewById(R.id.iv_advertisement);
        banner =header. findViewById(R.id.banner);
        // Sets the banner's delay between automatic page changes to 3000.
        banner.setDelayedTime(3000);
        // The listener is set only once, so it keeps reading the advertise list of the bean passed
        // in here, which is entry 0, even after another category is selected.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Shows the URL string of the tapped page i as a short toast.
                Toast toast = Toast.makeText(getActivity(), rightTypeBean.getAdvertiseList().get(i), Toast.LENGTH_SHORT);
                toast.show();
                // The toast is also passed to VdsAgent so that the analytics agent records it.
                VdsAgent.showToast(toast);
            }
        });
        // 默认初始化数据
        initHeadViewData(rightTypeBean);
        // Returned to initRightData, which adds it as the right adapter's header view.
        return header;
    }

    /**
     * Type 2 shows the banner filled from the advertise list, and any other type shows the single
     * image; in doData only entry 0 has type 2.
     */
    private void initHeadViewData(RightTypeBean rightTypeBean) {
        if(rightTypeBean.getType()==2){
            iv_advertisement.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // Each visibility change of the banner is also reported to VdsAgent, in both branches.
            VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
            banner.start();
            // Each call replaces the banner's pages; the creator makes a new BannerViewHolder
            // whenever the banner needs a page view.
            banner.setPages(rightTypeBean.getAdvertiseList(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }else{
            // Only one of the two ad views is visible at a time, so switching from entry 0 to
            // another entry hides the banner and shows the image.
            iv_advertisement.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner, View.GONE);
            // Loads the entry's single ad URL into the shared image view; the view is reused, so
            // the image from the previous category is replaced.
            Glide.with(getActivity()).load(rightTypeBean.getAdvertisementUrl()).into(iv_advertisement);

        }
    }


    /**
     * Banner page holder: createView inflates the page layout and keeps its image view, and onBind
     * then loads the page's URL into that image view, so onBind depends on createView having run
     * on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data).centerCrop().into(mImageView);
        }
    }
    /**
     * The banner is always set by this point, because getHeaderView runs from onActivityCreated
     * before the fragment first resumes.
     */
    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        // Stops automatic paging while the fragment is not in the foreground.
        banner.pause();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Restarts paging on every resume, matching the pause above.
        banner.start();
    }
    /**
     * 这里没有用服务端数据，使用本地模拟数据
     */
    private void doData() {
        // Only item 0 starts with the selected flag true. This matches the right pane, which
        // initRightData first fills from mRightDataList.get(0). A view made again for this same
        // fragment starts from empty lists, so nothing is listed twice.
        mDataBeans.clear();
        mRightDataList.clear();
        // Seventeen categories whose ids 0 to 16 equal their list positions.
        LeftTypeBean.DataBean dataBean0 = new LeftTypeBean.DataBean(0, "热门推荐", true);
        LeftTypeBean.DataBean dataBean1 = new LeftTypeBean.DataBean(1, "手机数码", false);
        LeftTypeBean.DataBean dataBean2 = new LeftTypeBean.DataBean(2, "家用电器", false);
        LeftTypeBean.DataBean dataBean3 = new LeftTypeBean.DataBean(3, "电脑办公", false);
        LeftTypeBean.DataBean dataBean4 = new LeftTypeBean.DataBean(4, "计生情趣", false);
        LeftTypeBean.DataBean dataBean5 = new LeftTypeBean.DataBean(5, "美妆护肤", false);
        LeftTypeBean.DataBean dataBean6 = new LeftTypeBean.DataBean(6, "个护清洁", false);
        LeftTypeBean.DataBean dataBean7 = new LeftTypeBean.DataBean(7, "汽车生活", false);
        LeftTypeBean.DataBean dataBean8 = new LeftTypeBean.DataBean(8, "京东超市", false);
        LeftTypeBean.DataBean dataBean9 = new LeftTypeBean.DataBean(9, "男装", false);
        LeftTypeBean.DataBean dataBean10 = new LeftTypeBean.DataBean(10, "男鞋", false);
        LeftTypeBean.DataBean dataBean11 = new LeftTypeBean.DataBean(11, "女装", false);
        LeftTypeBean.DataBean dataBean12 = new LeftTypeBean.DataBean(12, "女鞋", false);
        LeftTypeBean.DataBean dataBean13 = new LeftTypeBean.DataBean(13, "母婴童装", false);
        LeftTypeBean.DataBean dataBean14 = new LeftTypeBean.DataBean(14, "图书音像", false);
        LeftTypeBean.DataBean dataBean15 = new LeftTypeBean.DataBean(15, "运动户外", false);
        LeftTypeBean.DataBean dataBean16 = new LeftTypeBean.DataBean(16, "内衣配饰", false);

        mDataBeans.add(dataBean0);
        mDataBeans.add(dataBean1);
        mDataBeans.add(dataBean2);
        mDataBeans.add(dataBean3);
        mDataBeans.add(dataBean4);
        mDataBeans.add(dataBean5);
        mDataBeans.add(dataBean6);
        mDataBeans.add(dataBean7);
        mDataBeans.add(dataBean8);
        mDataBeans.add(dataBean9);
        mDataBeans.add(dataBean10);
        mDataBeans.add(dataBean11);
        mDataBeans.add(dataBean12);
        mDataBeans.add(dataBean13);
        mDataBeans.add(dataBean14);
        mDataBeans.add(dataBean15);
        mDataBeans.add(dataBean16);

        // Each pass adds exactly one RightTypeBean, so after the loop mRightDataList.get(i)
        // belongs to mDataBeans.get(i); the branch on i picks that category's group names.
        for(int i=0;i<mDataBeans.size();i++){
            if(i==0){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "浏览记录"));
                dataType.add(getRightTypeBean(1, "热门分类"));
                dataType.add(getRightTypeBean(2, "家电热搜"));
                rightTypeBean.setData(dataType);
                // Type 2 sends initHeadViewData down the banner branch, which is why this entry
                // also needs the advertise list below.
                rightTypeBean.setType(2);
                List<String> advertiseList = new ArrayList<>();
                // Copies all four ad URLs in order, so the banner has four pages.
                for (int j=0;j<imgAdArray.length;j++){
                    advertiseList.add(imgAdArray[j]);
                }
                rightTypeBean.setAdvertiseList(advertiseList);
                mRightDataList.add(rightTypeBean);
            }else if(i==1){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门品牌"));
                dataType.add(getRightTypeBean(1, "手机通讯"));
                dataType.add(getRightTypeBean(2, "运营商"));
                dataType.add(getRightTypeBean(3, "手机配件"));
                dataType.add(getRightTypeBean(4, "摄影摄像"));
                dataType.add(getRightTypeBean(5, "影音娱乐"));
                dataType.add(getRightTypeBean(6, "智能设备"));
                dataType.add(getRightTypeBean(7, "电子设备"));
                rightTypeBean.setData(dataType);
                // Type 1 makes the header show one image, taken from the URL set on the next line.
                rightTypeBean.setType(1);
                // nextInt(4) returns 0 to 3, so a draw of 2 selects the third URL; the choice is
                // made again every time doData runs.
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==2){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "厨房家电"));
                dataType.add(getRightTypeBean(1, "个人健康"));
                dataType.add(getRightTypeBean(2, "冰箱"));
                dataType.add(getRightTypeBean(3, "洗衣机"));
                dataType.add(getRightTypeBean(4, "厨卫大电"));
                dataType.add(getRightTypeBean(5, "电视"));
                dataType.add(getRightTypeBean(6, "生活电器"));
                dataType.add(getRightTypeBean(7, "空调"));
                dataType.add(getRightTypeBean(8, "家庭影音"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList .add(rightTypeBean);
            }else if(i==3){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门分类"));
                dataType.add(getRightTypeBean(1, "电脑整机"));
                dataType.add(getRightTypeBean(2, "外设产品"));
                dataType.add(getRightTypeBean(3, "手机配件"));
                dataType.add(getRightTypeBean(4, "电脑配件"));
                dataType.add(getRightTypeBean(5, "网络产品"));
                dataType.add(getRightTypeBean(6, "办公设备"));
                dataType.add(getRightTypeBean(7, "文具耗材"));
                dataType.add(getRightTypeBean(8, "游戏设备"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==4){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热卖产品"));
                dataType.add(getRightTypeBean(1, "热卖品牌"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==5){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "当季主推"));
                dataType.add(getRightTypeBean(1, "潮流速递"));
                dataType.add(getRightTypeBean(2, "面部护肤"));
                dataType.add(getRightTypeBean(3, "美妆工具"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==6){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热卖推荐"));
                dataType.add(getRightTypeBean(1, "全部车型"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==7){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "个人护肤"));
                dataType.add(getRightTypeBean(1, "休闲食品"));
                dataType.add(getRightTypeBean(2, "粮油调味"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==8){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门进口"));
                dataType.add(getRightTypeBean(1, "男生外套"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==9){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门分类"));
                dataType.add(getRightTypeBean(1, "热门男鞋"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==10){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热卖进口"));
                dataType.add(getRightTypeBean(1, "上装"));
                dataType.add(getRightTypeBean(2, "下装"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==11){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门分类"));
                dataType.add(getRightTypeBean(1, "时尚女鞋"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==12){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "奶粉"));
                dataType.add(getRightTypeBean(1, "营养食品"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==13){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门推荐"));
                dataType.add(getRightTypeBean(1, "文学"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==14){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "运动热门"));
                dataType.add(getRightTypeBean(1, "健身训练"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==15){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "热门品类"));
                dataType.add(getRightTypeBean(1, "内衣"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }else if(i==16){
                RightTypeBean rightTypeBean = new RightTypeBean();
                List<RightTypeBean.DataBean> dataType = new ArrayList<>();
                dataType.add(getRightTypeBean(0, "进口食品"));
                dataType.add(getRightTypeBean(1, "休闲食品"));
                dataType.add(getRightTypeBean(2, "新鲜水果"));
                dataType.add(getRightTypeBean(3, "海鲜水产"));
                dataType.add(getRightTypeBean(4, "热卖品牌"));
                dataType.add(getRightTypeBean(5, "地方特产"));
                dataType.add(getRightTypeBean(6, "冷冻食品"));
                dataType.add(getRightTypeBean(7, "新鲜肉类"));
                rightTypeBean.setData(dataType);
                rightTypeBean.setType(1);
                rightTypeBean.setAdvertisementUrl(imgAdArray[new Random().nextInt(imgAdArray.length)]);
                mRightDataList.add(rightTypeBean);
            }
        }


    }

    /**
     * Builds one right-side group with the given id and title and a random list of sub-items.
     */
    private RightTypeBean.DataBean getRightTypeBean(int cid, String name) {
        RightTypeBean.DataBean dataType = new RightTypeBean.DataBean();
        // The int id is stored as a string, so 3 becomes "3".
        dataType.setCid(cid+"");
        dataType.setName(name);
        // 随机产生1 ~ 12个子项
        int size =new Random().nextInt(12)+1;
        List<RightTypeBean.DataBean.ListBean> listBeans = new ArrayList<>();
        // Each sub-item's pcid equals its position in the group, running from 0 to size minus 1.
        for (int i=0;i<size;i++){
            RightTypeBean.DataBean.ListBean itemType = new RightTypeBean.DataBean.ListBean();
            itemType.setPcid(i);
            itemType.setPcid(i);
            // Name and icon are drawn separately, from eighteen names and sixteen icons, so a
            // sub-item's name and picture need not match.
            itemType.setName(goodArray[new Random().nextInt(goodArray.length)]);
            itemType.setIcon(picsArray[new Random().nextInt(picsArray.length)]);
            listBeans.add(itemType);
        }
        // The group keeps the list that was just built, and the right adapter later shows it.
        dataType.setList(listBeans);
        return dataType;
    }

    /**
     * 初始化左侧数据
     */
    private void initLeftData() {
        // Vertical, non-reversed layout for the category list.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLeftrecyclerview.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the mDataBeans list itself, so the flags changed in onItemClick show up
        // after notifyDataSetChanged without handing over a new list.
        mMyLeftRecyclerViewAdapter = new MyLeftRecyclerViewAdapter(getActivity(),mDataBeans);
        mLeftrecyclerview.setAdapter(mMyLeftRecyclerViewAdapter);

    }

    /**
     * Passes hide and show changes on to VdsAgent after the framework has handled them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * Passes visibility hint changes on to VdsAgent after the framework has recorded them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
