/*
 * Binds each MenuTreeDto as a left-menu row that shows its name, styled as selected or unselected
 * by its isClick flag. Selection lives in the items, so a caller flips isClick and refreshes the
 * adapter to restyle rows.
 */
package zg.android.com.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.bean.MenuTreeDto;

public class MenuLeftAdapter extends BaseQuickAdapter<MenuTreeDto, BaseViewHolder> {
    private Context context;
    public MenuLeftAdapter(Context context, int layoutResId, @Nullable List<MenuTreeDto> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MenuTreeDto item) {
        // Looked up as a plain View, so the row layout may use any view type for R.id.liner.
        View mLinearLayout = helper.getView(R.id.liner);
        TextView mTextViewName = helper.getView(R.id.txt_left_name);
        View mViewTag = helper.getView(R.id.vw_tag);
        mTextViewName.setText(item.getName());
        // Both branches set the background, the text colour and the tag visibility. Recycled rows
        // would otherwise keep the previous item's styling. Selected rows get a white background
        // and a visible tag; other rows get a grey background and a GONE tag.
        if (item.isClick()) {
            mLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTextViewName.setTextColor(Color.parseColor("#333333"));
            mViewTag.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent, in both branches.
            VdsAgent.onSetViewVisibility(mViewTag, View.VISIBLE);
        } else {
            mLinearLayout.setBackgroundColor(Color.parseColor("#F6F6F6"));
            mTextViewName.setTextColor(Color.parseColor("#666666"));
            mViewTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mViewTag, View.GONE);
        }
    }
}
