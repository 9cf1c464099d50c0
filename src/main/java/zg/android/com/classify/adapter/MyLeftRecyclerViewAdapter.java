/*
 * Plain RecyclerView adapter for left-category rows built from LeftTypeBean.DataBean. Each row
 * shows the item's name, highlights it when isClick is true, and reports taps by position to a
 * single onClickListener. update swaps in a new list and rebinds every row. Since selection lives
 * in the beans, the caller changes isClick and then calls update or notify to restyle.
 */
package zg.android.com.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.model.LeftTypeBean;

public class MyLeftRecyclerViewAdapter extends RecyclerView.Adapter<MyLeftRecyclerViewAdapter.MyViewHolder> {
    private Context mContext;
    private List<LeftTypeBean.DataBean> mDataBeans;
    private onClickListener mOnClickListener;
    public MyLeftRecyclerViewAdapter(Context context, List<LeftTypeBean.DataBean> dataBeans) {
        this.mContext = context;
        this.mDataBeans = dataBeans;
    }
    /**
     * Keeps the caller's list itself rather than a copy. notifyDataSetChanged rebinds all visible
     * rows.
     */
    public void update(List<LeftTypeBean.DataBean> dataBeans) {
        this.mDataBeans = dataBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_left_recyclerview_item, viewGroup, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        myViewHolder.mTextView.setText(mDataBeans.get(position).getName());
        // Both branches reset the background, the text colour and the tag visibility, because a
        // recycled holder would otherwise keep another row's look.
        if (mDataBeans.get(position).isClick()) {
            myViewHolder.mLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            myViewHolder.mTextView.setTextColor(Color.parseColor("#f14637"));
            myViewHolder.mViewTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(myViewHolder.mViewTag, View.VISIBLE);
        } else {
            myViewHolder.mLinearLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
            myViewHolder.mTextView.setTextColor(Color.parseColor("#666666"));
            myViewHolder.mViewTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(myViewHolder.mViewTag, View.GONE);
        }
        // A fresh listener is attached on each bind and captures the bind-time position. The
        // reported index stays correct only while rows are rebound after the list changes, as
        // update does.
        myViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setOnClickListener must be called before the first tap, or this throws
                // NullPointerException.
                mOnClickListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Looks up the row's views once per holder so binds do not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        RelativeLayout mLinearLayout;
        View mViewTag;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.txt_left_name);
            // R.id.liner must be a RelativeLayout in shop_left_recyclerview_item, or this assignment
            // throws ClassCastException.
            mLinearLayout = itemView.findViewById(R.id.liner);
            mViewTag = itemView.findViewById(R.id.vw_tag);
        }
    }
    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    /**
     * Reports only the adapter position of the tapped row, not its view or data.
     */
    public interface onClickListener {
        void onItemClick(int position);
    }
}
