/*
 * Shows one reusable loading dialog with a transparent, undimmed window and a title text, and
 * dismisses it on request. The dialog is built only on the first show, or the first show after a
 * dismiss. Later shows reuse it, so the title and cancel setting from that build stay in effect
 * until dimissLoadingDialog clears it. The public overloads differ only in title text and the
 * cancelable flag.
 */
package com.elririx.zguicomponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.elririx.zguicomponent.R;

public class LoadingDialog {
    private Context mContext;
    private AnimationDrawable mAnimationDrawable;
    protected Dialog mLoadingDialog = null;

    protected void showLoadingDialog(Context activity, String title,
                                     boolean isCancelable) {
        // Skips building when a dialog already exists, so a new title or cancelable flag has no
        // effect on a reused dialog.
        if (null == mLoadingDialog) {
            mLoadingDialog = new Dialog(activity);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View v = LayoutInflater.from(activity).inflate(
                    R.layout.loading_dialog, null);
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 去除源Dialog的背景
            mLoadingDialog.setContentView(v);
            // Zero dim keeps the content behind the dialog fully visible.
            mLoadingDialog.getWindow().setDimAmount(0);

            if (!isCancelable) {
                mLoadingDialog.setCancelable(false);
                // Even when not cancelable, pressing the back key dismisses the dialog on key down
                // and consumes the event. Other keys keep their default handling.
                mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                && keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                            dialog.dismiss();
                            return true;
                        } else {
                            return false; //默认返回 false
                        }
                    }
                });
            }

            TextView loadingtitle = v.findViewById(R.id.tv_loadingtitle);
            loadingtitle.setText(title);
        }

        mLoadingDialog.show();
        VdsAgent.showDialog(mLoadingDialog);
    }

    public void showDefalutLoadingDialog(Context activity, boolean isCancelable) {
        showLoadingDialog(activity, "\u5904\u7406\u4e2d...", isCancelable);
    }

    public void showDefalutLoadingDialog(Context activity) {
        showLoadingDialog(activity, "\u5904\u7406\u4e2d...", true);
    }

    public void showDefalutLoadingDialog(Context activity, String title) {
        // Appends "..." to the title, so "Saving" shows as "Saving...".
        showLoadingDialog(activity, title + "...", true);
    }

    public void showDefalutLoadingDialog(Context activity, String title, boolean isCancelable) {
        showLoadingDialog(activity, title + "...", isCancelable);
    }

    public void dimissLoadingDialog() {
        try {
            if(mLoadingDialog != null){
                mLoadingDialog.dismiss();
                // Cleared so the next show builds a fresh dialog. If dismiss throws, the exception
                // is swallowed and the reference is kept.
                mLoadingDialog = null;
            }
        } catch (Exception e) {
        }
    }
}
