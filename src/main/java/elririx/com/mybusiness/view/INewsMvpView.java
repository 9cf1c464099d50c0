/*
 * Declares one view callback that receives a list of NewsBean items to add.
 */
package elririx.com.mybusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.mybusiness.bean.NewsBean;

public interface INewsMvpView extends IBaseMvpView {

    void addNews(List<NewsBean> list);
}
