/*
 * Callbacks that presenters call on a view: loading indicator, messages and errors, closing, an
 * isActive check, and delivery of plain and data-carrying responses.
 */
package business.com.lib_mvp.view;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;

/**
 * 所有界面的公共回调
 */
public interface IBaseMvpView {

    void showLoading();

    void showLoading(String msg);

    void showLoading(String msg, int cancelable);

    void hideLoading();

    void showMsg(String msg);

    void showErrorMsg(String code, String msg);

    void close();

    boolean isActive();

    void succeed(BaseFeed feed);

    void responseSucceed(Feed feed);
}
