/*
 * Binds one fund-occupation record per row of a BaseQuickAdapter list: a department name, four
 * amounts, an expand arrow and a collapsible detail area. Each amount's text is formatted from its
 * raw field, while its colour comes from parsing that same raw field again, so text and colour are
 * decided separately. Whether the row is expanded depends only on item.isShowMore at bind time.
 * Taps on the arrow and on the total go to the adapter's child-click listener, and row backgrounds
 * alternate by layout position.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.Util;

import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.FinFundOccupyOutDto;

public class ReportNewAdapter extends BaseQuickAdapter<FinFundOccupyOutDto, BaseViewHolder> {


    private Context context;

    /**
     * layoutResId must name a layout that contains every view id looked up in convert; data may be
     * null, as its annotation allows.
     */
    public ReportNewAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FinFundOccupyOutDto> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FinFundOccupyOutDto item) {
        helper.setText(R.id.tv_name, item.getDeptName());

        // Util.getAmountStr receives "-" as its second argument before parseNumber formats the
        // result; the colour checks below read the raw field again instead of this text.
        final String fundOccupation = BigDecimalUtil.parseNumber(Util.getAmountStr(item.getFundOccupation(), "-"));
        final String paidAcceptance = BigDecimalUtil.parseNumber(Util.getAmountStr(item.getPaidAcceptance(), "-"));
        final String creditOccupation = BigDecimalUtil.parseNumber(Util.getAmountStr(item.getCreditOccupation(), "-"));
        final String totalOccupation = BigDecimalUtil.parseNumber(Util.getAmountStr(item.getTotalOccupation(), "-"));

        TextView tv_fund_money = helper.getView(R.id.tv_fund_money);
        TextView tv_fund_more = helper.getView(R.id.tv_fund_more);
        TextView tv_quota_money = helper.getView(R.id.tv_quota_money);
        TextView tv_total_money = helper.getView(R.id.tv_total_money);
        ImageView iv_rrow = helper.getView(R.id.iv_rrow);
        LinearLayout ll_more = helper.getView(R.id.ll_more);

        tv_fund_money.setText(fundOccupation);
        // A strictly negative value such as -3.5 gets the alert colour, while 0 and positive
        // values get the normal colour. Both branches set a colour so a recycled row never keeps
        // the previous item's colour.
        if (Util.parseDoubleDefault(item.getFundOccupation(), 0) < 0) {
            tv_fund_money.setTextColor(Color.parseColor("#FB0217"));
        } else {
            tv_fund_money.setTextColor(Color.parseColor("#333333"));
        }

        tv_fund_more.setText(paidAcceptance);

        if (Util.parseDoubleDefault(item.getPaidAcceptance(), 0) < 0) {
            tv_fund_more.setTextColor(Color.parseColor("#FB0217"));
        } else {
            tv_fund_more.setTextColor(Color.parseColor("#333333"));
        }
        // Both branches set the arrow icon and the detail visibility, and each setVisibility is
        // repeated to VdsAgent with the same value, so keep the two calls in step.
        if (item.isShowMore()) {
            iv_rrow.setImageResource(R.mipmap.black_up_icon);
            ll_more.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_more, View.VISIBLE);
        }else {
            iv_rrow.setImageResource(R.mipmap.black_down_icon);
            ll_more.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_more, View.GONE);
        }
        // Registering these ids sends taps on the arrow and on the total to the adapter's
        // child-click listener, together with this row's position.
        helper.addOnClickListener(R.id.iv_rrow);
        helper.addOnClickListener(R.id.tv_total_money);
        tv_quota_money.setText(creditOccupation);
        if (Util.parseDoubleDefault(item.getCreditOccupation(), 0) < 0) {
            tv_quota_money.setTextColor(Color.parseColor("#FB0217"));
        } else {
            tv_quota_money.setTextColor(Color.parseColor("#333333"));
        }
        tv_total_money.setText(totalOccupation);
        if (Util.parseDoubleDefault(item.getTotalOccupation(), 0) < 0) {
            tv_total_money.setTextColor(Color.parseColor("#FB0217"));
        } else {
            tv_total_money.setTextColor(Color.parseColor("#333333"));
        }
        /**
         * 这段是用来设置listview 单双行的背景色
         */
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // getLayoutPosition drives the stripes, so positions 0, 2 and 4 get #FFFFFF and positions
        // 1, 3 and 5 get #FAFAFA.
        if (helper.getLayoutPosition() % 2 == 0) {
            ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
    }
}
