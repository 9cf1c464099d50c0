/*
 * Image view set to circle mode by both constructors. The one-argument form passes a null
 * attribute set to the two-argument form, which calls setCircle(true) after the parent constructor
 * has run.
 */
package com.elririx.zguicomponent.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.elririx.zgcommonutils.widget.RoundedImageView;

/**
 * 圆形图片（如头像）：按控件短边裁成圆
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircle(true);
    }
}
