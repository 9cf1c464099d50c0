/*
 * Password-security screen built on BaseActivity with a NewsPresenter. It inflates its layout,
 * looks up the title bar and sets the screen title. Every INewsMvpView callback is an empty body,
 * except isActive, which returns false.
 */
package elririx.com.mybusiness.ui;

import android.os.Bundle;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.elririx.zgbase.view.TitleView;

import java.util.List;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.NewsBean;
import elririx.com.mybusiness.presenter.NewsPresenter;
import elririx.com.mybusiness.view.INewsMvpView;

/**
 * Desrciprtion:密码安全（由“账号与安全”页的密码安全一行打开）
 */
public class SetSecurityActivity extends BaseActivity<INewsMvpView, NewsPresenter> implements INewsMvpView {

    TitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist for any view work
        // the base onCreate starts.
        setContentView(R.layout.activity_set_security);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        title = (TitleView) findViewById(R.id.title);
        // The title text is set through the activity's setTitle, not through the TitleView found
        // on the line above.
        setTitle("密码安全");
    }

    @Override
    protected void initView() {

    }

    @Override
    public void addNews(List<NewsBean> newsList) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int current_progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorNo, String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed requestType) {

    }

    @Override
    public void responseSucceed(Feed baseFeed) {

    }
}
