/*
 * Template for support-library bottom sheets. onCreateView inflates the subclass layout and then
 * calls initView with the root and initData, in that order. onStart then makes the window a
 * transparent, full-width panel at the bottom. Subclasses also implement View.OnClickListener, so
 * they can register themselves on the views found in initView.
 */
package com.elririx.zguicomponent.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出、铺满屏宽的对话框基类：子类给出布局（setFragmentViewId），
 * 在 initView 中找控件、在 initData 中填数据；mActivity 为所在的 Activity
 */
public abstract class ParentDialogFragment extends DialogFragment implements View.OnClickListener {

    protected Activity mActivity;

    protected abstract int setFragmentViewId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set at attach, before onCreateView, so initView and initData can use it.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Passing the container with attachToRoot false applies the layout's root params without
        // adding the view here.
        View rootView = inflater.inflate(setFragmentViewId(), container, false);
        initView(rootView);
        // initData runs after initView, so the views found there are ready.
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
