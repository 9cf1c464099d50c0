/*
 * Model contract for the password-change request: a request path and payload in, an Observable of
 * Feed out.
 */
package elririx.com.mybusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

public abstract class ModifyPassAbstractModel extends BaseMvpModel {

    public abstract Observable<Feed> appModifyPassword(String jsonPath, Object data);
}
