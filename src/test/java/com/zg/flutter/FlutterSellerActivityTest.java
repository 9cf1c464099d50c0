/*
 * Drives the Flutter warehouse page from the native side: it opens the page as the app does, then
 * calls its channels as Dart would. The cloud channel shows toasts, passes backend requests
 * through and answers gotoIm with null. The unread channel streams booleans from getUnreadCount
 * broadcasts while listened to. The stock list header must put the warehouse code, account code
 * and ticket in the initial route.
 */
package com.zg.flutter;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.zg.flutter.constant.PageRouter;
import com.zg.flutter.constant.api.NativeToFlutterSchema;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.activity.StoresDetalListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterView;
import tsou.cn.lib_base.utils.ElririxRoute;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FlutterSellerActivityTest extends AppTest {

    /**
     * CLOUD carries method calls and UNREAD carries the unread event stream.
     */
    private static final String CLOUD = "com.elririx.cloud";
    private static final String UNREAD = "com.elririx.seller.isUnread";

    private static FlutterView page(FlutterSellerActivity activity) {
        // The page is the first child of the activity's content view; any other layout makes this
        // cast fail.
        return (FlutterView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the warehouse page as the app does, with the stored sign-on. */
    private static FlutterView openWarehousePage(ZGMainActivity from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("whCode", "WH01");
        // Passes the ticket signedInStart stored; with no sign-on this is the empty default.
        params.put("sso_ticket", (String) SharedPreferencesHelper.get("ticket", ""));
        PageRouter.openPageByUrl(from, NativeToFlutterSchema.FLUTTER_wareHouseDetailPage_URL, params);
        return page(openNext());
    }

    /** Calls a method on the cloud channel as the Dart page does and waits for its answer. */
    private static Object call(FlutterView page, String method, Map<String, Object> arguments) {
        // A sentinel instead of null, because gotoIm legitimately answers null and the wait must
        // still end.
        Object[] reply = {"no answer"};
        page.handleMessageFromDart(CLOUD, new MethodCall(method, arguments), r -> reply[0] = r);
        await(() -> !"no answer".equals(reply[0]));
        return reply[0];
    }

    @Test
    public void cloudChannelShowsToastsAndRequestsTheBackend() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        FlutterView page = openWarehousePage(main);

        Map<String, Object> toast = new HashMap<>();
        toast.put("message", "已保存");
        // Answers come wrapped in a list: a toast gives [null], and a request gives the body or
        // HTTP_ERROR as its only element.
        assertEquals(Collections.singletonList(null), call(page, "showToast", toast));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        Map<String, Object> body = new HashMap<>();
        // Takes the ticket from the page's own initial route, so the request carries exactly what
        // the page was opened with.
        body.put("sso_ticket", Uri.parse(page.getInitialRoute()).getQueryParameter("sso_ticket"));
        Map<String, Object> request = new HashMap<>();
        request.put("url", "/information.platform.workflow.service/workflowApp/findTotalProcessCount");
        request.put("params", body);
        String answer = (String) ((List<?>) call(page, "requestMethod", request)).get(0);
        // The raw response body must report a total process count of 2, the same figure the main
        // screen badge shows.
        assertTrue(answer, answer.contains("\"result\":\"2\""));

        request.put("url", "/no/such/call");
        assertEquals("HTTP_ERROR", ((List<?>) call(page, "requestMethod", request)).get(0));
        assertNull(call(page, "gotoIm", new HashMap<>()));
    }

    @Test
    public void unreadChannelSendsWhetherMessagesAreUnread() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        FlutterView page = openWarehousePage(main);
        List<Object> events = new ArrayList<>();
        // Records every event the native side sends on UNREAD; the listen call starts the stream
        // and cancel stops it.
        page.setDartMessageHandler(UNREAD, (event, reply) -> events.add(event));
        page.handleMessageFromDart(UNREAD, new MethodCall("listen", null), null);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("getUnreadCount").putExtra("messageCount", 3));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("getUnreadCount").putExtra("messageCount", 0));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("getUnreadCount"));
        // Runs the queued broadcasts before cancelling, so all three reach the listener.
        idleFor(0);
        page.handleMessageFromDart(UNREAD, new MethodCall("cancel", null), null);
        // Sent after cancel, so it must produce no fourth event.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("getUnreadCount").putExtra("messageCount", 5));
        idleFor(0);

        // A count of 3 gives true, while 0 and a missing count give false, each wrapped in a
        // one-element list.
        assertEquals(Arrays.asList(Collections.singletonList(true), Collections.singletonList(false),
                Collections.singletonList(false)), events);
    }

    @Test
    public void stockHeaderOpensTheWarehousePageWithItsParameters() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        HashMap<String, String> row = new HashMap<>();
        row.put("whCode", "WH01");
        new ElririxRoute<>(null).startActivity(main, "/stores/StoresDetalListActivity", row);
        StoresDetalListActivity stock = openNext();

        click(stock.findViewById(R.id.ll_detail));
        FlutterSellerActivity warehouse = openNext();

        Uri route = Uri.parse(page(warehouse).getInitialRoute());
        // Scheme and authority together name the page; the parameters travel in the query.
        assertEquals("flutterbus://wareHouseDetailPage", route.getScheme() + "://" + route.getAuthority());
        assertEquals("WH01", route.getQueryParameter("whCode"));
        assertEquals("E0001", route.getQueryParameter("accountCode"));
        assertEquals(SharedPreferencesHelper.get("ticket", ""), route.getQueryParameter("sso_ticket"));
    }

    @Test
    public void appStartInitializesFlutter() {
        // A plain app start with no sign-on must already have located the Flutter bundle.
        launch();
        assertNotNull(FlutterMain.findAppBundlePath());
    }
}
