/*
 * Presenter contract bound to INewsMvpView, requiring a loadNews entry point that takes a request
 * URL and query parameters.
 */
package elririx.com.zgmessagebusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import elririx.com.zgmessagebusiness.view.INewsMvpView;

public abstract class NewsAbstractPresenter extends BaseMvpPresenter<INewsMvpView> {
    public abstract void loadNews(String url, Map<String,String> params);
}
