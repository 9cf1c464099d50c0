/*
 * Tests the grouped menu screen opened by tapping a group in the home menu strip. The left list
 * names the groups and the right list shows each group with a grid of items. Scrolling the right
 * list moves the left selection, and tapping a left entry scrolls the right list. Helpers read the
 * selected left entry from its visible tag, find the first right position shown, and drag the
 * right list with a short move followed by the full one. The second test checks that the screen
 * reloads the menus instead of keeping the cached ones it was handed, and that items open their
 * own screens.
 */
package zg.android.com.classify.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.zg.storesbusiness.activity.StoresListActivity;
import com.zg.zghybridcomponent.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.zgbacklogbusiness.activity.BacklogActivity;
import zg.android.com.classify.R;
import zg.android.com.classify.bean.MenuTreeDto;

import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.homeWithMenus;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.names;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.row;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.touch;
import static org.junit.Assert.assertEquals;

public class HomeClassifyActivityTest extends AppTest {

    private static HomeClassifyActivity openGroup(ZGMainActivity main, String name) {
        RecyclerView strip = main.findViewById(com.android.zg.homebusiness.R.id.menuRecyclerView);
        click(row(strip, com.android.zg.homebusiness.R.id.tv_menu_name, name));
        HomeClassifyActivity classify = openNext();
        // Half a second lets the screen scroll its right list to the tapped group.
        idleFor(500);
        return classify;
    }

    /** The name of the left entry drawn as selected. */
    private static String selected(RecyclerView left) {
        for (int i = 0; i < left.getChildCount(); i++) {
            if (left.getChildAt(i).findViewById(R.id.vw_tag).getVisibility() == View.VISIBLE) {
                // Uses the child index i as an index into all the names, so this relies on the
                // laid-out children starting at the first entry.
                return names(left, R.id.txt_left_name).split(",")[i];
            }
        }
        // Returns null when no child shows its tag.
        return null;
    }

    private static int firstShown(RecyclerView right) {
        return ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** A finger drags the list by dy from a point inside a group's grid. */
    private static void drag(RecyclerView list, float from, float dy) {
        touch(list, MotionEvent.ACTION_DOWN, 100, from);
        // A first 30-pixel move in the drag's direction, then the move to the full distance. The
        // two-second idle lets the scroll settle and the left pane update.
        touch(list, MotionEvent.ACTION_MOVE, 100, from + Math.signum(dy) * 30);
        touch(list, MotionEvent.ACTION_MOVE, 100, from + dy);
        touch(list, MotionEvent.ACTION_UP, 100, from + dy);
        idleFor(2000);
    }

    @Test
    public void opensOnTheTappedGroupAndThePanesFollowEachOther() {
        HomeClassifyActivity classify = openGroup(homeWithMenus("13800000001", "abc12345", "T100"), "库存管理");
        Intent intent = classify.getIntent();
        assertEquals("库存管理", ((MenuTreeDto) intent.getSerializableExtra(HomeClassifyActivity.TAG)).getName());
        // The intent hands on the four groups, the tapped group and its position, 1.
        assertEquals(4, ((List<?>) intent.getSerializableExtra(HomeClassifyActivity.TAG_LIST)).size());
        assertEquals(1, intent.getIntExtra(HomeClassifyActivity.TAG_POSTION, -1));
        RecyclerView left = classify.findViewById(R.id.leftrecyclerview);
        RecyclerView right = classify.findViewById(R.id.rightrecyclerview);
        assertEquals("库存管理", selected(left));
        assertEquals(1, firstShown(right));

        // Dragging up by 150 pixels brings group 2 to the top, and its name becomes the selected
        // one.
        drag(right, 300, -150);
        assertEquals(2, firstShown(right));
        assertEquals("销售管理", selected(left));

        // The last group cannot reach the top: the right list stops at the end and the tap keeps its pick.
        click(left.getChildAt(3));
        idleFor(2000);
        // The position stays at 2 because the list cannot scroll any further. The selection stays
        // on the tapped last group, not on the group at the top.
        assertEquals(2, firstShown(right));
        assertEquals("人事管理", selected(left));

        // A 500-pixel drag down from y 100 returns the list to the top.
        drag(right, 100, 500);
        assertEquals(0, firstShown(right));
        assertEquals("OA系统", selected(left));
    }

    @Test
    public void reloadsTheMenusAndItsItemsOpenTheirScreens() {
        // Home keeps cached children when the server has as many, so it hands on the old names.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // The key ends with the company code used to sign in below.
        SharedPreferencesHelper.put("menuListT100", "[{\"name\":\"OA系统\",\"childMenuList\":[{\"name\":\"旧待办\"},{\"name\":\"旧待阅\"},{\"name\":\"旧公告\"}]}]");
        HomeClassifyActivity classify = openGroup(homeWithMenus("13800000001", "abc12345", "T100"), "OA系统");
        List<?> handedOn = (List<?>) classify.getIntent().getSerializableExtra(HomeClassifyActivity.TAG_LIST);
        // The intent still carries the cached name of the first child.
        assertEquals("旧待办", ((MenuTreeDto) handedOn.get(0)).getChildMenuList().get(0).getName());
        RecyclerView right = classify.findViewById(R.id.rightrecyclerview);
        RecyclerView oa = right.getChildAt(0).findViewById(R.id.recyclerview_title);
        // The screen's own load replaces the cached names with the server's.
        await(() -> names(oa, R.id.txt_right_name).equals("待办事项,待阅事项,公司公告"));
        RecyclerView stock = right.getChildAt(1).findViewById(R.id.recyclerview_title);
        assertEquals("库存查询,库存日报,出入库明细", names(stock, R.id.txt_right_name));

        click(row(stock, R.id.txt_right_name, "库存查询"));
        Intent stores = nextStarted();
        assertEquals(StoresListActivity.class.getName(), stores.getComponent().getClassName());
        // Each item leads to a different screen: stock query opens the stores list with type 20,
        // the to-do item opens the backlog list with type 1 and its title, and the stock-flow item
        // opens the browser at a backend page URL with a menu parameter.
        assertEquals("20", stores.getStringExtra("type"));
        click(row(oa, R.id.txt_right_name, "待办事项"));
        Intent backlog = nextStarted();
        assertEquals(BacklogActivity.class.getName(), backlog.getComponent().getClassName());
        assertEquals("1", backlog.getStringExtra("type"));
        assertEquals("待办事项", backlog.getStringExtra("title"));
        click(row(stock, R.id.txt_right_name, "出入库明细"));
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "download/menu-page.html?menu=stock-flow", browser.getStringExtra("param_url"));
    }
}
