/*
 * Renders one report menu entry per ReportMenuBean as an icon and a title, for the nested lists
 * that ReportFormAdapter creates inside each menu group.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.ReportMenuBean;

public class ReportFormChildAdapter extends BaseQuickAdapter<ReportMenuBean, BaseViewHolder> {
    private Context context;

    /**
     * The list may be null, as the annotation allows; the context is kept for Glide.
     */
    public ReportFormChildAdapter(Context context, int layoutResId, @Nullable List<ReportMenuBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ReportMenuBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        RelativeLayout view = helper.getView(R.id.rl_fund_day);
        // Glide loads getIconUrl into iv_icon, center-cropped, and shows R.mipmap.icon_fund until
        // the image arrives.
        Glide.with(context).load(item.getIconUrl()).centerCrop().placeholder(R.mipmap.icon_fund).into(iv_icon);
    }
}
