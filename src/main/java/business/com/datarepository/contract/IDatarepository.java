/*
 * Abstract base that every repository extends. It adds data access to the lifecycle inherited from
 * LifeManage, which supplies the attachView and detachView used by DataManagementContext. getData
 * either wraps an Observable for a request id and returns a Disposable, or returns a BaseFeed
 * directly.
 */
package business.com.datarepository.contract;

import business.com.datarepository.base.BaseFeed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class IDatarepository extends LifeManage{

    public abstract BaseFeed getData(int fid, boolean isShowError);

    public abstract <O> Disposable getData(Observable<O> observable, int fid, boolean isShowError);

    public abstract <O> Disposable getData2(Observable<O> observable, int fid, boolean isShowError);

    public abstract void put(String key, Object object);

    public abstract Object get(String key, Object object);

}
