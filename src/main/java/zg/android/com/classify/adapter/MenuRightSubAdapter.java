/*
 * Binds child MenuTreeDto items as cells with an icon loaded by Glide from getMnuAppIcon and the
 * item's name underneath.
 */
package zg.android.com.classify.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.bean.MenuTreeDto;

public class MenuRightSubAdapter extends BaseQuickAdapter<MenuTreeDto, BaseViewHolder> {
    private Context context;
    public MenuRightSubAdapter(Context context, int layoutResId, @Nullable List<MenuTreeDto> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MenuTreeDto item) {
        ImageView c_imgicon = helper.getView(R.id.c_imgicon);
        TextView txt_right_name = helper.getView(R.id.txt_right_name);
        // Uses the base adapter's mContext, not the constructor's context field. The function_zw
        // placeholder shows while the icon loads, and Glide replaces any earlier load into the
        // recycled ImageView.
        Glide.with(mContext).load(item.getMnuAppIcon()).placeholder(R.mipmap.function_zw).into(c_imgicon);
        txt_right_name.setText(item.getName());
    }
}
