/*
 * Robolectric tests of the Flutter page's platform side, opened through ElririxRoute with an
 * optional whCode extra. The call helper feeds a method call to the FlutterView as if it came from
 * Dart on the token channel and returns whatever reply the handler gives. The tests check answers
 * from the stored sign-on (ticket, account code) and from the extra. They also check the error
 * reply for empty values, that getBack finishes the page, and that sendMessage reaches either the
 * basic message channel or the event channel.
 */
package com.basic.elririx.zgbasiccomponentproject;

import android.view.ViewGroup;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.view.FlutterView;
import tsou.cn.lib_base.utils.ElririxRoute;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FlutterViewActivityTest extends AppTest {

    /**
     * Channel name the token method calls are sent on.
     */
    private static final String TOKEN = "zg.flutter.io/token";

    private static FlutterViewActivity openPage(ZGMainActivity from, String whCode) {
        HashMap<String, String> extras = new HashMap<>();
        // A null whCode leaves the extra out, so the page has no warehouse code.
        if (whCode != null) {
            extras.put("whCode", whCode);
        }
        new ElririxRoute<>(null).startActivity(from, "/flutter/FlutterViewActivity", extras);
        return openNext();
    }

    private static FlutterView page(FlutterViewActivity activity) {
        // The FlutterView is taken to be the first child of the activity's content view.
        return (FlutterView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Calls a method as the Dart page does and returns the channel's answer. */
    private static Object call(FlutterView page, String method) {
        // A one-element array lets the lambda store the reply; it still says "no answer" if no
        // reply arrives before the call returns.
        Object[] reply = {"no answer"};
        page.handleMessageFromDart(TOKEN, new MethodCall(method, null), r -> reply[0] = r);
        return reply[0];
    }

    @Test
    public void tokenChannelAnswersTheStoredSignOnAndTheWarehouse() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        FlutterViewActivity activity = openPage(main, "WH01");
        FlutterView page = page(activity);

        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        // Each successful answer is a one-element list, here the ticket stored at sign-in.
        assertEquals(Collections.singletonList(ticket), call(page, "getToken"));
        assertEquals(Collections.singletonList("E0001"), call(page, "getAccountCode"));
        assertEquals(Collections.singletonList("WH01"), call(page, "getWhCode"));
        // A method the channel doesn't handle answers null.
        assertNull(call(page, "getUserName"));

        call(page, "getBack");
        // getBack finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyValuesAnswerUnavailable() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        // The ticket is emptied before the page opens, and no whCode is passed.
        SharedPreferencesHelper.put("ticket", "");
        FlutterView page = page(openPage(main, null));

        // An error answer is a three-element list of code, message and null details.
        assertEquals(Arrays.asList("UNAVAILABLE", "token not available.", null), call(page, "getToken"));
        assertEquals(Arrays.asList("UNAVAILABLE", "whCode not available.", null), call(page, "getWhCode"));
    }

    @Test
    public void messagesGoToDartAndDartRepliesAreShown() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        FlutterViewActivity activity = openPage(main, "WH01");
        FlutterView page = page(activity);

        List<Object> received = new ArrayList<>();
        // Stands in for the Dart side of the basic channel: it records each message and replies
        // "收到" plus the message.
        page.setDartMessageHandler("BasicMessageChannelPlugin", (message, reply) -> {
            received.add(message);
            reply.reply("收到" + message);
        });
        activity.sendMessage("你好", false);
        // With false, sendMessage goes over the basic channel, and the Dart reply is shown as a
        // toast.
        assertEquals("收到你好", ShadowToast.getTextOfLatestToast());

        page.setDartMessageHandler("EventChannelPlugin", (event, reply) -> received.add(event));
        // A listen call opens the event stream so later events have somewhere to go.
        page.handleMessageFromDart("EventChannelPlugin", new MethodCall("listen", null), null);
        activity.sendMessage("库存", true);
        // The event arrives wrapped in a one-element list, unlike the plain string on the basic
        // channel.
        assertEquals(Arrays.asList("你好", Collections.singletonList("库存")), received);
    }
}
