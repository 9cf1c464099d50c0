/*
 * Storage kinds; DataManagementCenter maps net, sp and db to repositories, file to none.
 */
package business.com.datarepository;

public enum DataType{
    net,
    sp,
    file,
    db;


}
