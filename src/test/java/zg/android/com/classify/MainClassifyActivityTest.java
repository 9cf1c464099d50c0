/*
 * Tests the category screen opened from the main screen. It has a left list of 17 categories and a
 * right list whose first row is a header (a banner or a single picture) and whose later rows are
 * titled sections, each holding a grid of cells. Choosing a category on the left moves the
 * selected colour and tag to it and replaces the right side's header and sections. The last step
 * detaches and reattaches the page's fragment to check that rebuilding its view does not add the
 * categories twice.
 */
package zg.android.com.classify;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.basic.elririx.zgbasiccomponentproject.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;

import static com.basic.elririx.zgbasiccomponentproject.main.MainActivityTest.openMain;
import static org.junit.Assert.assertEquals;

public class MainClassifyActivityTest extends AppTest {

    private static final String SECOND_AD = "https://m.360buyimg.com/mobilecms/s750x366_jfs/t1/64887/20/6404/147097/5d47d590E53dd4a30/c10c7b5995dd6dd9.jpg!cr_1125x549_0_72!q70.jpg";

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list bind the holder. Without this,
        // findViewHolderForAdapterPosition can return null for rows that are off screen.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesShowTheirSectionsBannerAndCells() {
        MainActivity main = openMain();
        click(main.findViewById(com.basic.elririx.zgbasiccomponentproject.R.id.btn_classify));
        MainClassifyActivity classify = openNext();
        RecyclerView left = classify.findViewById(R.id.leftrecyclerview);
        RecyclerView right = classify.findViewById(R.id.rightrecyclerview);
        assertEquals(17, left.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#f14637"), ((TextView) row(left, 0).findViewById(R.id.txt_left_name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(left, 0).findViewById(R.id.vw_tag).getVisibility());

        // Category 0: a banner header, then its sections, each a three-column grid whose cell taps name the cell.
        View header = row(right, 0);
        assertEquals(View.GONE, header.findViewById(R.id.iv_advertisement).getVisibility());
        // Takes the banner's first child as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        idleFor(3000);
        // After three seconds the banner has turned on its own from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager width sits one page along, which matches
            // current item 1. Tapping it shows that picture's address as a toast.
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) {
                click(pager.getChildAt(i));
            }
        }
        assertEquals(SECOND_AD, ShadowToast.getTextOfLatestToast());
        assertEquals("浏览记录", text(row(right, 1), R.id.txt_right_title));
        assertEquals("热门分类", text(row(right, 2), R.id.txt_right_title));
        RecyclerView grid = row(right, 1).findViewById(R.id.recyclerview_title);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        click(row(grid, 0).findViewById(R.id.c_imgicon));
        // Tapping a cell toasts the cell's own name.
        assertEquals(text(row(grid, 0), R.id.txt_right_name), ShadowToast.getTextOfLatestToast());

        // Another category: its own sections under a single picture.
        click(row(left, 1));
        assertEquals(View.GONE, row(left, 0).findViewById(R.id.vw_tag).getVisibility());
        assertEquals(View.VISIBLE, row(left, 1).findViewById(R.id.vw_tag).getVisibility());
        // The header is the same view for every category; this category swaps the banner for a
        // single picture.
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_advertisement).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.banner).getVisibility());
        assertEquals("热门品牌", text(row(right, 1), R.id.txt_right_title));
        assertEquals("手机通讯", text(row(right, 2), R.id.txt_right_title));

        // The page's view made again, as on a return from the back stack: each category once.
        FragmentManager fragments = classify.getSupportFragmentManager();
        Fragment shop = fragments.findFragmentById(R.id.personal_fragment);
        // commitNow runs the detach and the attach immediately, so the view is destroyed and
        // created again before the count is read.
        fragments.beginTransaction().detach(shop).commitNow();
        fragments.beginTransaction().attach(shop).commitNow();
        assertEquals(17, ((RecyclerView) classify.findViewById(R.id.leftrecyclerview)).getAdapter().getItemCount());
    }
}
