/*
 * Checks the demo screen reached by route from the signed-in main screen. Each of its buttons must
 * start one particular screen, and the MVP button must also pass a name extra. openMain is reused
 * by the demo screen tests.
 */
package com.basic.elririx.zgbasiccomponentproject.main;

import android.app.Activity;

import com.android.zg.homebusiness.ui.activity.HomeMenuActivity;
import com.basic.elririx.zgbasiccomponentproject.R;
import com.basic.elririx.zgbasiccomponentproject.test.AActivity;
import com.basic.elririx.zgbasiccomponentproject.test.TestMvpActivity;

import org.junit.Test;

import apphost.AppTest;
import tsou.cn.lib_base.utils.ElririxRoute;
import zg.android.com.channel.MainChnnelActivity;
import zg.android.com.classify.MainClassifyActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {

    /** Starts signed in, then opens the demo screen by its route from the main screen. */
    public static MainActivity openMain() {
        Activity home = signedInStart("13800000001", "abc12345", "T100");
        new ElririxRoute<>(null).startActivity(home, "/app/test/MainActivity");
        return openNext();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_mvp));
        TestMvpActivity mvp = openNext();
        assertEquals("张三", mvp.getIntent().getStringExtra("name"));

        int[] buttons = {R.id.btn_route, R.id.btn_channel, R.id.btn_classify, R.id.btn_menu};
        Class<?>[] screens = {AActivity.class, MainChnnelActivity.class, MainClassifyActivity.class, HomeMenuActivity.class};
        // Buttons and screens are paired by index, so both arrays must keep the same length and
        // order. Each click is made on the same demo screen, and openNext returns the screen that
        // click started.
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(screens[i], openNext().getClass());
        }
    }
}
