/*
 * Picks a storage backend for each call and delegates to it. Each getData, put or get builds a new
 * DataManagementContext around a new repository chosen by DataType: HttpManage for net,
 * DatabaseHelper for db and SPHelper for sp. The last context built stays in a field that
 * detachView later uses, so detaching reaches only the repository of the most recent call.
 * initDataRepository sets up the shared network, preferences and database singletons.
 */
package business.com.datarepository;

import android.app.Application;
import android.content.Context;

import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.dbhelper.BaseDBHelper;
import business.com.datarepository.dbhelper.DatabaseHelper;
import business.com.datarepository.http.HttpManage;
import business.com.datarepository.sphelper.SPHelper;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.RxNet;
import com.elririx.zhaoganghttp.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import elririx.com.zgthirdpartylibs.constant.Constant;
import elririx.com.zgthirdpartylibs.umen.UMManage;

public class DataManagementCenter{
   private IBaseView iBaseView;
   private Context mContext;
    /**
     * Replaced by every getData, put and get call, except file requests; read by detachView.
     */
    private  DataManagementContext dataManagementContext =null;
   public DataManagementCenter(IBaseView iBaseView, Context mContext){
        this.iBaseView = iBaseView;
        this.mContext = mContext;
   }

    /**
     * Sets the field as well as returning it. For file no case assigns anything, so the result is
     * whatever an earlier call left there, or null before the first call.
     */
    private DataManagementContext creatDataManagementContext(DataType type){
        switch (type){
            case net:
                 dataManagementContext = new DataManagementContext(new HttpManage(mContext));
                break;
            case db:
                 dataManagementContext = new DataManagementContext(new DatabaseHelper());
                 break;
            case sp:
                dataManagementContext = new DataManagementContext(new SPHelper());
                break;
            case file:
                break;
        }
        return dataManagementContext;
    }

    /**
     * Sends an analytics event on every call, before the repository is chosen. The view attached
     * is always the one given to the constructor. Returns null when no context has ever been built,
     * as for get.
     */
    public  <O> Disposable getData(Observable<O> observable, DataType type, int apiType, boolean isShowError){
        HashMap<String,String> datarepositoryHashMap = new HashMap<>();
        datarepositoryHashMap.put(Constant.UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE, Constant.UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE);
        UMManage.umEvent(mContext,Constant.UM_BASICCOMPONENT_EVENT,datarepositoryHashMap);

        if (!NetWorkUtils.isNetWorkAvailable(mContext)) {


        }
        // A new repository is built on each call, so nothing from an earlier getData on this
        // center is reused.
        dataManagementContext = creatDataManagementContext(type);
        if(dataManagementContext!=null){
            dataManagementContext.attachView(iBaseView);
        }
        return dataManagementContext == null ? null : dataManagementContext.getData(observable, apiType, isShowError);
    }

    public void put(DataType type, String key, Object object){
        dataManagementContext = creatDataManagementContext(type);
        if(dataManagementContext!=null){
            dataManagementContext.put(key, object);
        }

    }

    /**
     * The second argument goes to the repository's get as is. The result is null only when no
     * context exists.
     */
    public Object get(DataType type, String key, Object object){
        dataManagementContext = creatDataManagementContext(type);
        if(dataManagementContext!=null){
            return dataManagementContext.get(key, object);
        }
        return null;
    }

    /**
     * Detaches only the context from the latest call. If a put or get ran after getData, the
     * repository that received the view is not the one detached here.
     */
    public void detachView(){
        if(dataManagementContext!=null){
            dataManagementContext.detachView();
        }
    }

    /**
     * Configures RxNet with the base URL, creates the SharedPreferencesHelper singleton and
     * initializes BaseDBHelper with the database name zgdata.
     */
    public static void initDataRepository(Application context, String URL){
            RxNet.getDefault(context).init(context, URL);
            //数据库全局初始化
            SharedPreferencesHelper.getInstance(context);
            BaseDBHelper.getInstance().init(context, "zgdata");
    }

}
