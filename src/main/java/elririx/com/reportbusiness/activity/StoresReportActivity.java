/*
 * Hosts a daily stock report screen with two segment tabs, each backed by its own fragment, plus
 * two multi-select drop-down filters for sales area and assessment department. On setData and on
 * each tab change, the activity asks the presenter for product lines of category "YL" or "GC";
 * setData also asks for the area and department option lists, and addFilter, addArea and addDept
 * take the resulting feeds. netType is set by the tab listener and read again in addFilter, where
 * it decides which fragment switchTab shows and which one gets the product lines along with the
 * current area and department codes. Choices made in the pop-ups come back through leftClick,
 * rightClick and windowOutClick, which update the labels and arrow icons and post an EventParam on
 * the default EventBus.
 */
package elririx.com.reportbusiness.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zg.commonbusiness.bean.FilterCommonBean;
import com.zg.commonbusiness.bean.FilterFeed;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.FilterBean;
import elririx.com.reportbusiness.bean.StoresReportBean;
import elririx.com.reportbusiness.eventbus.EventParam;
import elririx.com.reportbusiness.fragment.MaterialFragment;
import elririx.com.reportbusiness.fragment.SteelFragment;
import elririx.com.reportbusiness.popmenu.FilterDropDown;
import elririx.com.reportbusiness.presenter.StoresReportPresenter;
import elririx.com.reportbusiness.view.IStoresReportMvpView;

@CreatePresenter(StoresReportPresenter.class)
@Route(path = "/report/StoresReportActivity")
public class StoresReportActivity extends BaseActivity<IStoresReportMvpView,StoresReportPresenter>
        implements IStoresReportMvpView,FilterDropDown.DialogTwoButtonCallBack{

    /**
     * Support fragment manager captured in onCreate; switchTab begins every transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Replaced by a fresh transaction at the start of each switchTab call and only used inside
     * that method.
     */
    private FragmentTransaction transaction;
    /**
     * Area pop-up, built with 0 as its third argument, matching the type 0 branches of the
     * callbacks below.
     */
    private FilterDropDown popMenu;
    private ImageView img_area;
    private ImageView img_dept;
    private LinearLayout ll_area;
    private TextView tv_area;//销售区域
    private TextView tv_dept;//考核部门
    /**
     * Set either from restored fragments in onCreate or lazily by switchTab; null until one of
     * those runs, which is why hideFragment checks for null.
     */
    private MaterialFragment materialFragment;
    private SteelFragment steelFragment;
    /**
     * Department pop-up, built with 1, matching the type 1 branches of the callbacks.
     */
    private FilterDropDown deptPopMenu;
    private LinearLayout ll_dept;//部门
    /**
     * Tab titles in tab order: index 0 goes with netType 0 and MaterialFragment, index 1 with
     * netType 1 and SteelFragment.
     */
    private String[] mTitles = {
            "原料", "钢材"
    };
    /**
     * All area options loaded by addArea and handed to popMenu, as opposed to areaCodeList, which
     * holds only the selected codes.
     */
    private List<FilterBean> areaList = new ArrayList<>();//区域
    private List<FilterBean> deptList = new ArrayList<>();//部门
    /**
     * Read again when the product-line reply reaches addFilter, so it has to be set before the
     * request goes out, as the tab listener does.
     */
    private int netType = 0;//0:原料 1:钢材
    /**
     * Codes of the currently selected areas; empty means no area filter, and its size drives the
     * label colour and the arrow icon colour.
     */
    private List<String> areaCodeList = new ArrayList<>();//区域
    private List<String> deptCodeList = new ArrayList<>();//部门
    private boolean isSelectedArea = false;//是否选中了区域
    private boolean isSelectedDept = false;//是否选中了部门

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups the base class makes while
        // creating already find this layout.
        setContentView(R.layout.activity_stores_report);
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragments come back restored; switchTab takes them up again
        // instead of adding a second one.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof MaterialFragment) materialFragment = (MaterialFragment) fragment;
            if (fragment instanceof SteelFragment) steelFragment = (SteelFragment) fragment;
        }
    }

    @Override
    protected void initTitle() {
        setTitle("可供库存日报");
    }

    @Override
    protected void initView() {
        img_area = findViewById(R.id.img_area);
        img_dept = findViewById(R.id.img_dept);

        SegmentTabLayout tabLayout = findViewById(R.id.tb);
        tabLayout.setTabData(mTitles);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 picks the first category; every other position falls to the second,
                // so this mapping assumes exactly the two titles in mTitles.
                if (position == 0){
                    netType = 0;
                    getFilterProductLine("YL");//原料
                }else {
                    netType = 1;
                    getFilterProductLine("GC");//钢材
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        popMenu = new FilterDropDown(this,this,0,false);//区域

        ll_area = findViewById(R.id.ll_area);
        ll_area.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A click while the pop-up is already open does nothing; only a closed pop-up gets
                // opened.
                if(popMenu.getPopupWindow().isShowing()){

                }else{
                    // Up arrow while the pop-up is open: blue when an area is already selected,
                    // black otherwise; windowOutClick later switches it back to a down arrow.
                    if(areaCodeList.size()>0){
                        img_area.setImageResource(R.mipmap.blue_up_icon);
                    }else {
                        img_area.setImageResource(R.mipmap.black_up_icon);
                    }
                    popMenu.showAsDropDown(ll_area);
                    // resetFilter gets true only when nothing is selected; otherwise setLastFilter
                    // passes the saved codes so the pop-up reopens with the previous choice.
                    popMenu.resetFilter(areaCodeList.size()>0?false:true);
                    if (areaCodeList.size()>0)
                        popMenu.setLastFilter(areaCodeList);
                }
            }
        });

        // Same open logic as the area pop-up, driven by deptCodeList and img_dept.
        deptPopMenu = new FilterDropDown(this,this,1,false);//部门
        ll_dept = findViewById(R.id.ll_dept);
        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(deptPopMenu.getPopupWindow().isShowing()){

                }else{
                    if(deptCodeList.size()>0){
                        img_dept.setImageResource(R.mipmap.blue_up_icon);
                    }else {
                        img_dept.setImageResource(R.mipmap.black_up_icon);
                    }
                    deptPopMenu.showAsDropDown(ll_dept);
                    deptPopMenu.resetFilter(deptCodeList.size()>0?false:true);
                    if (deptCodeList.size()>0)
                        deptPopMenu.setLastFilter(deptCodeList);
                }
            }
        });

        tv_area = findViewById(R.id.tv_area);
        tv_dept = findViewById(R.id.tv_dept);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // netType is 0 on the first run, so the first load requests "YL"; after that it follows
        // the last selected tab.
        if (netType == 0){
            getFilterProductLine("YL");//原料
        }else {
            getFilterProductLine("GC");//钢材
        }
        getArea();//区域

        getDept();//部门
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int seqId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String errMsg) {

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
     * Clears the selection for the given type, restores the placeholder label, default text colour
     * and black arrow, then posts an EventParam with null lists and code 100 for area or 101 for
     * department. Any type other than 0 takes the department branch.
     */
    @Override
    public void leftClick(int type) {
        if (type == 0){
            areaCodeList.clear();
            tv_area.setText("销售区域");
            tv_area.setTextColor(0xff333333);
            img_area.setImageResource(R.mipmap.black_up_icon);
            EventBus.getDefault().post(new EventParam(null,null,100));
        }else {
            deptCodeList.clear();
            tv_dept.setText("考核部门");
            tv_dept.setTextColor(0xff333333);
            img_dept.setImageResource(R.mipmap.black_up_icon);
            EventBus.getDefault().post(new EventParam(null,null,101));
        }
    }

    @Override
    public void onFilterUpdateClick() {

    }

    /**
     * Applies a confirmed selection. Null data changes nothing. A non-empty list replaces the
     * codes and shows the names joined by commas: names A and B build "A,B," and the substring
     * drops the last character to give "A,B". An empty list resets the label like leftClick but
     * posts code 0 or 1 with both current lists instead of 100 or 101.
     */
    @Override
    public void rightClick(List<FilterBean> data, int type) {
        if(type == 0){
            if (data != null){
                if (data.size() > 0){
                    // Cleared first so codes from the previous selection do not remain alongside
                    // the new ones.
                    areaCodeList.clear();
                    String names = "";
                    for (FilterBean f : data){
                        names += f.getName()+",";
                        areaCodeList.add(f.getCode());
                    }
                    if (!TextUtils.isEmpty(names)){
                        tv_area.setText(names.substring(0,names.length()-1));
                    }
                    // Both lists are sent, so the receiver gets the department selection together
                    // with the new area selection.
                    EventBus.getDefault().post(new EventParam(areaCodeList,deptCodeList,0));

                    tv_area.setTextColor(0xff719bef);
                    img_area.setImageResource(R.mipmap.blue_down_icon);
                }else {
                    areaCodeList.clear();
                    tv_area.setText("销售区域");
                    tv_area.setTextColor(0xff333333);
                    img_area.setImageResource(R.mipmap.black_down_icon);
                    EventBus.getDefault().post(new EventParam(areaCodeList,deptCodeList,0));
                }
            }
        }else {
            if (data != null){
                if (data.size() > 0){
                    // Department counterpart of the area branch: rebuilds deptCodeList, shows the
                    // comma-joined names and posts code 1.
                    deptCodeList.clear();
                    String names = "";
                    for (FilterBean f : data){
                        names += f.getName()+",";
                        deptCodeList.add(f.getCode());
                    }
                    if (!TextUtils.isEmpty(names)){
                        tv_dept.setText(names.substring(0,names.length()-1));
                    }
                    EventBus.getDefault().post(new EventParam(areaCodeList,deptCodeList,1));

                    tv_dept.setTextColor(0xff719bef);
                    img_dept.setImageResource(R.mipmap.blue_down_icon);
                }else {
                    deptCodeList.clear();
                    tv_dept.setText("考核部门");
                    tv_dept.setTextColor(0xff333333);
                    img_dept.setImageResource(R.mipmap.black_down_icon);
                    EventBus.getDefault().post(new EventParam(areaCodeList,deptCodeList,1));
                }
            }
        }
    }

    /**
     * Restores the down arrow for the pop-up of the given type, blue if that filter has a
     * selection and black if not; types other than 0 and 1 are ignored.
     */
    @Override
    public void windowOutClick(int type) {
        if(type == 0){
            if(areaCodeList.size()>0){
                img_area.setImageResource(R.mipmap.blue_down_icon);
            }else {
                img_area.setImageResource(R.mipmap.black_down_icon);
            }
        }else if (type == 1){
            if(deptCodeList.size()>0){
                img_dept.setImageResource(R.mipmap.blue_down_icon);
            }else {
                img_dept.setImageResource(R.mipmap.black_down_icon);
            }
        }
    }

    @Override
    public void hideSerchIcon(boolean isHide) {

    }

    /**
     * Hides every fragment created so far so that switchTab can show just one; null fragments have
     * never been added and are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (materialFragment != null) {
            transaction.hide(materialFragment);
        }
        if (steelFragment != null) {
            transaction.hide(steelFragment);
        }
    }

    /**
     * Begins a new transaction, hides both fragments, then adds the requested fragment on first
     * use or shows the existing one, reusing instances rather than creating them again.
     */
    public void switchTab(int index){

        transaction = fragmentManager.beginTransaction();

        hideFragment(transaction);

        switch (index){
            case 0 :
                if (materialFragment == null) {
                    materialFragment = new MaterialFragment();
                    // transaction.add runs while the argument is evaluated, so the fragment is
                    // added into R.id.container before VdsAgent receives the transaction,
                    // container id, fragment and the add result.
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, materialFragment, transaction.add(R.id.container, materialFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, materialFragment, transaction.show(materialFragment));
                }
                break;
            case 1 :
                if (steelFragment == null) {
                    steelFragment = new SteelFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, steelFragment, transaction.add(R.id.container, steelFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, steelFragment, transaction.show(steelFragment));
                }
                break;
            // Any other index commits a transaction that only hides the fragments.
            default:break;
        }

        transaction.commit();
        // Applies the commit at once instead of on a later main-loop pass, so the fragment is
        // attached before addFilter calls setProductLineCodeList on it.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Uses netType as it stands when the reply arrives to pick the fragment, shows it through
     * switchTab, then passes the product-line result with the current area and department codes.
     */
    @Override
    public void addFilter(FilterFeed feed) {
        if (netType == 0){
            switchTab(0);
            materialFragment.setProductLineCodeList(feed.getResult(), areaCodeList, deptCodeList);
        }else {
            switchTab(1);
            steelFragment.setProductLineCodeList(feed.getResult(),areaCodeList, deptCodeList);
        }
    }

    @Override
    public void addArea(FilterFeed feed) {
        // A null or empty result leaves the previous options and pop-up data in place.
        if (feed.getResult() != null && feed.getResult().size() > 0){
            areaList.clear();
            FilterBean fBean;
            for (FilterCommonBean item : feed.getResult()){
                fBean = new FilterBean();
                // The option value becomes the code that is stored and sent in events; the name is
                // what the label shows.
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                areaList.add(fBean);
            }
            popMenu.setData(areaList);
        }
    }

    @Override
    public void addDept(FilterFeed feed) {
        // Same mapping as addArea, feeding deptList and the department pop-up; a null or empty
        // result likewise keeps the old data.
        if (feed.getResult() != null && feed.getResult().size() > 0){
            deptList.clear();
            FilterBean fBean;
            for (FilterCommonBean item : feed.getResult()){
                fBean = new FilterBean();
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                deptList.add(fBean);
            }
            deptPopMenu.setData(deptList);
        }
    }

    @Override
    public void addData(List<StoresReportBean> list) {

    }

    /**
     * Builds a request holding the sign-on value read from SharedPreferences (empty string if none
     * is stored) and the given category code, converts it with fastjson's JSON.toJSON and has the
     * presenter query the product-line endpoint.
     */
    private void getFilterProductLine(String type){
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        param.setSso_ticket(sso_ticket);
        param.setCategoryCode(type);
        getMvpPresenter().getFilter("/basicplatform.scm.baseinfo.ui/productLineApp/findProductLineByCondition", JSON.toJSON(param));
    }

    /**
     * Same request shape as getFilterProductLine but without a category code, sent to the area
     * endpoint through the presenter's getArea.
     */
    private void getArea(){
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        param.setSso_ticket(sso_ticket);
        getMvpPresenter().getArea("/basicplatform.scm.baseinfo.ui/enumApp/findAreaByCondition", JSON.toJSON(param));
    }

    /**
     * Same as getArea, but sent to the department endpoint through the presenter's getDept.
     */
    private void getDept(){
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        param.setSso_ticket(sso_ticket);
        getMvpPresenter().getDept("/basicplatform.scm.baseinfo.ui/enumApp/findDeptByCondition", JSON.toJSON(param));
    }

    /**
     * Request bean turned into JSON by fastjson through its public getters; in this class only
     * sso_ticket and categoryCode are ever set, and the other fields stay null.
     */
    class RequestFilterParam{
        private String sso_ticket;
        private String codes;
        private String categoryCode;
        private String accountCode;
        private String focusProgramCode;

        public String getFocusProgramCode() {
            return focusProgramCode;
        }

        public void setFocusProgramCode(String focusProgramCode) {
            this.focusProgramCode = focusProgramCode;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getSso_ticket() {
            return sso_ticket;
        }

        public void setSso_ticket(String sso_ticket) {
            this.sso_ticket = sso_ticket;
        }

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }
    }
}
