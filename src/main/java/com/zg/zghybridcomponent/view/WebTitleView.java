/*
 * Builds a white header bar entirely in code, with no layout XML: a left icon button, a centred
 * column holding a title row and a subtitle row, and a right button that shows either text or an
 * icon. Callers set it up through setters. showLeftButton and showRightButton make their button
 * visible and attach the click listener to the whole padded container. The right button's text
 * setter and image setter each hide the other child, so only one of the two is shown at a time.
 */
package com.zg.zghybridcomponent.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * H5 页面的导航栏（由 H5 传来的 HeaderFeed 配置）：左侧返回按钮、居中标题（可带图标、可点击）及其下的副标题、
 * 右侧文字或图标按钮；左右按钮在 showLeftButton/showRightButton 之前隐藏，标题图标和副标题在设置之前隐藏
 */
public class WebTitleView extends RelativeLayout {

    /**
     * Minimum height in dp, converted to pixels in the constructor; the bar can grow taller if its
     * children need it, but never shorter.
     */
    private static final int TITLE_HEIGHT_DP = 48;

    private LinearLayout leftButton;
    private ImageView leftImage;
    private LinearLayout titleLayout;
    private TextView titleText;
    private ImageView titleImage;
    private LinearLayout subtitleLayout;
    private TextView subtitleText;
    private ImageView subtitleImage;
    private RelativeLayout rightButton;
    private TextView rightText;
    private ImageView rightImage;

    public WebTitleView(Context context) {
        this(context, null);
    }

    public WebTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(TITLE_HEIGHT_DP));
        setBackgroundColor(Color.WHITE);

        // 左侧返回
        leftButton = new LinearLayout(context);
        leftButton.setGravity(Gravity.CENTER_VERTICAL);
        leftButton.setPadding(dp(12), 0, dp(12), 0);
        leftButton.setVisibility(GONE);
        leftImage = new ImageView(context);
        // The left icon is fixed at 24x24 dp; the 12 dp horizontal padding on its container widens
        // the touch area around it.
        leftButton.addView(leftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // MATCH_PARENT height makes the left button's clickable area span the full height of the
        // bar.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftButton, leftParams);

        // 居中标题 + 副标题
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        // CENTER_HORIZONTAL lines up the title row and the subtitle row on a shared centre line,
        // even when their widths differ.
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Single line with an end ellipsis, so a long title is cut off with … instead of wrapping
        // and making the bar taller.
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleImage = new ImageView(context);
        titleImage.setVisibility(GONE);
        LinearLayout.LayoutParams titleImageParams = new LinearLayout.LayoutParams(dp(16), dp(16));
        // A 4 dp gap separates the title text from its 16 dp icon.
        titleImageParams.leftMargin = dp(4);
        titleLayout.addView(titleImage, titleImageParams);
        center.addView(titleLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtitleLayout = new LinearLayout(context);
        subtitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        subtitleLayout.setVisibility(GONE);
        subtitleText = new TextView(context);
        subtitleText.setTextColor(Color.parseColor("#999999"));
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleText.setSingleLine(true);
        subtitleLayout.addView(subtitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtitleImage = new ImageView(context);
        // The subtitle icon has its own visibility, so showSubtitleview alone shows the text
        // without an icon until setSubtitleImage is called.
        subtitleImage.setVisibility(GONE);
        LinearLayout.LayoutParams subtitleImageParams = new LinearLayout.LayoutParams(dp(12), dp(12));
        subtitleImageParams.leftMargin = dp(4);
        subtitleLayout.addView(subtitleImage, subtitleImageParams);
        center.addView(subtitleLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres on the whole bar rather than on the space between the buttons,
        // so the title stays in the same place whether or not side buttons are shown.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);

        // 右侧按钮
        rightButton = new RelativeLayout(context);
        rightButton.setPadding(dp(12), 0, dp(12), 0);
        rightButton.setVisibility(GONE);
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#333333"));
        // Both children start GONE, so showing the right button before either setter is called
        // shows only an empty padded area.
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(CENTER_IN_PARENT);
        rightButton.addView(rightText, rightTextParams);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(dp(24), dp(24));
        rightImageParams.addRule(CENTER_IN_PARENT);
        rightButton.addView(rightImage, rightImageParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightButton, rightParams);
    }

    /**
     * Converts dp to pixels using the current display density and truncates toward zero; for
     * example, at density 2.75, dp(12) is 33 and dp(24) is 66.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 标题（含图标）可点击
     */
    public void titleOnClick(View.OnClickListener listener) {
        // The listener goes on the row, not on titleText, so taps on the 4 dp gap register as
        // well.
        titleLayout.setOnClickListener(listener);
    }

    /**
     * size is in sp, the same unit as the 17 sp default set in the constructor.
     */
    public void setTSize(int size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * color is a packed ARGB int, not a resource id; it replaces the #333333 default.
     */
    public void setTColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * Makes the title icon visible; this class has no call that hides it again.
     */
    public void setTitleImage(int resId) {
        titleImage.setImageResource(resId);
        titleImage.setVisibility(VISIBLE);
    }

    /**
     * Only changes the drawable; the button stays hidden until showLeftButton is called.
     */
    public void setLeftImageButton(int resId) {
        leftImage.setImageResource(resId);
    }

    /**
     * The listener is attached to the whole padded container, so taps on the padding around the
     * icon count.
     */
    public void showLeftButton(View.OnClickListener listener) {
        leftButton.setVisibility(VISIBLE);
        leftButton.setOnClickListener(listener);
    }

    /**
     * Showing text hides any image set earlier; the right button container still needs
     * showRightButton before any of this is visible.
     */
    public void setRightTextButton(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    /**
     * Size is in sp; it applies even while the image is shown and takes effect once text is
     * displayed.
     */
    public void setRightTextSize(int size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * ARGB int that replaces the #333333 default.
     */
    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * The reverse of setRightTextButton: shows the image and hides the text.
     */
    public void setRightImageButton(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    /**
     * The listener is attached to the whole padded container, so the tap area covers both the text
     * and the image position.
     */
    public void showRightButton(View.OnClickListener listener) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setOnClickListener(listener);
    }

    /**
     * Sets the text and shows the whole subtitle row; no method here hides the row again.
     */
    public void showSubtitleview(String subtitle) {
        subtitleText.setText(subtitle);
        subtitleLayout.setVisibility(VISIBLE);
    }

    /**
     * Only the icon becomes visible; until showSubtitleview is called, its row stays GONE and the
     * icon cannot be seen.
     */
    public void setSubtitleImage(int resId) {
        subtitleImage.setImageResource(resId);
        subtitleImage.setVisibility(VISIBLE);
    }
}
