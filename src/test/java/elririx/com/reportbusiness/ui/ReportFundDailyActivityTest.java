/*
 * Checks the fund daily report. It opens on its latest day and shows that day's fund, quota and
 * combined totals with a notice line. Department rows show negatives in their own colour and
 * expand on a tap. The title's right view opens ReportNoticeDialog. Picking a date in the date
 * dialog reloads rows, totals and notice for that day.
 */
package elririx.com.reportbusiness.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elririx.zgbase.view.TitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.ReportTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportFundDailyActivityTest extends ReportTest {

    @Test
    public void latestDayWithTotalsRedNegativesExpandingRowsNoticeAndAPickedDate() {
        ReportFundDailyActivity fund = openReport("资金占用日报");
        RecyclerView list = fund.findViewById(R.id.recyclerView_fund);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("以下数据截止 2026-12-01", text(fund, R.id.tv_notice_day));
        // The expected totals agree: 3,170,000.50 + 450,000.00 = 3,620,000.50.
        assertEquals("3,170,000.50", text(fund, R.id.tv_fund_total));
        assertEquals("450,000.00", text(fund, R.id.tv_quota_total));
        assertEquals("3,620,000.50", text(fund, R.id.tv_money_total));
        assertEquals("其中含已支付未到期承兑 ¥800000", text(fund, R.id.tv_notice_more));

        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("销售二部", text(second, R.id.tv_name));
        assertEquals("-80,000.00", text(second, R.id.tv_fund_money));
        // The negative amount -80,000.00 is expected in this text colour.
        assertEquals(0xFFFB0217, ((TextView) second.findViewById(R.id.tv_fund_money)).getCurrentTextColor());
        assertEquals(View.GONE, second.findViewById(R.id.ll_more).getVisibility());
        click(second.findViewById(R.id.iv_rrow));
        // The row at position 1 is looked up again after the click, since RecyclerView may bind it
        // to another view.
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_more).getVisibility());

        click(((TitleView) fund.findViewById(R.id.title)).getRightTitleView());
        // The notice is a platform android.app.DialogFragment, so it is found through
        // getFragmentManager and not through a support manager.
        DialogFragment notice = (DialogFragment) fund.getFragmentManager().findFragmentByTag("ReportNoticeDialog");
        assertTrue(notice.getDialog().isShowing());
        notice.dismiss();

        click(fund.findViewById(R.id.ll_date_picker));
        // DatePicker months count from 0, so month 10 in the next line is November, giving
        // 2026-11-30.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(com.elririx.zguicomponent.R.id.dp_time_date)).updateDate(2026, 10, 30);
        click(picker.findViewById(com.elririx.zguicomponent.R.id.tv_time_confirm));
        // The picked day reloads the list to 2 rows, and both the picker label and the notice day
        // follow the new date.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2026-11-30", text(fund, R.id.tv_date_picker));
        assertEquals("以下数据截止 2026-11-30", text(fund, R.id.tv_notice_day));
        assertEquals("1,500,000.00", text(fund, R.id.tv_fund_total));
    }
}
