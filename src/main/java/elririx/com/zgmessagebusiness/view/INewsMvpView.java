/*
 * View contract for the news screen, adding a callback that receives the parsed MessageBean list.
 */
package elririx.com.zgmessagebusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.zgmessagebusiness.bean.MessageBean;

public interface INewsMvpView extends IBaseMvpView{
    void addNews(List<MessageBean> messages);
}
