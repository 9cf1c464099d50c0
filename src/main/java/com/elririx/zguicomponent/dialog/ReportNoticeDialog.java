/*
 * Shows a text notice in a centred dialog built on BaseDialogFragment. newInStance puts the text
 * in the arguments Bundle, onCreateView reads it back, and the OK button dismisses the dialog.
 */
package com.elririx.zguicomponent.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elririx.zguicomponent.R;

/**
 * 报表的“说明”对话框：显示说明文字（文字中的 "br" 作换行），点“我知道了”关闭
 */
public class ReportNoticeDialog extends BaseDialogFragment {

    private static final String ARG_DESCRIPTION = "description";

    public static ReportNoticeDialog newInStance(String description) {
        ReportNoticeDialog dialog = new ReportNoticeDialog();
        Bundle bundle = new Bundle();
        // The text is kept in the arguments so it survives the fragment being recreated.
        bundle.putString(ARG_DESCRIPTION, description);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_report_notice, container, false);
        // Missing arguments or a missing text show as an empty notice.
        String description = getArguments() == null ? null : getArguments().getString(ARG_DESCRIPTION);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_notice_content);
        // "br " is replaced before "br", so the space after the marker is dropped. Any other "br",
        // even inside a word, also becomes a newline.
        tv_content.setText(description == null ? "" : description.replace("br ", "\n").replace("br", "\n"));
        contentView.findViewById(R.id.tv_notice_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
