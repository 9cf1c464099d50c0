/*
 * Shows a list of name/value pairs, one row per ApplicationinfoBean, with the name in one text
 * view and the value in another. The adapter keeps the list passed to its constructor, and addAll
 * and clear change that list in place before asking the view to refresh. Binding picks border
 * backgrounds by position, so the final row is drawn differently from the rows above it.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.ApplicationinfoBean;

/**
 * class description:  申请信息的 适配器
 */
public class ApplicationinfoAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<ApplicationinfoBean> listBean = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes made through addAll or
     * clear also show up in the caller's list.
     */
    public ApplicationinfoAdapter(Context context, List<ApplicationinfoBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<ApplicationinfoBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_applicationinfo_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates this class's
        // ViewHolder. A null entry is skipped, leaving the holder's views as they were last bound.
        ApplicationinfoBean bean = listBean.get(position);
        if (bean != null) {
            ((ApplicationinfoAdapter.ViewHolder) holder).tv_name.setText(bean.getFieldName());
            ((ApplicationinfoAdapter.ViewHolder) holder).tv_value.setText(bean.getFieldValue());
           // Only the last index takes the first pair of backgrounds: with three rows, position 2
           // gets that pair and positions 0 and 1 get the other. Both branches set both views, so
           // a recycled holder never keeps a background from its earlier row.
           if(position==listBean.size()-1){
               ((ViewHolder) holder).tv_name.setBackgroundResource(R.drawable.btn_border_tblr_bg_gray);
               ((ViewHolder) holder).tv_value.setBackgroundResource(R.drawable.btn_border_tbr_bg_white);
           }else{
               ((ViewHolder) holder).tv_name.setBackgroundResource(R.drawable.btn_border_left_bg_gray);
               ((ViewHolder) holder).tv_value.setBackgroundResource(R.drawable.btn_border_right_bg_gray);
           }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (listBean == null ? 0 : listBean.size());
    }


    /**
     * Holds the row views, looked up once when the row layout is inflated, so binding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_value;
        public RelativeLayout rl_item;
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_value = view.findViewById(R.id.tv_value);
            rl_item = view.findViewById(R.id.rl_item);
        }
    }

    /**
     * 注册监听器
     *
     * @param listener onItemClickListener
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 回调接口
     */
    public interface onItemClickListener {
        /**
         * item点击事件
         *
         * @param v
         * @param position
         */
        void onItemClick(View v, int position);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void onBtnClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> picList);

    }
}
