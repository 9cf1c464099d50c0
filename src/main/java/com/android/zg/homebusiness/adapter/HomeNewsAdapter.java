/*
 * Binds NewsBean items to home news rows, setting a title and a digest. The title is built as a
 * SpannableString whose first character is replaced by a top-news image. Each row gets this icon,
 * since nothing in the item is checked before the span is added.
 */
package com.android.zg.homebusiness.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.bean.NewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * 首页 新品榜 Adapter
 */

public class HomeNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private Context context;

    public HomeNewsAdapter(Context context, int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // Views are looked up by id on each bind, but only the title and content views are given
        // values here.
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_publisher = helper.getView(R.id.tv_publisher);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_comments_num = helper.getView(R.id.tv_comment_num);
        // The leading space reserves character 0 for the top-news icon. The span covers exactly
        // [0,1), so the title text starts at index 1.
        SpannableString spannableString = new SpannableString(" " + item.getTitle());
        // 置顶新闻标识
        ImageSpan imageSpan = new ImageSpan(context, R.mipmap.news_top, ImageSpan.ALIGN_BASELINE);
        // Exclusive-exclusive flags keep the span from growing over text inserted at either edge.
        // The icon is drawn aligned to the text baseline.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
        // The digest fills the body line under the title with no span or formatting.
        tv_content.setText(item.getDigest());

    }
}
