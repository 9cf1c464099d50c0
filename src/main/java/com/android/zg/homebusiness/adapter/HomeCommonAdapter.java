/*
 * Shows common home items as tiles with the menu name and an icon. The icon is loaded from a URL
 * with Glide when the bean has one, and otherwise comes from a local drawable resource id held in
 * the bean.
 */
package com.android.zg.homebusiness.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.zg.homebusiness.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elririx.zgbase.util.StringUtils;

import java.util.List;

import zg.android.com.classify.bean.MenuBean;

/**
 * <p>
 * 首页 常用事项Adapter
 */
public class HomeCommonAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    private Context context;

    public HomeCommonAdapter(Context context, int layoutResId, @Nullable List<MenuBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_common_name, item.getMenuName());
        ImageView imageView = helper.getView(R.id.iv_common);
        // An empty icon string picks the bundled resource from getIconId instead of a network
        // load. The bean must then carry a valid resource id.
        if (StringUtils.isEmpty(item.getIcon())) {
            imageView.setImageResource(item.getIconId());
        } else {
            Glide.with(context).load(item.getIcon()).into(imageView); //设置图片
        }
    }
}
