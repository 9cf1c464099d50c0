/*
 * Shows a daily fund-occupation report: a vertical list of entries with expandable rows, three
 * overall totals, a note on paid but not yet due acceptances, and a "data as of" line. initView
 * fills selectDate and queryDate from the current time. setData then runs finFundData, which sends
 * queryDate and the stored company and industry codes to the presenter. The presenter's answer
 * comes back through finFund, which replaces the list and refreshes the totals. Picking a date in
 * the TimeSelector updates both date fields and runs the same request again, so finFundList,
 * selectDate and queryDate are shared by the request, the picker and the row click handler.
 */
package elririx.com.reportbusiness.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.DateUtil;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.Util;
import com.elririx.zguicomponent.dialog.ReportNoticeDialog;
import com.elririx.zguicomponent.view.timeview.TimeSelector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.ReportNewAdapter;
import elririx.com.reportbusiness.bean.FinFundBean;
import elririx.com.reportbusiness.bean.FinFundOccupyOutDto;
import elririx.com.reportbusiness.presenter.FinFundPresenter;
import elririx.com.reportbusiness.view.IFinFundMvpView;

/**
 * 资金日报
 */
@CreatePresenter(FinFundPresenter.class)
@Route(path = "/report/ReportFundDailyActivity")
public class ReportFundDailyActivity extends BaseActivity<IFinFundMvpView,FinFundPresenter> implements IFinFundMvpView,View.OnClickListener {

    TitleView title;
    private RecyclerView myRecyclerView;
    private TextView tv_notice_day,tv_notice_more;
    private TextView tv_fund_total,tv_quota_total,tv_money_total;
    private LinearLayout ll_date_picker;//日期选择
    private ImageView iv_date_picker;
    private TextView tv_date_picker;
    private ImageView img_arrow;
    private TimeSelector timeEnd;//日期选择器
    /**
     * finFund replaces this list with the one handed to the adapter. The child click handler
     * indexes it by adapter position, so it must stay the same list the adapter shows.
     */
    List<FinFundOccupyOutDto> finFundList = new ArrayList<>();//数据源
    private ReportNewAdapter reportNewAdapter;
    /**
     * selectDate keeps the full "date time" text and is passed to the picker as its preselected
     * value. queryDate keeps only the date part and is sent to the server.
     */
    private String selectDate = "";
    private String queryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_fund_daily);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("资金占用日报");
        title.setTSize(18);
        title.setTitleTypefaceBold();
        title.setRightTextButton("说明");
        title.setRightTextCorlr(Color.parseColor("#719BEF"));
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String descript = "1、取数来源：示例甲公司及示例乙公司数据来源于业务系统，示例丙公司、示例丁公司、示例戊公司、示例己公司（SG）、示例庚公司（HK）数据为手工统计，两项数据汇总合并后上报；br 2、其中：未到期承兑，指的是已经支付尚未到期的银行承兑，该金额已全额列示在“资金占用”中；br 3、美元金额采用上月记账汇率进行统一折算；br 4、该资金占用已包含示例甲公司注册资本金5亿元;br 5、手工数据统计存在延迟。";
                ReportNoticeDialog dialog = ReportNoticeDialog.newInStance(descript);
                dialog.show(getFragmentManager(),"ReportNoticeDialog");
            }
        });
    }

    @Override
    protected void initView() {
        myRecyclerView = findViewById(R.id.recyclerView_fund);
        tv_notice_day = findViewById(R.id.tv_notice_day);
        tv_fund_total = findViewById(R.id.tv_fund_total);
        tv_quota_total = findViewById(R.id.tv_quota_total);
        tv_money_total = findViewById(R.id.tv_money_total);
        tv_notice_more = findViewById(R.id.tv_notice_more);
        ll_date_picker = findViewById(R.id.ll_date_picker);
        iv_date_picker = findViewById(R.id.iv_date_picker);
        tv_date_picker = findViewById(R.id.tv_date_picker);
        img_arrow = findViewById(R.id.img_arrow);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; finFund fills it later through setNewData.
        reportNewAdapter = new ReportNewAdapter(this,R.layout.item_fund_daily,null);
        myRecyclerView.setAdapter(reportNewAdapter);
        ll_date_picker.setOnClickListener(this);

        // Tapping either the arrow or the total amount flips the row's showMore flag.
        // notifyDataSetChanged then rebinds every row, so the expanded or collapsed state is
        // redrawn.
        reportNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_rrow) {
                    FinFundOccupyOutDto dataFinFund = finFundList.get(position);
                    dataFinFund.setShowMore(dataFinFund.isShowMore() ? false : true);
                    finFundList.set(position,dataFinFund);
                    reportNewAdapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.tv_total_money) {
                    FinFundOccupyOutDto dataFinFund = finFundList.get(position);
                    dataFinFund.setShowMore(dataFinFund.isShowMore() ? false : true);
                    finFundList.set(position,dataFinFund);
                    reportNewAdapter.notifyDataSetChanged();
                }
            }
        });

        // The current time is formatted once. Splitting on the space gives the date part, used as
        // both the default query date and the picker label, while the full text is used for the
        // "data as of" note.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String sTime = sdf.format(curDate);
        selectDate = sTime;
        queryDate = sTime.split(" ")[0];
        tv_notice_day.setText("以下数据截止 " + sTime);
        tv_date_picker.setText(sTime.split(" ")[0]);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the request body from the stored codes and queryDate. The tenant code also becomes a
     * segment of the endpoint path. Any exception here is caught and dropped, so no request is
     * made and the screen keeps its current data with no message.
     */
    private void finFundData(){
        try {
            // Both codes come back as "" when nothing is stored under the key.
            String tenantCode = (String) SharedPreferencesHelper.getInstance(this).get("companyCode","");
            String industryCode = (String) SharedPreferencesHelper.getInstance(this).get("industryCode","");
            System.out.println("tenantCode="+tenantCode+" industryCode="+industryCode);
            HashMap<String, String> paramsData = new HashMap<>();
            paramsData.put("industryCode", industryCode);//行业值
            paramsData.put("tenantCode", tenantCode);
            paramsData.put("queryDate", queryDate);
            // The map goes through fastjson's JSON.toJSON, so the presenter receives a JSON object
            // rather than the raw map.
            getMvpPresenter().finFund("fin.saas.interest.api/"+tenantCode+"/fundOccupy/queryFundOccupy", JSON.toJSON(paramsData));
        } catch (Exception e) {

        }
    }

    @Override
    protected void setData() {
        finFundData();
    }
    /**
     * 显示时间选择器
     */
    private void showTimeEndDialog() {
        Time now = new Time("GMT+8");
        now.setToNow();
        // The picker and arrow icons switch to their active state while the selector is open. Both
        // the result and cancel callbacks switch them back.
        iv_date_picker.setImageResource(R.mipmap.date_on_icon);
        img_arrow.setImageResource(R.mipmap.black_up_icon);
        // The last three arguments are the selector's two range bounds from DateUtil and the last
        // chosen selectDate, so reopening the picker starts at the previous choice.
        timeEnd = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picked value is assumed to have a date before a space. Only its date part is
                // used for the query and the label.
                selectDate = time;
                queryDate = time.split(" ")[0];
                tv_date_picker.setText(time.split(" ")[0]);
                java.util.Date date = new java.util.Date();
                // The "as of" note joins the picked day with the current clock time. For example,
                // if getTimeInstance formats the time as "14:05:30", splitting on ':' gives hour
                // "14" and minute "05", so the note ends with "14:05".
                DateFormat mediumInstance = DateFormat.getTimeInstance();
                String format = mediumInstance.format(date);
                String day = time.split(" ")[0];
                String hour = format.split(":")[0];
                String min = format.split(":")[1];
                tv_notice_day.setText("以下数据截止 " + day + " " + hour + ":" + min);
                iv_date_picker.setImageResource(R.mipmap.date_default_icon);
                img_arrow.setImageResource(R.mipmap.black_down_icon);
                // The request runs again with the new queryDate. A reportDate in the response may
                // then overwrite the note just set.
                finFundData();
            }

            @Override
            public void cancle() {
                iv_date_picker.setImageResource(R.mipmap.date_default_icon);
                img_arrow.setImageResource(R.mipmap.black_down_icon);
            }
        }, DateUtil.getSystemTimeFormat(-5), DateUtil.getSystemTimeFormat(2), selectDate);
        timeEnd.setTitle("选择日期");
        timeEnd.show();
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class and is shared by showLoading and hideLoading.
        loadingDialog.showDefalutLoadingDialog(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String title, int step) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dimissLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this,msg);
    }

    @Override
    public void showErrorMsg(String msg, String tag) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed baseFeed) {

    }

    @Override
    public void finFund(Feed<FinFundBean> baseFeed) {

        // If the result is null, the list, totals and notes stay as they are.
        FinFundBean finFundBean = baseFeed.getResult();
        if(finFundBean != null){
            // Reassigning finFundList, as well as handing the list to the adapter, keeps the click
            // handler's position lookups in step with what is displayed.
            finFundList = finFundBean.getFinFundOccupyList();
            reportNewAdapter.setNewData(finFundList);
            // Each total goes through Util.getAmountStr with "-" as its second argument, and then
            // through BigDecimalUtil.parseNumber for display.
            tv_fund_total.setText(BigDecimalUtil.parseNumber(Util.getAmountStr(finFundBean.getTotalFundOccupation(), "-")));
            tv_quota_total.setText(BigDecimalUtil.parseNumber(Util.getAmountStr(finFundBean.getTotalCreditOccupation(), "-")));
            tv_money_total.setText(BigDecimalUtil.parseNumber(Util.getAmountStr(finFundBean.getTotalTotalOccupation(), "-")));
            String day = finFundBean.getReportDate();
            // The server's report date replaces the locally built "as of" text only when
            // Util.checkNull reports it as present; otherwise the picker-based text stays.
            if(!Util.checkNull(day)) {
                tv_notice_day.setText("以下数据截止 " + day);
            }
            // The paid but not yet due acceptance amount is appended as returned, without the
            // number formatting used for the three totals.
            tv_notice_more.setText("其中含已支付未到期承兑 ¥" + finFundBean.getTotalPaidAcceptance());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date picker container is registered with this listener, so other ids fall
        // through with no action.
        int id = v.getId();
        if (id == R.id.ll_date_picker) {
            showTimeEndDialog();
        }
    }
}
