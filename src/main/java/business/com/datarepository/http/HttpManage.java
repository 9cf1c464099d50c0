/*
 * Wraps a caller-supplied Rx observable in a subscription through RxNet and sends its results to
 * the MVP view returned by the inherited getMvpView(). When a request succeeds, the emitted value
 * is handed to the view as a BaseFeed together with the request type. When isShowError is true, a
 * custom error consumer turns each failure into a code and message for showErrorMsg; otherwise
 * RxNet's two-argument request is used. getData additionally records an analytics event through
 * UMManage on every failure and sends type 1000 to onUpgrade. The synchronous getData, put, get,
 * subscribe and unsubscribe members return null or do nothing in this class.
 */
package business.com.datarepository.http;

import android.content.Context;

import business.com.datarepository.base.BaseFeed;
import business.com.datarepository.contract.IDatarepository;

import com.elririx.RxNet;
import com.elririx.consumer.RxNetErrorConsumer;
import com.elririx.converter.ApiException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.HttpException;

import elririx.com.zgthirdpartylibs.constant.Constant;
import elririx.com.zgthirdpartylibs.umen.UMManage;

/**
 * 网络请求
 */

public class HttpManage extends IDatarepository {
    /**
     * Read only by the analytics call in getData's error path.
     */
    private Context mContext;

    public HttpManage(Context context) {
        mContext = context;
    }

    @Override
    public <O> Disposable getData(Observable<O> observable, final int type, boolean isShowError) {
        // Results are ignored when the value is null or no view is attached, and every emitted
        // value is cast to BaseFeed, so the observable must emit BaseFeed instances.
        Consumer<O> consumer = new Consumer<O>() {
            @Override
            public void accept(O o) throws Exception {
                if(o != null && getMvpView() != null){
                    // Type 1000 is the one request type routed to onUpgrade; all others go to
                    // succeed with their own type.
                    if(type == 1000)
                        getMvpView().onUpgrade((BaseFeed)o,type);
                    else
                        getMvpView().succeed((BaseFeed)o,type);
                }
            }
        };
        // Round-trips the int through its decimal string, so newType equals type, for example 1000
        // becomes "1000" and back to 1000, and the -1 default is not reached.
        int newType = parseInt(type+"",-1);
        if(isShowError){
            RxNetErrorConsumer consumererror = new RxNetErrorConsumer(null) {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The analytics event is sent before the error is classified, so it is logged
                    // for every failure type with the same fixed key and value.
                    HashMap<String,String> map = new HashMap<>();
                    map.put(Constant.UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE,Constant.UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE_VALUE);
                    UMManage.umEvent(mContext,Constant.UM_BASICCOMPONENT_EVENT,map);
                    // Server-side ApiException failures keep the server's own code and message;
                    // the branches below assign local codes 100 to 104 to transport failures.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, apiException.getErrorCode() + "", apiException.getErrorMessage());
                    } else if (throwable instanceof UnknownHostException) {
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "100", "当前网络不可用,请检查你的网络设置");
                    } else if (throwable instanceof HttpException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "101", throwable.getMessage());
                    } else if(throwable instanceof SocketTimeoutException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType,"102","网络请求超时,请稍后再试");
                    }else if(throwable instanceof ConnectException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType,"103","网络链接失败,请稍后再试");
                    }else {
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "104", "网络链接失败,请稍后再试");
                    }
                }

                @Override
                protected void error(ApiException exception) {
                    super.error(exception);
                }
            };
            // The three-argument form installs the classifying error consumer above; the
            // two-argument form below leaves error handling to RxNet.
            return RxNet.beginRequest2(observable, consumer,consumererror);
        } else {
            return RxNet.beginRequest2(observable, consumer);
        }
    }

    /**
     * Same flow as getData, except that there is no analytics event and no onUpgrade branch, so
     * type 1000 also goes to succeed.
     */
    @Override
    public <O> Disposable getData2(Observable<O> observable, int type, boolean isShowError) {
        // Declared final because the anonymous success consumer captures it.
        final int newType = parseInt(type+"",-1);
        Consumer<O> consumer = new Consumer<O>() {
            @Override
            public void accept(O o) throws Exception {
                if(o != null && getMvpView() != null){
                    getMvpView().succeed((BaseFeed)o,newType);
                }
            }
        };
        if(isShowError){
            RxNetErrorConsumer consumererror = new RxNetErrorConsumer(null) {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Recomputed from the captured parameter and shadows the outer newType;
                    // capturing type requires it to stay effectively final.
                    int newType = parseInt(type+"",-1);
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, apiException.getErrorCode() + "", apiException.getErrorMessage());
                    } else if (throwable instanceof UnknownHostException) {
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "100", "当前网络不可用,请检查你的网络设置");
                    } else if (throwable instanceof HttpException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "101", throwable.getMessage());
                    } else if(throwable instanceof SocketTimeoutException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType,"102","网络请求超时,请稍后再试");
                    }else if(throwable instanceof ConnectException){
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType,"103","网络链接失败,请稍后再试");
                    }else {
                        if(getMvpView() != null)
                            getMvpView().showErrorMsg(newType, "104", "网络链接失败,请稍后再试");
                    }

                }

                @Override
                protected void error(ApiException exception) {
                    super.error(exception);
                }
            };
            return RxNet.beginRequest2(observable, consumer,consumererror);
        } else {
            return RxNet.beginRequest2(observable, consumer);
        }
    }

    @Override
    public BaseFeed getData(int type, boolean isShowError) {
        return null;
    }

    @Override
    public void put(String key,Object object) {

    }

    @Override
    public Object get(String key,Object object) {
        return null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Returns defValue when parsing throws for any reason, for example "abc" or null both give -1
     * when defValue is -1.
     */
    public static int parseInt(String num, int defValue) {
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
        }
        return defValue;
    }

}
