package com.elririx.zguicomponent.dialog;

/**
 * 拍照 / 从相册选择 / 取消 的底部选择框，即 zgcommonutils 的 PhotoDialogFragment；
 * 回调接口 OnClicTakePhotookListener 继承自它
 */
public class PhotoDialogFragment extends com.elririx.zgcommonutils.dialog.PhotoDialogFragment {

    public static PhotoDialogFragment newInStance() {
        return new PhotoDialogFragment();
    }

    @Override
    public PhotoDialogFragment setClicTakePhotookListener(OnClicTakePhotookListener listener) {
        super.setClicTakePhotookListener(listener);
        return this;
    }
}
