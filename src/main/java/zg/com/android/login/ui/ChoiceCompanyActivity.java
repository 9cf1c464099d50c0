/*
 * Lets the user pick one tenant company from the list carried in the launching intent, then
 * completes single sign-on for that tenant. initView reads a serialized LoginBeanFeed stored under
 * the TAG extra and hands its result list to a PopCompanyChoice dropdown. Picking an entry through
 * onItemClickBack records the tenant's code, name, domain and industry code in fields and marks
 * only that entry as selected. The confirm button builds sign-on parameters from values saved in
 * shared preferences plus the chosen tenant code and sends them through UserPresenter. The
 * ssoLogin callback then stores the returned account data, sets the result and routes to the main
 * screen.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.com.android.login.R;
import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.TenantDTO;
import zg.com.android.login.bean.VersionUpdateBeanFeed;
import zg.com.android.login.presenter.UserPresenter;
import zg.com.android.login.view.IUserMvpView;
import zg.com.android.login.widget.PopCompanyChoice;

/**
 * Route path for this screen. A caller must put a LoginBeanFeed under the TAG key, because
 * initView reads and casts it without a null check.
 */
@Route(path = "/login/ChoiceCompanyActivity")
@CreatePresenter(UserPresenter.class)
public class ChoiceCompanyActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,
        TextWatcher, View.OnClickListener, PopCompanyChoice.OnItemClickCallBack {

    /**
     * Also serves as the intent extra key under which the login feed arrives.
     */
    public static final String TAG = "ChoiceCompanyActivity";
    private LinearLayout ll_compamy;
    private TextView tv_company;
    private ImageView iv_arrow;
    private Button btn_sure;
    /**
     * Code of the chosen tenant. It stays null until onItemClickBack runs, and appSSOLoginData
     * sends nothing while it is empty.
     */
    private String tenantCode;
    private PopCompanyChoice popCompanyChoice;
    private View vw_pop_company;
    /**
     * The same list object is handed to the popup, so selection flags toggled here are the ones
     * the popup sees.
     */
    private ArrayList<TenantDTO> companyList = new ArrayList<>();
    /**
     * These tenant values are copied from the picked entry and written to preferences only after a
     * successful sign-on.
     */
    private String companyName;
    private String domain;
    private String industryCode;
    private LoginBeanFeed loginBeanFeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_select);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        ll_compamy = findViewById(R.id.ll_compamy);
        tv_company = findViewById(R.id.tv_company);
        iv_arrow = findViewById(R.id.iv_arrow);
        btn_sure = findViewById(R.id.btn_sure);
        vw_pop_company = findViewById(R.id.vw_pop_company);

        // The popup reports picks and dismissals back to this activity through
        // OnItemClickCallBack.
        popCompanyChoice = new PopCompanyChoice(this, this);
        ll_compamy.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        //公司列表获取
        loginBeanFeed = (LoginBeanFeed) getIntent().getSerializableExtra(TAG);
        // The feed's result is cast to a list of TenantDTO, so a result of any other type fails
        // here with a ClassCastException.
        companyList = (ArrayList<TenantDTO>) loginBeanFeed.getResult();
        popCompanyChoice.setmCompanyList(companyList);

    }

    /**
     * Reads the phone, login type, password and verification code saved earlier, each defaulting
     * to an empty string. It posts them with the tenant code as a JSON object to the appSSO
     * endpoint, and the reply comes back through ssoLogin.
     */
    private void appSSOLoginData() {
        //登录状态参数添加
        SharedPreferencesHelper.getInstance(this);
        String tel = (String) SharedPreferencesHelper.get("user_phone", "");
        SharedPreferencesHelper.getInstance(this);
        String loginType = (String) SharedPreferencesHelper.get("loginType", "");
        SharedPreferencesHelper.getInstance(this);
        String password = (String) SharedPreferencesHelper.get("password", "");
        SharedPreferencesHelper.getInstance(this);
        String vercode = (String) SharedPreferencesHelper.get("vercode", "");
        // With no company chosen, only a toast is shown and no request goes out.
        if (TextUtils.isEmpty(tenantCode)) {
            ToastUtil.showShort(this, "请先选择公司");
        } else {
            HashMap<String, String> paramsData = new HashMap<>();
            paramsData.put("tel", tel);
            paramsData.put("loginType", loginType);
            paramsData.put("password", password);
            paramsData.put("tenantCode", tenantCode);
            paramsData.put("vercode", vercode);
            paramsData.put("UUID", "");
            getMvpPresenter().appSSO("basicplatform.scm.platform.ui/app/appSSO", JSON.toJSON(paramsData));
        }

    }


    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseActivity.
        loadingDialog.showDefalutLoadingDialog(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dimissLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(ChoiceCompanyActivity.this, msg);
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

    @Override
    public void login(LoginBeanFeed userBean) {

    }

    /**
     * Presenter callback for the sign-on reply; a null feed does nothing. The getResult() calls
     * assume the result is non-null. The tenant fields chosen earlier are stored next to the
     * account data from the reply.
     */
    @Override
    public void ssoLogin(Feed<SSoBean> sSoBeanFeed) {
        if (sSoBeanFeed != null) {
            //添加本地缓存
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyName", companyName);
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyCode", tenantCode);
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("domain", domain);
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("industryCode", industryCode);
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("tel", sSoBeanFeed.getResult().getTel());
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("ticket", sSoBeanFeed.getResult().getTicket());
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("accountName", sSoBeanFeed.getResult().getAccountName());
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("account", sSoBeanFeed.getResult().getAccount());
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("userId", sSoBeanFeed.getResult().getAccountPkid());
            //登录状态标志
            SharedPreferencesHelper.getInstance(this);
            // Stored as an int, unlike the string values around it.
            SharedPreferencesHelper.put("login_status", 1);
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyCname", sSoBeanFeed.getResult().getCompanyName());
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("appCompanyIcon", sSoBeanFeed.getResult().getAppCompanyIcon());
            // The result is set before finish() so that a caller waiting for a result receives
            // RESULT_OK.
            setResult(RESULT_OK);
            //跳转首页
            ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
            HashMap<String, String> hashMap = new HashMap<>();
            // NEW_TASK combined with CLEAR_TOP starts the main screen with an empty parameter map;
            // if that screen is already in the task, the activities above it are removed.
            elririxRoute.startActivity(this, "/app/test/ZGMainActivity",
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, hashMap);
            finish();
        }
    }

    @Override
    public void appGetCode(Feed feed) {

    }


    @Override
    public void appVersionUpdate(VersionUpdateBeanFeed versionNewBeanFeed) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Copies the picked tenant into the fields, then rewrites the selection flags by index. For
     * example, with three tenants and postion 1, only index 1 gets select=true while indexes 0 and
     * 2 get false. The loop runs only when Util.checkNull(companyList) is false, and the list is
     * then passed back to the popup.
     */
    @Override
    public void onItemClickBack(TenantDTO companyBean, int postion) {
        tenantCode = companyBean.getCode();
        companyName = companyBean.getName();
        domain = companyBean.getDomain();
        industryCode = companyBean.getIndustryCode();
        if (!Util.checkNull(companyList)) {
            for (int i = 0; i < companyList.size(); i++) {
                TenantDTO tenantDTO = companyList.get(i);

                if (i == postion) {
                    tenantDTO.setSelect(true);
                } else {
                    tenantDTO.setSelect(false);
                }
                companyList.set(i, tenantDTO);
            }
        }
        // Restores the collapsed look (down arrow, grey border) that onClick switched to an up
        // arrow and blue border when the popup opened.
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
        tv_company.setText(companyBean.getName());
        popCompanyChoice.setmCompanyList(companyList);
    }

    /**
     * Called when the popup closes without a pick. Only the look is restored, and the previously
     * chosen tenant is kept.
     */
    @Override
    public void cancleBack() {
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the instrumentation agent before being dispatched by view id.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.btn_sure) {
            appSSOLoginData();
        } else if (id == R.id.ll_compamy) {
            iv_arrow.setImageResource(R.mipmap.login_arrow_up);
            ll_compamy.setBackgroundResource(R.drawable.blue_hollow_radiu);
            // The dropdown is anchored below vw_pop_company, not below the tapped row.
            popCompanyChoice.showAsDropDown(vw_pop_company);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
