/*
 * Checks the department gross-profit report: the year header, a first row of six totals and a
 * second row of six _sum values, one list row per department that expands on a tap, and how the
 * company, category and dept filters combine and reset. The expected totals cross-check each
 * other, so a change to one figure usually breaks several assertions. The steps run in sequence on
 * one activity, and each filter expectation assumes the picks made before it.
 */
package elririx.com.reportbusiness.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class GrossReportActivityTest extends ReportTest {

    @Test
    public void sumsInWanRowsByDeptThatExpandAndTheCompanyDeptAndCategoryFilters() {
        GrossReportActivity gross = openReport("部门毛利表");
        RecyclerView list = gross.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2026年", text(gross, R.id.tv_date));
        int[] sums = {R.id.tv_total, R.id.tv_conf_v, R.id.tv_noconf_v, R.id.tv_unassigned_v, R.id.tv_intransit_v, R.id.tv_advancesale_v,
                R.id.tv_total_sum, R.id.tv_conf_v_sum, R.id.tv_noconf_v_sum, R.id.tv_unassigned_v_sum, R.id.tv_intransit_v_sum, R.id.tv_advancesale_v_sum};
        // sums and wan are parallel: wan[i] is the text expected in sums[i]. The expected figures
        // agree with each other: 144 + 69 = 213, 12 + 32 + 25 = 69, 0.60 + 0.35 = 0.95 and 0.06 +
        // 0.15 + 0.14 = 0.35.
        String[] wan = {"213.00", "144.00", "69.00", "12.00", "32.00", "25.00", "0.95", "0.60", "0.35", "0.06", "0.15", "0.14"};
        for (int i = 0; i < sums.length; i++) {
            assertEquals(wan[i], text(gross, sums[i]));
        }
        assertEquals(asList("销售一部", "销售二部", "采购部"), column(list, R.id.tv_name));
        // The department totals 155 + 49 + 9 = 213 match the header total above.
        assertEquals(asList("155.00", "49.00", "9.00"), column(list, R.id.tv_total));
        // Rows start collapsed; one click on ll_btn opens ll_info and shows the row's own _sum
        // value.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_info).getVisibility());
        click(row(list, 0).findViewById(R.id.ll_btn));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_info).getVisibility());
        assertEquals("0.62", text(row(list, 0), R.id.tv_total_sum));

        filter(gross.findViewById(R.id.ll_company), "东方钢材天津公司");
        // Tianjin alone gives -3 + 9 = 6 over two rows: a department drops out, and a negative
        // total is shown as is.
        await(() -> "6.00".equals(text(gross, R.id.tv_total)));
        assertEquals(asList("-3.00", "9.00"), column(list, R.id.tv_total));
        // A second company pick replaces the first, and Shanghai's 207 plus Tianjin's 6 gives the
        // unfiltered 213.
        filter(gross.findViewById(R.id.ll_company), "东方钢材上海公司");
        assertEquals("东方钢材上海公司", text(gross, R.id.tv_company));
        await(() -> "207.00".equals(text(gross, R.id.tv_total)));

        filter(gross.findViewById(R.id.ll_category), "冷轧");
        await(() -> "30.00".equals(text(gross, R.id.tv_total)));
        filter(gross.findViewById(R.id.ll_dept), "销售二部");
        // A category and dept that match nothing leave an empty list and a 0.00 total instead of
        // the old sums.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0.00", text(gross, R.id.tv_total));

        click(gross.findViewById(R.id.ll_company));
        // Reset restores the placeholder company label right away, before any reload.
        click(popup().findViewById(R.id.tv_reset));
        assertEquals("本方公司", text(gross, R.id.tv_company));
        filter(gross.findViewById(R.id.ll_dept), "销售二部", "采购部");
        await(() -> "9.00".equals(text(gross, R.id.tv_total)));
        // Only 采购部 remains, at 9.00, after the picks made on top of the earlier category and dept
        // choices.
        assertEquals(asList("采购部"), column(list, R.id.tv_name));
    }
}
