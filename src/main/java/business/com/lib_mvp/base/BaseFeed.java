/*
 * Serializable holder for the status code and message text that every response shares; Feed adds
 * the payload.
 */
package business.com.lib_mvp.base;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 "0" 表示成功，text 为服务端的提示信息
 */
public class BaseFeed implements Serializable {

    private String code;

    private String text;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
