package business.com.datarepository.contract;

import business.com.datarepository.base.BaseFeed;

/**
 * The screen side of the data layer. It receives results tagged with the request type, error
 * messages and loading state, and it can be asked to close.
 */
public interface IBaseView<T> {
    /**
     * loge data finish
     *
     * @param result Dfeed of object data
     */
    void succeed(BaseFeed result, int type);
    /**
     * loge data finish
     *
     * @param result Dfeed of object data
     */
    void succeed2(BaseFeed result, int type);

    /**
     * loge on-update result
     *
     * @param result Dfeed of object data
     */
    void onUpgrade(BaseFeed result, int type);

    boolean isActive();

    /**
     * request net error return error msg
     *
     * @param msg error msg
     */
    void showMsg(String msg);

    void showErrorMsg(int fid, String errorMessage, String response);

    void showLoading();

    void showLoading(String message, int responseType);

    void showLoading(String message);

    void hideLoading();

    /**
     * finish the curr view
     */
    void close();
}
