/*
 * Binds each TenantDTO to a row whose company-name text shows the tenant name, colored by the
 * item's selection flag.
 */
package elririx.com.mybusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zg.com.android.login.bean.TenantDTO;

import elririx.com.mybusiness.R;

/**
 * 公司列表适配器。
 */

public class MyCompanyAdapter extends BaseQuickAdapter<TenantDTO, BaseViewHolder> {
    private Context context;

    public MyCompanyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TenantDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantDTO item) {
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        tv_company_name.setText(item.getName());
        // The color is chosen again on every bind from isSelect, so a changed flag shows only
        // after the adapter redraws that row; #658BD6 marks the selected company and #333333 marks
        // all others.
        if (item.isSelect()) {
            tv_company_name.setTextColor(Color.parseColor("#658BD6"));
        } else {
            tv_company_name.setTextColor(Color.parseColor("#333333"));
        }

    }
}
