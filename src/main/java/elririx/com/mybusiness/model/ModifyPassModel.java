/*
 * Implements the password-change model by building an IModifyPassService through the base class's
 * createService in the constructor. It forwards each appModifyPassword call to that service
 * unchanged.
 */
package elririx.com.mybusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.mybusiness.interfaces.IModifyPassService;

public class ModifyPassModel extends ModifyPassAbstractModel {

    private IModifyPassService service;

    public ModifyPassModel() {
        service = createService(IModifyPassService.class);
    }

    @Override
    public Observable<Feed> appModifyPassword(String jsonPath, Object data) {
        return service.appModifyPassword(jsonPath, data);
    }
}
