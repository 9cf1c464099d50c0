/*
 * Covers the settings screen opened from the my tab: the notice switch, which stores its state and
 * broadcasts a push code, the voice and vibration switches, the account pages, and the about page
 * with its customer-service call and privacy PDF. openSettings is also used by the password tests.
 * It returns the settings activity and hands the main screen back through the array.
 */
package elririx.com.mybusiness.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.lidong.pdf.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.mybusiness.R;
import zg.com.android.login.ui.PdfPrivateActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MySetActivityTest extends AppTest {

    /** Starts signed in (storage granted at an earlier start), opens the my tab and taps its settings row. */
    static MySetActivity openSettings(ZGMainActivity[] main) {
        // Granted before signedInStart, so the start finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main[0] = signedInStart("13800000001", "abc12345", "T100");
        click(main[0].findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_my));
        // The menu is part of the my tab's layout and is found through the main screen's views.
        RecyclerView menu = main[0].findViewById(R.id.myRecyclerView);
        // Measured and laid out so that row 0, which opens settings, has a view holder to tap.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        return openNext();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the code extra of the newest broadcast the application sent. It throws if nothing
     * has been sent.
     */
    private static String lastPushCode() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getStringExtra("code");
    }

    @Test
    public void noticeSwitchTurnsPushOffAndOnThroughTheMainScreen() {
        ZGMainActivity[] main = new ZGMainActivity[1];
        MySetActivity settings = openSettings(main);
        NotificationManager notifications = (NotificationManager) main[0].getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(5, new NotificationCompat.Builder(main[0], "test").setSmallIcon(R.mipmap.my_set).build());

        // Turning notices off stores "0", broadcasts code "0" and removes notifications already
        // shown.
        click(settings.findViewById(R.id.sb_notice_switch));
        assertEquals("0", SharedPreferencesHelper.get("noticeisopen", ""));
        assertEquals("0", lastPushCode());
        assertEquals(0, shadowOf(notifications).size());

        // A second tap turns notices on again, storing and broadcasting "1".
        click(settings.findViewById(R.id.sb_notice_switch));
        assertEquals("1", SharedPreferencesHelper.get("noticeisopen", ""));
        assertEquals("1", lastPushCode());
    }

    @Test
    public void switchesStartAsStoredAndSaveWhatIsTapped() {
        // The helper is initialised and the values stored before openSettings, so the screen
        // starts from them.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("noticeisopen", "0");
        SharedPreferencesHelper.put("voiceSwitch", "0");
        SharedPreferencesHelper.put("vibrateSwitch", "1");
        MySetActivity settings = openSettings(new ZGMainActivity[1]);
        // Still "0" after opening, so starting the screen does not overwrite the stored state.
        assertEquals("0", SharedPreferencesHelper.get("noticeisopen", ""));

        // Each tap flips its own switch: the two stored "0"s become "1" and the stored "1" becomes
        // "0".
        click(settings.findViewById(R.id.sb_notice_switch));
        click(settings.findViewById(R.id.sb_voice_switch));
        click(settings.findViewById(R.id.sb_vibration_switch));
        assertEquals("1", SharedPreferencesHelper.get("noticeisopen", ""));
        assertEquals("1", SharedPreferencesHelper.get("voiceSwitch", ""));
        assertEquals("0", SharedPreferencesHelper.get("vibrateSwitch", ""));
    }

    @Test
    public void accountShowsThePhoneAndOpensDevicesAndPasswordSecurity() {
        MySetActivity settings = openSettings(new ZGMainActivity[1]);
        click(settings.findViewById(R.id.ll_security));
        SetAccountActivity account = openNext();
        assertEquals("13800000001", text(account, R.id.tv_phone));

        click(account.findViewById(R.id.ll_device_manage));
        SetDeviceActivity device = openNext();
        // The device page builds its lines from Build: the OS release, then the maker and model.
        assertEquals("Android " + Build.VERSION.RELEASE, text(device, R.id.tv_device_name));
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(device, R.id.tv_device_type));

        // The account activity is tapped again after the device page opened, so its rows still
        // respond.
        click(account.findViewById(R.id.ll_password_security));
        SetSecurityActivity security = openNext();
        assertEquals("密码安全", security.getTitle().toString());
    }

    @Test
    public void aboutShowsTheVersionCallsServiceAfterThePermissionAndShowsThePrivacyPdf() throws Exception {
        MySetActivity settings = openSettings(new ZGMainActivity[1]);
        click(settings.findViewById(R.id.ll_about));
        SetAboutActivity about = openNext();
        // The expected version is read from the package manager rather than written into the test.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本号:" + version, text(about, R.id.tv_version));

        click(about.findViewById(R.id.ll_customer_service));
        // Tapping customer service first asks for CALL_PHONE. The number dialog appears only after
        // the result is reported.
        String[] asked = shadowOf(about).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // One zero, PERMISSION_GRANTED, for each of the two permissions expected in asked.
        about.onRequestPermissionsResult(shadowOf(about).getLastRequestedPermission().requestCode, asked, new int[]{0, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("02100000000", ((TextView) dialog.findViewById(R.id.tv_sweet_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_sweet_confirm));
        // Confirming starts ACTION_CALL with a tel: URI of the number the dialog showed.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02100000000", call.getDataString());

        click(about.findViewById(R.id.ll_private));
        PdfPrivateActivity pdf = openNext();
        PDFView view = pdf.findViewById(R.id.pdfView);
        // The PDF renders asynchronously, so a drawable on the view's first child shows a page has
        // been drawn.
        await(() -> ((ImageView) view.getChildAt(0)).getDrawable() != null);
    }
}
