/*
 * Robolectric test for the news screen reached by tapping the home notice. It checks the banner's
 * page count and click toast, then switching to the third of six tabs. On that tab it checks the
 * list's item count and the image span in the first title. It then drives the list's load-more
 * failure and retry, and a pull-to-refresh whose header text changes from refreshing to done. The
 * message helper reads the loading layout to tell whether an error text or the list is showing.
 */
package com.android.zg.homebusiness.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.zg.homebusiness.R;
import com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apphost.AppTest;

import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.homeWithMenus;
import static com.android.zg.homebusiness.ui.fragments.HomeFragmentTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeNewsActivityTest extends AppTest {

    /** The message the loading layout shows in place of the list, or null while the list shows. */
    private static TextView message(ViewGroup loading) {
        // Children are scanned in order and the first visible TextView wins; a layout showing only
        // the list has none, so null comes back.
        for (int i = 0; i < loading.getChildCount(); i++) {
            View child = loading.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void theNoticeOpensTheNewsWhoseTabsSwitchAndListsRefreshAndLoadMore() {
        ZGMainActivity main = homeWithMenus("13800000001", "abc12345", "T100");
        ViewFlipper notices = main.findViewById(R.id.viewFlipper);
        // The notice shown at that moment by the flipper opens HomeNewsActivity.
        click(notices.getCurrentView().findViewById(R.id.tv_content));
        HomeNewsActivity news = openNext();

        ViewGroup banner = news.findViewById(R.id.youthBanner);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        // The toast text carries the clicked page's index, here 0.
        assertEquals("你点击了：0", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = news.findViewById(R.id.tabLayout);
        ViewPager pager = news.findViewById(R.id.viewpager);
        assertEquals(6, tabs.getTabCount());
        View tab = tabs.getTabAt(2).getCustomView();
        assertEquals("制度规范", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        click(tab);
        // Waits a second for the tab click to move the pager.
        idleFor(1000);
        assertEquals(2, pager.getCurrentItem());

        // The page view comes from the adapter's fragment at index 2, the tab clicked above.
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = page.findViewById(R.id.newsRecyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        CharSequence title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText();
        // The first title carries one ImageSpan over its first character.
        assertEquals(1, ((Spanned) title).getSpans(0, 1, ImageSpan.class).length);

        ViewGroup refresh = page.findViewById(R.id.refreshLayout);
        ViewGroup loading = page.findViewById(R.id.loading);
        // Scrolling to the last of the six rows makes the upward pull below a load-more, not a
        // refresh.
        list.scrollToPosition(5);
        idleFor(100);
        // A negative dy makes pull start 20 px above the view's bottom and drag 400 px up.
        pull(refresh, -400);
        assertEquals("加载失败，点击重试", message(loading).getText().toString());
        // On failure the list is hidden and the retry text takes its place.
        assertEquals(View.GONE, list.getVisibility());
        idleFor(3000);
        // After waiting three seconds, tapping the retry text reloads the list and hides the
        // message.
        click(message(loading));
        assertNull(message(loading));
        assertEquals(View.VISIBLE, list.getVisibility());

        list.scrollToPosition(0);
        idleFor(100);
        // A positive dy starts 20 px below the top and drags down, which triggers a refresh at
        // position 0.
        pull(refresh, 400);
        assertNull(message(loading));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(6, list.getAdapter().getItemCount());
        // The refresh header is taken to be the refresh layout's second child; its text moves from
        // refreshing to done within two seconds.
        TextView header = (TextView) refresh.getChildAt(1);
        assertEquals("正在刷新...", header.getText().toString());
        idleFor(2000);
        assertEquals("刷新完成", header.getText().toString());
    }
}
