/*
 * Shows one transparent loading dialog with a title line, and dismisses it. The dialog is built
 * lazily on the first show and reused by later shows until dimissLoadingDialog dismisses it and
 * clears the reference. The title and the cancel behaviour are fixed when the dialog is built. A
 * later show with a different title or flag therefore still shows the first ones. Every show is
 * also reported to VdsAgent.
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

public class ZGLoading {
    /**
     * 加载提示框
     */
    protected Dialog mLoadingDialog = null;
    private AnimationDrawable mAnimationDrawable;
    private Context mContext;
    /**
     * 加载提示语
     *
     * @param activity
     * @param title
     * @param isCancelable true 可取消，false 不可以取消
     */
    protected void showLoadingDialog(final Context activity, String title, boolean isCancelable) {
        // The dialog is only built when none exists, so title and isCancelable from later calls
        // are ignored until it is dismissed through dimissLoadingDialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(activity);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_zgloading,null);
            // The transparent window background and the zero dim amount (two lines down) leave
            // only the inflated layout visible and keep the screen behind undarkened.
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mLoadingDialog.setContentView(view);
            mLoadingDialog.getWindow().setDimAmount(0.0f);
            // setCancelable(false) blocks the default back and outside-touch cancel. The key
            // listener still dismisses on back, but mLoadingDialog keeps its reference, so the
            // next show redisplays the same dialog.
            if (!isCancelable) {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        boolean result = false;

                        // Only the back key's ACTION_DOWN is handled and consumed, so the matching
                        // UP does not act twice. Other keys return false and pass on.
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                                && (keyCode == KeyEvent.KEYCODE_BACK)) {
                            dialog.dismiss();
                            result = true;
                        }
                        return result;
                    }
                });
            }

            TextView loadingtitle = view.findViewById(R.id.tv_loadingtitle);
            loadingtitle.setText(title);
        }
        mLoadingDialog.show();
        VdsAgent.showDialog(mLoadingDialog);
    }

    public void showDefalutLoadingDialog(Context activity, boolean isCancelable) {
        showLoadingDialog(activity, "处理中...", isCancelable);
    }

    public  void showDefalutLoadingDialog(Context activity) {
        showLoadingDialog(activity, "处理中...", true);
    }

    /**
     * Both title variants append "...", so "保存" is shown as "保存...".
     */
    public  void showDefalutLoadingDialog(Context activity, String title) {
        showLoadingDialog(activity, title + "...", true);
    }

    public  void showDefalutLoadingDialog(Context activity, String title, boolean isCancelable) {
        showLoadingDialog(activity, title + "...", isCancelable);
    }

    /**
     * 取消加载提示框
     */
    public  void dimissLoadingDialog() {
        // If dismiss throws, the exception is swallowed and the reference is not cleared, so the
        // old dialog object is reused on the next show.
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

}
