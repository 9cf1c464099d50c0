/** Stand-in for the youth Banner library (not served by any registry here): only the members this app calls. */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Pages fold and unfold sideways, each keeping the edge that touches its neighbour. */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(p < 0 ? page.getWidth() : 0);
        page.setScaleX(1 - Math.abs(p));
    }
}
