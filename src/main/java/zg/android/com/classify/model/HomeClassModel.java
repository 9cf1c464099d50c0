/*
 * Meets the menu list contract by passing the URL and body unchanged to an IHomeClassService that
 * BaseMvpModel's createService builds once, in the constructor.
 */
package zg.android.com.classify.model;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;
import zg.android.com.classify.interfaces.IHomeClassService;

public class HomeClassModel extends HomeClassAbstractModel {

    private IHomeClassService service;
    public HomeClassModel() {
        service = createService(IHomeClassService.class);
    }

    @Override
    public Observable<MenuListBeanFeed> appMenuList(String url, Object paramJson) {
        return service.appMenuList(url, paramJson);
    }
}
