/*
 * Shows a list of OperateDialogBean choices and a cancel button inside a dialog fragment.
 * newInStance stores the list in the fragment arguments, and onCreate reads it back into mData.
 * initView then hands that same list to an OperateDialogAdapter in a vertical RecyclerView. A tap
 * on an enabled row or on cancel dismisses the dialog and then reports the chosen bean, or the
 * cancellation, to OnClickOperateDialogListener.
 */
package com.elririx.zguicomponent.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zguicomponent.R;
import com.elririx.zguicomponent.adapter.OperateDialogAdapter;
import com.elririx.zguicomponent.model.OperateDialogBean;

import java.util.ArrayList;
import java.util.List;

public class OperateDialogFragment extends ParentDialogFragment {

    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private OperateDialogAdapter mAdapter;
    private List<OperateDialogBean> mData = new ArrayList<>();

    private OnClickOperateDialogListener onClickOperateDialogListener = null;
    private TextView tv_cancel;

    public OperateDialogFragment setOnClickOperateDialogListener(OnClickOperateDialogListener onClickOperateDialogListener) {
        this.onClickOperateDialogListener = onClickOperateDialogListener;
        return this;
    }

    public static OperateDialogFragment newInStance(ArrayList<OperateDialogBean> list) {
        OperateDialogFragment dialogFragment = new OperateDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable under the key "mList", the same key onCreate reads back.
        bundle.putSerializable("mList", list);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the attaching context to Activity; a context that is not an Activity throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mData stays the empty list and the RecyclerView shows no rows.
            mData = (List<OperateDialogBean>) getArguments().getSerializable("mList");
        }
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_operate_layout;
    }

    @Override
    protected void initView(View rootView) {
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener set, a cancel tap neither dismisses the dialog nor reports
                // anything.
                if (onClickOperateDialogListener != null) {
                    dismiss();
                    onClickOperateDialogListener.onCancel();
                }
            }
        });


        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        // Changes to the adapter's contents do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mData itself, so the position it reports indexes the same list read
        // in the item callback.
        mAdapter = new OperateDialogAdapter(mActivity, mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OperateDialogAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onClickOperateDialogListener != null) {
                    // Dismisses before reporting. The adapter only calls here for enabled beans.
                    dismiss();
                    onClickOperateDialogListener.onSelected(mData.get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }


    public interface OnClickOperateDialogListener {
        void onSelected(OperateDialogBean bean);

        void onCancel();
    }
}
