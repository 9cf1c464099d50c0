package com.zg.storesbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

/**
 * 仓库详情页面：结果经 responseSucceed 回到界面
 */
public interface IStoresDetalInfoMvpView extends IBaseMvpView {
}
