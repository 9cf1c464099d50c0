/*
 * Caches the views of a header row so a RecyclerView adapter can set them without repeated
 * lookups. The constructor calls initView once, right after super(itemView), and initView binds
 * each public field by ID from the row layout. Adapters then read and write the fields directly.
 * findViewById returns null for any ID the inflated layout lacks, so such a field stays null.
 */
package com.android.zg.menuselect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zg.menuselect.R;

public class HeaderHolder extends RecyclerView.ViewHolder {

    public HeaderHolder(View itemView) {
        super(itemView);
        initView();
    }
    public TextView titleView;
    public ImageView openView;
    public LinearLayout ll_title;
    public ImageView iconMenu;
    public View vw_line;
    public LinearLayout ll_line;
    public RelativeLayout rl_menu_bg;
    public View vw_white_space;
    private void initView() {
        titleView = itemView.findViewById(R.id.tv_title);
        openView = itemView.findViewById(R.id.tv_open);
        ll_title = itemView.findViewById(R.id.ll_title);
        iconMenu = itemView.findViewById(R.id.icon);
        vw_line = itemView.findViewById(R.id.vw_line);
        vw_white_space = itemView.findViewById(R.id.vw_white_space);
        ll_line = itemView.findViewById(R.id.ll_line);
        rl_menu_bg = itemView.findViewById(R.id.rl_menu_bg);
    }

}
