/*
 * Declares a single view callback, appModifyPassword, that is handed a Feed.
 */
package elririx.com.mybusiness.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

public interface IModifyPassMvpView extends IBaseMvpView {

    void appModifyPassword(Feed feed);

}
