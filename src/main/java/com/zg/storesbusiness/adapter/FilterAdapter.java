/*
 * Shows a list of FilterBean entries as tappable chips inflated from filter_list_item. Each chip
 * is styled by its selected flag, and taps go to an OnItemClick listener together with the row
 * position. The list given to the constructor is kept by reference, so addAll and clear change the
 * caller's list as well. Each of them, like setShowMore, triggers a full rebind. When type is 1 or
 * 2, the last entry is not drawn as a filter but as an expand or collapse control whose label and
 * arrow follow isShowMore.
 */
package com.zg.storesbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.bean.FilterBean;
import com.elririx.zguicomponent.view.recyclerview.OnItemClick;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument. getItemCount treats a null list as empty, but addAll
     * and clear dereference it, so they need a non-null list.
     */
    private List<FilterBean> listBean = new ArrayList<FilterBean>();
    private Context mContext;
    private OnItemClick onItemClickListener;
    /**
     * Only the values 1 and 2 turn the last row into the expand/collapse control; any other value
     * draws that row like the rest.
     */
    private int type=0;
    private int oldDataSize=0;
    private int currentDataSize=0;
    /**
     * Starts true, so a type 1 or 2 list first shows its last row as the 收起 control with the up
     * arrow until setShowMore(false) is called.
     */
    private boolean isShowMore = true;

    public int getOldDataSize() {
        return oldDataSize;
    }

    public void setOldDataSize(int oldDataSize) {
        this.oldDataSize = oldDataSize;
    }

    public int getCurrentDataSize() {
        return currentDataSize;
    }

    public void setCurrentDataSize(int currentDataSize) {
        this.currentDataSize = currentDataSize;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * Calls notifyDataSetChanged so the control row is rebound with the new label; the entries in
     * the list are left untouched.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy, so later addAll and clear calls act on the
     * caller's list.
     */
    public FilterAdapter(Context mContext,List<FilterBean> list,int type) {
        this.mContext = mContext;
        this.listBean = list;
        this.type = type;
        notifyDataSetChanged();
    }
    public void addAll(List<FilterBean> list){
        this.listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips the whole block, so that row keeps the text, background and click
        // listener of whatever item the recycled view showed before.
        FilterBean mBean = listBean.get(position);
        if (mBean != null) {
            ((ViewHolder) holder).tv_name.setText(mBean.getName());
            // Selected entries get the bordered background with a contrasting text color, others
            // the gray background with dark text. The control row below overrides both.
            if (mBean.isSelected()) {
                ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.border_radius_blue_bg);
                ((ViewHolder) holder).tv_name.setTextColor(0xff719bef);
            } else {
                ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.radius_gray_bg);
                ((ViewHolder) holder).tv_name.setTextColor(0xff333333);
            }
            // 类型1、2的最后一项作为展开/收起按钮
            if (position == listBean.size()-1) {
                // For types 1 and 2 the last entry's own name and selection state are discarded:
                // the row is forced to the unselected style and relabelled, with im_more visible
                // in both states. For other types im_more on the last row is not touched here, so
                // it keeps the visibility it had from the layout or from the row it was recycled
                // from.
                if (type==1||type==2) {
                    ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.radius_gray_bg);
                    ((ViewHolder) holder).tv_name.setTextColor(0xff333333);
                    if (isShowMore){
                        ((ViewHolder) holder).tv_name.setText("收起");
                        ((ViewHolder) holder).im_more.setImageResource(R.mipmap.up_icon);
                        ((ViewHolder) holder).im_more.setVisibility(View.VISIBLE);
                    }else{
                        ((ViewHolder) holder).tv_name.setText("展开");
                        ((ViewHolder) holder).im_more.setImageResource(R.mipmap.down_icon);
                        ((ViewHolder) holder).im_more.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((ViewHolder) holder).im_more.setVisibility(View.GONE);
            }
            ((ViewHolder)holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(onItemClickListener!=null){
                        // position is the index captured at bind time. Every change made through
                        // this adapter calls notifyDataSetChanged, so rows are rebound and get a
                        // fresh handler after each change.
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }
    /**
     * Overrides the RecyclerAdapter setter and keeps the listener in this class; passing null
     * makes taps do nothing because of the check in onClick.
     */
    @Override
    public void setOnItemClickListener(OnItemClick listener) {
        this.onItemClickListener = listener;
    }



    /**
     * Looks up the four child views once per inflated row so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        RelativeLayout rl_info;
        ImageView im_more;
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item =  view.findViewById(R.id.ll_item);
            rl_info =  view.findViewById(R.id.rl_info);
            im_more =  view.findViewById(R.id.im_more);
        }
    }
}
