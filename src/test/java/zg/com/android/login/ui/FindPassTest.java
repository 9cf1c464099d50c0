/*
 * Walks the forgot-password flow from the login screen through its three steps to the success
 * screen and back, and checks the success screen's titles. The full walk signs on first, so a
 * session ticket is stored; the second test shows that without one the server refuses step three.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.widget.TextView;

import com.elririx.zgbase.view.MyEditTextChange;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import zg.com.android.login.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class FindPassTest extends AppTest {

    @Test
    public void forgotPasswordStepsOneToThreeResetThePassword() {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.agreeAndLogin(login, "13800000001", "abc12345");
        ChoiceCompanyActivityTest.pickAndSignOn(openNext(), 0);
        assertNotNull(openNext());

        // The login activity stays open beneath the later screens, so its forgot link can still be
        // tapped.
        click(login.findViewById(R.id.tv_forget));
        FindPassOneActivity one = openNext();
        click(one.findViewById(R.id.btn_sure));
        FindPassTwoActivity two = openNext();

        ((MyEditTextChange) two.findViewById(R.id.et_phone)).setText("13900000002");
        click(two.findViewById(R.id.tv_getcode));
        // The second tap only counts once the backend has recorded a sent code; it then gives the
        // repeat toast instead of a new request.
        await(() -> backend.sentCode("13900000002") != null);
        click(two.findViewById(R.id.tv_getcode));
        assertEquals(two.getString(R.string.froget_getcode_repeat), ShadowToast.getTextOfLatestToast());

        click(two.findViewById(R.id.btn_next));
        FindPassThreeActivity three = openNext();
        click(three.findViewById(R.id.btn_next));
        PassModifySuccessActivity done = openNext();
        // Type 1 marks a reset and gives the reset title; without the extra the screen says the
        // password was changed.
        assertEquals(1, done.getIntent().getIntExtra("type", 0));
        assertEquals("重置密码成功", ((TextView) done.findViewById(R.id.tv_success_title)).getText().toString());

        click(done.findViewById(R.id.btn_sure));
        // Confirming on the success screen returns to the login screen.
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void resetWithoutASignedInTicketShowsTheServerText() {
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // Only the phone is stored, no ticket, so the reset call fails with the server's
        // session-expired text.
        SharedPreferencesHelper.put("user_phone", "13800000001");
        FindPassThreeActivity three = open(FindPassThreeActivity.class, new Intent());
        click(three.findViewById(R.id.btn_next));
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void successScreenWithoutTheResetTypeSaysThePasswordWasChanged() {
        PassModifySuccessActivity done = open(PassModifySuccessActivity.class, new Intent());
        assertEquals("修改密码成功", ((TextView) done.findViewById(R.id.tv_success_title)).getText().toString());
        assertEquals("确定", ((TextView) done.findViewById(R.id.btn_sure)).getText().toString());
    }
}
