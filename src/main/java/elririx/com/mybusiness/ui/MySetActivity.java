/*
 * Settings screen for account and general options. It links to the account security and about
 * screens and keeps three on/off switches, for notifications, sound and vibration, in step with
 * stored preferences. initView sets each switch from a stored "1"/"0" string, and onCheckedChanged
 * writes the new value back. Toggling notifications also broadcasts an intent carrying a code
 * extra to receivers of that action. Its INewsMvpView callbacks are all empty, and isActive
 * returns false.
 */
package elririx.com.mybusiness.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zguicomponent.widget.SwitchButton;

import java.util.List;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.NewsBean;
import elririx.com.mybusiness.presenter.NewsPresenter;
import elririx.com.mybusiness.view.INewsMvpView;

public class MySetActivity extends BaseActivity<INewsMvpView, NewsPresenter> implements INewsMvpView, View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    TitleView title;
    /**
     * Rows that open the account security and about screens.
     */
    private LinearLayout ll_security;
    private LinearLayout ll_about;
    /**
     * Switches for notifications, sound and vibration; each one's state is stored as "1" or "0"
     * under its own key.
     */
    private SwitchButton sb_notice_switch;
    private SwitchButton sb_voice_switch;
    private SwitchButton sb_vibration_switch;
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_set);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("账号及通用设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the two rows get click listeners; the switches report through onCheckedChanged
        // instead.
        ll_security = findViewById(R.id.ll_security);
        ll_security.setOnClickListener(this);
        ll_about = findViewById(R.id.ll_about);
        ll_about.setOnClickListener(this);
        sb_notice_switch = findViewById(R.id.sb_notice_switch);
        sb_voice_switch = findViewById(R.id.sb_voice_switch);
        sb_vibration_switch = findViewById(R.id.sb_vibration_switch);
        sb_notice_switch.setOnCheckedChangeListener(this);
        sb_voice_switch.setOnCheckedChangeListener(this);
        sb_vibration_switch.setOnCheckedChangeListener(this);
        audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);

        // Each read below is preceded by getInstance(context), and an empty-string default is
        // passed to get.
        SharedPreferencesHelper.getInstance(context);

        // an unset switch defaults to on
        String notice_switch_isopen = (String) SharedPreferencesHelper.get("noticeisopen", "");
        // An empty value also covers a key this screen has never written.
        if (TextUtils.isEmpty(notice_switch_isopen)) {
            sb_notice_switch.setChecked(true);
        } else {
            // Only the exact string "1" turns a stored switch on; any other non-empty value, such
            // as "0", turns it off.
            if (notice_switch_isopen.equals("1")) {
                sb_notice_switch.setChecked(true);
            } else {
                sb_notice_switch.setChecked(false);

            }
        }


        SharedPreferencesHelper.getInstance(context);

        // Vibration follows the same rule: empty means on, "1" means on, and anything else means
        // off.
        String vibrate_switch_isopen = (String) SharedPreferencesHelper.get("vibrateSwitch", "");
        if (TextUtils.isEmpty(vibrate_switch_isopen)) {

            sb_vibration_switch.setChecked(true);
        } else {
            if (vibrate_switch_isopen.equals("1")) {
                sb_vibration_switch.setChecked(true);
            } else {
                sb_vibration_switch.setChecked(false);
            }
        }

        SharedPreferencesHelper.getInstance(context);

        // Sound uses the same mapping under the voiceSwitch key.
        String voice_switch_isopen = (String) SharedPreferencesHelper.get("voiceSwitch", "");
        if (TextUtils.isEmpty(voice_switch_isopen)) {
            sb_voice_switch.setChecked(true);
        } else {
            if (voice_switch_isopen.equals("1")) {
                sb_voice_switch.setChecked(true);
            } else {
                sb_voice_switch.setChecked(false);
            }
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed bean) {

    }

    @Override
    public void succeed(BaseFeed bean) {

    }

    @Override
    public void addNews(List<NewsBean> beanList) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String errorType) {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int totalNumber) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        // Each row opens its screen as a new activity on top of this one; other view ids are
        // ignored.
        if (viewId == R.id.ll_security) {
            Intent setAccount = new Intent(this, SetAccountActivity.class);
            startActivity(setAccount);
        } else if (viewId == R.id.ll_about) {
            Intent about = new Intent(this, SetAboutActivity.class);
            startActivity(about);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The three checks are separate ifs, but each view id matches at most one of them, so one
        // toggle writes one key.
        int viewId = view.getId();
        if (viewId == R.id.sb_notice_switch) {
            if (isChecked) {
                // Turning notifications on broadcasts the action with code "1" through the
                // application and stores "1" under noticeisopen; turning them off sends and stores
                // "0". The broadcast goes out before the preference is saved.
                Intent msgIntent = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                msgIntent.putExtra("code", "1");
                App.getApp().sendBroadcast(msgIntent);

                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("noticeisopen", "1");
            } else {

                Intent msgIntent = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                msgIntent.putExtra("code", "0");
                App.getApp().sendBroadcast(msgIntent);

                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("noticeisopen", "0");
            }
        }
        if (viewId == R.id.sb_voice_switch) {
            // Sound and vibration only store "1" or "0"; they send no broadcast and have no other
            // effect here.
            if (isChecked) {
                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("voiceSwitch", "1");
            } else {
                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("voiceSwitch", "0");
            }
        }
        if (viewId == R.id.sb_vibration_switch) {
            if (isChecked) {
                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("vibrateSwitch", "1");

            } else {
                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("vibrateSwitch", "0");
            }
        }
    }
}
