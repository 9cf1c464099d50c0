/*
 * Robolectric tests of the to-do list screen, which is reached by signing in, opening the to-do
 * tab and tapping a process type. The detail tests import the static helpers openList, rows,
 * rowCount and pullToRefresh, so they rely on what these helpers do, such as returning only after
 * rows are present. The tests cover paging ten rows at a time with a last page of one row, a
 * load-more that fails and then asks for the same page again, searching through the IME action,
 * the extras a row passes to its detail, and a copied item that leaves the list once it is read.
 */
package elririx.com.zgbacklogbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apphost.AppTest;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import elririx.com.zgbacklogbusiness.R;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static elririx.com.zgbacklogbusiness.ToDoScreens.drag;
import static elririx.com.zgbacklogbusiness.ToDoScreens.tapTarget;
import static elririx.com.zgbacklogbusiness.ToDoScreens.texts;
import static elririx.com.zgbacklogbusiness.fragment.BacklogFragmentTest.showToDoTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BacklogActivityTest extends AppTest {

    /** Signs in, opens the to-do tab, taps a process type (the given occurrence of its name) and waits for its list. */
    public static BacklogActivity openList(String phone, String password, String company, String type, int occurrence) {
        // Builds the signed-in start and the to-do tab, so callers only name the account, the
        // company and the process type. In these tests, occurrence 0 is the approval group's entry
        // and occurrence 1 is the copy group's entry.
        return openList(showToDoTab(signedInStart(phone, password, company)), type, occurrence);
    }

    public static BacklogActivity openList(View groups, String type, int occurrence) {
        click(tapTarget(groups, type, occurrence));
        BacklogActivity list = openNext();
        // Callers can check the first page as soon as this returns. A process type with no open
        // items never meets this condition, so the helper only suits types that have rows.
        await(() -> rowCount(list) > 0);
        return list;
    }

    public static RecyclerView rows(BacklogActivity list) {
        return list.findViewById(R.id.mRecyclerView);
    }

    public static int rowCount(BacklogActivity list) {
        // Counts the adapter's items rather than the children laid out on screen, so rows scrolled
        // out of view are counted too.
        return rows(list).getAdapter().getItemCount();
    }

    /** Pulls the list down from its top: it reloads from page 1. */
    public static void pullToRefresh(BacklogActivity list) {
        rows(list).scrollToPosition(0);
        // A positive 400 drags downward from the top. The negative value in pullUpAtTheBottom asks
        // for the next page instead.
        drag(list.findViewById(R.id.refreshLayout), 400);
    }

    private static void pullUpAtTheBottom(BacklogActivity list) {
        // Scrolls to the last adapter position, rowCount minus one (for example 9 on a first page
        // of ten), so the upward drag starts at the end of the list.
        rows(list).scrollToPosition(rowCount(list) - 1);
        drag(list.findViewById(R.id.refreshLayout), -400);
    }

    @Test
    public void listLoadsTenRowsAPageUpToTheLastPage() {
        // Ten rows first, eleven after one load-more, then the no-more-data toast: together these
        // show that this type has eleven open items on the test backend.
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        assertEquals("销售合同", list.getTitle().toString());
        assertEquals(10, rowCount(list));
        // texts returns the first row's strings in display order: start time, process type, then
        // title.
        assertEquals(Arrays.asList("2026-12-05 16:45", "销售合同", "南方金属销售合同"), texts(rows(list)).subList(0, 3));

        pullUpAtTheBottom(list);
        await(() -> rowCount(list) == 11);
        // Position 10 is the only row on page 2. It must be scrolled into view, or
        // findViewHolderForAdapterPosition returns null.
        rows(list).scrollToPosition(10);
        idleFor(100);
        assertEquals(Arrays.asList("2026-11-21", "销售合同", "泰和物流销售合同"), texts(rows(list).findViewHolderForAdapterPosition(10).itemView));

        pullUpAtTheBottom(list);
        // A third page is empty, so the count stays at eleven and only the toast marks the end.
        await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rowCount(list));

        pullToRefresh(list);
        // Refresh goes back to page 1, so the count falls from eleven to ten.
        await(() -> rowCount(list) == 10);
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextOneAsksForTheSamePage() {
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        // Saves the real ticket so it can be restored. The stored value "expired" makes the next
        // request end with the sign-in-expired toast.
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.put("ticket", "expired");
        pullUpAtTheBottom(list);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(100);
        // After the failed load-more, the refresh layout shows the load-failed text.
        assertTrue(texts(list.findViewById(R.id.refreshLayout)).contains("加载失败"));

        SharedPreferencesHelper.put("ticket", ticket);
        pullUpAtTheBottom(list);
        // The wait accepts either outcome so the test cannot hang. The assert then tells them
        // apart: 11 rows means page 2 was requested again, while a skipped page would give the
        // no-more-data toast with 10 rows.
        await(() -> rowCount(list) == 11 || "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rowCount(list));
    }

    @Test
    public void theSearchActionListsTheMatchingTitles() {
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        EditText search = list.findViewById(R.id.edt_seach);
        search.setText("宏达");
        // Typing alone switches the search icon to its selected picture.
        assertEquals(R.mipmap.search_icon_selected, shadowOf(((ImageView) list.findViewById(R.id.iv_search_icon)).getDrawable()).getCreatedFromResId());
        idleFor(500);
        // Still ten rows after 500 ms, so changing the text does not run a search by itself.
        assertEquals(10, rowCount(list));

        // Only the IME search action runs the query. Index 2 of the single row's texts is its
        // title, following the row layout seen above.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rowCount(list) == 1);
        assertEquals("宏达钢铁销售合同", texts(rows(list)).get(2));
    }

    @Test
    public void aRowOpensItsDetail() {
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        pullUpAtTheBottom(list);
        await(() -> rowCount(list) == 11);
        rows(list).scrollToPosition(0);
        idleFor(100);
        // After page 2 is loaded, position 0 still holds the first page-1 item.
        click(tapTarget(rows(list), "南方金属销售合同"));
        Intent detail = nextStarted();
        assertEquals(BacklogDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extras carry the process instance and task ids, the list's type, the title and the
        // agent fields. This row has no agent, so beAgentUser is empty.
        assertEquals("P2001", detail.getStringExtra("procInstId"));
        assertEquals("K2001", detail.getStringExtra("taskId"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("销售合同", detail.getStringExtra("title"));
        assertEquals("0", detail.getStringExtra("isAgent"));
        assertEquals("", detail.getStringExtra("beAgentUser"));

        // Back from the detail the list starts again from page 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // There are eleven rows before the pause. Waiting for any other count and then asserting
        // ten shows that resuming reloaded only page 1.
        await(() -> rowCount(list) != 11);
        assertEquals(10, rowCount(list));
    }

    @Test
    public void aCopyIsMarkedReadBeforeItsDetailOpensAndThenLeavesTheList() {
        // Occurrence 1 opens the copy group's list, whose type is 4.
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 1);
        click(tapTarget(rows(list), "华南物流运输合同"));
        BacklogDetailActivity detail = openNext();
        assertEquals("4", detail.getIntent().getStringExtra("type"));
        View reads = detail.findViewById(R.id.rv_reads);
        // Opening the copy marks it as read, so the reader list shows the read status after the
        // reader's name.
        await(() -> texts(reads).contains("王晓明"));
        assertEquals("已阅", texts(reads).get(texts(reads).indexOf("王晓明") + 1));
        // A copy offers no operations, so the button bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_buttons).getVisibility());

        pullToRefresh(list);
        // Refreshed, the copy list is empty because the read copy no longer counts as a to-do
        // item.
        await(() -> rowCount(list) == 0);
    }
}
