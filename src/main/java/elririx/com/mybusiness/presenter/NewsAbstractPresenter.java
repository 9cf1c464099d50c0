/*
 * Presenter contract for loading news from a URL with query parameters into an INewsMvpView.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import elririx.com.mybusiness.view.INewsMvpView;

public abstract class NewsAbstractPresenter extends BaseMvpPresenter<INewsMvpView> {
    public abstract void loadNews(String url, Map<String, String> params);
}
