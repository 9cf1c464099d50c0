package zg.com.android.login.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

/**
 * 忘记密码。
 */
public interface IFindPassMvpView extends IBaseMvpView {
    /**
     * 获取验证码
     *
     * @param feed 获取验证码失败、成功回调
     */
    void appGetCode(Feed feed);

    /**
     * 重置密码
     *
     * @param feed 重置密码失败、成功回调
     */
    void appResetPassword(Feed feed);
}
