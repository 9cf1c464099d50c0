/*
 * Shows a tenant list as a full-width drop-down PopupWindow and reports the user's choice to a
 * callback supplied by the caller. The constructor inflates the layout, wires a vertical
 * RecyclerView to a MyCompanyAdapter and builds the window once. Later, showAsDropDown or
 * setmCompanyList replaces the list. mCompanyList and the adapter's data are kept as the same
 * list, so click positions index directly into it. Picking a row calls onItemClickBack and then
 * dismisses the popup, and any dismissal then calls cancleBack, so a pick yields both callbacks in
 * that order.
 */
package elririx.com.mybusiness.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import zg.com.android.login.bean.TenantDTO;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.adapter.MyCompanyAdapter;

/**
 * 我的公司列表选择弹框。
 */

public class PopCompanyMy {

    private Activity mContext;

    private ArrayList<TenantDTO> mCompanyList = new ArrayList<TenantDTO>();

    private RecyclerView companyRecyclerView;
    private MyCompanyAdapter mCompanyAdapter;

    private PopupWindow popupWindow;

    private OnItemClickCallBack onItemClickCallBack;

    public interface OnItemClickCallBack {
        void cancleBack();

        void onItemClickBack(TenantDTO bean, int position);
    }

    public PopCompanyMy(Activity context, OnItemClickCallBack callBack) {
        mContext = context;
        onItemClickCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_my_company, null);
        companyRecyclerView = view.findViewById(R.id.companyRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyRecyclerView.setLayoutManager(linearLayoutManager);
        mCompanyAdapter = new MyCompanyAdapter(context, R.layout.item_my_company, null);
        companyRecyclerView.setAdapter(mCompanyAdapter);

        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback a tap does nothing, and the popup does not close either.
                if (onItemClickCallBack != null) {
                    // The position comes from the adapter, which holds this same list, so tapping
                    // the third row passes mCompanyList.get(2) and 2.
                    onItemClickCallBack.onItemClickBack(mCompanyList.get(position), position);
                    dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.cancleBack();
                }
            }
        });
    }


    public ArrayList<TenantDTO> getmCompanyList() {
        return mCompanyList;
    }

    public void setmCompanyList(ArrayList<TenantDTO> list) {
        // The field and the adapter get the same list reference, which keeps click positions
        // aligned with mCompanyList.
        mCompanyList = list;
        mCompanyAdapter.setNewData(mCompanyList);
    }


    public void showAsDropDown(View anchor, ArrayList<TenantDTO> gongsiList) {
        // The shown list is replaced before the window opens, so each call displays exactly the
        // list passed in.
        mCompanyList = gongsiList;
        mCompanyAdapter.setNewData(mCompanyList);
        if (popupWindow != null) {
            try {
                popupWindow.showAsDropDown(anchor, 0, 0);
                // Focus and outside-touch settings are changed after the window is already
                // showing, so update() is needed to apply them.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);

                popupWindow.update();

            } catch (Exception e) {
                // A failure to show is only logged, and the caller gets no signal that the popup
                // stayed hidden.
                e.printStackTrace();
            }
        }

    }


    public void dismiss() {
        popupWindow.dismiss();
    }
}
