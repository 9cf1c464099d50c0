/*
 * Base for centred platform dialog fragments. onCreate removes the title bar, and onStart makes
 * the window transparent and 85 percent of the screen width. Subclasses supply the content and its
 * background.
 */
package com.elririx.zguicomponent.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中对话框基类（用 Activity.getFragmentManager() 显示）：无标题栏、透明窗口背景，
 * 宽为屏宽的 85%，内容的背景由子类布局给出
 */
public class BaseDialogFragment extends DialogFragment {

    private static final float WIDTH_RATIO = 0.85f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a 1080 px wide screen gives 918 px; the cast drops any fraction.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
