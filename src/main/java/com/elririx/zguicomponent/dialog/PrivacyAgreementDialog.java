/*
 * Shows a privacy agreement text in a dialog fragment with cancel and OK buttons. newInStance puts
 * the text into the arguments under "contentStr", and onCreate reads it back. onActivityCreated
 * then looks up the views and fills in the text. Each button dismisses the dialog and then calls
 * the matching OnClickDialogListener method, but only when a listener has been set.
 */
package com.elririx.zguicomponent.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.R;

public class PrivacyAgreementDialog extends BaseDialogFragment {

    private OnClickDialogListener onClickDialogListener = null;
    private View contentView;

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public PrivacyAgreementDialog setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
        return this;
    }

    private Context mContext;
    public static final String TAG = "GoodsDetailDialog";

    public void setContext(Context context) {
        mContext = context;
    }

    public static PrivacyAgreementDialog newInStance(String contentStr) {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentStr", contentStr);
        dialog.setArguments(bundle);
        return dialog;
    }

    private TextView tv_cancel, tv_ok, tv_content;
    private String contentStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.getSerializable("goodsList") != null) {
            }
            // A missing key leaves contentStr null, which shows an empty text view.
            this.contentStr = bundle.getString("contentStr");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_privacyagreement, container, false);
        // Taps outside the dialog do not close it, while the later setCancelable(true) still lets
        // the back key close it.
        getDialog().setCanceledOnTouchOutside(false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCancelable(true);
        // Must run before initData, which writes into the tv_content view found here. The reverse
        // order would dereference a null view.
        this.initBaseView();
        this.initData();

    }

    /**
     * 加载数据
     */
    private void initData() {
        tv_content.setText(contentStr);
    }


    private void initBaseView() {
        tv_content = contentView.findViewById(R.id.tv_content);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener set, neither button closes the dialog.
                if (onClickDialogListener != null) {
                    dismiss();
                    onClickDialogListener.onClickCancel();
                }
            }
        });
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onClickDialogListener != null) {
                    // Dismisses first, then reports the OK choice.
                    dismiss();
                    onClickDialogListener.onClickOk();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnClickDialogListener {
        void onClickOk();

        void onClickCancel();
    }
}
