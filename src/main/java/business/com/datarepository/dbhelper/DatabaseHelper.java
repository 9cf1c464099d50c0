/*
 * Repository used for DataType.db. Each method returns null or has an empty body. Through
 * DataManagementCenter, a db getData therefore returns a null Disposable, get returns null, and
 * put keeps nothing.
 */
package business.com.datarepository.dbhelper;

import business.com.datarepository.base.BaseFeed;
import business.com.datarepository.contract.IDatarepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DatabaseHelper extends IDatarepository {
    @Override
    public <O> Disposable getData(Observable<O> observable, int fid, boolean isShowError) {
        return null;
    }

    @Override
    public <O> Disposable getData2(Observable<O> observable, int fid, boolean isShowError) {
        return null;
    }

    @Override
    public BaseFeed getData(int fid, boolean isShowError) {
        return null;
    }

    @Override
    public void put(String key, Object object) {

    }

    @Override
    public Object get(String key, Object object) {
        return null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
