/*
 * Drives the company-choice screen that a password login opens, through its popup list and confirm
 * button, against the backend AppTest runs. pickAndSignOn is the shared path, also used by the
 * forgot-password tests: it opens the popup, lays out its list, taps one row and confirms. The
 * tests cover confirming with nothing picked, a sign-on that stores the session, and a company the
 * server refuses.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elririx.zgbase.util.AES128;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import zg.com.android.login.R;
import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.TenantDTO;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChoiceCompanyActivityTest extends AppTest {

    /** Opens the company popup, taps the row at the position and confirms. */
    static void pickAndSignOn(ChoiceCompanyActivity choice, int position) {
        click(choice.findViewById(R.id.ll_compamy));
        // The popup is not in the activity's view tree, so its list is reached through the
        // application's latest popup window.
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.companyRecyclerView);
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        click(choice.findViewById(R.id.btn_sure));
    }

    @Test
    public void confirmWithoutACompanyAsksForOne() {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.agreeAndLogin(login, "13800000001", "abc12345");
        ChoiceCompanyActivity choice = openNext();
        // Confirm is tapped before any row is picked, so the screen answers with a toast and
        // starts nothing.
        click(choice.findViewById(R.id.btn_sure));
        assertEquals("请先选择公司", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void pickingACompanySignsOnAndStoresTheSession() {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.agreeAndLogin(login, "13800000001", "abc12345");
        ChoiceCompanyActivity choice = openNext();
        // Position 1 is the second of the companies the backend returns for this account.
        pickAndSignOn(choice, 1);
        assertEquals("南方金属供应链有限公司", ((TextView) choice.findViewById(R.id.tv_company)).getText().toString());

        ZGMainActivity main = openNext();
        assertTrue(choice.isFinishing());
        // getInstance must run before the static get calls; login_status 1 marks a signed-in
        // session, against the -1 default.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, SharedPreferencesHelper.get("login_status", -1));
        assertEquals("T200", SharedPreferencesHelper.get("companyCode", ""));
        assertEquals("E0001", SharedPreferencesHelper.get("account", ""));
        assertFalse(((String) SharedPreferencesHelper.get("ticket", "")).isEmpty());
    }

    @Test
    public void aCompanyTheUserIsNotInIsRefused() {
        // The screen is opened directly here, so the test stores what an earlier login leaves
        // behind: phone, AES-encrypted password and login type "0".
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("user_phone", "13900000002");
        SharedPreferencesHelper.put("password", AES128.aesEncrypt("pass6789"));
        SharedPreferencesHelper.put("loginType", "0");
        TenantDTO other = new TenantDTO();
        other.setCode("T100");
        other.setName("东方钢材贸易有限公司");
        LoginBeanFeed feed = new LoginBeanFeed();
        feed.setResult(new ArrayList<>(Collections.singletonList(other)));
        // The feed goes in under the extra key ChoiceCompanyActivity and lists only company T100.
        ChoiceCompanyActivity choice = open(ChoiceCompanyActivity.class, new Intent().putExtra("ChoiceCompanyActivity", feed));

        pickAndSignOn(choice, 0);
        // The refusal comes from an HTTP answer, so the main thread is run until its toast
        // appears.
        await(() -> "公司不存在或无权登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertEquals(-1, SharedPreferencesHelper.get("login_status", -1));
    }
}
