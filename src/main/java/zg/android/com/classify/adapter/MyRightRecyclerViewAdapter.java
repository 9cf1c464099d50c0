/*
 * Shows a list of sub-items as cells, each with an icon loaded through Glide and a name below it;
 * tapping an icon pops a short toast with that item's name. The list comes from the constructor or
 * from setList, which redraws every cell, and a null list counts as empty. The click handler
 * passes the click and the toast to VdsAgent around showing it.
 */
package zg.android.com.classify.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import zg.android.com.classify.R;
import zg.android.com.classify.model.RightTypeBean;

public class MyRightRecyclerViewAdapter extends RecyclerView.Adapter<MyRightRecyclerViewAdapter.MyRightViewHolder> {
    private List<RightTypeBean.DataBean.ListBean> mBeanLists = new ArrayList<>();
    private Context mContext;

    public MyRightRecyclerViewAdapter(Context context, List<RightTypeBean.DataBean.ListBean> beanLists) {
        this.mContext = context;
        // The caller's list is kept by reference, so RecyclerView only learns of later changes to
        // it through a notify call such as the one in setList.
        this.mBeanLists = beanLists;
    }
    public void setList(List<RightTypeBean.DataBean.ListBean> beanLists){
        mBeanLists = beanLists;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyRightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root the row's own root layout attributes are not applied, and RecyclerView
        // gives the view default layout params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_right_recyclerview_item, null);
        return new MyRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRightViewHolder myRightViewHolder, int position) {
        Glide.with(mContext).load(mBeanLists.get(position).getIcon()).into(myRightViewHolder.mCircleImageView);
        myRightViewHolder.mTextViewName.setText(mBeanLists.get(position).getName());
        // Each bind replaces the listener left by the holder's previous item, and the new one
        // reads the name at the position it was bound with.
        myRightViewHolder.mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Toast toast = Toast.makeText(mContext, mBeanLists.get(position).getName(), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the grid shows nothing instead of throwing.
        return mBeanLists == null ? 0 : mBeanLists.size();
    }

    /**
     * Caches the icon and name views of one row so each bind skips the view lookups.
     */
    class MyRightViewHolder extends RecyclerView.ViewHolder {
        ImageView mCircleImageView;
        TextView mTextViewName;
        public MyRightViewHolder( @NonNull View itemView) {
            super(itemView);
            mCircleImageView = itemView.findViewById(R.id.c_imgicon);
            mTextViewName = itemView.findViewById(R.id.txt_right_name);
        }
    }
}
