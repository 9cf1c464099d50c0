/*
 * Checks the supplier overpay and the client receivable balance reports in the same order: paging
 * to the end, then the four header sums, then single rows and the company and dept filters. The
 * two helpers hold the shared steps. pagesOf20 walks a report's list through every page and
 * returns it for row checks. assertSums reads the header totals by a fixed id order. Because
 * paging runs first, each filter assertion starts from a list already holding all 23 rows.
 */
package elririx.com.reportbusiness.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The supplier overpay and the client receivable balances: sums, pages of 20 and the company and dept filters. */
public class BalanceReportsTest extends ReportTest {

    /** The first page of 20, then load more (failing once offline) up to the last page (23 rows), then nothing more. */
    private static RecyclerView pagesOf20(Activity report) {
        RecyclerView list = report.findViewById(R.id.mRecyclerView);
        // The first load is expected to stop at 20 rows, the page size; each report's data holds
        // 23, so a second page of 3 remains.
        await(() -> list.getAdapter().getItemCount() == 20);
        // With the next load-more set to fail, the expected count of 23 below requires the last
        // three rows to still arrive after that failure.
        loadMoreOffline(list);
        drag(list, false);
        await(() -> list.getAdapter().getItemCount() == 23);
        // A drag past the last page must add nothing and raise the no-more-data toast; the count
        // staying at 23 shows no page was appended twice.
        drag(list, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(23, list.getAdapter().getItemCount());
        return list;
    }

    private static void assertSums(Activity report, String... sums) {
        // sums[i] is the expected text of ids[i]: overpay, uninvoiced, credit, then temporary
        // credit. Callers must pass at least four values, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.tv_totaloverpayamt, R.id.tv_totaluninvoicedamt, R.id.tv_totalcreditamt, R.id.tv_totalcredittempamt};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(sums[i], text(report, ids[i]));
        }
    }

    @Test
    public void supplierBalances() {
        SupplierReportActivity supplier = openReport("供应商溢付余额表");
        RecyclerView list = pagesOf20(supplier);
        assertSums(supplier, "5,051,695.0", "1,677,500.0", "6,710,000.0", "231,000.0");
        View first = row(list, 0);
        assertEquals("鞍山钢铁", text(first, R.id.tv_name));
        assertEquals("10.00", text(first, R.id.tv_endingoverpayamt));
        assertEquals("21.10", text(row(list, 1), R.id.tv_creditamt));
        // Row 21 is the second to last, and row 22 is the final supplier, both loaded by the
        // second page.
        assertEquals("重庆钢铁", text(row(list, 21), R.id.tv_name));
        // The last supplier has no amounts: its recycled row shows none of another's.
        assertEquals(asList("", ""), asList(text(row(list, 22), R.id.tv_endingoverpayamt), text(row(list, 22), R.id.tv_creditamt)));
        // The expand toggle is checked on a row that arrived with the later page, not only on the
        // first one.
        click(row(list, 21).findViewById(R.id.ll_btn));
        assertEquals(View.VISIBLE, row(list, 21).findViewById(R.id.ll_info).getVisibility());

        // Two companies are passed, yet the header expects only the second, the last one picked,
        // and the list narrows to 11 rows.
        filter(supplier.findViewById(R.id.ll_company), "东方钢材天津公司", "东方钢材上海公司");
        assertEquals("东方钢材上海公司", text(supplier, R.id.tv_company));
        await(() -> list.getAdapter().getItemCount() == 11);
        assertSums(supplier, "2,457,950.0", "825,000.0", "3,300,000.0", "110,000.0");
        // The dept filter stacks on the company filter: 4 of the 11 rows remain.
        filter(supplier.findViewById(R.id.ll_dept), "销售一部");
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(asList("鞍山钢铁", "武汉钢铁", "柳州钢铁", "宁波钢铁"), column(list, R.id.tv_name));
    }

    @Test
    public void clientBalances() {
        ClientReportActivity client = openReport("客户欠收余额表");
        RecyclerView list = pagesOf20(client);
        assertSums(client, "2,758,151.0", "451.0", "7,755,000.0", "462,000.0");
        assertEquals("8.00", text(row(list, 0), R.id.tv_balance));
        assertEquals("30.70", text(row(list, 1), R.id.tv_creditamt));
        assertEquals("重庆金属制品", text(row(list, 21), R.id.tv_name));
        // The last client has no balance and no fixed limit: its recycled row shows none of another's.
        assertEquals(asList("", ""), asList(text(row(list, 22), R.id.tv_balance), text(row(list, 22), R.id.tv_creditamt)));

        // Company and dept are both set before any wait, so the 4 expected rows must reflect the
        // two filters together.
        filter(client.findViewById(R.id.ll_company), "东方钢材天津公司");
        filter(client.findViewById(R.id.ll_dept), "销售二部");
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(asList("唐山金属制品", "本溪金属制品", "韶关金属制品", "福州金属制品"), column(list, R.id.tv_name));
        // The header totals get their own wait instead of relying on the row-count wait above
        // before all four are compared.
        await(() -> "492,840.0".equals(text(client, R.id.tv_totaloverpayamt)));
        assertSums(client, "492,840.0", "80.0", "1,400,000.0", "80,000.0");
    }
}
