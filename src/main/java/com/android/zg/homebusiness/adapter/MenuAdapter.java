/*
 * Shows the "all applications" management list as sections. Each top-level MenuTreeDto in
 * allTagList is a header, and its child menus are rows shown only while the parent's open flag is
 * set. Headers reflect the open state through icon, divider, spacer and background. Rows show a
 * checked or unchecked mark from each child's select flag. Taps on a header or row are passed to
 * OnItemClickListener. The adapter never changes open or select itself, so the listener's owner
 * must update the beans and refresh.
 */
package com.android.zg.homebusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zg.menuselect.R;
import com.android.zg.menuselect.adapter.HeaderHolder;
import com.android.zg.menuselect.adapter.SectionedRecyclerViewAdapter;
import com.android.zg.menuselect.adapter.SubHolder;
import com.android.zg.menuselect.utils.HotelUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zg.android.com.classify.bean.MenuTreeDto;

/**
 * <p>
 * 首页中管理应用Adapter
 */
public class MenuAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, SubHolder, RecyclerView.ViewHolder> {

    /**
     * Stays null until setData is called. getSectionCount treats a null or empty list as zero
     * sections, so nothing else reads it before then.
     */
    public ArrayList<MenuTreeDto> allTagList;   //总数据
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Replaces the whole data set and redraws everything. Callers also use this after toggling
     * open or select flags.
     */
    public void setData(ArrayList<MenuTreeDto> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    public MenuAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        // Gives one section per top-level menu. For example, a list of 4 menus gives 4 headers.
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A closed section shows no items. An open one shows all its children, section 0 included,
        // and an empty or missing child list always gives 0. For example, open with 3 children
        // gives 3, closed gives 0.
        if (HotelUtils.isEmpty(allTagList.get(section).getChildMenuList())) {
            return 0;
        }
        int count = allTagList.get(section).getChildMenuList().size();
        if (count >= 1 && !allTagList.get(section).isOpen()) {
            count = 0;
        }
        if (section == 0 && allTagList.get(section).isOpen()) {
            count = allTagList.get(section).getChildMenuList().size();
        }
        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the null footer holder at 337 is never requested.
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.menu_title_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected SubHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.munu_sub_item, parent, false);
        return new SubHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        /**
         * 全部应用区域点击事件处理
         */
        holder.ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClick must have been called before a header is tapped, because the
                // listener field is read only at click time.
                onItemClickListener.onItemClick(section);
            }
        });

        holder.titleView.setText(allTagList.get(section).getName());
        // Open sections show the fold icon, divider and white spacer and use the top-rounded
        // background. Closed ones show the unfold icon, hide both views and use the fully rounded
        // background.
        holder.openView.setImageResource(allTagList.get(section).isOpen() ? R.mipmap.apply_set_fold : R.mipmap.apply_set_unfold);
        holder.ll_line.setVisibility(allTagList.get(section).isOpen() ? View.VISIBLE : View.GONE);
        holder.vw_white_space.setVisibility(allTagList.get(section).isOpen() ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(allTagList.get(section).getMnuAppIcon()).
                placeholder(R.mipmap.home_function_zw).
                into(holder.iconMenu); //设置图片
        holder.rl_menu_bg.setBackgroundResource(allTagList.get(section).isOpen() ? R.drawable.bg_white_top_circle4 : R.drawable.bg_white_circle4);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, final int section) {

    }

    @Override
    protected void onBindItemViewHolder(SubHolder holder, final int section, final int position) {
        holder.descView.setText(allTagList.get(section).getChildMenuList().get(position).getName());// 子标签名称
        // Child rows use the parent section's app icon, not an icon of their own.
        Glide.with(mContext).load(allTagList.get(section).getMnuAppIcon()).into(holder.ivSubicon);

        // The check mark shows only the child's select flag. Toggling happens outside the adapter.
        if (allTagList.get(section).getChildMenuList().get(position).isSelect()) { // 子标签选中状态
            holder.iv_check.setImageResource(R.mipmap.apply_set_choose);
        } else {
            holder.iv_check.setImageResource(R.mipmap.apply_set_unchoose);
        }

        // Only the last child of a section shows the bottom divider. With 3 children that is
        // position 2.
        if(position == allTagList.get(section).getChildMenuList().size()-1){
            holder.vw_sub_line.setVisibility(View.VISIBLE);
        }else {
            holder.vw_sub_line.setVisibility(View.GONE);
        }


        holder.rl_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed on is the index within the section's child list, not the
                // adapter position.
                onItemClickListener.onItemChildClick(section, position);
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    /**
     * onItemClick receives a section index for header taps. onItemChildClick receives a section
     * and child index for row taps.
     */
    public interface OnItemClickListener {

        void onItemClick(int section);

        void onItemChildClick(int section, int position);
    }

    /**
     * Sets the single listener, replacing any earlier one. The header and row clicks above need
     * it.
     */
    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
