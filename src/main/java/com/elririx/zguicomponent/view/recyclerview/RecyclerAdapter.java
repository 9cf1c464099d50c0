/*
 * Adapter base that stores one item-click listener for subclasses to call. Setting a new listener
 * replaces the previous one.
 */
package com.elririx.zguicomponent.view.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 适配器基类，带条目点击监听 OnItemClick（子类在条目点击时调用）
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
