/*
 * Binds each MenuTreeDto of the home function grid to a name label and an icon. Glide loads the
 * icon from the menu's app icon URL, centre-cropped to the image view.
 */
package com.android.zg.homebusiness.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.zg.homebusiness.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zg.android.com.classify.bean.MenuTreeDto;

public class HomeMenuAdapter extends BaseQuickAdapter<MenuTreeDto, BaseViewHolder> {

    private Context context;

    public HomeMenuAdapter(Context context, int layoutResId, @Nullable List<MenuTreeDto> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTreeDto item) {
        helper.setText(R.id.tv_menu_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_menu_icon);
        // The home_function_zw placeholder fills the view while the remote icon loads, so recycled
        // cells don't flash the previous item's icon.
        Glide.with(context).load(item.getMnuAppIcon()).centerCrop().
                placeholder(R.mipmap.home_function_zw).into(imageView); //设置图片
    }
}
