/*
 * Robolectric tests of the stock detail list that opens when the first row of the stock list is
 * tapped. They reuse the list test's static helpers to sign in, wait for rows, page, fail a page
 * and search. openFirstRow checks the codes the tap passes. The first test checks paging and
 * search. The second taps the header to open a Flutter page and then checks that the list is
 * fetched again on resume.
 */
package com.zg.storesbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zg.flutter.FlutterBaseActivity;
import com.zg.flutter.FlutterSellerActivity;
import com.zg.storesbusiness.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import static com.zg.storesbusiness.activity.StoresListActivityTest.awaitRows;
import static com.zg.storesbusiness.activity.StoresListActivityTest.failedLoadMore;
import static com.zg.storesbusiness.activity.StoresListActivityTest.loadMore;
import static com.zg.storesbusiness.activity.StoresListActivityTest.openStockList;
import static com.zg.storesbusiness.activity.StoresListActivityTest.search;
import static com.zg.storesbusiness.activity.StoresListActivityTest.text;
import static org.junit.Assert.assertEquals;

public class StoresDetalListActivityTest extends AppTest {

    /**
     * Ids that awaitRows compares on the first row. It holds only the product description, so each
     * awaitRows call here passes one expected text.
     */
    private static final int[] DESC = {R.id.tv_pdesc};

    /** Opens the stock list and taps its first row (上海一号库, 宝山库点, 热轧). */
    private static StoresDetalListActivity openFirstRow() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out;
        // openStockList has already waited for a non-empty adapter, so row 0 exists.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
        StoresDetalListActivity detail = openNext();
        // The extras carry codes, not the shown names: the row showing 上海一号库, 宝山库点 and 热轧 sends
        // W01, S01 and 10.
        assertEquals("W01", detail.getIntent().getStringExtra("whCode"));
        assertEquals("S01", detail.getIntent().getStringExtra("siteCode"));
        assertEquals("10", detail.getIntent().getStringExtra("productLineCode"));
        return detail;
    }

    @Test
    public void rowOpensItsStockBySkuWithLoadMoreAndSearch() {
        StoresDetalListActivity detail = openFirstRow();
        RecyclerView rows = detail.findViewById(R.id.mRecyclerView);
        // The first page of this warehouse's stock holds 10 rows.
        awaitRows(rows, 10, DESC, "热轧卷板 Q235B 2.00*1500*C");
        assertEquals("上海一号库", ((TextView) detail.findViewById(R.id.tv_stores_name)).getText().toString());
        assertEquals("20", text(rows, 0, R.id.tv_bqty));
        assertEquals("吨", text(rows, 0, R.id.tv_bqty_unit));
        assertEquals("5", text(rows, 0, R.id.tv_aqty));
        assertEquals("件", text(rows, 0, R.id.tv_aqty_unit));

        // The failed page leaves the count at 10. The next page then brings it to 12, so it has 2
        // rows, and a third pull keeps 12 and shows the no-more-data toast.
        failedLoadMore(rows);
        loadMore(rows, 12);
        assertEquals("热轧卷板 Q235B 4.75*1500*C", text(rows, 11, R.id.tv_pdesc));
        loadMore(rows, 12);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        // A search replaces the paged rows: 12 rows shrink to the single matching product.
        search(detail.findViewById(R.id.edt_seach), "2.25");
        awaitRows(rows, 1, DESC, "热轧卷板 Q235B 2.25*1500*C");
    }

    @Test
    public void headerOpensTheWarehousePageWithCodeAccountAndTicket() {
        StoresDetalListActivity detail = openFirstRow();
        RecyclerView rows = detail.findViewById(R.id.mRecyclerView);
        awaitRows(rows, 10, DESC, "热轧卷板 Q235B 2.00*1500*C");
        // The list is grown to 12 before leaving. After resume, a count of exactly 10 shows the
        // rows were replaced rather than appended to (22) or kept (12).
        loadMore(rows, 12);

        click(detail.findViewById(R.id.ll_detail));
        Intent started = nextStarted();
        assertEquals(FlutterSellerActivity.class.getName(), started.getComponent().getClassName());
        // The Flutter parameters travel as one Serializable map under EXTRA_PARAMS.
        Map<?, ?> params = (Map<?, ?>) started.getSerializableExtra(FlutterBaseActivity.EXTRA_PARAMS);
        assertEquals("W01", params.get("whCode"));
        assertEquals("E0001", params.get("accountCode"));
        // The ticket is compared with whatever sign-in stored, not with a fixed value.
        assertEquals(SharedPreferencesHelper.get("ticket", ""), params.get("sso_ticket"));

        // Back from that page the list is fetched again, without repeating rows.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        // The pause comes before the resume so the activity goes through the full return path that
        // triggers the refetch.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        awaitRows(rows, 10, DESC, "热轧卷板 Q235B 2.00*1500*C");
    }
}
