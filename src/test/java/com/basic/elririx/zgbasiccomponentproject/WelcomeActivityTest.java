/*
 * Drives the splash screen from a cold start. With nothing stored, it waits about two seconds and
 * then hands over to the login form. With a stored sign-on, it signs on by itself and opens the
 * main screen. signedInStart is the shared entry point that the other test classes import to reach
 * the main screen already signed on.
 */
package com.basic.elririx.zgbasiccomponentproject;

import android.view.View;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.elririx.zgbase.util.AES128;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import zg.com.android.login.ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void freshInstallShowsSplashThenLogin() {
        WelcomeActivity welcome = launch();
        // At 1900 ms the splash must still be the only screen, so the hand-over is not early. The
        // next 100 ms reach the 2000 ms mark, where login must have started.
        idleFor(1900);
        assertNull(nextStarted());

        idleFor(100);
        LoginActivity login = openNext();
        assertTrue(welcome.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(zg.com.android.login.R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(zg.com.android.login.R.id.et_password).getVisibility());
    }

    /** Stores what a past sign-on stored, then starts the app: the splash signs on and opens the main screen. */
    public static ZGMainActivity signedInStart(String phone, String password, String companyCode) {
        // Gives the helper the application context before any of the static puts below are made.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("user_phone", phone);
        SharedPreferencesHelper.put("password", AES128.aesEncrypt(password));
        SharedPreferencesHelper.put("loginType", "0");
        SharedPreferencesHelper.put("companyCode", companyCode);
        SharedPreferencesHelper.put("login_status", 1);
        launch();
        // Matches the 2000 ms splash delay that the first test pins down.
        idleFor(2000);
        return openNext();
    }

    @Test
    public void signedInStartSignsOnAndOpensTheMainScreen() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        assertFalse(((String) SharedPreferencesHelper.get("ticket", "")).isEmpty());
        assertEquals("东方钢材贸易有限公司", SharedPreferencesHelper.get("companyCname", ""));
        assertFalse(main.isFinishing());
    }
}
