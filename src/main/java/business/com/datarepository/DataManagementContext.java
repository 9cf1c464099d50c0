/*
 * Wraps one IDatarepository and forwards each call to it unchanged. No method checks the
 * repository for null, so a null one passed to the constructor makes every call throw
 * NullPointerException.
 */
package business.com.datarepository;

import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.contract.IDatarepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DataManagementContext{

    private IDatarepository iDatarepository;

    public DataManagementContext(IDatarepository iDatarepository){
        this.iDatarepository = iDatarepository;
    }

    /**
     * The type value reaches the repository as its fid argument.
     */
    public <O> Disposable getData(Observable<O> observable, int type, boolean showError){
        return  iDatarepository.getData(observable, type, showError);
    }

    public void attachView(IBaseView iBaseView){
        iDatarepository.attachView(iBaseView);
    }

    public void detachView(){
          iDatarepository.detachView();
    }

    public void put(String key, Object object){
        iDatarepository.put(key, object);
    }
    public Object get(String key, Object object){
        return iDatarepository.get(key, object);
    }


}
