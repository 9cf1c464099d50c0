/*
 * Wraps a layout-inflated dialog whose fields point at its title, subtitle, content, two buttons
 * and the divider between the buttons. The setters return the dialog for chaining and hide any
 * text view given empty text, except the confirm button. A button click goes to its listener if
 * one is set; otherwise it starts dismissWithAnimation, which fades the root view and dismisses at
 * the end. Once a listener is set, the dialog no longer closes by itself on that button, so the
 * listener must dismiss it.
 */
package com.elririx.zgbase.view.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elririx.zgbase.R;

/**
 * 确认对话框：标题、副标题、内容（为空时隐藏），确定按钮和（设置了文字时显示的）取消按钮。
 * 设置方法可链式调用；按钮没有设置监听时点击即关闭对话框。
 */
public class SweetAlertDialog extends Dialog {

    /**
     * Length of the fade-out in milliseconds.
     */
    private static final long DISMISS_ANIMATION_MS = 150;

    private final View rootView;
    private final TextView titleText;
    private final TextView secondTitleText;
    private final TextView contentText;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private final View buttonLine;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;
    /**
     * True while a fade is running, so repeated taps do not start a second animation.
     */
    private boolean closing;

    public SweetAlertDialog(Context context) {
        super(context, R.style.sweet_alert_dialog_style);
        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sweet_alert, null);
        setContentView(rootView);
        titleText = (TextView) rootView.findViewById(R.id.tv_sweet_title);
        secondTitleText = (TextView) rootView.findViewById(R.id.tv_sweet_second_title);
        contentText = (TextView) rootView.findViewById(R.id.tv_sweet_content);
        confirmButton = (TextView) rootView.findViewById(R.id.tv_sweet_confirm);
        cancelButton = (TextView) rootView.findViewById(R.id.tv_sweet_cancel);
        buttonLine = rootView.findViewById(R.id.v_sweet_button_line);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open unless the listener closes it.
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
    }

    public SweetAlertDialog setTitleText(String text) {
        setText(titleText, text);
        return this;
    }

    public SweetAlertDialog setSecondTitleText(String text) {
        setText(secondTitleText, text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setText(contentText, text);
        return this;
    }

    /**
     * Unlike the other setters this does not hide on empty text, so the confirm button keeps its
     * layout visibility.
     */
    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * 设置取消按钮的文字；文字为空时不显示取消按钮
     */
    public SweetAlertDialog setCancelText(String text) {
        setText(cancelButton, text);
        // Must follow setText: the divider copies the cancel button's new visibility, so the line
        // vanishes together with the button.
        buttonLine.setVisibility(cancelButton.getVisibility());
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * 淡出后关闭
     */
    public void dismissWithAnimation() {
        if (closing) {
            return;
        }
        closing = true;
        rootView.animate().alpha(0f).setDuration(DISMISS_ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The flag and the alpha are reset, so a dialog reopened later can close again and
                // is fully opaque.
                closing = false;
                rootView.setAlpha(1f);
                // The dialog may have been dismissed elsewhere during the fade; the check skips a
                // second dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }
        }).start();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null and "" both hide the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 按钮点击的回调
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
