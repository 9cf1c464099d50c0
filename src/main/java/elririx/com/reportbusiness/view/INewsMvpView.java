/*
 * View contract extending IBaseMvpView with one callback delivering a list of NewsBean items.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.reportbusiness.bean.NewsBean;

public interface INewsMvpView extends IBaseMvpView {
    void addNews(List<NewsBean> beanList);
}
