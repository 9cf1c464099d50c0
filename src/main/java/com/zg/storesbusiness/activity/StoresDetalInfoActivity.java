/*
 * Shows a warehouse's details. The warehouse code arrives as the whCode intent extra. Each
 * onResume builds a request from the stored ticket and account and asks the presenter to post it
 * to the findByCode endpoint. The reply comes back through responseSucceed, which fills the name,
 * address, phone, fax, working-day note and the receive and change time windows. The loading,
 * message and refresh callbacks required by the view and refresh interfaces are left empty.
 */
package com.zg.storesbusiness.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.bean.StoresDetalInfoBean;
import com.zg.storesbusiness.presenter.StoresDetailInfoPresenter;
import com.zg.storesbusiness.view.IStoresDetalInfoMvpView;
import com.elririx.zgcommonutils.DateUtil;
import com.elririx.zgcommonutils.bean.SelectDate;

@CreatePresenter(StoresDetailInfoPresenter.class)
@Route(path = "/stores/StoresDetalInfoActivity")
public class StoresDetalInfoActivity extends BaseActivity<IStoresDetalInfoMvpView, StoresDetailInfoPresenter> implements IStoresDetalInfoMvpView, OnRefreshListener, OnLoadMoreListener{

    /**
     * Replaced in initData by the intent extra, which is null when the caller passes none.
     */
    private String whCode = "";

    TextView tv_stores_name,tv_stores_address,tv_phone,tv_fax,tv_receiveTime,tv_changeTime,tv_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_storesdetailinfo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means returning to the screen reloads the details.
        getData();
    }

    @Override
    protected void initTitle() {
        setTitle("仓库详情");
    }

    @Override
    protected void initView() {
        tv_stores_name = findViewById(R.id.tv_stores_name);
        tv_stores_address = findViewById(R.id.tv_stores_address);
        tv_phone = findViewById(R.id.tv_phone);
        tv_fax = findViewById(R.id.tv_fax);
        tv_receiveTime = findViewById(R.id.tv_receiveTime);
        tv_changeTime = findViewById(R.id.tv_changeTime);
        tv_other = findViewById(R.id.tv_other);
    }

    @Override
    protected void initData() {
        whCode = getIntent().getStringExtra("whCode");
    }

    @Override
    protected void setData() {

    }



    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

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
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }


    @Override
    public void responseSucceed(Feed feed) {
        // The presenter's feed result is cast to the detail bean.
        StoresDetalInfoBean bean = (StoresDetalInfoBean) feed.getResult();

        tv_stores_name.setText(bean.getFullname());
        // Province, city, area and street are joined with no separator.
        tv_stores_address.setText(bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getAddress());
        tv_phone.setText(bean.getTel());
        tv_fax.setText(bean.getFax());

        // Collects the working-day notes for Saturday, Sunday and holidays. A slash is added only
        // when a note already precedes, so Saturday N, Sunday Y and holidays Y yields 周日上班/节假日上班,
        // and all N leaves the text empty.
        String otherStr = "";
        if(bean.getIfSaturdayWork().equals("Y")){
            otherStr = "周六上班";
        }
        if(otherStr.length() >0){
            if(bean.getIfSundayWork().equals("Y")){
                otherStr = otherStr+"/周日上班";
            }
        }else{
            if(bean.getIfSundayWork().equals("Y")){
                otherStr = otherStr+"周日上班";
            }
        }

        if(otherStr.length() >0){
            if(bean.getIfHolidaysWork().equals("Y")){
                otherStr = otherStr+"/节假日上班";
            }
        }else{
            if(bean.getIfHolidaysWork().equals("Y")){
                otherStr = otherStr+"节假日上班";
            }
        }
        tv_other.setText(otherStr);

        String rHour,rMinute;
        // DateUtil.getSelectDate2 splits the time into hour and minute. Any part below 10 gets a
        // leading zero, so hour 8 and minute 5 become 08 and 05.
        SelectDate selectDate = DateUtil.getSelectDate2(bean.getReceiveTimeStart());
        rHour = String.valueOf(selectDate.getHour());
        rMinute = String.valueOf(selectDate.getMinute());
        if(selectDate.getHour() <10){
            rHour = "0"+selectDate.getHour();
        }
        if(selectDate.getMinute() <10){
            rMinute = "0"+selectDate.getMinute();
        }

        SelectDate selectDate2 = DateUtil.getSelectDate2(bean.getReceiveTimeEnd());
        String rEndHour = String.valueOf(selectDate2.getHour());
        String rEndMinute = String.valueOf(selectDate2.getMinute());
        if(selectDate2.getHour() <10){
            rEndHour = "0"+selectDate2.getHour();
        }
        if(selectDate2.getMinute() <10){
            rEndMinute = "0"+selectDate2.getMinute();
        }

        // Shows the window as start~end, for example 08:05~17:30.
        tv_receiveTime.setText(rHour+":"+rMinute+"~"+rEndHour+":"+rEndMinute);



        String cStartHour,cStartMinute;
        // The change-time window is padded the same way as the receive window above.
        SelectDate cselectDate = DateUtil.getSelectDate2(bean.getChangeTimeStart());
        cStartHour = String.valueOf(cselectDate.getHour());
        cStartMinute = String.valueOf(cselectDate.getMinute());
        if(cselectDate.getHour() <10){
            cStartHour = "0"+cselectDate.getHour();
        }
        if(cselectDate.getMinute() <10){
            cStartMinute = "0"+cselectDate.getMinute();
        }
        SelectDate cselectDate2 = DateUtil.getSelectDate2(bean.getChangeTimeEnd());
        String cEndHour = String.valueOf(cselectDate2.getHour());
        String cEndMinute = String.valueOf(cselectDate2.getMinute());
        if(cselectDate2.getHour() <10){
            cEndHour = "0"+cselectDate2.getHour();
        }
        if(cselectDate2.getMinute() <10){
            cEndMinute = "0"+cselectDate2.getMinute();
        }

        tv_changeTime.setText(cStartHour+":"+cStartMinute+"~"+cEndHour+":"+cEndMinute);


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    private void getData(){
        RequestParam requestParam = new RequestParam();
        // Ticket and account come from shared preferences and default to empty strings when they
        // are not stored.
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String account_Code = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        requestParam.setSso_ticket(sso_ticket);
        requestParam.setAccountCode(account_Code);
        requestParam.setFocusProgramCode("206-P01");
        requestParam.setCode(whCode);
        // fastjson builds the body from the bean's getters, so the JSON keys are focusProgramCode,
        // sso_ticket, accountCode and code.
        getMvpPresenter().getData("/basicplatform.scm.baseinfo.ui/warehouseApp/findByCode", JSON.toJSON(requestParam));
    }


    /**
     * Request body bean; its getter names decide the JSON keys sent to the endpoint.
     */
    class RequestParam{
        private String focusProgramCode;
        private String sso_ticket;
        private String accountCode;
        private String code;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
