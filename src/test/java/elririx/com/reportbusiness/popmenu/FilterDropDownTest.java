/*
 * Checks the filter popups of the purchase-and-sales report. The dept popup is a single grid of
 * chips that toggle on a tap, can be reset and then confirmed. The employee popup holds one grid
 * per group, headed by the group name. colours reads each chip's text colour to tell picked from
 * unpicked. The second test expects picks closed without confirm to be dropped, so the label and
 * the next opening keep the last confirmed choice.
 */
package elririx.com.reportbusiness.popmenu;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;
import elririx.com.reportbusiness.activity.PurchaseAndSalesReportActivity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilterDropDownTest extends ReportTest {

    /**
     * PICKED is the text colour of a chosen chip and NOT the colour of an unchosen one.
     */
    private static final int PICKED = 0xFF719BEF, NOT = 0xFF333333;

    /** The text colour of each chip of a grid: picked ones are blue. */
    private static List<Integer> colours(RecyclerView grid) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            colours.add(((TextView) row(grid, i).findViewById(R.id.tv_name)).getCurrentTextColor());
        }
        return colours;
    }

    @Test
    public void backendListsPickResetConfirmAndTheTwoLevelEmployeeList() {
        PurchaseAndSalesReportActivity report = openReport("采销业绩表");
        click(report.findViewById(R.id.ll_dept));
        RecyclerView depts = popup().findViewById(R.id.mRecyclerview);
        // The dept list arrives from the backend, so its three rows are awaited before they are
        // read.
        await(() -> depts.getAdapter().getItemCount() == 3);
        assertEquals(asList("销售一部", "销售二部", "采购部"), column(depts, R.id.tv_name));
        // 销售二部 is tapped twice, which toggles it back off and leaves 销售一部 and 采购部 picked.
        for (String name : new String[]{"销售一部", "采购部", "销售二部", "销售二部"}) {
            tap(popup(), name);
        }
        assertEquals(asList(PICKED, NOT, PICKED), colours(depts));
        click(popup().findViewById(R.id.tv_confirm_sort));
        // The confirmed picks are joined by a comma in the dept label.
        assertEquals("销售一部,采购部", text(report, R.id.tv_dept));

        click(report.findViewById(R.id.ll_dept));
        // Reopening the popup keeps the confirmed picks highlighted.
        assertEquals(asList(PICKED, NOT, PICKED), colours(depts));
        // Reset clears every chip and restores the placeholder label at once, before confirm.
        click(popup().findViewById(R.id.tv_reset));
        assertEquals(asList(NOT, NOT, NOT), colours(depts));
        assertEquals("考核部门", text(report, R.id.tv_dept));
        click(popup().findViewById(R.id.tv_confirm_sort));

        click(report.findViewById(R.id.ll_employee));
        ViewGroup groups = popup().findViewById(R.id.ll_rv_content);
        // Three groups sit in ll_rv_content, one RecyclerView each.
        assertEquals(3, groups.getChildCount());
        RecyclerView first = (RecyclerView) groups.getChildAt(0);
        // Each group list starts with its group name, followed by its members.
        assertEquals(asList("销售一部", "赵一", "李四", "郑七", "陈十", "蒋华", "杨帆", "尤佳"), column(first, R.id.tv_name));
        tap(first, "销售一部");
        tap(first, "李四");
        tap(groups.getChildAt(2), "孙三");
        // The tapped group name 销售一部 shows 0xFF999999 instead of PICKED; only 李四 at index 2 is
        // picked in this group.
        assertEquals(asList(0xFF999999, NOT, PICKED, NOT), colours(first).subList(0, 4));
        click(popup().findViewById(R.id.tv_reset));
        // The first group's list is fetched again after the reset so colours are read from
        // whatever grid now sits at index 0.
        first = (RecyclerView) ((ViewGroup) popup().findViewById(R.id.ll_rv_content)).getChildAt(0);
        assertTrue(!colours(first).contains(PICKED));
        tap(first, "赵一");
        click(popup().findViewById(R.id.tv_confirm_sort));
        // Only 赵一, picked after the reset, reaches the label.
        assertEquals("赵一", text(report, R.id.tv_employee));
    }

    @Test
    public void anEmployeePickClosedWithoutConfirmIsNotSent() {
        PurchaseAndSalesReportActivity report = openReport("采销业绩表");
        click(report.findViewById(R.id.ll_employee));
        ViewGroup groups = popup().findViewById(R.id.ll_rv_content);
        // The three group lists are awaited before any name is tapped.
        await(() -> groups.getChildCount() == 3);
        // Names are tapped anywhere in the popup, across groups.
        tap(popup(), "赵一");
        tap(popup(), "孙三");
        click(popup().findViewById(R.id.tv_confirm_sort));
        HashSet<String> two = new HashSet<>(asList("赵一", "孙三"));
        // The label's order is not fixed, so the names are compared as sets.
        assertEquals(two, new HashSet<>(asList(text(report, R.id.tv_employee).split(","))));

        click(report.findViewById(R.id.ll_employee));
        tap(popup(), "李四");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // the back key
        click(report.findViewById(R.id.ll_employee));
        // Reopening shows 赵一 at index 1 still picked and 李四 at index 2 not, so the unconfirmed
        // pick was dropped.
        assertEquals(asList(0xFF999999, PICKED, NOT, NOT), colours((RecyclerView) groups.getChildAt(0)).subList(0, 4));
        click(popup().findViewById(R.id.tv_confirm_sort));
        // Confirming again sends only the two names confirmed earlier.
        assertEquals(two, new HashSet<>(asList(text(report, R.id.tv_employee).split(","))));
    }
}
