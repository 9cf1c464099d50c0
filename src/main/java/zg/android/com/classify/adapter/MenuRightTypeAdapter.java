/*
 * Binds each top-level MenuTreeDto as a titled section holding a nested three-column grid of its
 * child menus, drawn by MenuRightSubAdapter. Tapping a child routes by its urlType. "native" opens
 * a page through ElririxRoute: the stores list when pageKey is "20", otherwise the backlog page
 * with the name as title. Any other urlType opens BrowserActivity with the child's url.
 */
package zg.android.com.classify.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.zghybridcomponent.activity.BrowserActivity;

import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.android.com.classify.R;
import zg.android.com.classify.bean.MenuTreeDto;

public class MenuRightTypeAdapter extends BaseQuickAdapter<MenuTreeDto, BaseViewHolder> {

    private Context context;
    public MenuRightTypeAdapter(Context context, int layoutResId, @Nullable List<MenuTreeDto> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MenuTreeDto item) {
        TextView mTextViewTitle = helper.getView(R.id.txt_right_title);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview_title);
        mTextViewTitle.setText(item.getName());
        // Final so the click listener below reads this same list; the clicked position indexes
        // into it.
        final List<MenuTreeDto> subBeanList = item.getChildMenuList();
        // A new sub-adapter and layout manager are created on every bind, so a recycled section
        // shows only the current item's children.
        MenuRightSubAdapter rightSubAdapter = new MenuRightSubAdapter(mContext, R.layout.shop_right_recyclerview_item, subBeanList);
        // Span count 3: for example, seven children fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(rightSubAdapter);
        rightSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuTreeDto menuTreeDto = subBeanList.get(position);
                String urlType = menuTreeDto.getUrlType();
                String h5Url = menuTreeDto.getUrl();
                String pageKey = menuTreeDto.getPageKey();
                String name = menuTreeDto.getName();
                // The constant-first equals tolerates a null urlType, and null or any other value
                // falls through to the browser branch.
                if ("native".equals(urlType)) {
                    // When urlType is "native", pageKey must not be null, or this call throws
                    // NullPointerException.
                    if (pageKey.equals("20")) {
                        ElririxRoute mElririxRoute = new ElririxRoute(null);
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("type", pageKey);
                        // The constructor's context must be an Activity, or this cast throws. The
                        // stores route passes only "type", while the backlog route below also
                        // passes "title".
                        mElririxRoute.startActivity((Activity) context,
                                "/stores/StoresListActivit",hashMap);
                    } else {
                        ElririxRoute mElririxRoute = new ElririxRoute(null);
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("type", pageKey);
                        hashMap.put("title", name);
                        mElririxRoute.startActivity((Activity) mContext,
                                "/backlog/BacklogActivity",hashMap);
                    }
                } else {
                    // The url travels under the "param_url" extra. A null url is passed along
                    // unchanged.
                    Intent intent = new Intent((Activity) mContext, BrowserActivity.class);
                    intent.putExtra("param_url", h5Url);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
