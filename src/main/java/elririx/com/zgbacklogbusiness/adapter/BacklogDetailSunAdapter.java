/*
 * Shows the values of a list of FieldInfoBean entries, one cell each, and reports a tap on any
 * cell to the registered listener. BacklogDetailChildAdapter builds one of these for each of its
 * rows and forwards the three-argument onItemClick upward. As in the other adapters, the caller's
 * list is kept by reference and changed in place by addAll and clear.
 */
package elririx.com.zgbacklogbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.bean.FieldInfoBean;

/**
 * class description:  待办详情模块 的 适配器
 */
public class BacklogDetailSunAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<FieldInfoBean> listBean = new ArrayList<>();

    public BacklogDetailSunAdapter(Context context, List<FieldInfoBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<FieldInfoBean> list) {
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
                R.layout.item_detailsun_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Null entries are skipped, so such a cell keeps its previous text and click handler.
        FieldInfoBean bean = listBean.get(position);
        if (bean != null) {
            ((ViewHolder) holder).tv_name.setText(bean.getFieldValue());
            // Position 0 takes the btn_border_lrtb_bg_deep_gray background and every later cell
            // takes btn_border_rb_bg_white; with three values, only the first cell gets the first
            // drawable. Both branches set a background, so recycled cells are always restyled.
            if (position == 0) {
                ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_lrtb_bg_deep_gray);
            } else {
                ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_border_rb_bg_white);
            }
            ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at tap time, so a listener set after binding still
                    // receives taps; with none set, the tap does nothing. position is final so the
                    // click handler can capture it, and each bind installs a new handler with the
                    // current position.
                    if (mListener != null) {
                        // The three-argument callback is the one the parent adapter forwards. A
                        // field has no parent id of its own, so none is passed.
                        mListener.onItemClick(v, position, null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return (listBean == null ? 0 : listBean.size());
    }


    /**
     * Views are found once at inflation and reused by every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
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

        /**
         * The only callback this adapter invokes, always with a null parentId.
         */
        void onItemClick(View v, int position, String parentId);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void onBtnClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> picList);

    }
}
