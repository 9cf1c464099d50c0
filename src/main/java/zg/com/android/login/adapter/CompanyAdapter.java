/*
 * Binds a list of TenantDTO items to BaseQuickAdapter rows. Each row shows the tenant's name, and
 * its text color depends on the item's select flag, so changing the selection means updating the
 * flags and refreshing the adapter.
 */
package zg.com.android.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zg.com.android.login.R;
import zg.com.android.login.bean.TenantDTO;

public class CompanyAdapter extends BaseQuickAdapter<TenantDTO, BaseViewHolder> {

    private Context context;

    public CompanyAdapter(Context context, @LayoutRes int layoutResId,@Nullable List<TenantDTO> data) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Called for each bound row. The color is set in both branches because a recycled row would
     * otherwise keep the color of the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, TenantDTO item) {
        TextView tv_company_name = helper.getView(R.id.tv_company_name);

        tv_company_name.setText(item.getName());

        if(item.isSelect()){
            tv_company_name.setTextColor(Color.parseColor("#658BD6"));

        }else{
            tv_company_name.setTextColor(Color.parseColor("#333333"));
        }


    }
}
