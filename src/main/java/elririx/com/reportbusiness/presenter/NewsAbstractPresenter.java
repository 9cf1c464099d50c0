/*
 * Declares a news loading request made from a URL and a map of string parameters.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import elririx.com.reportbusiness.view.INewsMvpView;

public abstract class NewsAbstractPresenter extends BaseMvpPresenter<INewsMvpView> {

    public abstract void loadNews(String url, Map<String, String> map);

}
