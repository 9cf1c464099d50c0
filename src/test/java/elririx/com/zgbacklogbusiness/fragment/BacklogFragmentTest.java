/*
 * Tests of the to-do tab on the main screen, plus the helpers other tests use to reach it. tab
 * finds the BacklogFragment's view among the main activity's fragments, and showToDoTab taps the
 * tab and waits until its group list shows text. One test checks the groups and their counts, and
 * that showing the tab, coming back to it and pulling to refresh each set the main badge again.
 * The other test checks the extras a process type passes to the list screen.
 */
package elririx.com.zgbacklogbusiness.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.zhaogang.zgbasiccomponentproject.R;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;

import org.junit.Test;

import java.util.Arrays;

import apphost.AppTest;
import elririx.com.zgbacklogbusiness.activity.BacklogActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static elririx.com.zgbacklogbusiness.ToDoScreens.drag;
import static elririx.com.zgbacklogbusiness.ToDoScreens.tapTarget;
import static elririx.com.zgbacklogbusiness.ToDoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BacklogFragmentTest extends AppTest {

    /** The to-do tab's view. */
    public static View tab(ZGMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BacklogFragment) {
                return fragment.getView();
            }
        }
        // Fails the calling test when no BacklogFragment is attached.
        throw new AssertionError("no to-do tab");
    }

    /** Taps the to-do tab and waits for its groups. */
    public static View showToDoTab(ZGMainActivity main) {
        click(main.findViewById(R.id.tab_shoppingcart));
        View groups = tab(main).findViewById(elririx.com.zgbacklogbusiness.R.id.mRecyclerView);
        // Any text at all means the groups have loaded.
        await(() -> !texts(groups).isEmpty());
        return groups;
    }

    @Test
    public void toDoTabShowsTheGroupsWithCountsAndRefreshesTheMainBadge() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T200");
        TextView badge = main.findViewById(R.id.tv_badge);
        await(() -> "12".equals(badge.getText().toString()));
        // The badge is cleared before each step so the wait that follows proves that step set it
        // again.
        badge.setText("");
        View groups = showToDoTab(main);
        // Counts follow only the types with items: 11 contracts to approve and 1 copy, which add
        // up to the badge's 12.
        assertEquals(Arrays.asList("待我审批", "采购申请", "费用报销", "销售合同", "11", "抄送我的", "销售合同", "1"), texts(groups));
        await(() -> "12".equals(badge.getText().toString()));
        ImageView icon = groups.findViewById(elririx.com.zgbacklogbusiness.R.id.img_left);
        // The group icon moves off the home_function_zw drawable once its own picture is set.
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != elririx.com.zgbacklogbusiness.R.mipmap.home_function_zw);

        badge.setText("");
        click(main.findViewById(R.id.tab_home));
        click(main.findViewById(R.id.tab_shoppingcart));
        await(() -> "12".equals(badge.getText().toString()));

        badge.setText("");
        drag(tab(main).findViewById(elririx.com.zgbacklogbusiness.R.id.refreshLayout), 400);
        await(() -> "12".equals(badge.getText().toString()));
    }

    @Test
    public void aProcessTypeOpensItsList() {
        View groups = showToDoTab(signedInStart("13800000001", "abc12345", "T200"));
        click(tapTarget(groups, "销售合同"));
        Intent list = nextStarted();
        assertEquals(BacklogActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("type"));
        assertEquals("sales_contract", list.getStringExtra("procDefKey"));
        assertEquals("销售合同", list.getStringExtra("title"));

        // The second sales-contract entry sits under the copy group and opens the list with type
        // 4, while the approval group's entry uses type 1.
        click(tapTarget(groups, "销售合同", 1));
        assertEquals("4", nextStarted().getStringExtra("type"));
    }
}
