/*
 * Robolectric tests of the grouped stock list, plus public static helpers that the detail-list and
 * filter-popup tests also use. openStockList signs in and routes to the list. The other helpers
 * drive it the way a user would: synthetic touch drags on the refresh layout page or refresh it,
 * an editor search action submits a keyword, and a view's text is read after scrolling its row
 * into view. Waiting is done on adapter counts, toasts and first-row texts through await and
 * idleFor. The tests cover paging with a failed and an empty page, pull-to-refresh, the two sort
 * headers and keyboard search.
 */
package com.zg.storesbusiness.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zg.storesbusiness.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import tsou.cn.lib_base.utils.ElririxRoute;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoresListActivityTest extends AppTest {

    /** Signs in and opens the stock list the way the home tab's native menu item with pageKey "20" does. */
    public static StoresListActivity openStockList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "20");
        // The signed-in main activity serves as the context the route starts from. The route path
        // and the "type" parameter select the list.
        new ElririxRoute<>(null).startActivity(signedInStart("13800000001", "abc12345", "T100"), "/stores/StoresListActivit", param);
        StoresListActivity list = openNext();
        // Returns only after the first page has arrived, so callers can read rows at once.
        await(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    public static RecyclerView rows(StoresListActivity list) {
        return list.findViewById(R.id.mRecyclerView);
    }

    /** The text of a view in the row at the position, scrolled into view. */
    public static String text(RecyclerView rows, int position, int id) {
        // Scrolling first makes the row get a view holder. findViewHolderForAdapterPosition would
        // return null for an off-screen position; idleFor lets the layout pass run.
        rows.scrollToPosition(position);
        idleFor(10);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Drags a finger over the refresh layout by dy pixels (down: refresh, up at the bottom: load more). */
    public static void drag(View refreshLayout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the layout's vertical middle, at a fixed x of 50.
        float y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten MOVE events, 10 ms apart, each a tenth further. With dy = -400 the finger goes to
        // y-40, y-80 and so on up to y-400, and UP follows at 120 ms.
        for (int step = 1; step <= 10; step++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 50, y + dy * step / 10, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y + dy, 0));
        idleFor(10);
    }

    /** Scrolls to the last row and pulls up: loads more once that page has come. */
    public static void loadMore(RecyclerView rows, int expected) {
        // The list is scrolled to its last row first, since the javadoc's pull-up loads more only
        // at the bottom.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idleFor(10);
        drag(rows.getRootView().findViewById(R.id.refreshLayout), -400);
        // When expected equals the current count (a failed or empty page), this wait passes at
        // once; the 1000 ms idle then gives the request time to finish and show its toast.
        await(() -> rows.getAdapter().getItemCount() == expected);
        idleFor(1000);
    }

    /** Loads more while the session has run out: the page fails with the server's message. */
    public static void failedLoadMore(RecyclerView rows) {
        // The stored ticket is saved, replaced by "expired" for one request, and restored only
        // after the expiry toast appears, so later requests in the test use the valid session.
        Object ticket = SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.put("ticket", "expired");
        // The expected count is the current one, because a failed page must add no rows.
        loadMore(rows, rows.getAdapter().getItemCount());
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreferencesHelper.put("ticket", ticket);
    }

    public static void search(EditText box, String keyword) {
        box.setText(keyword);
        // The search runs on the IME search action rather than on the text change, so the keyword
        // is set before the action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    public static int icon(View image) {
        // The shadow drawable records the resource it was created from, so icons can be compared
        // with R.mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsGroupedStockAndLoadsToTheLastPage() {
        StoresListActivity list = openStockList();
        RecyclerView rows = rows(list);
        // The first page holds 20 rows.
        assertEquals(20, rows.getAdapter().getItemCount());
        // Expected texts of the first three rows, in the column order of ids: warehouse, site,
        // product line, two quantities.
        String[][] shown = {
                {"上海一号库", "宝山库点", "热轧", "306", "60"},
                {"上海一号库", "宝山库点", "冷轧", "35.3", "2"},
                {"上海一号库", "宝山库点", "铁矿石", "1234567.891", "0.5"}};
        int[] ids = {R.id.tv_title, R.id.tv_site_value, R.id.tv_productline_value, R.id.tv_bqty, R.id.tv_aqty};
        for (int row = 0; row < shown.length; row++) {
            for (int i = 0; i < ids.length; i++) {
                assertEquals(shown[row][i], text(rows, row, ids[i]));
            }
        }

        failedLoadMore(rows);
        // 20 + 1 = 21: the second page has one row, and that row is 苏州园区库.
        loadMore(rows, 21);
        assertEquals("苏州园区库", text(rows, 20, R.id.tv_title));
        loadMore(rows, 21);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        rows.scrollToPosition(0);
        idleFor(10);
        // A downward drag from the top refreshes. Going back to 20 rows shows that the refresh
        // replaces the 21 paged rows with page one.
        drag(list.findViewById(R.id.refreshLayout), 400);
        await(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("上海一号库", text(rows, 0, R.id.tv_title));
    }

    /** Waits for the list to hold the count of rows, the first one showing the texts under the ids. */
    public static void awaitRows(RecyclerView rows, int count, int[] ids, String... first) {
        // await polls this lambda. Each round scrolls to the top again, because row 0's holder may
        // be missing while the adapter is being refilled.
        await(() -> {
            rows.scrollToPosition(0);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            // It returns false, and keeps waiting, while the count differs or row 0 is not laid
            // out.
            if (rows.getAdapter().getItemCount() != count || row == null) {
                return false;
            }
            // first must hold at least ids.length texts; first[i] is matched against the view with
            // ids[i].
            for (int i = 0; i < ids.length; i++) {
                if (!first[i].equals(((TextView) row.itemView.findViewById(ids[i])).getText().toString())) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void eachSortHeaderSwitchesBetweenAscendingAndDescending() {
        StoresListActivity list = openStockList();
        RecyclerView rows = rows(list);
        int[] ids = {R.id.tv_title, R.id.tv_bqty};
        assertEquals(R.mipmap.sort_normal_icon, icon(list.findViewById(R.id.img_stores)));
        // A one-element array lets the anonymous observer count changes, since a local int
        // captured by the lambda must be effectively final.
        int[] changes = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        click(list.findViewById(R.id.ll_stores));
        assertEquals(R.mipmap.sort_selected_asc_icon, icon(list.findViewById(R.id.img_stores)));
        // The first tap asks again for the order already shown: its answer (a clear and a refill)
        // must come before the next tap, or it could land after that one's.
        await(() -> changes[0] >= 2);
        // The warehouse header's first tap gives ascending warehouse order: 上海一号库 with 306.
        awaitRows(rows, 20, ids, "上海一号库", "306");
        click(list.findViewById(R.id.ll_stores));
        assertEquals(R.mipmap.sort_selected_desc_icon, icon(list.findViewById(R.id.img_stores)));
        // The second tap flips to descending, led by 苏州园区库 with 54.
        awaitRows(rows, 20, ids, "苏州园区库", "54");

        // Tapping the quantity header sorts by quantity and resets the warehouse icon, so only one
        // header shows a direction at a time.
        click(list.findViewById(R.id.ll_quantity));
        assertEquals(R.mipmap.sort_selected_asc_icon, icon(list.findViewById(R.id.img_quantity)));
        assertEquals(R.mipmap.sort_normal_icon, icon(list.findViewById(R.id.img_stores)));
        awaitRows(rows, 20, ids, "宁波北仑库", "9");
        click(list.findViewById(R.id.ll_quantity));
        assertEquals(R.mipmap.sort_selected_desc_icon, icon(list.findViewById(R.id.img_quantity)));
        awaitRows(rows, 20, ids, "上海一号库", "1234567.891");

        // A header that was reset starts again at ascending; it does not continue from the
        // descending state it last had.
        click(list.findViewById(R.id.ll_stores));
        assertEquals(R.mipmap.sort_selected_asc_icon, icon(list.findViewById(R.id.img_stores)));
        assertEquals(R.mipmap.sort_normal_icon, icon(list.findViewById(R.id.img_quantity)));
        awaitRows(rows, 20, ids, "上海一号库", "306");
    }

    @Test
    public void keyboardSearchFindsByWarehouseSiteOrProductLine() {
        StoresListActivity list = openStockList();
        RecyclerView rows = rows(list);
        EditText box = list.findViewById(R.id.edt_seach);
        int[] ids = {R.id.tv_title, R.id.tv_productline_value};
        search(box, "南京");
        // A warehouse-name keyword leaves 3 rows, and the search icon switches to its selected
        // image.
        awaitRows(rows, 3, ids, "南京江北库", "热轧");
        assertEquals(R.mipmap.search_icon_selected, icon(list.findViewById(R.id.iv_search_icon)));
        search(box, "铁矿石");
        // A product-line keyword matches 5 rows across warehouses.
        awaitRows(rows, 5, ids, "上海一号库", "铁矿石");
        // An empty keyword brings back the unfiltered first page of 20.
        search(box, "");
        awaitRows(rows, 20, ids, "上海一号库", "热轧");
    }
}
