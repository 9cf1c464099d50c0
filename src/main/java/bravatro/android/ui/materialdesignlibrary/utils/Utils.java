/*
 * Converts dp to whole pixels, and adds up a view's top or left offsets through its parents until
 * it reaches the view whose id is android.R.id.content, which gives a position measured in that
 * content view's frame.
 */
package bravatro.android.ui.materialdesignlibrary.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * 整合所有的工具类
 */
public class Utils {
    /**
     * 将dp转换为px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
        // The cast drops the fraction, so 1.9 px becomes 1.
        return (int) px;

    }

    /**
     * The recursion stops only at the content view and adds that view's own top too; for example,
     * 30 in a parent at 100 gives 130 plus the content top.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

}
