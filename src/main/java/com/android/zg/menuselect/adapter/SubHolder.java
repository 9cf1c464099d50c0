/*
 * Caches the views of a sub-item row for a RecyclerView adapter. Each public field is bound once
 * by ID in initView, which the constructor calls right after super(itemView). A field stays null
 * if the row layout lacks its ID.
 */
package com.android.zg.menuselect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zg.menuselect.R;

public class SubHolder extends RecyclerView.ViewHolder {
    public TextView descView;
    public ImageView iv_check;
    public RelativeLayout rl_desc;
    public ImageView ivSubicon;
    public View vw_sub_line;

    public  SubHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        descView = itemView.findViewById(R.id.tv_desc);
        iv_check = itemView.findViewById(R.id.iv_check);
        rl_desc = itemView.findViewById(R.id.rl_desc);
        ivSubicon = itemView.findViewById(R.id.iv_icon);
        vw_sub_line = itemView.findViewById(R.id.vw_sub_line);

    }
}
