/*
 * Shows the user's common menu entries as icon tiles that can be dragged to reorder and tapped to
 * open. convert binds each MenuTreeDto's name and icon and attaches a click handler. A native item
 * with page key 20 opens the stores list. Any other native item opens the backlog page with its
 * key and title. Every non-native item opens its URL in BrowserActivity. When an item is moved,
 * onItemMove reorders menuList and saves the whole list as JSON in shared preferences. The key is
 * per company code, so the saved order can be restored for each tenant.
 */
package com.android.zg.homebusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.android.zg.homebusiness.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zg.zghybridcomponent.activity.BrowserActivity;

import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.android.com.channel.helper.OnItemMoveListener;
import zg.android.com.classify.bean.MenuTreeDto;

/**
 * <p>
 * 首页 常用 移动 Adapter
 */

public class HomeComDragAdapter extends BaseQuickAdapter<MenuTreeDto, BaseViewHolder> implements OnItemMoveListener {

    private Context context;
    /**
     * Holds the list reference given to the constructor or to setNewData. onItemMove reorders this
     * list and serializes it.
     */
    private List<MenuTreeDto> menuList;

    public HomeComDragAdapter(Context context, int layoutResId, @Nullable List<MenuTreeDto> data) {
        super(layoutResId, data);
        this.context = context;
        // Keeps the list handed to the base adapter, so drag moves and binding work on the same
        // entries.
        menuList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTreeDto item) {
        helper.setText(R.id.tv_common_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_common);
        Glide.with(context).load(item.getMnuAppIcon()).placeholder(R.mipmap.function_zw).
                into(imageView); //设置图片

        LinearLayout ll_common = helper.getView(R.id.ll_common);
        ll_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlType = item.getUrlType();
                String h5Url = item.getUrl();
                String pageKey = item.getPageKey();
                String name = item.getName();
                // 根据 urltype 区分 ， native 跳到 待办原生页面， 其他跳 H5 首页
                if ("native".equals(urlType)) {
                    // Page key 20 goes to the stores list and passes only the type. Every other
                    // native key goes to the backlog page, which also gets the menu name as its
                    // title.
                    if (pageKey.equals("20")) {
                        ElririxRoute<Object> zhaoRoute = new ElririxRoute<>(null);
                        HashMap<String, String> param = new HashMap<>();
                        param.put("type", pageKey);
                        zhaoRoute.startActivity((Activity) context, "/stores/StoresListActivit", param);
                    } else {
                        ElririxRoute<Object> zhaoRoute = new ElririxRoute<>(null);
                        HashMap<String, String> param = new HashMap<>();
                        param.put("type", pageKey);
                        param.put("title", name);
                        zhaoRoute.startActivity((Activity) context, "/backlog/BacklogActivity", param);
                    }


                } else {
                    // A non-native item, including one whose urlType is null, opens the item's URL
                    // in the in-app browser under the param_url extra.
                    Intent intent = new Intent((Activity) context, BrowserActivity.class);
                    intent.putExtra("param_url", h5Url);
                    context.startActivity(intent);
                }
            }
        });

    }


    /**
     * Re-points menuList at the new data so later drags reorder and save the list now on screen
     * rather than a stale one.
     */
    @Override
    public void setNewData(@Nullable List<MenuTreeDto> data) {
        super.setNewData(data);
        menuList = data;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // A move is a remove followed by an insert at the target index. For example, [A,B,C]
        // moving 0 to 2 gives [B,C] and then [B,C,A].
        MenuTreeDto item = menuList.get(fromPosition);
        menuList.remove(fromPosition);
        menuList.add(toPosition, item);

        // Each static get or put on SharedPreferencesHelper comes after a getInstance(context)
        // call.
        SharedPreferencesHelper.getInstance(context);
        String tenatCode = (String) SharedPreferencesHelper.get("companyCode", "");
        // Appending the company code to commonMenu gives each company its own saved order. With
        // code X the key is commonMenuX, and with an empty code it is just commonMenu.
        String tenatCodeMenu = "commonMenu" + tenatCode;
        String spMenu = new Gson().toJson(menuList);
        SharedPreferencesHelper.getInstance(context);
        SharedPreferencesHelper.put(tenatCodeMenu, spMenu);
        // Notified only after the list is reordered and saved, so the RecyclerView animates a move
        // that already matches the data.
        notifyItemMoved(fromPosition, toPosition);
    }
}
