/*
 * Wraps one shared database behind a process-wide singleton. init creates the OpenHelper once with
 * schema version 3, and each query, insert, update, delete and raw SQL call goes through db(),
 * which asks the helper for a writable database every time. init must run before any other method,
 * because openHelper stays null until then. Later init calls, even with another name, keep the
 * first helper.
 */
package business.com.datarepository.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库全局单例：init 打开（首次时创建）数据库，其余方法直接操作它
 */
public class BaseDBHelper {

    /**
     * Passed to OpenHelper as the schema version on the first init.
     */
    private static final int DATABASE_VERSION = 3;

    private static final BaseDBHelper instance = new BaseDBHelper();

    private OpenHelper openHelper;

    public static BaseDBHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String dbName) {
        if (openHelper == null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // Activity.
            openHelper = new OpenHelper(context.getApplicationContext(), dbName, DATABASE_VERSION);
        }
    }

    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    /**
     * 表名为空时只判断数据库能否打开
     */
    public boolean isExistDB(String tableName) {
        if (tableName == null || tableName.length() == 0) {
            return db().isOpen();
        }
        // Counts sqlite_master rows of type table with exactly this name. The bound argument keeps
        // the name out of the SQL text.
        Cursor cursor = db().rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            // Closed in finally so the cursor is released even if reading it throws.
            cursor.close();
        }
    }

    public int insert(String table, ContentValues values) {
        // SQLite returns the new row id, or -1 when the insert fails.
        return (int) db().insert(table, null, values);
    }

    public void execSQL(String sql) {
        db().execSQL(sql);
    }

    public int update(String table, ContentValues values) {
        // A null where clause updates every row in the table.
        return update(table, values, null, null);
    }

    public int update(String table, ContentValues values, String whereClause) {
        return update(table, values, whereClause, null);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db().update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        // Returns an open Cursor that the caller must close.
        return db().query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return db().query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    public int delete(String table) {
        // A null where clause deletes every row, and the return value is the number of rows
        // removed.
        return delete(table, null, null);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db().delete(table, whereClause, whereArgs);
    }

    public void setIsqLiteCallback(ISQLiteCallback isqLiteCallback) {
        openHelper.setIsqLiteCallback(isqLiteCallback);
    }
}
