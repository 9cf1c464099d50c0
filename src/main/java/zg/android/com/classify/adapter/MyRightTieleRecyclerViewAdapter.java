/*
 * Binds each category to a row showing its name above a nested three-column grid of its sub-items.
 * BaseQuickAdapter inflates rows from the layout id given to the constructor and calls convert for
 * every row it shows; convert then fills the title and builds the inner grid from the category's
 * list.
 */
package zg.android.com.classify.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.model.RightTypeBean;

public class MyRightTieleRecyclerViewAdapter extends BaseQuickAdapter<RightTypeBean.DataBean, BaseViewHolder> {
    private Context context;
    public MyRightTieleRecyclerViewAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RightTypeBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RightTypeBean.DataBean item) {
        TextView mTextViewTitle = helper.getView(R.id.txt_right_title);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview_title);
        mTextViewTitle.setText(item.getName());
        List<RightTypeBean.DataBean.ListBean> listBeans = item.getList();
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row drops
        // the grid of its previous category.
        MyRightRecyclerViewAdapter adapter = new MyRightRecyclerViewAdapter(mContext,listBeans);
        // The span count is 3, so sub-items fill rows of three cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }
}
