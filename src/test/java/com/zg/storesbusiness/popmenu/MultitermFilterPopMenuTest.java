/*
 * Robolectric tests of the multi-term filter popup on the stock list. The popup has three chip
 * grids, for warehouses, sites and product lines. Each grid starts with 全部 and ends with an expand
 * or collapse chip. Helpers open the popup from the list, read chip texts, tap chips and judge
 * selection by text colour. The tests pick chips, confirm or reset, and then use awaitRows to
 * check the rows the list reloads. Picks carry over between openings, because the tests keep the
 * first content view and tap its grids again.
 */
package com.zg.storesbusiness.popmenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zg.storesbusiness.R;
import com.zg.storesbusiness.activity.StoresListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.AppTest;

import static com.zg.storesbusiness.activity.StoresListActivityTest.awaitRows;
import static com.zg.storesbusiness.activity.StoresListActivityTest.openStockList;
import static com.zg.storesbusiness.activity.StoresListActivityTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MultitermFilterPopMenuTest extends AppTest {

    /**
     * Ids checked on the first row: warehouse, site and product line, in that order.
     */
    private static final int[] TITLE = {R.id.tv_title, R.id.tv_site_value, R.id.tv_productline_value};

    private static View openFilter(StoresListActivity list) {
        click(list.findViewById(R.id.ll_filter));
        // The popup is taken as the latest PopupWindow the shadow application recorded. Later
        // openings in the tests ignore the return value and keep using the first content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static RecyclerView grid(View popup, int id) {
        return popup.findViewById(id);
    }

    private static TextView chip(RecyclerView grid, int position) {
        // Only laid-out positions have holders, so this works while the grid shows every chip.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }

    private static List<String> names(RecyclerView grid) {
        // The idle lets the grid rebind after a tap, expand or search before its chips are read.
        idleFor(10);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(chip(grid, i).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView grid, int position) {
        click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item));
        idleFor(10);
    }

    private static boolean selected(RecyclerView grid, int position) {
        // Selection is judged only by the chip name's text colour being this one ARGB value.
        return chip(grid, position).getCurrentTextColor() == 0xff719bef;
    }

    @Test
    public void gridsShowTheFilterOptionsAndEachPickedFilterNarrowsTheList() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View popup = openFilter(list);
        RecyclerView stores = grid(popup, R.id.stores_recyclerview);
        RecyclerView sites = grid(popup, R.id.site_recyclerview);
        RecyclerView lines = grid(popup, R.id.productLine_recyclerview);
        // Collapsed, the warehouse grid shows 全部, four warehouses and 展开, 6 chips in all. The site
        // and product-line grids show three options each.
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "南京江北库", "无锡钢材库", "展开"), names(stores));
        assertEquals(Arrays.asList("全部", "宝山库点", "江阴库点", "张家港库点", "展开"), names(sites));
        assertEquals(Arrays.asList("全部", "热轧", "冷轧", "铁矿石", "展开"), names(lines));
        // 全部 is picked by default; picking any site turns it off.
        assertTrue(selected(sites, 0));

        tap(sites, 3);
        assertFalse(selected(sites, 0));
        click(popup.findViewById(R.id.tv_confirm_sort));
        // Confirming hides the popup. The site filter on 张家港库点 leaves 6 rows.
        assertFalse(popup.isShown());
        awaitRows(rows, 6, TITLE, "上海二号库", "张家港库点", "热轧");

        openFilter(list);
        // Position 2 is 冷轧. Combined with the site kept from the last opening, 2 rows remain.
        tap(lines, 2);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 2, TITLE, "无锡钢材库", "张家港库点", "冷轧");

        openFilter(list);
        // Positions 3 and 4 pick two warehouses; with the earlier site and line filters, only 1
        // row matches.
        tap(stores, 3);
        tap(stores, 4);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 1, TITLE, "无锡钢材库", "张家港库点", "冷轧");

        openFilter(list);
        // Tapping 全部 clears the warehouse picks. Tapping a picked line again unpicks it, and 全部 on
        // sites clears the site, so confirming gives the full 20 rows.
        tap(stores, 0);
        assertFalse(selected(stores, 3));
        assertFalse(selected(stores, 4));
        tap(lines, 2);
        assertFalse(selected(lines, 2));
        tap(sites, 0);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 20, TITLE, "上海一号库", "宝山库点", "热轧");
    }

    @Test
    public void resetPicksAllAgainAndReloadsTheWholeList() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View popup = openFilter(list);
        RecyclerView stores = grid(popup, R.id.stores_recyclerview);
        tap(stores, 2);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 3, TITLE, "上海二号库", "宝山库点", "热轧");

        openFilter(list);
        // Reset keeps the popup open, selects 全部 again and reloads the whole list without a
        // confirm.
        click(popup.findViewById(R.id.tv_reset));
        assertTrue(popup.isShown());
        assertTrue(selected(stores, 0));
        assertFalse(selected(stores, 2));
        awaitRows(rows, 20, TITLE, "上海一号库", "宝山库点", "热轧");
    }

    @Test
    public void expandShowsEveryOptionAndCollapseTheFirstOnes() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View popup = openFilter(list);
        RecyclerView stores = grid(popup, R.id.stores_recyclerview);
        RecyclerView sites = grid(popup, R.id.site_recyclerview);
        // Position 5 is 展开: expanding shows all seven warehouses, with 收起 at position 8.
        tap(stores, 5);
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "南京江北库", "无锡钢材库", "杭州萧山库", "宁波北仑库", "苏州园区库", "收起"), names(stores));
        tap(stores, 8);
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "南京江北库", "无锡钢材库", "展开"), names(stores));

        // The site grid has only three sites, so expanding changes just the last chip's label.
        tap(sites, 4);
        assertEquals(Arrays.asList("全部", "宝山库点", "江阴库点", "张家港库点", "收起"), names(sites));
        tap(sites, 4);
        assertEquals(Arrays.asList("全部", "宝山库点", "江阴库点", "张家港库点", "展开"), names(sites));

        // This expands again and picks position 6, 宁波北仑库, which leaves 2 rows.
        tap(stores, 5);
        tap(stores, 6);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 2, TITLE, "宁波北仑库", "张家港库点", "热轧");
    }

    @Test
    public void aPickHiddenByCollapsingStillCountsAndAllOrResetClearIt() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View popup = openFilter(list);
        RecyclerView stores = grid(popup, R.id.stores_recyclerview);
        // The steps are expand, pick 苏州园区库 at 7, then collapse at 8. The pick is hidden but still
        // filters, giving 3 rows.
        tap(stores, 5);
        tap(stores, 7);
        tap(stores, 8);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 3, TITLE, "苏州园区库", "宝山库点", "冷轧");

        openFilter(list);
        // Re-expanding shows the hidden pick still selected.
        tap(stores, 5);
        assertTrue(selected(stores, 7));
        // The steps are collapse, tap 全部 while the pick is hidden, then expand. 全部 cleared the
        // hidden pick as well.
        tap(stores, 8);
        tap(stores, 0);
        tap(stores, 5);
        assertFalse(selected(stores, 7));
        // The steps are pick again, collapse, then reset: reset also clears a pick that is not
        // shown.
        tap(stores, 7);
        tap(stores, 8);
        click(popup.findViewById(R.id.tv_reset));
        tap(stores, 5);
        assertTrue(selected(stores, 0));
        assertFalse(selected(stores, 7));
    }

    @Test
    public void storeSearchFindsWarehousesByNameInTheLocalTable() {
        StoresListActivity list = openStockList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View popup = openFilter(list);
        RecyclerView stores = grid(popup, R.id.stores_recyclerview);
        EditText box = popup.findViewById(R.id.edt_seach);
        // Expanded first, the grid falls back to the collapsed form with 展开 once a keyword is
        // applied; only matching names stay.
        tap(stores, 5);
        search(box, "上海");
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "展开"), names(stores));
        search(box, "南");
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "展开"), names(stores));
        // An empty keyword restores the collapsed list of all warehouses.
        search(box, "");
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "南京江北库", "无锡钢材库", "展开"), names(stores));
        tap(stores, 5);
        assertEquals(Arrays.asList("全部", "上海一号库", "上海二号库", "南京江北库", "无锡钢材库", "杭州萧山库", "宁波北仑库", "苏州园区库", "收起"), names(stores));

        // Only 苏州园区库 matches, at position 1. Picking it and confirming filters the list to its 3
        // rows.
        search(box, "园区");
        assertEquals(Arrays.asList("全部", "苏州园区库", "展开"), names(stores));
        tap(stores, 1);
        click(popup.findViewById(R.id.tv_confirm_sort));
        awaitRows(rows, 3, TITLE, "苏州园区库", "宝山库点", "冷轧");
    }
}
