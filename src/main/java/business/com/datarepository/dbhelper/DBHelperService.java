/*
 * Facade over the BaseDBHelper singleton, reached through an instance created eagerly by
 * getInstance. Most methods forward to BaseDBHelper.getInstance() with only small conversions: a
 * HashMap becomes ContentValues, an id becomes a bound where clause, or a keyword gets %
 * wildcards. It also builds the create SQL for the customer table. It checks that a table exists
 * before creating it or running the distinct query.
 */
package business.com.datarepository.dbhelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class DBHelperService {
    private static final DBHelperService dbService = new DBHelperService();

    public static DBHelperService getInstance() {

        return dbService;
    }

    public String TABLE_CUSTOMER = "customer";

    //建表
    public String getCreateCustomerTableSQL() {
        // Gives "create table if not exists customer(ID integer primary key autoincrement,
        // customerid varchar(64), ..., avatarUrl varchar(64) );". The last column has no trailing
        // comma because the closing parenthesis follows. The table name comes from the public
        // TABLE_CUSTOMER field, so changing that field changes the SQL.
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(TABLE_CUSTOMER).append("(");
        sb.append("ID").append(" integer primary key autoincrement, ");

        sb.append("customerid").append(" varchar(64), ");
        sb.append("name").append(" varchar(64), ");
        sb.append("pinyin").append(" varchar(64), ");
        sb.append("phone").append(" varchar(64), ");
        sb.append("sex").append(" varchar(64), ");
        sb.append("avatarUrl").append(" varchar(64) ");
        sb.append(");");
        return sb.toString();
    }

    public boolean createTable(String tablename, String sql) {
        // If the table already exists, returns true without running sql. Otherwise it runs sql and
        // checks again, so the result means the table exists afterwards, not that sql ran. It is
        // true only when sql creates the table named by tablename.
        boolean isSucceed = BaseDBHelper.getInstance().isExistDB(tablename);
        if (isSucceed) {
            return isSucceed;
        } else {
            execSQL(sql);

            isSucceed= BaseDBHelper.getInstance().isExistDB(tablename);
        }
        return isSucceed;
    }

    public boolean createDB() {
        return BaseDBHelper.getInstance().isExistDB("");
    }

    //插入数据
    public int insert(String table, android.content.ContentValues contentValues) {
        // Returns whatever BaseDBHelper.insert reports for the row.
        return BaseDBHelper.getInstance().insert(table, contentValues);
    }

    public int insert(String table, HashMap hm) {
        Iterator it = hm.keySet().iterator();
        ContentValues values = new ContentValues();
        while (it.hasNext()) {
            String key;
            key = it.next().toString();
            // Every value is cast to String, so a non-String value throws ClassCastException. A
            // null value is stored as NULL.
            String value = (String) hm.get(key);
            values.put(key, value);
            Log.d("dbservice", "key:" + key + " value：" + value);
        }
        return BaseDBHelper.getInstance().insert(table, values);
    }

    public void insert(String sql) {
        execSQL(sql);
    }

    public void execSQL(String sql) {
        BaseDBHelper.getInstance().execSQL(sql);
    }


    //更新
    public int update(String table, ContentValues contentValues) {
        return BaseDBHelper.getInstance().update(table, contentValues);
    }

    public int update(String table, ContentValues contentValues, String whereClause) {
        return BaseDBHelper.getInstance().update(table, contentValues, whereClause);
    }

    public int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return BaseDBHelper.getInstance().update(table, contentValues, whereClause, whereArgs);
    }

    public int update(String table, HashMap hm, String idName, String id) {
        Iterator it = hm.keySet().iterator();
        ContentValues values = new ContentValues();
        while (it.hasNext()) {
            String key;
            key = it.next().toString();
            String value = (String) hm.get(key);
            values.put(key, value);
            Log.d("dbservice", "update->key:" + key + " value：" + value + " idName:" + idName + " id:" + id);
        }
        // idName is joined in as a column name and id is bound. For example, idName "customerid"
        // and id "42" give the clause "customerid=?" with args ["42"].
        return BaseDBHelper.getInstance().update(table, values, idName + "=?", new String[]{id});

    }

    public void update(String sql) {
        execSQL(sql);
    }

    //查询
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        // Unlike the distinct overload, this one does not check that the table exists.
        return BaseDBHelper.getInstance().query(table, columns, selection, selectionArgs, orderBy, limit);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // Returns null when the table does not exist, so callers must check for null before using
        // the cursor.
        return isExistDB(table) ? BaseDBHelper.getInstance().query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit) : null;
    }

    //模糊查询
    public Cursor rawQuery(String tableName, String keywordName, String keyword) {
        // the keyword is bound as an argument, not concatenated into the SQL
        String selectStr = "select * from " + tableName + " where " + keywordName + " like ? ";
        // The keyword is wrapped in wildcards, so "li" becomes "%li%" and matches any value
        // containing li. tableName and keywordName are joined into the SQL as they are, so they
        // must be plain identifiers.
        return BaseDBHelper.getInstance().rawQuery(selectStr, new String[]{"%" + keyword + "%"});
    }

    public Cursor rawQuery(String keyword) {
        String selectStr = "select * from " + TABLE_CUSTOMER + " where name like ? or pinyin like ?";
        String pattern = "%" + keyword + "%";
        // The same pattern is bound once for each placeholder, so a row matches when either name
        // or pinyin contains the keyword.
        return BaseDBHelper.getInstance().rawQuery(selectStr, new String[]{pattern, pattern});
    }


    //删除
    public int delete(String table) {
        // Returns the count reported by BaseDBHelper.delete.
        return BaseDBHelper.getInstance().delete(table);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return BaseDBHelper.getInstance().delete(table, whereClause, whereArgs);
    }

    public void delete(String table, String idName, String id) {
        // Builds the same "idName=?" clause as the HashMap update. The count BaseDBHelper returns
        // is dropped here.
        BaseDBHelper.getInstance().delete(table, idName + "=?", new String[]{id});
    }

    public void deleteBySql(String sql) {
        execSQL(sql);
    }

    public boolean isExistDB(String tableName) {

        return BaseDBHelper.getInstance().isExistDB(tableName);
    }

    /**
     * 设置数据库操作回调
     */
    public void setIsqLiteCallback(ISQLiteCallback isqLiteCallback) {
        // The callback is stored in BaseDBHelper, not in this service.
        BaseDBHelper.getInstance().setIsqLiteCallback(isqLiteCallback);
    }

}
