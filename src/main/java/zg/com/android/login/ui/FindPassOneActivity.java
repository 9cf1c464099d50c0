/*
 * First step of password recovery: it shows a layout with one confirm button, and pressing that
 * button opens FindPassTwoActivity. The view callbacks required by IFindPassMvpView have empty
 * bodies, and isActive returns false.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;

import zg.com.android.login.R;
import zg.com.android.login.presenter.FindPassPresenter;
import zg.com.android.login.presenter.UserPresenter;
import zg.com.android.login.view.IFindPassMvpView;

/**
 * Reachable by route path. The two later recovery steps have no route and are started with
 * explicit intents.
 */
@Route(path = "/login/FindPassOneActivity")
@CreatePresenter(UserPresenter.class)
public class FindPassOneActivity extends BaseActivity<IFindPassMvpView, FindPassPresenter> implements IFindPassMvpView, View.OnClickListener {
    private Button btn_sure;
    TitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpass_one);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        // Sets an empty activity title. The TitleView is looked up here but given no settings.
        setTitle("");
    }

    @Override
    protected void initView() {
        btn_sure = findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);

    }

    @Override
    public void appGetCode(Feed feed) {

    }

    @Override
    public void appResetPassword(Feed feed) {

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

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the instrumentation agent first. Only btn_sure is handled, and
        // because this activity is not finished, pressing back returns here.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.btn_sure) {
            Intent findpassTwo = new Intent(FindPassOneActivity.this, FindPassTwoActivity.class);
            startActivity(findpassTwo);
        }
    }
}
