/*
 * Checks the change-password screen: its input checks run in a fixed order with one toast each, a
 * wrong old password is refused by the server and keeps the session, and a successful change signs
 * the user out so only the new password logs in. fill types the three fields and taps next. login
 * ticks the agreement box before it submits.
 */
package elririx.com.mybusiness.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.elririx.zgbase.view.MyEditTextChange;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.mybusiness.R;
import zg.com.android.login.ui.ChoiceCompanyActivity;
import zg.com.android.login.ui.LoginActivity;
import zg.com.android.login.ui.PassModifySuccessActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModifyPasswordActivityTest extends AppTest {

    private static void fill(android.app.Activity screen, String old, String first, String second) {
        ((MyEditTextChange) screen.findViewById(R.id.et_password)).setText(old);
        ((MyEditTextChange) screen.findViewById(R.id.et_password_new)).setText(first);
        ((MyEditTextChange) screen.findViewById(R.id.et_repassword)).setText(second);
        click(screen.findViewById(R.id.btn_next));
    }

    private static void login(LoginActivity login, String password) {
        ((CheckBox) login.findViewById(R.id.login_agreement_btn)).setChecked(true);
        ((MyEditTextChange) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void checksRunInOrderAndTheServerChecksTheOldPassword() {
        // The other test changes the first user's password on the class's backend: this one takes the second user.
        signedInStart("13900000002", "pass6789", "T200");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent());
        // Each case fills the earlier fields correctly and leaves only the next one wrong, so each
        // toast shows which check comes next. A single space counts as empty.
        String[][] cases = {
                {" ", "", "", "原始密码不能为空"},
                {"pass6789", " ", "", "新密码不能为空"},
                {"pass6789", "new54321", "", "确认密码不能为空"},
                {"pass6789", "new54321", "new54322", "新密码和确认密码不一致"}};
        for (String[] c : cases) {
            fill(modify, c[0], c[1], c[2]);
            // showedToast looks through every toast shown, not only the latest.
            assertTrue(ShadowToast.showedToast(c[3]));
        }
        // This passes every local check, so the refusal must come from the server. await is needed
        // because the answer arrives asynchronously.
        fill(modify, "wrong999", "new54321", "new54321");
        await(() -> ShadowToast.showedToast("原密码错误"));
        // No screen opens and the ticket stays, so a refused change keeps the user signed in.
        assertNull(nextStarted());
        assertFalse(((String) SharedPreferencesHelper.get("ticket", "")).isEmpty());
    }

    @Test
    public void changedPasswordSignsOutAndOnlyTheNewOneLogsIn() {
        // Reaches the screen through the settings, account and password rows, as a user does.
        MySetActivity settings = MySetActivityTest.openSettings(new ZGMainActivity[1]);
        click(settings.findViewById(R.id.ll_security));
        SetAccountActivity account = openNext();
        click(account.findViewById(R.id.ll_password_modify));
        ModifyPasswordActivity modify = openNext();
        fill(modify, "abc12345", "new54321", "new54321");

        PassModifySuccessActivity success = openNext();
        assertEquals("修改密码成功", ((TextView) success.findViewById(R.id.tv_success_title)).getText().toString());
        assertEquals("", SharedPreferencesHelper.get("ticket", ""));
        assertEquals("", SharedPreferencesHelper.get("password", ""));
        assertEquals("", SharedPreferencesHelper.get("companyCode", ""));
        // The default 1 makes this check fail if login_status was removed instead of set to -1.
        assertEquals(-1, SharedPreferencesHelper.get("login_status", 1));
        assertEquals("13800000001", SharedPreferencesHelper.get("user_phone", ""));

        click(success.findViewById(R.id.btn_sure));
        LoginActivity login = openNext();
        // The old password now fails with a toast. The same login screen then accepts the new one
        // and goes on to company choice.
        login(login, "abc12345");
        await(() -> ShadowToast.showedToast("密码错误"));
        login(login, "new54321");
        ChoiceCompanyActivity choice = openNext();
        assertFalse(choice.isFinishing());
    }
}
