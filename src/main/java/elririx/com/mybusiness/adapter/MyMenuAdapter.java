/*
 * Binds each MyMenuBean to a menu row, setting its name text and an icon that comes either from a
 * bundled drawable or from a remote source loaded through Glide.
 */
package elririx.com.mybusiness.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elririx.zgbase.util.StringUtils;

import java.util.List;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.MyMenuBean;

/**
 * 菜单适配器。
 */
public class MyMenuAdapter extends BaseQuickAdapter<MyMenuBean, BaseViewHolder> {
    private Context context;

    public MyMenuAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyMenuBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMenuBean item) {
        helper.setText(R.id.tv_menu_name, item.getMenuname());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // An empty icon string means the row uses the bean's local resource id instead; otherwise
        // the icon value goes to Glide, which loads it asynchronously using the adapter's stored
        // context.
        if (StringUtils.isEmpty(item.getIcon())) {
            imageView.setImageResource(item.getIconId());
        } else {
            Glide.with(context).load(item.getIcon()).into(imageView);
        }
    }
}
