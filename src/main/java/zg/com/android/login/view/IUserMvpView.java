package zg.com.android.login.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;

/**
 * 登录界面。
 */

public interface IUserMvpView extends IBaseMvpView {

    /**
     * 登录
     *
     * @param feed 登录回调
     */
    void login(LoginBeanFeed feed);

    /**
     * 检测版本更新
     *
     * @param feed 版本更新回调
     */
    void appVersionUpdate(VersionUpdateBeanFeed feed);

    /**
     * 获取验证码
     *
     * @param feed 获取验证码回调
     */
    void appGetCode(Feed feed);

    /**
     * Single sign-on login callback; the feed's payload is an SSoBean, the same type
     * IMyService.appSsoLogin returns.
     */
    void ssoLogin(Feed<SSoBean> feed);


}
