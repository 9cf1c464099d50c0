/*
 * Renders each ApproveUserBean as one text line whose colour marks whether the entry is selected.
 * It uses the BaseQuickAdapter pattern, where the library inflates the given layout and calls
 * convert for each item.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.ApproveUserBean;

public class ApproveUserAdapter  extends BaseQuickAdapter<ApproveUserBean, BaseViewHolder> {
    private Context context;
    public ApproveUserAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ApproveUserBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveUserBean item) {
        TextView tv_company_name= helper.getView(R.id.tv_company_name);
        tv_company_name.setText(item.getValue());
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if(item.isSelect()){
            tv_company_name.setTextColor(Color.parseColor("#658BD6"));
        }else{
            tv_company_name.setTextColor(Color.parseColor("#333333"));
        }
    }
}
