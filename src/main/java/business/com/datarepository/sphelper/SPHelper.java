/*
 * Delegates keyed put and get to the static SharedPreferencesHelper, while the observable-based
 * and synchronous getData methods all return null.
 */
package business.com.datarepository.sphelper;

import business.com.datarepository.base.BaseFeed;
import business.com.datarepository.contract.IDatarepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * SP存储
 */

public class SPHelper extends IDatarepository {
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public <O> Disposable getData(Observable<O> observable, int type, boolean isShowError) {
        return null;
    }

    @Override
    public <O> Disposable getData2(Observable<O> observable, int type, boolean isShowError) {
        return null;
    }

    @Override
    public BaseFeed getData(int type, boolean isShowError) {
        return null;
    }

    @Override
    public void put(String key, Object object) {
        // Relies on SharedPreferencesHelper having been constructed first, since its static
        // preferences field is set only by its constructor.
        SharedPreferencesHelper.put(key,object);
    }

    @Override
    public Object get(String key, Object object) {
        // The type of the default value chooses which typed getter is used.
        return SharedPreferencesHelper.get(key,object);
    }

}
