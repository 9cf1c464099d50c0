/*
 * Opens the warehouse detail screen by route for two warehouse codes and reads its seven text
 * fields. The fields fill after a load, so open waits for the name before anything is read.
 */
package com.zg.storesbusiness.activity;

import android.widget.TextView;

import com.zg.storesbusiness.R;

import org.junit.Test;

import java.util.HashMap;

import apphost.AppTest;
import tsou.cn.lib_base.utils.ElririxRoute;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;

public class StoresDetalInfoActivityTest extends AppTest {

    private static String[] shown(StoresDetalInfoActivity info) {
        // The order here is the order of the expected strings joined with "|" in the test: name,
        // address, phone, fax, other, receive time, change time.
        int[] ids = {R.id.tv_stores_name, R.id.tv_stores_address, R.id.tv_phone, R.id.tv_fax, R.id.tv_other, R.id.tv_receiveTime, R.id.tv_changeTime};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) info.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    private static StoresDetalInfoActivity open(android.app.Activity from, String whCode) {
        HashMap<String, String> param = new HashMap<>();
        param.put("whCode", whCode);
        new ElririxRoute<>(null).startActivity(from, "/stores/StoresDetalInfoActivity", param);
        StoresDetalInfoActivity info = openNext();
        // A non-empty name is the sign that the data arrived; a warehouse with an empty name would
        // never end this wait.
        await(() -> ((TextView) info.findViewById(R.id.tv_stores_name)).length() > 0);
        return info;
    }

    @Test
    public void routeWithWhCodeShowsTheWarehouseDetails() {
        android.app.Activity main = signedInStart("13800000001", "abc12345", "T100");
        assertEquals(String.join("|", "上海宝山一号钢材仓库", "上海市上海市宝山区长江西路100号", "021-56780001", "021-56780002",
                "周六上班/节假日上班", "08:00~17:30", "09:05~16:00"), String.join("|", shown(open(main, "W01"))));
        // For W04 only the other field, index 4, is checked.
        assertEquals("周日上班/节假日上班", shown(open(main, "W04"))[4]);
    }
}
