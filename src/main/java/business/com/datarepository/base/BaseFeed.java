/*
 * Generic serializable response holder whose code, msg and data are filled through plain setters
 * and read back through getters. No value is checked, and data stays null until setData is called.
 */
package business.com.datarepository.base;

import java.io.Serializable;

/**
 * 数据层接口返回：code 状态码，msg 提示信息，data 业务数据
 */
public class BaseFeed<T> implements Serializable {

    private String code;

    private String msg;

    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
