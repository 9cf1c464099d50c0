package com.android.zg.homebusiness.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.bean.ToDoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页 Adapter
 */
public class HomeAdapter extends BaseQuickAdapter<ToDoBean, BaseViewHolder> {
    private Context context;

    public HomeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ToDoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The number goes into tv_num while tv_name takes the name. Both are re-set on every bind,
        // so recycled rows never keep a previous item's text.
        helper.setText(R.id.tv_num,item.getNum());
    }
}
