/*
 * Adds a typed result payload to the code and text inherited from BaseFeed.
 */
package business.com.lib_mvp.base;

/**
 * 带数据的接口返回：result 为业务数据
 */
public class Feed<T> extends BaseFeed {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
