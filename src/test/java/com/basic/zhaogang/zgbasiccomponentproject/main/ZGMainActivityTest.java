/*
 * Covers the main screen after a signed-in start: tab switching with its colours and icons, the
 * to-do badge, the broadcast codes and exit on a second back press. The account ending 0001 has
 * two open to-dos and the T200 account has none. Broadcasts on ACTION carry a code extra: 1000
 * refreshes the badge, 0 clears notifications and -10 signs out to login.
 */
package com.basic.zhaogang.zgbasiccomponentproject.main;

import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zg.homebusiness.ui.fragments.HomeFragment;
import com.basic.zhaogang.zgbasiccomponentproject.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apphost.AppTest;
import elririx.com.mybusiness.fragment.MyFragment;
import elririx.com.reportbusiness.fragment.ReportFormsFragment;
import elririx.com.zgbacklogbusiness.fragment.BacklogFragment;
import zg.com.android.login.ui.LoginActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZGMainActivityTest extends AppTest {

    /**
     * This is the full action string; the receiver test matches it by suffix only.
     */
    private static final String ACTION = "com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";

    /** The tabs' fragments: those with a view (image loading adds a fragment without one). */
    private static List<Fragment> tabs(ZGMainActivity main) {
        // Filtering on getView skips the viewless fragment, so once all tabs have been opened the
        // list holds exactly the four tab fragments.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    /**
     * Returns the first tab fragment that is not hidden, or null; the tests rely on only one being
     * visible at a time.
     */
    private static Fragment shown(ZGMainActivity main) {
        for (Fragment fragment : tabs(main)) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static int colour(ZGMainActivity main, int textId) {
        return ((TextView) main.findViewById(textId)).getCurrentTextColor();
    }

    private static int icon(ZGMainActivity main, int iconId) {
        // Reads which resource the drawable was created from, so the selected and normal icons can
        // be told apart.
        return shadowOf(((ImageView) main.findViewById(iconId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTabShowsItsFragment() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        // Resolved colour values are used because getCurrentTextColor returns a colour, not a
        // resource id.
        int selected = ContextCompat.getColor(main, R.color.blue_48);
        int normal = ContextCompat.getColor(main, R.color.tab_text);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(selected, colour(main, R.id.tab_home_text));
        assertEquals(R.mipmap.home_selected_icon, icon(main, R.id.tab_home_icon));

        // Each row holds the tab view, its label, its icon, its selected icon and its normal icon.
        // Rows run in click order and end at home, where the screen began.
        int[][] tabs = {
                {R.id.tab_calendar, R.id.tab_calendar_text, R.id.tab_calendar_icon, R.mipmap.category_selected_icon, R.mipmap.category_normal_icon},
                {R.id.tab_shoppingcart, R.id.tab_shoppingcart_text, R.id.tab_shoppingcart_icon, R.mipmap.shoppingcart_selected_icon, R.mipmap.shoppingcart_normal_icon},
                {R.id.tab_my, R.id.tab_my_text, R.id.tab_my_icon, R.mipmap.my_selected_icon, R.mipmap.my_normal_icon},
                {R.id.tab_home, R.id.tab_home_text, R.id.tab_home_icon, R.mipmap.home_selected_icon, R.mipmap.home_normal_icon}};
        Class<?>[] fragments = {ReportFormsFragment.class, BacklogFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            int[] tab = tabs[i];
            // The next row wraps round; for example, i = 3 (home) checks row 0 (calendar). That
            // tab is not the one just clicked, so it must show the normal colour and icon.
            int[] other = tabs[(i + 1) % tabs.length];
            click(main.findViewById(tab[0]));
            assertTrue(fragments[i].isInstance(shown(main)));
            assertTrue(shown(main).getView().isShown());
            assertEquals(selected, colour(main, tab[1]));
            assertEquals(tab[3], icon(main, tab[2]));
            assertEquals(normal, colour(main, other[1]));
            assertEquals(other[4], icon(main, other[2]));
        }
        // Every tab has now been shown once, giving four fragments with views, and switching must
        // leave the activity resumed.
        assertEquals(4, tabs(main).size());
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
    }

    @Test
    public void badgeShowsTheOpenToDosAndRefreshesOnTheBroadcast() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        TextView badge = main.findViewById(R.id.tv_badge);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // Clearing the text first proves the later "2" comes from the refresh the broadcast
        // triggers, not from the first load.
        badge.setText("");
        main.sendBroadcast(new Intent(ACTION).putExtra("code", "1000"));
        await(() -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void badgeIsHiddenWithNoOpenToDos() {
        ZGMainActivity main = signedInStart("13900000002", "pass6789", "T200");
        TextView badge = main.findViewById(R.id.tv_badge);
        // Forced visible first, so GONE can only come from the refresh.
        badge.setVisibility(View.VISIBLE);
        main.sendBroadcast(new Intent(ACTION).putExtra("code", "1000"));
        await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void pushOffClearsNotificationsAndSignOutReturnsToLogin() throws Exception {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        // Another app's broadcast of the action does not reach the main screen.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(main.getPackageManager()).installPackage(other);
        main.createPackageContext(other.packageName, 0).sendBroadcast(new Intent(ACTION).putExtra("code", "-10"));
        idleFor(10);
        assertNull(nextStarted());
        assertFalse(main.isFinishing());

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts one notification under id 5 so that code 0 has something to clear.
        notifications.notify(5, new NotificationCompat.Builder(main, "test").setSmallIcon(R.mipmap.home_normal_icon).build());
        main.sendBroadcast(new Intent(ACTION).putExtra("code", "0"));
        idleFor(10);
        assertEquals(0, shadowOf(notifications).size());

        main.sendBroadcast(new Intent(ACTION).putExtra("code", "-10"));
        idleFor(10);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        // Compared with the count before the press, so only this press's toast is measured.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Finishing on the second press also stores "0" under mainactivityState.
        assertEquals("0", business.com.datarepository.sphelper.SharedPreferencesHelper.get("mainactivityState", ""));
    }
}
