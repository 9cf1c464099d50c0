/*
 * Drives the login screen reached from the launcher; the static helpers openLogin, type and
 * agreeAndLogin are shared with the other login tests. The tests cover the checks made before any
 * request and their order, a password login that hands the company list to the next screen and
 * stores the credentials, a wrong password, a form filled from stored credentials, the SMS-code
 * mode with its resend countdown, and the privacy link.
 */
package zg.com.android.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elririx.zgbase.util.AES128;
import com.elririx.zgbase.view.MyEditTextChange;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import zg.com.android.login.R;
import zg.com.android.login.bean.LoginBeanFeed;
import com.zg.zghybridcomponent.activity.BrowserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    /**
     * Launches the welcome screen and moves the main-thread clock on 2 s, so a start the welcome
     * screen delays is due before openNext waits for it.
     */
    static LoginActivity openLogin() {
        launch();
        idleFor(2000);
        return openNext();
    }

    /**
     * The fields are the library's MyEditTextChange views, filled through their own setText.
     */
    static void type(LoginActivity login, int id, String text) {
        ((MyEditTextChange) login.findViewById(id)).setText(text);
    }

    /**
     * The agreement box is ticked first; otherwise login stops at the privacy-policy toast, as the
     * next test shows.
     */
    static void agreeAndLogin(LoginActivity login, String phone, String password) {
        ((CheckBox) login.findViewById(R.id.login_agreement_btn)).setChecked(true);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void checksRunInOrderBeforeAnyRequest() {
        LoginActivity login = openLogin();
        // Each tap fixes one more check, so the toasts show the order: agreement, then account,
        // then password.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请勾选隐私政策", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.login_agreement_btn)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.account_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Switching to SMS mode replaces the password check with a code check.
        click(login.findViewById(R.id.tv_login_type));
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No tap passed every check, so no screen was started.
        assertNull(nextStarted());
    }

    @Test
    public void goodPasswordOpensCompanyChoiceWithTheCompanies() {
        LoginActivity login = openLogin();
        agreeAndLogin(login, "13800000001", "abc12345");
        ChoiceCompanyActivity choice = openNext();

        LoginBeanFeed feed = (LoginBeanFeed) choice.getIntent().getSerializableExtra("ChoiceCompanyActivity");
        // The backend answers two companies for this account, passed on in a serializable feed
        // under the extra key ChoiceCompanyActivity.
        assertEquals(2, feed.getResult().size());
        assertEquals("东方钢材贸易有限公司", feed.getResult().get(0).getName());
        SharedPreferencesHelper.getInstance(login);
        assertEquals("13800000001", SharedPreferencesHelper.get("user_phone", ""));
        // The password is stored AES-encrypted and decrypts back to what was typed.
        assertEquals("abc12345", AES128.aesDecrypt((String) SharedPreferencesHelper.get("password", "")));
    }

    @Test
    public void wrongPasswordShowsTheServerText() {
        LoginActivity login = openLogin();
        agreeAndLogin(login, "13800000001", "wrong");
        // The server's answer arrives off the main thread, so the loop waits for its text in a
        // toast.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void storedPhoneAndPasswordFillTheForm() {
        SharedPreferencesHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("user_phone", "13900000002");
        SharedPreferencesHelper.put("password", AES128.aesEncrypt("pass6789"));

        // Stored phone and encrypted password fill the form when the screen opens.
        LoginActivity login = openLogin();
        assertEquals("13900000002", ((MyEditTextChange) login.findViewById(R.id.et_phone)).getText());
        assertEquals("pass6789", ((MyEditTextChange) login.findViewById(R.id.et_password)).getText());
    }

    @Test
    public void smsCodeModeGetsACodeAndLogsInWithIt() {
        LoginActivity login = openLogin();
        TextView loginType = login.findViewById(R.id.tv_login_type);
        // One tap switches to SMS-code mode: the code row shows, the password field is gone, and
        // the label offers the way back.
        click(loginType);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_vercode).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_password).getVisibility());
        assertEquals("域账号/手机号密码登录", loginType.getText().toString());

        TextView getCode = login.findViewById(R.id.tv_vercode);
        // A seven-digit number is refused with phone_error before any code is requested.
        type(login, R.id.et_phone, "1380000");
        click(getCode);
        assertEquals(login.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        click(getCode);
        await(() -> backend.sentCode("13800000001") != null);
        // One second into the countdown the code button shows a count ending in "s", and a tap
        // during it only gives the repeat toast.
        idleFor(1000);
        assertTrue(getCode.getText().toString().endsWith("s"));
        click(getCode);
        assertEquals(login.getString(R.string.froget_getcode_repeat), ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_vercode)).setText(backend.sentCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.login_agreement_btn)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        ChoiceCompanyActivity choice = openNext();
        assertNotNull(choice.getIntent().getSerializableExtra("ChoiceCompanyActivity"));
        // After 60 s of main-thread time the countdown is over and the button reads valid_code_re
        // again.
        idleFor(60000);
        assertEquals(login.getString(R.string.valid_code_re), getCode.getText().toString());
    }

    @Test
    public void privacyLinkOpensTheWebPage() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_agreement_private));
        BrowserActivity page = openNext();
        // The browser screen gets the policy's address and title under param_url and param_title.
        assertEquals("http://portal.example/private.html", page.getIntent().getStringExtra("param_url"));
        assertEquals("隐私政策", page.getIntent().getStringExtra("param_title"));
    }
}
