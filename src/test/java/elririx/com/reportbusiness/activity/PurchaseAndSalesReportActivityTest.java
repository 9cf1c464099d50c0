/*
 * Checks the purchase-and-sales report across a picked date range. Before a date is chosen, the
 * report shows zero and no rows. The year_month_day dialog sets the end date and then the start
 * date through turnTo. The range brings pages of 20 with a failed load-more, and the dept, area,
 * category and employee filters narrow the rows in turn, with a reset of one filter along the way.
 * Every filter step expects the filters set before it to still apply.
 */
package elririx.com.reportbusiness.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.Calendar;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;
import elririx.com.reportbusiness.widget.wheel.WheelView;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PurchaseAndSalesReportActivityTest extends ReportTest {

    /** Turns the picker's year, month and day wheels to a day of November 2026. */
    private static void turnTo(View picker, int day) {
        // The year wheel index is counted from the year of a moment this far before now. turnTo
        // expects the picker's first year to come from the same offset, so both must change
        // together.
        Calendar earliest = Calendar.getInstance();
        // Item 10 on the month wheel below is November because months count from 0, and day d sits
        // at item d - 1.
        earliest.setTimeInMillis(System.currentTimeMillis() - 599184000000L);
        ((WheelView) picker.findViewById(R.id.wv_year)).setCurrentItem(2026 - earliest.get(Calendar.YEAR));
        ((WheelView) picker.findViewById(R.id.wv_month)).setCurrentItem(10);
        ((WheelView) picker.findViewById(R.id.wv_day)).setCurrentItem(day - 1);
    }

    @Test
    public void dateRangeSumsPagesOf20AndTheDeptAreaCategoryAndEmployeeFilters() {
        PurchaseAndSalesReportActivity report = openReport("采销业绩表");
        assertEquals("采销业绩表", report.getTitle());
        RecyclerView list = report.findViewById(R.id.mRecyclerView);
        // Before any date is picked, the report shows a zero total and an empty list.
        await(() -> "0.00".equals(text(report, R.id.tv_total_sumPurchaseAmt)));
        assertEquals(0, list.getAdapter().getItemCount());

        click(report.findViewById(R.id.ll_date));
        View picker = ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("year_month_day")).getView();
        // The end first: turned back after the start, it would drag the start with it.
        click(picker.findViewById(R.id.tv_end_date));
        // Day 30 goes to day-wheel item 29 of November 2026.
        turnTo(picker, 30);
        click(picker.findViewById(R.id.tv_start_date));
        turnTo(picker, 1);
        click(picker.findViewById(R.id.tv_sure));
        // The label joins start and end as yyyy-MM-dd with a tilde.
        assertEquals("2026-11-01~2026-11-30", text(report, R.id.tv_date));
        await(() -> list.getAdapter().getItemCount() == 20);
        await(() -> "1,680.00".equals(text(report, R.id.tv_total_sumPurchaseAmt)));
        assertEquals("0.42", text(report, R.id.tv_total_sumPurchaseWeight));
        assertEquals("0.40", text(report, R.id.tv_total_sumSalesWeight));
        assertEquals("赵一", text(row(list, 0), R.id.tv_name));
        assertEquals("40.00", text(row(list, 0), R.id.tv_purchaseAmt));
        // One load-more is set to fail, yet the drag must still bring in the 21st row, the last of
        // the range.
        loadMoreOffline(list);
        drag(list, false);
        await(() -> list.getAdapter().getItemCount() == 21);

        // Each filter narrows the previous result: 21 rows, then 7 for the dept, then 4 once the
        // area 华东 is picked on ll_company.
        filter(report.findViewById(R.id.ll_dept), "销售一部");
        await(() -> list.getAdapter().getItemCount() == 7);
        filter(report.findViewById(R.id.ll_company), "华东");
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(asList("赵一", "郑七", "蒋华", "尤佳"), column(list, R.id.tv_name));
        filter(report.findViewById(R.id.ll_category), "冷轧");
        // Total and row count are checked in one wait, so a total left from an earlier response
        // can't pass by itself.
        await(() -> "88.00".equals(text(report, R.id.tv_total_sumPurchaseAmt)) && list.getAdapter().getItemCount() == 1);
        assertEquals(asList("蒋华"), column(list, R.id.tv_name));
        click(report.findViewById(R.id.ll_category));
        // Resetting only the category brings back the 4 rows of dept plus area, so reset clears
        // that one filter.
        click(popup().findViewById(R.id.tv_reset));
        await(() -> list.getAdapter().getItemCount() == 4);

        // The employee popup is two-level, so the group name is passed first, then the two people.
        filter(report.findViewById(R.id.ll_employee), "销售一部", "赵一", "郑七");
        await(() -> "104.00".equals(text(report, R.id.tv_total_sumPurchaseAmt)) && list.getAdapter().getItemCount() == 2);
        assertEquals(asList("赵一", "郑七"), column(list, R.id.tv_name));
        // The order of the two picks in the label is not fixed, so either order is accepted.
        assertTrue(text(report, R.id.tv_employee).matches("赵一,郑七|郑七,赵一"));
    }
}
