/*
 * Drives the my tab of the signed-in main screen end to end: profile fields and the company list,
 * switching company, logging out, and setting the avatar from the camera or the gallery. Each test
 * gets the tab through signedInMyTab, which stores preferences and grants permissions before the
 * start and hands the main activity back through a one-element array. Results of activities the
 * fragment starts go back through the main screen with returnResult. countFor asks the backend
 * directly, so a test can confirm that a ticket has ended.
 */
package elririx.com.mybusiness.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.zg.homebusiness.ui.fragments.HomeFragment;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.elririx.zgbase.view.TitleView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import apphost.AppTest;
import apphost.DeviceContent;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import de.greenrobot.event.EventBus;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import elririx.com.mybusiness.R;
import zg.com.android.login.event.EventChangCompany;
import zg.com.android.login.ui.LoginActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * click, await, open, openNext, nextStarted and the backend field are used unqualified and come
 * from AppTest.
 */
public class MyFragmentTest extends AppTest {

    /**
     * Starts signed in to the first user's first company (as the company choice stored it), with the
     * permissions the user granted before, and opens the my tab once it has signed on.
     */
    private static MyFragment signedInMyTab(ZGMainActivity[] main, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // The helper is initialised with the application before the first put.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("companyName", "东方钢材贸易有限公司");
        // main[0] is filled here so callers get the activity as well as the returned fragment.
        main[0] = signedInStart("13800000001", "abc12345", "T100");
        // The tab id belongs to the main module's R, not to this module's.
        click(main[0].findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_my));
        for (Fragment fragment : main[0].getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                MyFragment my = (MyFragment) fragment;
                // Waiting on the user name means the profile has loaded before any test reads the
                // other fields.
                await(() -> "王晓明".equals(text(my.getView(), R.id.tv_user_name)));
                return my;
            }
        }
        // Reached only when no fragment on the manager is a MyFragment after the tab click.
        throw new AssertionError("no my tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView companyRows(MyFragment my) {
        // Tapping the company row opens a popup window, and its list is read from the
        // application's latest popup.
        click(my.getView().findViewById(R.id.ll_compamy));
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.companyRecyclerView);
        // A RecyclerView creates no rows until it is measured and laid out. 1000 by 1000 pixels
        // leaves room for both company rows, so findViewHolderForAdapterPosition finds holders for
        // both.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** The backend's answer to the to-do count for a ticket, as the main screen asks for it. */
    private static String countFor(String ticket) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl()
                + "information.platform.workflow.service/workflowApp/findTotalProcessCount").openConnection();
        // setDoOutput makes the connection send a body, which HttpURLConnection sends as a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The ticket is spliced into the JSON without escaping.
            out.write(("{\"sso_ticket\":\"" + ticket + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token. An empty body makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Hands an activity's result back to the main screen, which passes it on to the fragment that asked. */
    private static void returnResult(ZGMainActivity main, Intent request, int resultCode, Intent data) {
        // Robolectric matches the request against the intents the main screen started for a result
        // and calls its onActivityResult with this code and data.
        shadowOf(main).receiveResult(request, resultCode, data);
        // Runs the main looper's queued work, so whatever the result handling posted is done
        // before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first for the first TextView whose text equals the label, and returns null if
     * there is none.
     */
    private static View row(ViewGroup root, String label) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child;
            }
            // A matching subtree is searched twice, once for the test and once for the return
            // value.
            if (child instanceof ViewGroup && row((ViewGroup) child, label) != null) {
                return row((ViewGroup) child, label);
            }
        }
        return null;
    }

    @Test
    public void myTabShowsTheProfileAndMarksTheCurrentCompany() {
        MyFragment my = signedInMyTab(new ZGMainActivity[1]);
        View root = my.getView();
        assertEquals("华东区/销售一部", text(root, R.id.tv_user_job));
        assertEquals("wangxm@example.com", text(root, R.id.tv_email));
        assertEquals("联系方式：13800000001", text(root, R.id.tv_tel));
        assertEquals("东方钢材贸易有限公司", text(root, R.id.tv_company));

        RecyclerView list = companyRows(my);
        assertEquals(2, list.getAdapter().getItemCount());
        // companyRows has laid out the list, so holders exist at positions 0 and 1.
        int marked = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_company_name)).getCurrentTextColor();
        int other = ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_company_name)).getCurrentTextColor();
        // The current company's name is drawn in one colour and the other row's in a different
        // one. Both are full-alpha ARGB values compared with getCurrentTextColor.
        assertEquals(0xFF658BD6, marked);
        assertEquals(0xFF333333, other);
    }

    /**
     * EventBus calls onEventMainThread on the main thread because of its method name. It copies
     * the stored company code at the moment a change event is delivered.
     */
    public static class CompanyEvents {
        /**
         * Written on the main thread and read from the await condition.
         */
        String companyCode;

        public void onEventMainThread(EventChangCompany event) {
            // Events with any other state leave the field as it was.
            if (event.getState() == 1) {
                companyCode = (String) SharedPreferencesHelper.get("companyCode", "");
            }
        }
    }

    /**
     * Returns the home tab fragment and fails the test if the manager holds none.
     */
    private static HomeFragment home(ZGMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void switchingCompanySignsOnForItAndTellsTheHomeTab() {
        ZGMainActivity[] main = new ZGMainActivity[1];
        MyFragment my = signedInMyTab(main);
        // Kept so the test can show that the switch issued a different ticket.
        String oldTicket = (String) SharedPreferencesHelper.get("ticket", "");
        CompanyEvents events = new CompanyEvents();
        // Registered before the tap so the change event is not missed. Unregistered in finally so
        // a failed wait does not leave it on the default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            RecyclerView list = companyRows(my);
            click(list.findViewHolderForAdapterPosition(1).itemView);
            // Waits until an event with state 1 has arrived and the stored company code is the
            // second row's.
            await(() -> "T200".equals(events.companyCode));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("南方金属供应链有限公司", text(my.getView(), R.id.tv_company));
        assertEquals("南方金属供应链有限公司", SharedPreferencesHelper.get("companyName", ""));
        assertEquals("south", SharedPreferencesHelper.get("domain", ""));
        assertEquals("metal", SharedPreferencesHelper.get("industryCode", ""));
        assertEquals("南方金属供应链有限公司", SharedPreferencesHelper.get("companyCname", ""));
        assertNotEquals(oldTicket, SharedPreferencesHelper.get("ticket", ""));

        // Both the my tab and the home tab carry a TitleView whose left part must show the new
        // company name exactly once.
        for (Fragment tab : new Fragment[]{my, home(main[0])}) {
            ArrayList<View> shown = new ArrayList<>();
            ((TitleView) tab.getView().findViewById(R.id.title)).getLeftTitleView()
                    .findViewsWithText(shown, "南方金属供应链有限公司", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
        }
        // The badge is in the main screen's layout, so its id comes from the main module's R. The
        // count updates asynchronously after the switch.
        TextView badge = main[0].findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tv_badge);
        await(() -> "12".equals(badge.getText().toString()));
    }

    @Test
    public void logoutClearsTheSessionStopsPushAndEndsTheTicket() throws Exception {
        ZGMainActivity[] main = new ZGMainActivity[1];
        MyFragment my = signedInMyTab(main);
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        NotificationManager notifications = (NotificationManager) main[0].getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted before logout, so the test can see that logout clears it.
        notifications.notify(5, new NotificationCompat.Builder(main[0], "test").setSmallIcon(R.mipmap.my_set).build());

        // The exit row asks for confirmation first, and the dialog's text is checked before
        // confirming.
        click(my.getView().findViewById(R.id.ll_exite));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前账号", text(dialog.getWindow().getDecorView(), R.id.tv_sweet_content));
        click(dialog.findViewById(R.id.tv_sweet_confirm));

        // Logout starts the login screen and finishes the main screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main[0].isFinishing());
        assertEquals(0, shadowOf(notifications).size());
        // The phone is kept for the next login, while password, ticket and company code are
        // emptied.
        assertEquals("13800000001", SharedPreferencesHelper.get("user_phone", ""));
        assertEquals("", SharedPreferencesHelper.get("password", ""));
        assertEquals("", SharedPreferencesHelper.get("ticket", ""));
        assertEquals("", SharedPreferencesHelper.get("companyCode", ""));
        // Polls the backend with the old ticket until its answer contains the quoted value -1. Any
        // exception from countFor is rethrown as an AssertionError.
        await(() -> {
            try {
                return countFor(ticket).contains("\"-1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndShown() throws Exception {
        ZGMainActivity[] main = new ZGMainActivity[1];
        MyFragment my = signedInMyTab(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without a matching ResolveInfo the package manager resolves no activity for
        // ACTION_IMAGE_CAPTURE.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main[0].getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        click(my.getView().findViewById(R.id.iv_user_head));
        click(row((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        // Nothing starts yet, because the camera permission is not held and the screen asks for it
        // first.
        assertNull(nextStarted());
        String[] asked = shadowOf(main[0]).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Grants the asked permissions and then reports the result to the main screen as the
        // system would. There is one zero, PERMISSION_GRANTED, for each of the three permissions
        // expected in asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        main[0].onRequestPermissionsResult(shadowOf(main[0]).getLastRequestedPermission().requestCode, asked, new int[]{0, 0, 0});
        // The capture intent is started from work the permission result posts, so the looper runs
        // before nextStarted reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The fragment chose the photo's location. The test writes a 60 by 40 JPEG there, as a
        // camera would.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main[0].getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data, as returned when the picture was written to EXTRA_OUTPUT.
        returnResult(main[0], capture, Activity.RESULT_OK, null);
        assertCroppedAndShown(main[0], my, 60, 40);
    }

    /** Lets the crop screen the fragment opened finish, returns its result and checks the head shows the picture. */
    private static void assertCroppedAndShown(ZGMainActivity main, MyFragment my, int width, int height) {
        // The crop screen is the next activity started after the picture result is handled.
        UCropActivity crop = openNext();
        // The crop screen finishes on its own, and its result is only read once it is finishing.
        await(crop::isFinishing);
        // The crop result goes back to the main screen against the crop screen's own start intent.
        returnResult(main, crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The head's bitmap must keep the source's size: 60 by 40 from the camera, 50 by 70 from
        // the gallery.
        Bitmap shown = ((BitmapDrawable) ((ImageView) my.getView().findViewById(R.id.iv_user_head)).getDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndShown() throws Exception {
        ZGMainActivity[] main = new ZGMainActivity[1];
        MyFragment my = signedInMyTab(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(main[0].getCacheDir(), "picture.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Makes media-store queries return one row whose DATA column holds the file's path.
        DeviceContent.hold(MediaStore.AUTHORITY, new String[]{MediaStore.Images.Media.DATA}, new Object[]{picture.getPath()});

        click(my.getView().findViewById(R.id.iv_user_head));
        click(row((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        MultiImageSelectorActivity picker = openNext();
        // The picker's list is the first child of its content root.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Rows are tapped by position and id, with no view. The picker must have set its result
        // after these two taps, because the result is returned next.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 0, 0);
        returnResult(main[0], picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertCroppedAndShown(main[0], my, 50, 70);
    }
}
