/*
 * Opens the SQLite database and keeps its schema current. onCreate builds the customer and stores
 * tables, then runs the same numbered upgrade steps that onUpgrade applies. Every constructor ends
 * in the four-argument one that calls the SQLiteOpenHelper constructor.
 */
package business.com.datarepository.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import business.com.datarepository.constant.SQLiteConstant;

import java.util.List;

public class OpenHelper extends SQLiteOpenHelper {
    /**
     * Static and overwritten by every constructor. The two-argument constructor reads it, so it
     * uses the version given to the last helper built, or 1 before any.
     */
    private static int DATABASE_VERSION = 1 ;
    private ISQLiteCallback isqLiteCallback ;
    private final int version;

    public ISQLiteCallback getIsqLiteCallback() {
        return isqLiteCallback;
    }

    public void setIsqLiteCallback(ISQLiteCallback isqLiteCallback) {
        this.isqLiteCallback = isqLiteCallback;
    }

    public OpenHelper(Context context, String dbname, SQLiteDatabase.CursorFactory factory,
                      int version) {
        super(context, dbname, factory, version);
        DATABASE_VERSION = version ;
        this.version = version;
        Log.d("mydebug","OpenHelper创建数据库->"+dbname+" version:"+version);
    }

    private List<String> sqlList;

    public OpenHelper(Context context, String dbname) {
        this(context, dbname, DATABASE_VERSION);
        Log.d("mydebug","OpenHelper(Context context, String dbname)-OpenHelper创建数据库->"+dbname);
    }

    public OpenHelper(Context context, String dbname, int version) {
        this(context, dbname, null, version);
        Log.d("mydebug","OpenHelper(Context context, String dbname, int version)-OpenHelper创建数据库->"+dbname);
    }

    public OpenHelper(Context context, String dbname, int version, List<String> sqlList) {
        this(context, dbname, null, version);
        this.sqlList = sqlList;
        Log.d("mydebug","OpenHelper(Context context, String dbname, int version)-OpenHelper创建数据库->"+dbname);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {// 用户第一次建库会调用它
        System.out.println("create a Database");
        db.execSQL(SQLiteConstant.getCreateCustomerTableSQL());
        db.execSQL(SQLiteConstant.getCreateStoresTableSQL());
        // Runs every upgrade step from 1 up to version, so a new database at version 3 also gets
        // the deleted, message and type columns. The framework runs onCreate inside a transaction,
        // so a failing step rolls back the whole creation.
        onUpgrade(db,1,version);
        Log.d("mydebug","onCreate->OpenHelper创建数据库版本->"+db.getVersion()+" dbgetPath->"+db.getPath()+" version:"+db.getVersion());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("update a Database");
        // Step i takes the schema from version i to i+1. For example, old 2 and new 3 run only
        // case 2. Versions above 3 match no case, so nothing runs for them.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1: //数据库版本从 1 增加到 2。应执行的第一个更新方法为 upgradeToVersion2(db)
                    upgradeToVersion2(db);
                    Log.d("mydebug","OpenHelper(Context context, String dbname)-onUpgrade- switch->"+i);
                    break;
                case 2:
                    upgradeToVersion3(db);
                    Log.d("mydebug","OpenHelper(Context context, String dbname)-onUpgrade- switch->"+i);
                    break;
            }
        }
        Log.d("mydebug","OpenHelper(Context context, String dbname)-onUpgrade->"+db.getVersion());
    }

    private void upgradeToVersion2(SQLiteDatabase db) {
        String sql1 = "ALTER TABLE customer ADD COLUMN deleted VARCHAR";
        // SQLite rejects ADD COLUMN for a column that already exists, so each step may run only
        // once per database.
        db.execSQL(sql1);
    }

    private void upgradeToVersion3(SQLiteDatabase db) {
        String sql1 = "ALTER TABLE customer ADD COLUMN message VARCHAR";
        String sql2 = "ALTER TABLE customer ADD COLUMN type VARCHAR";
        db.execSQL(sql1);
        db.execSQL(sql2);
    }

}
