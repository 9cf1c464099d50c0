/** Stand-in for the MaterialDesignLibrary's LayoutRipple (not served by any registry here): only the members this app calls. */
package bravatro.android.ui.materialdesignlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A clickable RelativeLayout that dims slightly while pressed, in place of a ripple. */
public class LayoutRipple extends RelativeLayout {

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
