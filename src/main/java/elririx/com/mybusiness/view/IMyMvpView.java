/*
 * Declares three view callbacks through which a presenter hands back login feeds, one of them
 * typed to SSoBean.
 */
package elririx.com.mybusiness.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;

public interface IMyMvpView extends IBaseMvpView {

    void loginOut(Feed feed);

    void login(LoginBeanFeed feed);

    void ssoLogin(Feed<SSoBean> feed);
}
