/*
 * Checks the report menu tab, whose list shows the report groups. Each of six entries must start
 * its own screen. Only the purchase-and-sales entry passes its title as the "name" extra. A pull
 * on an emptied list must load the three groups again.
 */
package elririx.com.reportbusiness.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;
import elririx.com.reportbusiness.activity.ClientReportActivity;
import elririx.com.reportbusiness.activity.GrossReportActivity;
import elririx.com.reportbusiness.activity.PurchaseAndSalesReportActivity;
import elririx.com.reportbusiness.activity.StoresReportActivity;
import elririx.com.reportbusiness.activity.SupplierReportActivity;
import elririx.com.reportbusiness.adapter.ReportFormAdapter;
import elririx.com.reportbusiness.bean.ReportMenuBean;
import elririx.com.reportbusiness.ui.ReportFundDailyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ReportFormsFragmentTest extends ReportTest {

    @Test
    public void menuShowsTheGroupsEachEntryOpensItsReportAndAPullReloads() {
        ReportFormsFragment tab = reportTab();
        RecyclerView menu = tab.getView().findViewById(R.id.mRecyclerView);
        // Position 2 is expected to be the 经营 group, with four entries in its child list.
        View group = menu.getLayoutManager().findViewByPosition(2);
        assertEquals("经营", text(group, R.id.tv_group));
        assertEquals(4, ((RecyclerView) group.findViewById(R.id.rv_child)).getAdapter().getItemCount());

        String[] names = {"资金占用日报", "可供库存日报", "部门毛利表", "供应商溢付余额表", "客户欠收余额表", "采销业绩表"};
        // names and screens are parallel: tapping names[i] must start screens[i].
        Class<?>[] screens = {ReportFundDailyActivity.class, StoresReportActivity.class, GrossReportActivity.class,
                SupplierReportActivity.class, ClientReportActivity.class, PurchaseAndSalesReportActivity.class};
        for (int i = 0; i < names.length; i++) {
            tap(tab.getView(), names[i]);
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the last entry, the purchase-and-sales report, carries its title in the "name"
            // extra; the others carry none.
            assertEquals(i == 5 ? names[i] : null, started.getStringExtra("name"));
        }
        // Each tap started exactly one screen, so nothing is left queued.
        assertNull(nextStarted());

        ((ReportFormAdapter) menu.getAdapter()).setNewData(new ArrayList<ReportMenuBean>());
        // The adapter is emptied first, so the 3 groups seen after the pull can only come from a
        // reload.
        drag(menu, true);
        await(() -> menu.getAdapter().getItemCount() == 3);
    }
}
