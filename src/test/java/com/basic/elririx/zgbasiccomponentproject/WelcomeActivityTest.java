package com.basic.elririx.zgbasiccomponentproject;

import android.view.View;

import org.junit.Test;

import apphost.AppTest;
import zg.com.android.login.ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void freshInstallShowsSplashThenLogin() {
        WelcomeActivity welcome = launch();
        idleFor(1900);
        assertNull(nextStarted());

        idleFor(100);
        LoginActivity login = openNext();
        assertTrue(welcome.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(zg.com.android.login.R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(zg.com.android.login.R.id.et_password).getVisibility());
    }
}
