package com.android.zg.homebusiness.ui.fragments;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.adapter.HomeAdapter;
import com.android.zg.homebusiness.bean.ToDoBean;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zg.storesbusiness.activity.StoresListActivity;
import com.zg.zghybridcomponent.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.zgbacklogbusiness.activity.BacklogActivity;
import stubs.backend.BackendServer;
import zg.android.com.classify.bean.MenuTreeDto;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    /** The texts of the view with this id in each row the list shows, joined by commas. */
    public static String names(RecyclerView list, int textId) {
        // Only laid-out children are read; a row with no view of that id makes getText throw a
        // NullPointerException.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i > 0 ? "," : "").append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
        return names.toString();
    }

    /** The row of the list whose view with this id shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        // Rows lacking the id are skipped and the first exact text match is returned, so with
        // duplicate texts the topmost laid-out row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle runs after dispatch returns, so the event is not used after it goes back to the
        // pool.
        event.recycle();
    }

    /** A finger drags down (dy > 0) or up (dy < 0) over the view and lifts. */
    public static void pull(View view, float dy) {
        // Example: height 800 and dy -400 start at y 780, move to 750 and then 380, and lift at
        // 380. With dy 400 the finger starts at 20, moves to 50, then 420, and lifts at 420. A
        // short 30 px step in the drag's direction comes before the full move.
        float y = dy > 0 ? 20 : view.getHeight() - 20;
        touch(view, MotionEvent.ACTION_DOWN, 100, y);
        touch(view, MotionEvent.ACTION_MOVE, 100, y + Math.signum(dy) * 30);
        touch(view, MotionEvent.ACTION_MOVE, 100, y + dy);
        touch(view, MotionEvent.ACTION_UP, 100, y + dy);
    }

    /** Signs in, opens the home tab and waits for the menu reply (the settings link is joined on it). */
    public static ZGMainActivity homeWithMenus(String phone, String password, String companyCode) {
        ZGMainActivity main = signedInStart(phone, password, companyCode);
        View set = main.findViewById(R.id.tv_set);
        // Waits until tv_set has a click listener, since the method doc says that listener is
        // joined on the menu reply.
        await(set::hasOnClickListeners);
        idleFor(100);
        return main;
    }

    @Test
    public void menusFillStripAndGridAndAreCachedPerCompany() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        RecyclerView strip = main.findViewById(R.id.menuRecyclerView);
        RecyclerView common = main.findViewById(R.id.commonRecyclerView);
        // The strip lists every top-level group in reply order.
        assertEquals("OA系统,库存管理,销售管理,人事管理", names(strip, R.id.tv_menu_name));
        // All of "OA系统", the first child of each other group (a third-level child moved up).
        assertEquals("待办事项,待阅事项,公司公告,库存查询,销售合同,考勤打卡", names(common, R.id.tv_common_name));
        // The whole reply, down to the third-level 出入库明细, is cached under menuListT100.
        assertTrue(((String) SharedPreferencesHelper.get("menuListT100", "")).contains("出入库明细"));

        // Switching company on the my tab reloads the home menus for the new company.
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_my));
        // The my tab has to show its company row before it is clicked, and a further second of
        // idling lets it settle.
        await(() -> main.findViewById(elririx.com.mybusiness.R.id.ll_compamy).isShown());
        idleFor(1000);
        click(main.findViewById(elririx.com.mybusiness.R.id.ll_compamy));
        // The company picker is the latest PopupWindow, and the second company is chosen from its
        // list.
        RecyclerView companies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(elririx.com.mybusiness.R.id.companyRecyclerView);
        click(row(companies, elririx.com.mybusiness.R.id.tv_company_name, "南方金属供应链有限公司"));
        // Switching is complete once menuListT200 is no longer empty.
        await(() -> !"".equals(SharedPreferencesHelper.get("menuListT200", "")));
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_home));
        idleFor(100);
        assertEquals("财务管理,仓储管理", names(strip, R.id.tv_menu_name));
        assertEquals("费用报销,库存查询", names(common, R.id.tv_common_name));
        // The T100 cache is untouched by the switch, and the T200 cache holds only that company's
        // menus.
        assertTrue(((String) SharedPreferencesHelper.get("menuListT100", "")).contains("出入库明细"));
        assertFalse(((String) SharedPreferencesHelper.get("menuListT200", "")).contains("出入库明细"));
    }

    @Test
    public void aGroupWithoutMenusJoinsTheStripWithoutACommonItem() throws IOException {
        // Reads the stub backend data, appends a group with only a name to the first entry's menu
        // array, and restarts the backend with that JSON. backend.url is then pointed at the new
        // server.
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject group = new JsonObject();
        group.addProperty("name", "报表中心");
        data.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("menu").add(group);
        backend.stop();
        backend = BackendServer.start(data.toString());
        System.setProperty("backend.url", backend.baseUrl());
        try {
            ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
            // Five strip items: the four groups from the stub plus 报表中心.
            assertEquals(5, ((RecyclerView) main.findViewById(R.id.menuRecyclerView)).getAdapter().getItemCount());
            assertTrue(((String) SharedPreferencesHelper.get("menuListT100", "")).contains("报表中心"));
            // The childless group adds nothing to the common grid, so it matches the unmodified
            // run.
            assertEquals("待办事项,待阅事项,公司公告,库存查询,销售合同,考勤打卡",
                    names((RecyclerView) main.findViewById(R.id.commonRecyclerView), R.id.tv_common_name));
        } finally {
            // Restores the default backend and URL even if an assertion fails, so later tests see
            // the standard data.
            backend.stop();
            backend = BackendServer.start();
            System.setProperty("backend.url", backend.baseUrl());
        }
    }

    @Test
    public void pullToRefreshReloadsAndEndsOnAFailedReply() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        ViewGroup refresh = main.findViewById(R.id.refreshLayout);
        TextView header = (TextView) refresh.getChildAt(1);
        // Clears the cache so the later contains check proves the refresh fetched the menus again.
        SharedPreferencesHelper.put("menuListT100", "");
        pull(refresh, 400);
        assertEquals("正在刷新...", header.getText().toString());
        await(() -> "刷新完成".equals(header.getText().toString()));
        assertTrue(((String) SharedPreferencesHelper.get("menuListT100", "")).contains("出入库明细"));

        // With an expired ticket the refresh still ends in 刷新完成, and the failure surfaces as a
        // sign-in toast.
        SharedPreferencesHelper.put("ticket", "expired");
        idleFor(1000);
        pull(refresh, 400);
        await(() -> "刷新完成".equals(header.getText().toString()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedMenusMergeWithTheReply() {
        // Cached: "OA系统" with 3 children (as many as the server's), "库存管理" with 1 (the server has 3).
        String oa = "{\"name\":\"OA系统\",\"childMenuList\":[{\"name\":\"旧待办\",\"urlType\":\"native\",\"pageKey\":\"1\",\"select\":true},"
                + "{\"name\":\"旧待阅\",\"select\":false},{\"name\":\"旧公告\",\"select\":false}]}";
        String stock = "{\"name\":\"库存管理\",\"childMenuList\":[{\"name\":\"旧库存\",\"select\":true}]}";
        // Obtains the helper with the application before the static put calls, which run before
        // any activity has started.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesHelper.put("menuListT100", "[" + oa + "," + stock + "]");
        // The cached common menu holds only 旧待办.
        SharedPreferencesHelper.put("commonMenuT100", "[{\"name\":\"旧待办\",\"urlType\":\"native\",\"pageKey\":\"1\",\"select\":true}]");
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        RecyclerView strip = main.findViewById(R.id.menuRecyclerView);
        RecyclerView common = main.findViewById(R.id.commonRecyclerView);
        assertEquals("OA系统,库存管理,销售管理,人事管理", names(strip, R.id.tv_menu_name));
        // The cached common menu is shown as is, instead of one derived from the reply.
        assertEquals("旧待办", names(common, R.id.tv_common_name));
        List<MenuTreeDto> saved = new Gson().fromJson((String) SharedPreferencesHelper.get("menuListT100", ""),
                new TypeToken<List<MenuTreeDto>>() { }.getType());
        // Same child count: the cached children and their picks stay; another count: the new children, all picked.
        assertEquals("旧待办 true,旧待阅 false,旧公告 false", picks(saved.get(0)));
        assertEquals("库存查询 true,库存日报 true,出入库明细 true", picks(saved.get(1)));
        // 销售管理 is not in the cache, so its children come in with no picks.
        assertEquals("销售合同 false,客户档案 false", picks(saved.get(2)));
    }

    private static String picks(MenuTreeDto group) {
        StringBuilder picks = new StringBuilder();
        for (MenuTreeDto child : group.getChildMenuList()) {
            // Each child renders as its name, a space and its select flag, for example "库存查询
            // true".
            picks.append(picks.length() > 0 ? "," : "").append(child.getName()).append(' ').append(child.isSelect());
        }
        return picks.toString();
    }

    @Test
    public void commonItemsOpenStoresBacklogOrTheBrowser() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        RecyclerView common = main.findViewById(R.id.commonRecyclerView);

        click(row(common, R.id.tv_common_name, "库存查询"));
        StoresListActivity stores = openNext();
        // 库存查询 opens the stores list with type "20".
        assertEquals("20", stores.getIntent().getStringExtra("type"));

        click(row(common, R.id.tv_common_name, "待阅事项"));
        BacklogActivity backlog = openNext();
        // 待阅事项 opens the backlog with type "4" and the item name as its title.
        assertEquals("4", backlog.getIntent().getStringExtra("type"));
        assertEquals("待阅事项", backlog.getIntent().getStringExtra("title"));

        click(row(common, R.id.tv_common_name, "公司公告"));
        BrowserActivity browser = openNext();
        // 公司公告 opens the browser on the backend's menu page with menu=notice.
        assertEquals(backend.baseUrl() + "download/menu-page.html?menu=notice", browser.getIntent().getStringExtra("param_url"));
    }

    @Test
    public void dragReordersTheCommonMenuAndTheOrderComesBack() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        RecyclerView common = main.findViewById(R.id.commonRecyclerView);
        View first = common.getChildAt(0);
        // Vertical middle of the first item, used for every event of the drag.
        float y = first.getTop() + first.getHeight() / 2f;
        touch(common, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, y);
        // The press is held for a second before moving, which a long-press drag needs.
        idleFor(1000);
        // The finger moves the first item one column right, past the second item's left edge.
        for (int x = first.getWidth() / 2 + 10; x <= first.getWidth() * 2; x += 10) {
            touch(common, MotionEvent.ACTION_MOVE, x, y);
            idleFor(20);
        }
        touch(common, MotionEvent.ACTION_UP, first.getWidth() * 2, y);
        idleFor(1000);
        // The first two items have swapped places.
        String order = "待阅事项,待办事项,公司公告,库存查询,销售合同,考勤打卡";
        assertEquals(order, names(common, R.id.tv_common_name));

        main.finish();
        // After finishing and signing in again, the new main screen shows the dragged order, so it
        // was persisted.
        ZGMainActivity next = homeWithMenus("13800000001", "abc12345", "T100");
        assertEquals(order, names((RecyclerView) next.findViewById(R.id.commonRecyclerView), R.id.tv_common_name));
    }

    @Test
    public void todoRowsFollowTheHeaderRowAndOpenTheBacklog() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        RecyclerView home = main.findViewById(R.id.homeRecyclerView);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        assertEquals(1, adapter.getItemCount());

        adapter.setNewData(Collections.singletonList(new Gson().fromJson("{\"name\":\"采购申请\",\"num\":\"2\"}", ToDoBean.class)));
        home.scrollToPosition(1);
        idleFor(100);
        View todo = home.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", ((TextView) todo.findViewById(R.id.tv_num)).getText().toString());
        click(todo);
        BacklogActivity backlog = openNext();
        // The backlog gets the signed-in user's name, 张三, as its name extra.
        assertEquals("张三", backlog.getIntent().getStringExtra("name"));
    }

    @Test
    public void bannerTurnsAndNoticesFlip() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        ViewGroup banner = main.findViewById(R.id.youthBanner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        idleFor(3000);
        // After three seconds the banner has advanced from page 0 to page 1.
        assertEquals(1, pages.getCurrentItem());

        ViewFlipper notices = main.findViewById(R.id.viewFlipper);
        // Five notices are loaded, and the flipper is already running.
        assertEquals(5, notices.getChildCount());
        assertTrue(notices.isFlipping());
        TextView notice = notices.getCurrentView().findViewById(R.id.tv_content);
        click(notice);
        // The toast is "title= " followed by the clicked notice's text.
        assertEquals("title= " + notice.getText(), ShadowToast.getTextOfLatestToast());
    }
}
