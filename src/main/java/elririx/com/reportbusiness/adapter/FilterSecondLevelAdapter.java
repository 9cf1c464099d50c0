/*
 * Shows a second-level filter list as chips in a RecyclerView. The row at position 0 is a fixed
 * header chip with a grey border and grey text that cannot be tapped. Every later row is coloured
 * by its FilterBean's selected flag, blue when selected and grey otherwise. Taps on rows after the
 * first pass their position to the OnItemClick listener, which must change the selection and
 * refresh. The list belongs to the caller, so addAll and clear change it in place. The size
 * counters and the show-more flag are fields a caller sets, and setShowMore forces a full redraw.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.view.recyclerview.OnItemClick;
import com.elririx.zguicomponent.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.FilterBean;

public class FilterSecondLevelAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<FilterBean> listBean = new ArrayList<>();
    private int type = 0;
    private int oldDataSize = 0;
    private int currentDataSize = 0;
    private boolean isShowMore = true;
    private Context mContext;

    public FilterSecondLevelAdapter(Context context,List<FilterBean> listBeas,int type){
        mContext = context;
        listBean = listBeas;
        this.type = type;
        notifyDataSetChanged();
    }

    public int getOldDataSize() {
        return oldDataSize;
    }

    public void setOldDataSize(int oldDataSize) {
        this.oldDataSize = oldDataSize;
    }

    public int getCurrentDataSize() {
        return currentDataSize;
    }

    public void setCurrentDataSize(int currentDataSize) {
        this.currentDataSize = currentDataSize;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
        notifyDataSetChanged();
    }

    public void addAll(List<FilterBean> listBeas){
        listBean.addAll(listBeas);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_secondlevel_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * position is final so the click listener below can capture it and compare it with 0 when the
     * tap happens.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FilterBean bean = listBean.get(position);
        if(bean != null){
            ((ViewHolder) holder).tv_name.setText(bean.getName());
            // The header look depends only on position, so whatever bean sits at index 0 is drawn
            // with the grey border even if its selected flag is set.
            if(position == 0){
                ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.radius_border_gray_bg);
                ((ViewHolder) holder).tv_name.setTextColor(0xFF999999);
            }else {
                // Both branches set background and text colour, so a recycled chip never keeps
                // another item's look.
                if(bean.isSelected()){
                    ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.radius_blue_bg);
                    ((ViewHolder) holder).tv_name.setTextColor(0xFF719BEF);
                }else {
                    ((ViewHolder) holder).rl_info.setBackgroundResource(R.drawable.radius_gray_bg);
                    ((ViewHolder) holder).tv_name.setTextColor(0xFF333333);
                }
            }

            ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to the analytics agent before the callback runs.
                    VdsAgent.onClick(this, v);
                    if(onItemClickListener != null){

                        // Index 0 is the header and reports nothing; a tap on row 3, for example,
                        // calls onItemClick with 3.
                        if(position != 0){
                            onItemClickListener.onItemClick(v, position);
                        }

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor gives zero rows instead of a crash.
        return listBean == null?0:listBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        LinearLayout ll_item;
        RelativeLayout rl_info;
        ImageView im_more;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            rl_info = view.findViewById(R.id.rl_info);
            im_more = view.findViewById(R.id.im_more);
        }
    }

    private OnItemClick onItemClickListener;
    /**
     * The field is read at tap time, so a listener set after binding still receives clicks.
     */
    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
