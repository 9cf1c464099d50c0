/*
 * Builds a bottom sheet in code with three choices: take photo, pick from album and cancel. They
 * are laid out as a white options block with a separate white cancel row below it. Each choice
 * dismisses the dialog first and then calls the matching listener method, if one was set. The
 * listener is set through a chained setter and is kept only in a field, so a fragment recreated by
 * the system has none.
 */
package com.elririx.zgcommonutils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选择框：拍照、从相册选择、取消；点选后关闭并通知 OnClicTakePhotookListener
 */
public class PhotoDialogFragment extends DialogFragment {

    /**
     * Stays null until setClicTakePhotookListener is called. Each click checks for null, so
     * without a listener a click only closes the dialog.
     */
    private OnClicTakePhotookListener onClicTakePhotookListener;

    public static PhotoDialogFragment newInStance() {
        return new PhotoDialogFragment();
    }

    /**
     * Returns this so the call can be chained after newInStance.
     */
    public PhotoDialogFragment setClicTakePhotookListener(OnClicTakePhotookListener listener) {
        this.onClicTakePhotookListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key can dismiss the dialog, and that dismissal calls no listener method; only
        // the cancel row calls takeClose.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features must be requested before content is attached, so this is done here
            // and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // There is no top padding. The 10 dp side and bottom padding shows the transparent window
        // as a gap around the white blocks.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout options = new LinearLayout(inflater.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        options.addView(row("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClicTakePhotookListener != null) {
                    onClicTakePhotookListener.takePhoto();
                }
            }
        }));
        View divider = new View(inflater.getContext());
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        options.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        options.addView(row("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClicTakePhotookListener != null) {
                    onClicTakePhotookListener.checkPhoto();
                }
            }
        }));
        root.addView(options);

        TextView cancel = row("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClicTakePhotookListener != null) {
                    onClicTakePhotookListener.takeClose();
                }
            }
        });
        cancel.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10 dp top margin separates the cancel row from the options block.
        cancelParams.topMargin = dp(10);
        root.addView(cancel, cancelParams);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // A transparent background lets the padding show as gaps. Bottom gravity and
            // match-parent width turn the dialog into a full-width sheet at the screen's bottom.
            // This runs in onStart, once the dialog's window exists.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text, View.OnClickListener listener) {
        // Uses getActivity(), so it must only be called while the fragment is attached, as it is
        // in onCreateView.
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Each row is at least 50 dp tall, with its text centred.
        row.setMinHeight(dp(50));
        row.setOnClickListener(listener);
        return row;
    }

    private int dp(int value) {
        // Converts dp to pixels at the current density and truncates the result. At density 2.75,
        // 10 dp gives 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 选择结果：拍照、从相册选择、取消
     */
    public interface OnClicTakePhotookListener {
        /**
         * Called from the camera row after the dialog is dismissed.
         */
        void takePhoto();

        /**
         * Called from the album row after the dialog is dismissed.
         */
        void checkPhoto();

        /**
         * Called from the cancel row only, never on the back key.
         */
        void takeClose();
    }
}
