/*
 * Robolectric tests of the to-do detail screen, reached through the list helpers of
 * BacklogActivityTest. Each test opens a list and then a row's detail with openDetail. Operations
 * go through operate, which returns only once the detail finishes with the submit-succeeded toast.
 * Transfer, sign and add-read need a person picked from the approver drop-down, which typePerson
 * opens and lays out. Later steps refresh the list or reopen the detail to check what the backend
 * kept: history entries, read states, group counts, the main badge and an uploaded file.
 */
package elririx.com.zgbacklogbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;
import com.zg.zghybridcomponent.activity.BaseWebViewFragment;
import com.zg.zghybridcomponent.activity.BrowserActivity;
import com.zg.zghybridcomponent.activity.BrowserFileActivity;
import com.zg.zghybridcomponent.model.HeaderFeed;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import apphost.AppTest;
import elririx.com.zgbacklogbusiness.R;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.basic.elririx.zgbasiccomponentproject.WelcomeActivityTest.signedInStart;
import static elririx.com.zgbacklogbusiness.ToDoScreens.find;
import static elririx.com.zgbacklogbusiness.ToDoScreens.tapTarget;
import static elririx.com.zgbacklogbusiness.ToDoScreens.texts;
import static elririx.com.zgbacklogbusiness.activity.BacklogActivityTest.openList;
import static elririx.com.zgbacklogbusiness.activity.BacklogActivityTest.pullToRefresh;
import static elririx.com.zgbacklogbusiness.activity.BacklogActivityTest.rowCount;
import static elririx.com.zgbacklogbusiness.activity.BacklogActivityTest.rows;
import static elririx.com.zgbacklogbusiness.fragment.BacklogFragmentTest.showToDoTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BacklogDetailActivityTest extends AppTest {

    /** Scrolls the list to the row with the title, taps it and waits for its detail. */
    private static BacklogDetailActivity openDetail(BacklogActivity list, String title) {
        // Rows are only bound near the screen, so the loop scrolls one position at a time. It
        // stops as soon as find sees the title or the index reaches rowCount.
        for (int i = 0; find(rows(list), title).isEmpty() && i < rowCount(list); i++) {
            rows(list).scrollToPosition(i);
            idleFor(10);
        }
        click(tapTarget(rows(list), title));
        BacklogDetailActivity detail = openNext();
        // Waiting for the header title makes sure this row's detail has loaded before the caller
        // reads any other field.
        await(() -> title.equals(((TextView) detail.findViewById(R.id.tv_procInstTitle)).getText().toString()));
        return detail;
    }

    private static PopupWindow popup() {
        // Reads the most recent popup window the application showed; typePerson expects this to be
        // the approver drop-down.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the person field and waits for the approver drop-down. */
    private static RecyclerView typePerson(BacklogDetailActivity detail, String name) {
        ((EditText) detail.findViewById(R.id.et_approveUser)).setText(name);
        // The drop-down appears some time after typing, so the wait needs both a popup and
        // isShowing.
        await(() -> popup() != null && popup().isShowing());
        RecyclerView users = popup().getContentView().findViewById(R.id.companyRecyclerView);
        // Measures with zero specs, which are MeasureSpec.UNSPECIFIED, then lays out at 1000 by
        // 1000 so the popup's rows have bounds and can be found and tapped.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        return users;
    }

    /** Taps an operation and waits for the detail to close after its success. */
    private static void operate(BacklogDetailActivity detail, int button) {
        click(detail.findViewById(button));
        // isFinishing becomes true when the detail closes after a successful submit. An operation
        // that fails leaves the detail open, so this wait never ends.
        await(detail::isFinishing);
        assertEquals(detail.getString(R.string.backlog_submit_succeed), ShadowToast.getTextOfLatestToast());
    }

    private static String next(View view, String text) {
        // Returns the text that follows the label in display order, such as a reader's status
        // after the name or a file name after its number. If the label is missing, indexOf gives
        // -1 and -1 + 1 = 0 returns the first text.
        return texts(view).get(texts(view).indexOf(text) + 1);
    }

    @Test
    public void detailShowsTheProcessAndTheOperationsItsButtonsOffer() {
        BacklogDetailActivity detail = openDetail(openList("13800000001", "abc12345", "T200", "销售合同", 0), "南方金属销售合同");
        assertEquals("销售合同", detail.getTitle().toString());
        assertEquals(detail.getString(R.string.backlog_start_user, "陈刚"), ((TextView) detail.findViewById(R.id.tv_startUser)).getText().toString());
        assertEquals(detail.getString(R.string.backlog_department, "华南区/销售二部"), ((TextView) detail.findViewById(R.id.tv_department)).getText().toString());
        assertEquals(detail.getString(R.string.backlog_start_time, "2026-12-05 16:45:10"), ((TextView) detail.findViewById(R.id.tv_startTime)).getText().toString());
        // The application info pane lists each label followed by its value.
        assertEquals(Arrays.asList("客户", "南方金属", "合同金额", "560,000.00"), texts(detail.findViewById(R.id.rv_applicationinfo)));
        assertEquals("合同明细", texts(detail.findViewById(R.id.rv_wftable)).get(0));
        assertTrue(texts(detail.findViewById(R.id.rv_history)).containsAll(Arrays.asList("陈刚", "提交申请")));
        assertEquals("已阅", next(detail.findViewById(R.id.rv_reads), "李娜"));
        // The files pane begins with a heading row, so the file-name heading follows the order
        // heading, and row 1's name follows the number "1".
        assertEquals(detail.getString(R.string.backlog_file_name), next(detail.findViewById(R.id.rv_files), detail.getString(R.string.backlog_order)));
        assertEquals("销售合同.pdf", next(detail.findViewById(R.id.rv_files), "1"));

        // This task offers all five operations and the person field, while add-sign-agree stays
        // hidden.
        for (int button : new int[]{R.id.btn_agree, R.id.btn_refuse, R.id.btn_transfer, R.id.btn_sign, R.id.btn_addRead, R.id.ll_approveUser}) {
            assertEquals(View.VISIBLE, detail.findViewById(button).getVisibility());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.btn_addSignAgree).getVisibility());
    }

    @Test
    public void agreedAndRefusedTasksLeaveTheListTheCountsAndTheBadge() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T100");
        TextView badge = main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tv_badge);
        // For this company the main badge starts at 2, the total of its open to-do items.
        await(() -> "2".equals(badge.getText().toString()));
        View groups = showToDoTab(main);
        BacklogActivity list = openList(groups, "采购申请", 0);
        BacklogDetailActivity detail = openDetail(list, "王晓明的采购申请");
        ((EditText) detail.findViewById(R.id.et_approveNote)).setText("同意采购");
        operate(detail, R.id.btn_agree);
        pullToRefresh(list);
        // After agreeing, the refreshed purchase list is empty.
        await(() -> rowCount(list) == 0);

        // Closing the list and switching away from the tab and back reloads both the groups and
        // the badge.
        list.finish();
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_home));
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_shoppingcart));
        await(() -> "1".equals(badge.getText().toString()));
        // A count follows a type's name only when the type still has items. The purchase type now
        // has none and the expense type has one.
        assertEquals(Arrays.asList("待我审批", "采购申请", "费用报销", "1", "销售合同", "抄送我的", "销售合同"), texts(groups));

        BacklogActivity expenses = openList(groups, "费用报销", 0);
        operate(openDetail(expenses, "李娜的费用报销"), R.id.btn_refuse);
        expenses.finish();
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_home));
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_shoppingcart));
        // With no items left the badge is hidden instead of showing zero.
        await(() -> badge.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("待我审批", "采购申请", "费用报销", "销售合同", "抄送我的", "销售合同"), texts(groups));
    }

    @Test
    public void transferSignAndCcAskForAPersonPickedFromTheDropDown() {
        ZGMainActivity main = signedInStart("13800000001", "abc12345", "T200");
        View groups = showToDoTab(main);
        BacklogDetailActivity detail = openDetail(openList(groups, "销售合同", 0), "宏达钢铁销售合同");
        // Tapped before anyone is picked, each person operation only shows the choose-user toast
        // and leaves the detail open.
        String choose = detail.getString(R.string.backlog_choose_user);
        for (int button : new int[]{R.id.btn_transfer, R.id.btn_sign, R.id.btn_addRead}) {
            click(detail.findViewById(button));
            assertEquals(choose, ShadowToast.getTextOfLatestToast());
        }

        // Picking from the drop-down fills the field with the chosen name and closes the popup.
        click(tapTarget(typePerson(detail, "李"), "李娜"));
        EditText person = detail.findViewById(R.id.et_approveUser);
        assertEquals("李娜", person.getText().toString());
        assertFalse(popup().isShowing());
        typePerson(detail, "李");
        // Editing the field to a name not in the list closes the drop-down and drops the pick, so
        // transfer asks for a person again.
        person.setText("李娜娜");
        await(() -> !popup().isShowing());
        // Reset so that the assert below reads a toast from this tap, not the identical toast left
        // by the earlier taps.
        ShadowToast.reset();
        click(detail.findViewById(R.id.btn_transfer));
        assertEquals(choose, ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        click(tapTarget(typePerson(detail, "李"), "李娜"));
        operate(detail, R.id.btn_transfer);
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_home));
        click(main.findViewById(com.basic.zhaogang.zgbasiccomponentproject.R.id.tab_shoppingcart));
        // The transferred task leaves this account's list, so the sales-contract count on the tab
        // drops from 11 to 10.
        await(() -> texts(groups).contains("10"));
    }

    @Test
    public void signAndCcKeepTheTaskAndRecordThePerson() {
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        BacklogDetailActivity detail = openDetail(list, "金桥物资销售合同");
        ((EditText) detail.findViewById(R.id.et_approveNote)).setText("请会签");
        click(tapTarget(typePerson(detail, "李"), "李娜"));
        // Sign keeps the task in the list, so the same title can be opened again after the
        // refresh.
        operate(detail, R.id.btn_sign);
        pullToRefresh(list);
        idleFor(1000);
        detail = openDetail(list, "金桥物资销售合同");
        // The history records the sign with the picked person and the note typed above.
        assertTrue(texts(detail.findViewById(R.id.rv_history)).containsAll(Arrays.asList("加签 李娜", "请会签")));

        click(tapTarget(typePerson(detail, "李"), "李娜"));
        // Add-read also keeps the task, and the detail can be reopened without a refresh.
        operate(detail, R.id.btn_addRead);
        detail = openDetail(list, "金桥物资销售合同");
        // The person just added as a reader is listed as unread.
        assertEquals("未读", next(detail.findViewById(R.id.rv_reads), "李娜"));
    }

    @Test
    public void attachmentsOpenInTheFileViewerAndSubTablesShowTheirRows() {
        BacklogDetailActivity detail = openDetail(openList("13800000001", "abc12345", "T200", "销售合同", 0), "南方金属销售合同");
        click(tapTarget(detail.findViewById(R.id.rv_files), detail.getString(R.string.backlog_file_name)));
        // Tapping the file-name heading starts nothing.
        assertNull(nextStarted());
        click(tapTarget(detail.findViewById(R.id.rv_files), "销售合同.pdf"));
        Intent viewer = nextStarted();
        assertEquals(BrowserFileActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a HeaderFeed whose target URL is the backend's download path and
        // whose title is the file name.
        HeaderFeed file = (HeaderFeed) viewer.getSerializableExtra("headerFeed");
        assertEquals(backend.baseUrl() + "download/sales-contract.pdf", file.getParam().getTargeturl());
        assertEquals("销售合同.pdf", file.getParam().getTitle().getTitle());

        // The view button in the sub-table list shows the sub-table pane with its name, its column
        // titles and its rows, with each row's cells in column order.
        click(tapTarget(detail.findViewById(R.id.rv_wftable), detail.getString(R.string.backlog_view)));
        await(() -> detail.findViewById(R.id.ll_child_table).getVisibility() == View.VISIBLE);
        assertEquals("合同明细", ((TextView) detail.findViewById(R.id.tv_child_table_name)).getText().toString());
        assertEquals(Arrays.asList("品名", "数量", "金额"), texts(detail.findViewById(R.id.rv_child_title)));
        assertEquals(Arrays.asList("热轧卷板", "100吨", "410,000.00", "冷轧卷板", "30吨", "150,000.00"), texts(detail.findViewById(R.id.rv_child_data)));

        // A row without values keeps none of the earlier table's.
        click(tapTarget(detail.findViewById(R.id.rv_wftable), detail.getString(R.string.backlog_view), 1));
        await(() -> "交货计划".equals(((TextView) detail.findViewById(R.id.tv_child_table_name)).getText().toString()));
        assertEquals(Arrays.asList("日期", "数量"), texts(detail.findViewById(R.id.rv_child_title)));
        assertEquals(Collections.emptyList(), texts(detail.findViewById(R.id.rv_child_data)));
    }

    @Test
    public void anUploadedPictureGoesWithTheApprovalAndOpensInTheBrowser() throws IOException {
        BacklogActivity list = openList("13800000001", "abc12345", "T200", "销售合同", 0);
        BacklogDetailActivity detail = openDetail(list, "瑞丰五金销售合同");
        click(detail.findViewById(R.id.btn_upload));
        Intent picker = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is asked for a single image.
        assertEquals(MultiImageSelectorActivity.MODE_SINGLE, picker.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, -1));
        File scan = new File(detail.getCacheDir(), "scan.jpg");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Writes a real 60 by 40 JPEG to the cache so the bytes served later can be compared with
        // the bytes written.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        byte[] content = picture.toByteArray();
        Files.write(scan.toPath(), content);
        // Delivers the picker's result straight to the detail, as if the picker had returned this
        // file path.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(scan.getPath()))));
        View uploaded = detail.findViewById(R.id.rv_temp_files);
        await(() -> texts(uploaded).contains("scan.jpg"));
        // The upload list numbers its files from 1.
        assertEquals("scan.jpg", next(uploaded, "1"));

        click(tapTarget(typePerson(detail, "李"), "李娜"));
        // The upload is sent together with the sign operation. Afterwards the reopened detail
        // lists it among the task's files.
        operate(detail, R.id.btn_sign);
        detail = openDetail(list, "瑞丰五金销售合同");
        click(tapTarget(detail.findViewById(R.id.rv_files), "scan.jpg"));
        Intent browser = nextStarted();
        // An image opens in BrowserActivity, not in the file viewer used for the PDF.
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("scan.jpg", browser.getStringExtra(BrowserActivity.PARAM_TITLE));
        String url = browser.getStringExtra(BaseWebViewFragment.PARAM_URL);
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Reads the served URL byte by byte. Equal arrays show that the backend stored the upload
        // and returns it unchanged.
        try (InputStream in = new URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(content, served.toByteArray());
    }
}
