/*
 * Shows report menu groups through BaseQuickAdapter, one item per ReportMenuBean with a group
 * title and a nested MyRecyclerView of that bean's children. Each convert call hands the child
 * list to a new ReportFormChildAdapter and registers a click handler on it. That handler maps the
 * clicked child's code to a route path and starts it through ElririxRoute with this adapter's
 * context. Only the PurchaseAndSalesReportActivity route is given an entry, the item's name under
 * "name"; the other routes get an empty map.
 */
package elririx.com.reportbusiness.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elririx.zguicomponent.view.MyRecyclerView;

import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.bean.ReportMenuBean;

public class ReportFormAdapter extends BaseQuickAdapter<ReportMenuBean, BaseViewHolder> {
    private Context context;
    /**
     * Passes the layout id and the nullable list to BaseQuickAdapter. The stored context is reused
     * for the layout managers, the child adapters and navigation.
     */
    public ReportFormAdapter(Context context, int layoutResId, @Nullable List<ReportMenuBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportMenuBean item) {
        helper.setText(R.id.tv_group,item.getName());
        // The layout must hold R.id.rv_child as a MyRecyclerView, or the generic getView result
        // fails the cast with ClassCastException.
        MyRecyclerView rv_child = helper.getView(R.id.rv_child);
        // A fresh vertical manager and child adapter are set on each convert, so a recycled group
        // view never keeps another group's children.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_child.setLayoutManager(layoutManager);
        // Final so the anonymous click handler can capture it; the position the handler receives
        // indexes into this same list.
        final List<ReportMenuBean> reportMenuBeanList = item.getChildren();
        final ReportFormChildAdapter childAdapter = new ReportFormChildAdapter(context,R.layout.item_report_form_child,reportMenuBeanList);
        rv_child.setAdapter(childAdapter);
        // Opens the report screen that matches the clicked menu code
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getCode must not be null, since equals is called on it. A code that matches no
                // branch does nothing.
                ReportMenuBean reportMenuBean = reportMenuBeanList.get(position);
                String code = reportMenuBean.getCode();
             if (code.equals("6003_01")){
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                elririxRoute.startActivity(context, "/report/ReportFundDailyActivity", hashMap);
            } else if (code.equals("6004_01")){
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                elririxRoute.startActivity(context, "/report/StoresReportActivity", hashMap);
            }else if (code.equals("6005_01")){
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                elririxRoute.startActivity(context, "/report/GrossReportActivity", hashMap);
            }else if (code.equals("6005_02")){
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                elririxRoute.startActivity(context, "/report/SupplierReportActivity", hashMap);
            }else if (code.equals("6005_03")){
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                elririxRoute.startActivity(context, "/report/ClientReportActivity", hashMap);
            }else if (code.equals("6005_04")){
                // For example, a child with code "6005_04" named "X" starts
                // /report/PurchaseAndSalesReportActivity with the map {name=X}.
                ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name",reportMenuBean.getName());
                elririxRoute.startActivity(context, "/report/PurchaseAndSalesReportActivity", hashMap);
            }
            }
        });
    }
}
