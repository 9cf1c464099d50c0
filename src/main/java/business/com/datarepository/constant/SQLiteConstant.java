/*
 * Supplies the table names and the CREATE TABLE statements for the customer and stores tables.
 * Because both statements use "if not exists", running them again on a database that already has
 * the table does nothing.
 */
package business.com.datarepository.constant;

/**
 * 建表语句。customer 表的 deleted、message、type 列由 OpenHelper 的升级步骤追加
 */
public class SQLiteConstant {

    public static final String TABLE_CUSTOMER = "customer";

    public static final String TABLE_STORES = "stores";

    public static String getCreateCustomerTableSQL() {
        // ID is assigned by SQLite on insert. Every other column is varchar(64).
        return "create table if not exists " + TABLE_CUSTOMER + "("
                + "ID integer primary key autoincrement, "
                + "customerid varchar(64), "
                + "name varchar(64), "
                + "pinyin varchar(64), "
                + "phone varchar(64), "
                + "sex varchar(64), "
                + "avatarUrl varchar(64));";
    }

    public static String getCreateStoresTableSQL() {
        return "create table if not exists " + TABLE_STORES + "("
                + "ID integer primary key autoincrement, "
                + "code varchar(64), "
                + "name varchar(64));";
    }
}
