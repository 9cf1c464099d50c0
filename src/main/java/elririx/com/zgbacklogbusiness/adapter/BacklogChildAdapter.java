/*
 * Lists the child entries of one backlog group, each with a name, an optional count badge and a
 * tap target. A tap on a row reports its position and the bean's parent id through the
 * three-argument onItemClick of the registered listener. BacklogAdapter creates one of these per
 * group row and forwards that call upward.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.ChildFlowBean;

/**
 * class description:  待办模块 子布局 的 适配器
 */
public class BacklogChildAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<ChildFlowBean> listBean = new ArrayList<>();

    /**
     * Uses the list given by the caller, here the group's items, without copying it.
     */
    public BacklogChildAdapter(Context context, List<ChildFlowBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<ChildFlowBean> list) {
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
                R.layout.item_flow_child_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final  int position) {
        final ChildFlowBean bean = listBean.get(position);
        if (bean != null) {
            // TextUtils.isEmpty covers both null and empty text. A sum that is null, empty or
            // exactly "0" hides the badge; any other string, such as "12", makes the badge visible
            // and shows that text as is, so "00" would still appear. Every branch sets the
            // visibility, so a recycled row does not keep an old badge.
            if (TextUtils.isEmpty(bean.getSum())) {
                ((ViewHolder) holder).tv_num.setVisibility(View.GONE);
            } else if (bean.getSum().equals("0")) {
                ((ViewHolder) holder).tv_num.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tv_num.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_num.setText(bean.getSum());
            }
            ((ViewHolder) holder).tv_name.setText(bean.getName());
            ((ViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at tap time, so a listener registered after binding still
                    // gets the call; with none set, the tap is ignored. The position and bean
                    // captured here come from the latest bind, since each bind replaces the row's
                    // click listener.
                    if (mListener != null) {
                        mListener.onItemClick(v, position, bean.getParentId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (listBean == null ? 0 : listBean.size());
    }


    /**
     * Row views are found once at inflation, and binding reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_num;
        public RelativeLayout rl_item;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            rl_item = view.findViewById(R.id.rl_item);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }

    /**
     * 注册监听器
     *
     * @param listener onItemClickListener
     */
    private onItemClickListener mListener;

    /**
     * Keeps a single listener; setting a new one replaces the old one.
     */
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

        /**
         * The only callback this adapter invokes, called from a row tap.
         */
        void onItemClick(View v, int position, String parentId);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void onBtnClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> picList);

    }
}
