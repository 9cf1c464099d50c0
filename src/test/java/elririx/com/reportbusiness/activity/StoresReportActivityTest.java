/*
 * Checks the stock daily report. The report has a raw-material tab and a steel tab, each a
 * fragment with its own list and totals. The area and dept filters live on the activity. The test
 * expects a filter set while one tab shows to also have reached the hidden tab's fragment. shown
 * finds the visible fragment of a type after each tab switch. The second test rebuilds the
 * activity and expects the material report to be shown only once.
 */
package elririx.com.reportbusiness.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;

import java.util.ArrayList;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;
import elririx.com.reportbusiness.fragment.MaterialFragment;
import elririx.com.reportbusiness.fragment.SteelFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class StoresReportActivityTest extends ReportTest {

    /** The fragment of the type once it shows. */
    private static Fragment shown(StoresReportActivity stores, Class<? extends Fragment> type) {
        // A one-element array lets the lambda store its find, since it can only capture
        // effectively final locals.
        Fragment[] shown = new Fragment[1];
        await(() -> {
            for (Fragment fragment : stores.getSupportFragmentManager().getFragments()) {
                // Each pass rescans every fragment and keeps the last visible one of the type.
                // Once it is set, a later pass keeps the earlier find unless it sees another.
                shown[0] = type.isInstance(fragment) && !fragment.isHidden() ? fragment : shown[0];
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void tabsShowTheirProductLinesAndTheAreaAndDeptFiltersReachBothFragments() {
        StoresReportActivity stores = openReport("可供库存日报");
        Fragment material = shown(stores, MaterialFragment.class);
        RecyclerView materials = material.getView().findViewById(R.id.mRecyclerView);
        await(() -> materials.getAdapter().getItemCount() == 2);
        assertEquals(asList("铁矿石", "焦炭"), column(materials, R.id.tv_name));
        assertEquals(asList("2,000.6", "500.0"), column(materials, R.id.tv_aqty));
        // A missing quantity is shown as a dash, not as 0.
        assertEquals(asList("249.8", "-"), column(materials, R.id.tv_bqty));
        // 2,000.6 + 500.0 = 2,500.6. The bqty total equals the one value shown, 249.8, so the dash
        // adds nothing.
        assertEquals("2,500.6", text(material.getView(), R.id.tv_total_aqty));
        assertEquals("249.8", text(material.getView(), R.id.tv_total_bqty));
        View ore = row(materials, 0);
        RecyclerView details = ore.findViewById(R.id.rv_child);
        assertEquals(asList("粉矿", "块矿"), column(details, R.id.tv_name));
        assertEquals(asList("300.0", "-50.3"), column(details, R.id.tv_bqty));
        // The negative child amount, -50.3, is expected in this colour.
        assertEquals(0xFFFB0217, ((TextView) row(details, 1).findViewById(R.id.tv_bqty)).getCurrentTextColor());
        // Only the first material row shows its ll_total block.
        assertEquals(View.VISIBLE, ore.findViewById(R.id.ll_total).getVisibility());
        assertEquals(View.GONE, row(materials, 1).findViewById(R.id.ll_total).getVisibility());

        tap(stores.findViewById(R.id.tb), "钢材");
        Fragment steel = shown(stores, SteelFragment.class);
        RecyclerView steels = steel.getView().findViewById(R.id.mRecyclerView);
        await(() -> steels.getAdapter().getItemCount() == 2);
        // Row numbers start at 1, and the total below is 2,700.4 + (-120.0) = 2,580.4.
        assertEquals(asList("1", "2"), column(steels, R.id.tv_num));
        assertEquals(asList("板材", "型材"), column(steels, R.id.tv_name));
        assertEquals(asList("2,700.4", "-120.0"), column(steels, R.id.tv_aqty));
        assertEquals("2,580.4", text(steel.getView(), R.id.tv_total_aqty));

        // The area filter set on the activity reloads the visible steel list down to one row.
        filter(stores.findViewById(R.id.ll_area), "华东");
        assertEquals("华东", text(stores, R.id.tv_area));
        await(() -> steels.getAdapter().getItemCount() == 1);
        assertEquals(asList("2,000.0"), column(steels, R.id.tv_aqty));

        tap(stores.findViewById(R.id.tb), "原料");
        shown(stores, MaterialFragment.class);
        // Back on the material tab, the total is expected to be 1,700.6 instead of 2,500.6. The
        // area picked while the tab was hidden must therefore have reached this fragment too.
        await(() -> "1,700.6".equals(text(material.getView(), R.id.tv_total_aqty)));
        assertEquals(View.GONE, row(materials, 0).findViewById(R.id.ll_total).getVisibility());

        // The dept filter stacks on the area filter and leaves only 焦炭.
        filter(stores.findViewById(R.id.ll_dept), "销售二部");
        await(() -> materials.getAdapter().getItemCount() == 1);
        assertEquals(asList("焦炭"), column(materials, R.id.tv_name));

        click(stores.findViewById(R.id.ll_area));
        click(popup().findViewById(R.id.tv_reset));
        // Reset restores the placeholder area label but keeps the dept pick, giving 800.0 + 500.0
        // = 1,300.0.
        assertEquals("销售区域", text(stores, R.id.tv_area));
        await(() -> "1,300.0".equals(text(material.getView(), R.id.tv_total_aqty)));
        assertEquals(asList("800.0", "500.0"), column(materials, R.id.tv_aqty));
    }

    @Test
    public void aTurnedPhoneShowsTheMaterialReportOnce() {
        StoresReportActivity stores = openReport("可供库存日报");
        shown(stores, MaterialFragment.class);
        // recreate rebuilds the activity as a configuration change does, so the old reference no
        // longer shows what is on screen.
        stores.recreate();
        idleFor(100);
        StoresReportActivity turned = null;
        // The new instance is taken from the resumed activities, keeping the last
        // StoresReportActivity found; if none is resumed, turned stays null and the next line
        // throws.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            turned = activity instanceof StoresReportActivity ? (StoresReportActivity) activity : turned;
        }
        ViewGroup container = turned.findViewById(R.id.container);
        ArrayList<View> totals = new ArrayList<>();
        await(() -> {
            // findViewsWithText appends to totals, so the list only grows across retries; the wait
            // ends once the material total of 2,500.6 appears.
            container.findViewsWithText(totals, "2,500.6", View.FIND_VIEWS_WITH_TEXT);
            return !totals.isEmpty();
        });
        // A single child in the container means only one material report is shown after the
        // rebuild.
        assertEquals(1, container.getChildCount());
    }
}
