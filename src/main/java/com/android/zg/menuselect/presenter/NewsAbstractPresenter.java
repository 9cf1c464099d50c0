package com.android.zg.menuselect.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.android.zg.menuselect.view.IUserMvpView;

import java.util.Map;

/**
 * <p>
 * 示例Presenter抽象类
 */

public abstract class NewsAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {
    /**
     * 加载帖子
     */
    public abstract void loadNews(String url, Map<String, String> param);

}
