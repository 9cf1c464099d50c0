/*
 * Robolectric tests for the menu settings screen opened from the home tab's settings link. Helpers
 * open that screen, tap group headers or child rows, and render the rows currently laid out as a
 * comma-separated string where a picked child gets a trailing "+". Confirmation is a tap on the
 * title bar's right view. One test expands groups, moves a pick and checks that the home common
 * grid and the per-company commonMenu preference follow. The other shows that confirming with no
 * child picked is refused.
 */
package com.android.zg.homebusiness.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zg.menuselect.R;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.elririx.zgbase.view.TitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.homeWithMenus;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.names;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeMenuActivityTest extends AppTest {

    /** Home's groups: 财务管理 (费用报销 picked, 资金日报) and 仓储管理 (库存查询 picked, 入库审批). */
    private static HomeMenuActivity openSettings(ZGMainActivity main) {
        // tv_set lives in the homebusiness module's R, unlike the ids the other helpers use.
        click(main.findViewById(com.android.zg.homebusiness.R.id.tv_set));
        HomeMenuActivity settings = openNext();
        idleFor(100);
        return settings;
    }

    private static void tapGroup(RecyclerView list, String name) {
        // row finds the row by its tv_title text and throws AssertionError if that group is not
        // currently laid out; the click goes to ll_title inside it.
        click(row(list, R.id.tv_title, name).findViewById(R.id.ll_title));
        idleFor(100);
    }

    private static void tapChild(RecyclerView list, String name) {
        // Children are matched by tv_desc, and the click goes to their rl_desc area.
        click(row(list, R.id.tv_desc, name).findViewById(R.id.rl_desc));
        idleFor(100);
    }

    /** The rows shown: group names, and child names with "+" when picked. */
    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // Only laid-out children are read, so the string shows what is on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without iv_check is treated as a group header and shows its tv_title;
            // otherwise it is a child, and it counts as picked when its check drawable was created
            // from apply_set_choose.
            ImageView check = list.getChildAt(i).findViewById(R.id.iv_check);
            rows.append(i > 0 ? "," : "");
            if (check == null) {
                rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
            } else {
                rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_desc)).getText())
                        .append(shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.apply_set_choose ? "+" : "");
            }
        }
        return rows.toString();
    }

    private static void confirm(HomeMenuActivity settings) {
        // Confirm is the right-hand view of the screen's TitleView.
        click(((TitleView) settings.findViewById(R.id.title)).getRightTitleView());
    }

    @Test
    public void groupsOpenOneAtATimeAndThePickBecomesTheCommonMenu() {
        ZGMainActivity main = homeWithMenus("13900000002", "pass6789", "T200");
        HomeMenuActivity settings = openSettings(main);
        // The screen receives both home groups through the TAG_LIST extra.
        assertEquals(2, ((List<?>) settings.getIntent().getSerializableExtra(HomeMenuActivity.TAG_LIST)).size());
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        assertEquals("财务管理,仓储管理", rows(list));

        tapGroup(list, "财务管理");
        // Opening 财务管理 inserts its two children right below it, and 费用报销 is shown as picked.
        assertEquals("财务管理,费用报销+,资金日报,仓储管理", rows(list));
        tapGroup(list, "仓储管理");
        // Opening 仓储管理 collapses 财务管理, so only one group is expanded at a time.
        assertEquals("财务管理,仓储管理,库存查询+,入库审批", rows(list));
        tapChild(list, "库存查询");
        tapChild(list, "入库审批");
        // Tapping the picked 库存查询 clears it and tapping 入库审批 picks it, leaving one pick in the
        // group.
        assertEquals("财务管理,仓储管理,库存查询,入库审批+", rows(list));
        tapGroup(list, "仓储管理");
        // Tapping the open group again collapses it.
        assertEquals("财务管理,仓储管理", rows(list));

        confirm(settings);
        assertTrue(settings.isFinishing());
        idleFor(100);
        RecyclerView common = main.findViewById(com.android.zg.homebusiness.R.id.commonRecyclerView);
        // The common grid becomes each group's picked child in group order: 费用报销 from 财务管理 and
        // 入库审批 from 仓储管理.
        assertEquals("费用报销,入库审批", names(common, com.android.zg.homebusiness.R.id.tv_common_name));
        // The pick is saved under commonMenu plus the company code T200, and the cleared child is
        // left out of it.
        assertTrue(((String) SharedPreferencesHelper.get("commonMenuT200", "")).contains("入库审批"));
        assertFalse(((String) SharedPreferencesHelper.get("commonMenuT200", "")).contains("库存查询"));
    }

    @Test
    public void confirmingWithNothingPickedAsksForAPick() {
        ZGMainActivity main = homeWithMenus("13900000002", "pass6789", "T200");
        HomeMenuActivity settings = openSettings(main);
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        tapGroup(list, "财务管理");
        // Each tap clears the only pick in its group, so after both groups no child is picked.
        tapChild(list, "费用报销");
        tapGroup(list, "仓储管理");
        tapChild(list, "库存查询");

        confirm(settings);
        // Confirm only shows a toast and leaves the screen open.
        assertEquals("请选择子菜单", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        RecyclerView common = main.findViewById(com.android.zg.homebusiness.R.id.commonRecyclerView);
        // The home grid still shows the picks from before the settings screen was opened.
        assertEquals("费用报销,库存查询", names(common, com.android.zg.homebusiness.R.id.tv_common_name));
    }
}
