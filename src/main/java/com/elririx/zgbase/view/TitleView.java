/*
 * Builds a white title bar entirely in code as a RelativeLayout: a left button group, a close
 * button placed to its right, a centred single-line title and a right button group. The
 * constructor creates every child and hides all but the title; the setters fill in content and
 * reveal only the child views inside each group. No setter shows the groups themselves, so a
 * caller must use getLeftTitleView or getRightTitleView to make a group visible and to attach its
 * click listener.
 */
package com.elririx.zgbase.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 标题栏：左侧按钮（图标/文字）、居中标题、右侧按钮（图标/文字/角标）和关闭按钮；左右按钮默认隐藏
 */
public class TitleView extends RelativeLayout {

    /**
     * This is a minimum, so taller content can still stretch the bar.
     */
    private static final int TITLE_HEIGHT_DP = 48;

    private RelativeLayout leftTitleView;
    private ImageView leftImage;
    private TextView leftText;
    private TextView titleText;
    private RelativeLayout rightTitleView;
    private ImageView rightImage;
    private TextView rightText;
    private TextView rightBadge;
    private TextView closeButton;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp() reads the display metrics through getResources, which is only possible once super
        // has run.
        setMinimumHeight(dp(TITLE_HEIGHT_DP));
        setBackgroundColor(Color.WHITE);

        leftTitleView = new RelativeLayout(context);
        // The generated id lets the close button be placed RIGHT_OF this group.
        leftTitleView.setId(View.generateViewId());
        leftTitleView.setVisibility(GONE);
        leftTitleView.setPadding(dp(12), 0, dp(12), 0);
        leftImage = new ImageView(context);
        // The id is needed so the left text can be laid out RIGHT_OF the image.
        leftImage.setId(View.generateViewId());
        leftImage.setVisibility(GONE);
        LayoutParams leftImageParams = new LayoutParams(dp(28), dp(28));
        leftImageParams.addRule(CENTER_VERTICAL);
        leftTitleView.addView(leftImage, leftImageParams);
        leftText = new TextView(context);
        leftText.setVisibility(GONE);
        leftText.setTextColor(Color.parseColor("#333333"));
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextParams.addRule(CENTER_VERTICAL);
        leftTextParams.addRule(RIGHT_OF, leftImage.getId());
        leftTextParams.leftMargin = dp(6);
        leftTitleView.addView(leftText, leftTextParams);
        // MATCH_PARENT height makes the group span the whole bar, so its children can centre
        // vertically and the touch area is full height.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftTitleView, leftParams);

        // The text is fixed and the button starts hidden; setCloseVisibility is its only switch
        // and its only listener hook.
        closeButton = new TextView(context);
        closeButton.setText("关闭");
        closeButton.setTextColor(Color.parseColor("#333333"));
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setVisibility(GONE);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        closeParams.addRule(RIGHT_OF, leftTitleView.getId());
        addView(closeButton, closeParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the buttons, so the title does not shift
        // when buttons appear or disappear.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightTitleView = new RelativeLayout(context);
        rightTitleView.setVisibility(GONE);
        rightTitleView.setPadding(dp(12), 0, dp(12), 0);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(dp(24), dp(24));
        // The image and the text share the centre of the right group; setRightImageButton and
        // setRightTextButton each hide the other, so only one shows at a time.
        rightImageParams.addRule(CENTER_IN_PARENT);
        rightTitleView.addView(rightImage, rightImageParams);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        rightText.setTextColor(Color.parseColor("#333333"));
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(CENTER_IN_PARENT);
        rightTitleView.addView(rightText, rightTextParams);
        rightBadge = new TextView(context);
        rightBadge.setVisibility(GONE);
        rightBadge.setTextColor(Color.WHITE);
        rightBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        rightBadge.setBackgroundColor(Color.parseColor("#F14637"));
        rightBadge.setPadding(dp(4), 0, dp(4), 0);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge is pinned to the group's top-right corner and overlaps the icon area; it stays
        // hidden until setRightimagebtnBadge gets a count.
        badgeParams.addRule(ALIGN_PARENT_TOP);
        badgeParams.addRule(ALIGN_PARENT_RIGHT);
        badgeParams.topMargin = dp(6);
        rightTitleView.addView(rightBadge, badgeParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        // Added last, so it draws above earlier children where they overlap.
        addView(rightTitleView, rightParams);
    }

    private int dp(int value) {
        // The cast truncates, e.g. 12 dp at density 2.625 is 31.5 and becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public RelativeLayout getLeftTitleView() {
        return leftTitleView;
    }

    public RelativeLayout getRightTitleView() {
        return rightTitleView;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Recolours both the title and the left text; the right text has its own setter and the close
     * button keeps its colour.
     */
    public void setTColor(int color) {
        titleText.setTextColor(color);
        leftText.setTextColor(color);
    }

    public void setTSize(int size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTypefaceBold() {
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setleftTSize(int size) {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftTypefaceBold() {
        leftText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Shows only the text inside the left group; the group stays GONE until the caller shows it.
     */
    public void setLeftTextButton(String text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
    }

    public void setLeftImageButton(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
    }

    /**
     * 左侧图标取网络图片，加载前后显示占位图
     */
    public void setLeftImageButton(Context context, String imageUrl, int placeholder) {
        // The image is made visible before the request, so the placeholder is seen while Glide
        // loads; the request follows the lifecycle of the given context.
        leftImage.setVisibility(VISIBLE);
        Glide.with(context).load(imageUrl).placeholder(placeholder).into(leftImage);
    }

    public void setRightImageButton(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    public void setRightTextButton(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    /**
     * Affects only the right text; the image and the badge are unchanged.
     */
    public void setRightTextCorlr(int color) {
        rightText.setTextColor(color);
    }

    /**
     * 右侧图标的角标，数量为空或 "0" 时隐藏
     */
    public void setRightimagebtnBadge(String count) {
        rightBadge.setText(count);
        // The text is set even when the badge is hidden; only the exact string "0" hides it, so
        // "12" or "00" still show.
        rightBadge.setVisibility(TextUtils.isEmpty(count) || "0".equals(count) ? GONE : VISIBLE);
    }

    /**
     * The visibility value goes straight to the view, e.g. View.VISIBLE; each call replaces the
     * previous listener.
     */
    public void setCloseVisibility(int visibility, View.OnClickListener listener) {
        closeButton.setVisibility(visibility);
        closeButton.setOnClickListener(listener);
    }
}
