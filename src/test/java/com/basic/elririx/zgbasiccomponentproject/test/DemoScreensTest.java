/*
 * Walks the demo screens from the demo menu. The route screen passes a name on to a second screen.
 * The MVP screen's title bar shows a title, a cart icon with a count and a back icon, and only the
 * back side closes the screen. text and icon search the view tree, so the assertions read what is
 * actually shown.
 */
package com.basic.elririx.zgbasiccomponentproject.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.elririx.zgbasiccomponentproject.R;
import com.basic.elririx.zgbasiccomponentproject.main.MainActivity;
import com.elririx.zgbase.view.TitleView;

import org.junit.Test;

import apphost.AppTest;

import static com.basic.elririx.zgbasiccomponentproject.main.MainActivityTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DemoScreensTest extends AppTest {

    /** The shown child of the group that is a TextView with this text, or null. */
    private static TextView text(ViewGroup group, String text) {
        // Depth-first in child order, so the first match in that order wins; a nested group that
        // matches is searched twice, once to test and once to return.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals accepts any CharSequence, so styled text still matches its plain
            // string.
            if (child instanceof TextView && child.isShown() && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup && text((ViewGroup) child, text) != null) {
                return text((ViewGroup) child, text);
            }
        }
        return null;
    }

    /** The resource the shown icon in the group was drawn from. */
    private static int icon(ViewGroup group) {
        // Looks only at direct children. Returning 0 means no shown image view was found, and
        // Android never assigns 0 as a resource id.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.isShown()) {
                return shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void routeScreenOpensTheSecondWithTheName() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_route));
        AActivity a = openNext();
        click(a.findViewById(R.id.btn_route));
        BActivity b = openNext();
        assertEquals("B-界面:张三", ((Button) b.findViewById(R.id.btn_route)).getText().toString());
    }

    @Test
    public void mvpScreenShowsItsTitleBarAndTheBackIconCloses() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_mvp));
        TestMvpActivity mvp = openNext();
        TitleView title = mvp.findViewById(R.id.title);
        // Expects the title text in opaque dark grey, ARGB 0xFF333333.
        assertEquals(0xFF333333, text(title, "MVP").getCurrentTextColor());
        assertNotNull(text(title.getRightTitleView(), "3"));
        assertEquals(R.mipmap.shoppingcart_selected_icon, icon(title.getRightTitleView()));
        assertEquals(R.mipmap.back_gray_icon, icon(title.getLeftTitleView()));
        assertTrue(mvp.findViewById(R.id.tv_size).isShown());

        // Tapping the cart side must leave the screen open; only the back side finishes it.
        click(title.getRightTitleView());
        assertFalse(mvp.isFinishing());
        click(title.getLeftTitleView());
        assertTrue(mvp.isFinishing());
    }
}
