/*
 * Shows a list of approve users in a drop-down PopupWindow and reports which row was tapped. The
 * constructor inflates the layout, wires a vertical RecyclerView to an empty ApproveUserAdapter
 * and builds the window, and then showAsDropDown or setmApproveUserList supplies the rows. A tap
 * hands the bean and its position to OnItemClickCallBack and closes the window. Each dismissal of
 * the window built here, including that one, calls cancleBack, so callers see onItemClickBack
 * followed by cancleBack.
 */
package elririx.com.zgbacklogbusiness.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.adapter.ApproveUserAdapter;
import elririx.com.zgbacklogbusiness.bean.ApproveUserBean;

public class ApproveUserPopupWindow {
    private PopupWindow popupWindow;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * A replacement window lacks the background and dismiss listener set in the constructor, and
     * it shows the inflated list only if the caller builds it around that same view.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    private Activity mContext;
    private OnItemClickCallBack onItemClickCallBack;
    private RecyclerView approveUserRecyclerView;
    private ApproveUserAdapter mApproveUserAdapter;
    /**
     * Replaced by reference, never copied, by setmApproveUserList and showAsDropDown;
     * getmApproveUserList returns this same object.
     */
    private ArrayList<ApproveUserBean> mApproveUserList = new ArrayList<>();

    public ApproveUserPopupWindow(final Activity context, OnItemClickCallBack itemClickCallBack) {
        mContext = context;
        onItemClickCallBack = itemClickCallBack;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_approveuser_layout, null);
        approveUserRecyclerView = view.findViewById(R.id.companyRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        approveUserRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data. Rows arrive only through setmApproveUserList or
        // showAsDropDown.
        mApproveUserAdapter = new ApproveUserAdapter(context, R.layout.item_approveuser_layout, null);
        approveUserRecyclerView.setAdapter(mApproveUserAdapter);
        mApproveUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickCallBack != null) {
                    // The position indexes mApproveUserList, so that field must hold the same list
                    // that was last given to the adapter. With no callback set, a tap neither
                    // reports nor closes.
                    onItemClickCallBack.onItemClickBack(mApproveUserList.get(position), position);
                    dismiss();
                }
            }
        });

        // Full width and only as tall as the list needs.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions a PopupWindow without a background ignores outside touches,
        // so this drawable is what lets setOutsideTouchable(true) close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Fires on every dismissal of this window, whether from dismiss(), an item tap or an
        // outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.cancleBack();
                }
            }
        });
    }

    public ArrayList<ApproveUserBean> getmApproveUserList() {
        return mApproveUserList;
    }

    public void setmApproveUserList(ArrayList<ApproveUserBean> mApproveUserList) {
        this.mApproveUserList = mApproveUserList;
        mApproveUserAdapter.setNewData(mApproveUserList);
    }

    /**
     * The list is swapped into the adapter before showing, so the window opens with the new rows
     * directly under parent at zero offset.
     */
    public void showAsDropDown(View parent, final ArrayList<ApproveUserBean> approveUserList) {
        mApproveUserList = approveUserList;
        mApproveUserAdapter.setNewData(mApproveUserList);
        if (popupWindow != null) {
            try {
                popupWindow.showAsDropDown(parent, 0, 0);
                VdsAgent.showAsDropDown(popupWindow, parent, 0, 0);
                // Focus and outside touch are changed while the window is already showing, so
                // update() is needed to apply them to the visible window; otherwise they would
                // take effect only at the next show.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closing here triggers the dismiss listener and so cancleBack.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }


    /**
     * Callers get the tapped bean with its adapter position, and cancleBack whenever the window
     * closes.
     */
    public interface OnItemClickCallBack {
        void onItemClickBack(ApproveUserBean bean, int position);

        void cancleBack();
    }
}
