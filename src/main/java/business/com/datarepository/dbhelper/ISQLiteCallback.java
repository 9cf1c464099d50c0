/*
 * Callback that DBHelperService.setIsqLiteCallback hands to BaseDBHelper; takes no arguments.
 */
package business.com.datarepository.dbhelper;

/**
 * 数据库操作回调
 */
public interface ISQLiteCallback {
     void onUpgrade();
}
