/*
 * Presents a company list as a full-width drop-down PopupWindow and reports the pick to a
 * callback. The constructor builds the vertical RecyclerView, its CompanyAdapter and the window
 * once. The list is supplied separately through setmCompanyList, which must run before
 * showAsDropDown or the popup opens empty. A tap calls onItemClickBack and dismisses the popup,
 * and any dismissal then calls cancleBack, so a pick yields both callbacks in that order.
 */
package zg.com.android.login.widget;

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

import zg.com.android.login.R;
import zg.com.android.login.adapter.CompanyAdapter;
import zg.com.android.login.bean.TenantDTO;

public class PopCompanyChoice {

    private Activity mContext;

    /**
     * setmCompanyList replaces this list rather than copying it, and hands the same list to the
     * adapter so row positions index straight into it.
     */
    private ArrayList<TenantDTO> mCompanyList = new ArrayList<TenantDTO>();

    private RecyclerView companyRecyclerView;
    private CompanyAdapter mCompanyAdapter;

    private PopupWindow popupWindow;

    private OnItemClickCallBack onItemClickCallBack;

    public interface OnItemClickCallBack {
        void cancleBack();

        void onItemClickBack(TenantDTO bean, int position);
    }

    public PopCompanyChoice(Activity context, OnItemClickCallBack callBack) {
        mContext = context;
        onItemClickCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_company_choice, null);
        companyRecyclerView = view.findViewById(R.id.companyRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyRecyclerView.setLayoutManager(linearLayoutManager);
        mCompanyAdapter = new CompanyAdapter(context, R.layout.item_company_choice, null);
        companyRecyclerView.setAdapter(mCompanyAdapter);

        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing callback makes taps do nothing; with a callback, position 0 maps to
                // mCompanyList.get(0) and the popup then closes.
                if (onItemClickCallBack != null) {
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
        mCompanyList = list;
        mCompanyAdapter.setNewData(mCompanyList);
    }


    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            try {
                // Unlike PopCompanyMy.showAsDropDown, this takes no list and shows whatever list
                // is already set.
                popupWindow.showAsDropDown(anchor, 0, 0);
                // These focus and outside-touch changes are made after showing, so they take
                // effect only through the update() call below.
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


    /**
     * This also triggers cancleBack through the dismiss listener registered in the constructor.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
