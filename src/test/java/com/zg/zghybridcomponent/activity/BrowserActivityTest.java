/*
 * Robolectric tests of the hybrid web pages. BrowserActivity is opened from the login screen's
 * privacy link; BaseWebViewActivity is pushed by page script. Helpers get the WebView inside
 * ProgressBarWebView, call the "NativeBridge" interface's send with a handler name, JSON data and
 * a fresh callback name, and read the answer back out of the last script the WebView evaluated.
 * setNetwork switches the shadow connectivity state and failPage fires the client's load error.
 * The tests cover page loading and errors, the offline view, device, network and user info,
 * contacts, calls, photos, dialogs, date picking, push and pop, and title buttons.
 */
package com.zg.zghybridcomponent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.zg.zghybridcomponent.R;
import com.zg.zghybridcomponent.model.HeaderFeed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.elririx.zgcommonutils.DeviceUtil;
import com.elririx.zgcommonutils.NetworkUtil;
import com.elririx.zgcommonutils.ScreenManager;

import apphost.AppTest;
import apphost.DeviceContent;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import zg.com.android.login.ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserActivityTest extends AppTest {

    /**
     * The URL the privacy link is expected to load.
     */
    static final String PRIVACY_URL = "http://portal.example/private.html";

    /** Opens the privacy page from the login screen's link, as a user does on a fresh install. */
    static BrowserActivity openPrivacyPage(boolean network) {
        // After launch and a 2000 ms idle, the next opened activity is taken to be the login
        // screen.
        launch();
        idleFor(2000);
        LoginActivity login = openNext();
        // The network state is set before the tap, so the page sees it when it opens.
        setNetwork(network);
        click(login.findViewById(zg.com.android.login.R.id.tv_agreement_private));
        return openNext();
    }

    static WebView webView(Activity page) {
        return ((ProgressBarWebView) page.findViewById(R.id.login_progress_webview)).getWebView();
    }

    /**
     * calls gives each call its own callback name. callback keeps the last one for answer(). Both
     * are static and are not reset between tests, which still keeps names unique.
     */
    private static int calls;
    private static String callback;

    /** Calls a bridge handler as the page's script does and returns the answer its callback got, or null. */
    static String call(Activity page, String handler, String data) {
        // For example, the third call in a run uses "onAnswer3".
        callback = "onAnswer" + (++calls);
        ((ProgressBarWebView.Bridge) shadowOf(webView(page)).getJavascriptInterface("NativeBridge")).send(handler, data, callback);
        // Idling the main looper runs the work the handler posted before the answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return answer(page);
    }

    /** The answer the page's callback of the last call got last, or null. */
    static String answer(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView(page)).getLastEvaluatedJavascript();
        // head matches the start of the script that invokes window[callback]. A script for any
        // other callback, including an earlier call's, does not match and gives null.
        String head = "window[\"" + callback + "\"];if(typeof f==='function'){f(";
        if (script == null || !script.contains(head)) {
            return null;
        }
        try {
            // The text between head and the last ");}})()" is the callback's argument. Wrapped in
            // [] and parsed, element 0 comes back as a string. For example,
            // f("callNativeSaveData888") gives callNativeSaveData888.
            return new JSONArray("[" + script.substring(script.indexOf(head) + head.length(), script.lastIndexOf(");}})()")) + "]").getString(0);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The view under root that shows text. */
    static TextView withText(View root, String text) {
        // A depth-first search that returns the first match in child order, or null if no view has
        // that text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The original active network is captured on first use, so setNetwork(true) can put it back
     * after a false has set null. It is static and shared by all tests.
     */
    private static NetworkInfo connected;

    static void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connected == null) {
            connected = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? connected : null);
    }

    static void failPage(WebView web) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // This reports a host-lookup failure for the URL the WebView last loaded.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyLinkShowsThePageUnderItsTitleAndAFailedPageShows404() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        TextView title = withText(page.findViewById(R.id.title), "隐私政策");
        assertNotNull(title);
        assertEquals(View.VISIBLE, title.getVisibility());
        WebView web = webView(page);
        assertEquals(PRIVACY_URL, shadowOf(web).getLastLoadedUrl());
        // The offline view stays hidden while the network is on.
        assertEquals(View.GONE, page.findViewById(R.id.net).getVisibility());

        List<String> loads = new ArrayList<>();
        ((BaseWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_web_container)).setWebViewLinstener(new BaseWebViewFragment.WebViewLinstener() {
            public void onWebViewProgress(WebView webView, int newProgress) { }
            public void onWebViewReceivedTitle(WebView webView, String title) { }
            public void onWebViewLoadError(WebView webView, String description) { loads.add("error"); }
            public void onWebViewLoadStart(ProgressBarWebView webView) { loads.add("start"); }
            public void onWebViewLoadFinished(ProgressBarWebView webView) { loads.add("finished"); }
        });
        shadowOf(web).getWebViewClient().onPageStarted(web, PRIVACY_URL, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, PRIVACY_URL);
        failPage(web);
        assertEquals(Arrays.asList("start", "finished", "error"), loads);
        // After the error the WebView shows the local 404 asset. Opening that asset throws if it
        // is not packaged.
        assertEquals("file:///android_asset/404.html", shadowOf(web).getLastLoadedUrl());
        page.getAssets().open("404.html").close();
    }

    @Test
    public void withoutNetworkTheRefreshButtonLoadsThePageOnceTheNetworkIsBack() {
        BrowserActivity page = openPrivacyPage(false);
        View net = page.findViewById(R.id.net);
        assertEquals(View.VISIBLE, net.getVisibility());
        // The page that was opened offline also fails to load.
        failPage(webView(page));

        // Refresh while still offline keeps the offline view.
        click(page.findViewById(R.id.refresh));
        assertEquals(View.VISIBLE, net.getVisibility());

        setNetwork(true);
        click(page.findViewById(R.id.refresh));
        // With the network back, refresh hides the offline view and loads the privacy URL again.
        assertEquals(View.GONE, net.getVisibility());
        assertEquals(PRIVACY_URL, shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void deviceInfoAndNetworkStatusAnswerThePage() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        JSONObject device = new JSONObject(call(page, "callMobileInfo", "{}"));
        // success is answered as the string "1", not as a number.
        assertEquals("1", device.getString("success"));
        JSONObject info = device.getJSONObject("deviceInfomation");
        assertEquals("Android", info.getString("deviceType"));
        assertEquals(page.getPackageManager().getApplicationLabel(page.getApplicationInfo()).toString(), info.getString("appName"));
        assertEquals(Build.VERSION.SDK, info.getString("deviceVersion"));
        assertEquals(DeviceUtil.getIMEI(page), info.getString("deviceDNO"));

        JSONObject status = new JSONObject(call(page, "ZGGetInterStatusHybrid", "{}"));
        assertEquals("1", status.getString("success"));
        assertEquals(NetworkUtil.getNetWorkStatus(page), status.getString("interStatus"));
        // Offline, the same handler answers "0" with a fixed message.
        setNetwork(false);
        status = new JSONObject(call(page, "ZGGetInterStatusHybrid", "{}"));
        assertEquals("0", status.getString("success"));
        assertEquals("当前无网路连接", status.getString("interStatus"));
    }

    @Test
    public void userInfosAnswerTheSignedInUserAndDataCallsAnswerTheirBranches() throws Exception {
        ZGMainActivity main = WelcomeActivityTest.signedInStart("13800000001", "abc12345", "T100");
        // Sign-in comes first so the stored user keys are filled. The page is opened directly with
        // the param_url extra.
        Activity page = open(BrowserActivity.class, new Intent(main, BrowserActivity.class).putExtra("param_url", PRIVACY_URL));
        JSONObject user = new JSONObject(call(page, "getUserInfos", "{}"));
        for (String key : new String[]{"userId", "account", "accountName", "tel", "ticket", "companyCode", "companyCname"}) {
            // Each answered key equals its stored value; the key itself is the assertion message.
            assertEquals(key, SharedPreferencesHelper.get(key, ""), user.getString(key));
        }
        assertEquals("T100", user.getString("companyCode"));
        assertFalse(user.getString("ticket").isEmpty());

        // The save and get handlers each answer a fixed text, checked verbatim.
        assertEquals("callNativeSaveData888", call(page, "callNativeSaveData", "{\"param\":{\"key\":\"a\"}}"));
        assertEquals("callNativeGetData666", call(page, "callNativeGetData", "{\"param\":{\"key\":\"a\"}}"));
    }

    @Test
    public void contactsAndPhoneCallAnswerThePage() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        // Two contact rows, each a name and a number, are set up under the contacts authority
        // before the handler queries it.
        DeviceContent.hold(ContactsContract.AUTHORITY, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                new Object[]{"张三", "13800000003"}, new Object[]{"李四", "13900000004"});
        // The first call answers nothing and asks for the contacts permission. Delivering the
        // grant starts no activity.
        assertNull(call(page, "ZGResponseAddressBookHybrid", "{}"));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(nextStarted());
        // Once granted, a second call answers the contacts in order.
        JSONObject contacts = new JSONObject(call(page, "ZGResponseAddressBookHybrid", "{}"));
        assertEquals("1", contacts.getString("success"));
        assertEquals("[{\"name\":\"张三\",\"phone\":\"13800000003\"},{\"name\":\"李四\",\"phone\":\"13900000004\"}]", contacts.getJSONArray("contacts").toString());

        // An empty number is answered with a message and nothing is dialled.
        assertEquals("号码不能为空", call(page, "ZGResponseTelPhoneHybrid", "{\"param\":{\"telPhone\":\"\"}}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // With the permissions granted, the handler answers nothing and starts ACTION_DIAL with a
        // tel: URI.
        assertNull(call(page, "ZGResponseTelPhoneHybrid", "{\"param\":{\"telPhone\":\"13800000003\"}}"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
    }

    @Test
    public void photoAnswersAsADataUrlFromCameraAfterGrantAndFromGallery() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        // A camera activity with an IMAGE_CAPTURE filter is registered in the shadow package
        // manager, so the capture intent has an activity to resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(camera, capturing);

        // The handler answers nothing at first and shows the photo dialog. Taking a photo without
        // the permissions starts no activity.
        assertNull(call(page, "ZGImagePickerPhotoHybrid", "{}"));
        click(withText(photoDialog(page), "拍照"));
        assertNull(nextStarted());
        String[] photoPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(photoPermissions);
        page.onRequestPermissionsResult(18, photoPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture result is read from src.png in the external files directory. Bytes 1, 2, 3
        // encode to AQID in base64.
        Files.write(new File(page.getExternalFilesDir(null), "src.png").toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("data:image/png;base64,AQID", answer(page));

        assertNull(call(page, "ZGImagePickerPhotoHybrid", "{}"));
        click(withText(photoDialog(page), "从相册选择"));
        Intent gallery = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File picked = new File(page.getFilesDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{4, 5, 6});
        ArrayList<String> result = new ArrayList<>();
        result.add(picked.getPath());
        // The gallery returns paths under "select_result". Bytes 4, 5, 6 of the picked file encode
        // to BAUG.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        assertEquals("data:image/png;base64,BAUG", answer(page));
    }

    static View photoDialog(FragmentActivity page) {
        // The dialog is found by its fragment tag, and its decor view is searched with withText.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment")).getDialog().getWindow().getDecorView();
    }

    @Test
    public void dialogToastsAndDatePickerAnswersThePickedDate() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        // btntype "3" shows a success toast and answers nothing.
        assertNull(call(page, "callNativeDialog", "{\"param\":{\"btntype\":\"3\",\"msg\":\"提交\"}}"));
        assertTrue(ShadowToast.showedToast("操作成功!"));

        assertNull(call(page, "callNativeDatePickerDialog", "{\"param\":{\"btntype\":\"date\",\"btnList\":[{\"btntext\":\"取消\"},{\"btntext\":\"确定\"}]}}"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is answered as 5 in the "msg" text.
        picker.updateDate(2024, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject picked = new JSONObject(answer(page));
        assertEquals("2024-5-6", picked.getString("msg"));
        // The answered btnList holds only the tapped positive button's entry.
        assertEquals("[{\"btntext\":\"确定\"}]", picked.getJSONArray("btnList").toString());
    }

    /**
     * The three %s are the title text, the right button's name and the right button's callback.
     * The title's own callback is fixed at "jscalback".
     */
    static final String HEADER = "{\"param\":{\"isShow\":\"1\",\"title\":{\"title\":\"%s\",\"off\":\"1\",\"callback\":\"jscalback\",\"fontsize\":\"17\"},"
            + "\"left\":{\"index\":\"\"},\"right\":{\"name\":\"%s\",\"fontsize\":\"15\",\"callback\":\"%s\"},\"subtitle\":{\"subtitle\":\"\"}}}";

    /** The page asks for a pushed hybrid page with the given title bar; the system opens it. */
    static BaseWebViewActivity push(Activity from, String handler, String title, String right, String rightCallback) {
        // Push handlers answer nothing; the page they open is returned.
        assertNull(call(from, handler, String.format(HEADER, title, right, rightCallback)));
        return openNext();
    }

    @Test
    public void pushedPagesOpenTheHybridAssetAndPopsCloseThem() throws Exception {
        BrowserActivity page = openPrivacyPage(true);
        BaseWebViewActivity first = push(page, "callNativePush", "一", "", "");
        // Pushed pages load the local hybridindex.html asset, and the title bar shows the pushed
        // title.
        assertEquals("file:///android_asset/hybridindex.html", shadowOf(webView(first)).getLastLoadedUrl());
        assertNotNull(withText(first.findViewById(R.id.title), "一"));
        first.getAssets().open("hybridindex.html").close();
        BaseWebViewActivity second = push(first, "callNativePush1", "二", "", "");
        assertEquals("file:///android_asset/hybridindex.html", shadowOf(webView(second)).getLastLoadedUrl());
        BaseWebViewActivity third = push(second, "callNativePush", "三", "", "");

        // An empty index pops only the top page.
        assertNull(call(third, "callNativePop", "{\"param\":{\"index\":\"\"}}"));
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());

        // Index "2" finishes two pages, second and first, and leaves the privacy page open.
        call(second, "callNativePop", "{\"param\":{\"index\":\"2\"}}");
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
        assertFalse(page.isFinishing());

        // Pop-all finishes the remaining page and leaves ScreenManager.activities empty.
        call(page, "callNativePopAll", "{\"param\":{\"index\":\"\"}}");
        assertTrue(page.isFinishing());
        assertTrue(ScreenManager.activities.isEmpty());
    }

    @Test
    public void titleButtonsReloadOrCallThePageAndTheTitleAnswersTheLastCall() throws Exception {
        // A pushed page the system brings back in a new process, its title tapped before any page called the bridge.
        Field lastCall = BaseWebViewFragment.class.getDeclaredField("mfunction");
        lastCall.setAccessible(true);
        // Setting the static field to null models a process where no page has called the bridge
        // yet.
        lastCall.set(null, null);
        BaseWebViewActivity restored = open(BaseWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("param_url", "file:///android_asset/hybridindex.html").putExtra("headerFeed", new Gson().fromJson(String.format(HEADER, "标题", "", ""), HeaderFeed.class)));
        // The parent of the title text is tapped. With no earlier call, no script is evaluated.
        click((View) withText(restored.findViewById(R.id.title), "标题").getParent());
        assertNull(shadowOf(webView(restored)).getLastEvaluatedJavascript());

        BrowserActivity page = openPrivacyPage(true);
        BaseWebViewActivity pushed = push(page, "callNativePush", "标题", "刷新", "");
        // A right button with an empty callback reloads the WebView once.
        click((View) withText(pushed.findViewById(R.id.title), "刷新").getParent());
        assertEquals(1, shadowOf(webView(pushed)).getReloadInvocations());

        // After a bridge call, a title tap answers that call's callback with a fixed message,
        // which answer() reads through the static callback name.
        call(pushed, "ZGGetInterStatusHybrid", "{}");
        click((View) withText(pushed.findViewById(R.id.title), "标题").getParent());
        assertEquals("需要由js来处理标题点击事件", answer(pushed));

        BaseWebViewActivity calling = push(pushed, "callNativePush", "标题", "完成", "rightcallback");
        // A right button with a callback evaluates window["rightcallback"] with its message
        // instead of reloading.
        click((View) withText(calling.findViewById(R.id.title), "完成").getParent());
        String script = shadowOf(webView(calling)).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("window[\"rightcallback\"]") && script.contains("需要由Js处理导航右侧按钮点击事件业务"));
        assertEquals(0, shadowOf(webView(calling)).getReloadInvocations());
    }
}
