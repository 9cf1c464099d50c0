/*
 * Binds the main activity's tab views into its fields and sends tab clicks to its onClick handler.
 * bind looks up each view by resource id in the given source and casts it into the target's field.
 * The description string in each lookup names the field in the error raised when a view is missing
 * or has the wrong type. For the four tab container layouts, bind also attaches a click listener
 * that forwards to target.onClick. unbind nulls the same thirteen fields that bind sets, so the
 * two lists must change together.
 */
package com.basic.zhaogang.zgbasiccomponentproject.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.basic.zhaogang.zgbasiccomponentproject.R;

import bravatro.android.ui.materialdesignlibrary.views.LayoutRipple;

public class ZGMainActivity$$ViewBinder<T extends com.basic.zhaogang.zgbasiccomponentproject.main.ZGMainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup. Each listener captures the final target rather
        // than this variable, so reassigning view later does not affect listeners already
        // attached.
        View view;
        view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onClick'");
        target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // handling has finished, so a fast double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Icons and labels are bound without listeners; only the four container layouts forward
        // clicks.
        view = finder.findRequiredView(source, R.id.tab_home_icon, "field 'tabHomeIcon'");
        target.tabHomeIcon = finder.castView(view, R.id.tab_home_icon, "field 'tabHomeIcon'");

        view = finder.findRequiredView(source, R.id.tab_home_text, "field 'tabHomeText'");
        target.tabHomeText = finder.castView(view, R.id.tab_home_text, "field 'tabHomeText'");

        view = finder.findRequiredView(source, R.id.tab_calendar, "field 'tab_calendar' and method 'onClick'");
        target.tab_calendar = finder.castView(view, R.id.tab_calendar, "field 'tab_calendar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
        target.tabCalendarIcon = finder.castView(view, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");

        view = finder.findRequiredView(source, R.id.tab_calendar_text, "field 'tabCalendarText'");
        target.tabCalendarText = finder.castView(view, R.id.tab_calendar_text, "field 'tabCalendarText'");

        view = finder.findRequiredView(source, R.id.tab_shoppingcart, "field 'tab_shoppingcart' and method 'onClick'");
        target.tab_shoppingcart = finder.castView(view, R.id.tab_shoppingcart, "field 'tab_shoppingcart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
        target.tab_shoppingcart_icon = finder.castView(view, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");

        view = finder.findRequiredView(source, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
        target.tab_shoppingcart_text = finder.castView(view, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");

        view = finder.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onClick'");
        target.tab_my = finder.castView(view, R.id.tab_my, "field 'tab_my'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_my_icon, "field 'tabMyIcon'");
        target.tabMyIcon = finder.castView(view, R.id.tab_my_icon, "field 'tabMyIcon'");

        view = finder.findRequiredView(source, R.id.tab_my_text, "field 'tabMyText'");
        target.tabMyText = finder.castView(view, R.id.tab_my_text, "field 'tabMyText'");

        // The badge is a plain field with no listener; the activity's count response shows or
        // hides it.
        view = finder.findRequiredView(source, R.id.tv_badge, "field 'tv_badge'");
        target.tv_badge = finder.castView(view, R.id.tv_badge, "field 'tv_badge'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's view fields are null, so nothing may touch them until bind
        // runs again.
        target.tab_home = null;
        target.tabHomeIcon = null;
        target.tabHomeText = null;
        target.tab_calendar = null;
        target.tabCalendarIcon = null;
        target.tabCalendarText = null;
        target.tab_shoppingcart = null;
        target.tab_shoppingcart_icon = null;
        target.tab_shoppingcart_text = null;
        target.tab_my = null;
        target.tabMyIcon = null;
        target.tabMyText = null;
        target.tv_badge = null;
    }
}
