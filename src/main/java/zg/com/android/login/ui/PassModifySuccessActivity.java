/*
 * Shows a confirmation after a password reset or change, choosing the title and button text from
 * the int "type" extra. The button opens LoginActivity and finishes this screen. Apart from
 * isActive returning false, the view callbacks do nothing.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elririx.zgbase.view.TitleView;

import zg.com.android.login.R;
import zg.com.android.login.presenter.FindPassPresenter;
import zg.com.android.login.view.IFindPassMvpView;

/**
 * Route path under which other modules open this screen.
 */
@Route(path = "/common/assModifySuccessActivity")
public class PassModifySuccessActivity extends BaseActivity<IFindPassMvpView, FindPassPresenter> implements IFindPassMvpView, View.OnClickListener {

    private Button btn_sure;
    private TextView tv_success_title, tv_success_content;
    /**
     * Read once from the TYPE extra in initView.
     */
    private int type;
    public static final String TYPE = "type";
    TitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success_modify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        // An empty title leaves the bar without a caption.
        setTitle("");
    }

    @Override
    protected void initView() {
        btn_sure = findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        tv_success_title = findViewById(R.id.tv_success_title);
        tv_success_content = findViewById(R.id.tv_success_content);
        // A missing extra gives 0, so the screen then shows the change-success text and the "确定"
        // button.
        type = getIntent().getIntExtra(TYPE, 0);        // 1重置成功，其他为修改密码成功

        if (type == 1) {
            btn_sure.setText("登录");
            tv_success_title.setText("重置密码成功");
        } else {
            tv_success_title.setText("修改密码成功");
            btn_sure.setText("确定");
        }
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
    public void showErrorMsg(String code, String msg) {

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
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_sure) {
            // Finishing after starting LoginActivity removes this screen, so Back from the login
            // screen does not return here.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void appGetCode(Feed feed) {

    }

    @Override
    public void appResetPassword(Feed feed) {

    }
}
