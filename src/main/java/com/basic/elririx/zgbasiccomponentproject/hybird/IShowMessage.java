package com.basic.elririx.zgbasiccomponentproject.hybird;

/**
 * 功能说明 h5 调用js以后 回调
 */
public interface IShowMessage {
    /**
     * Implementations get the script URL and the isForDumb flag as the caller passes them.
     */
    public void sendMessage(String js_url, boolean isForDumb);

    public void onShowMessage(String message);
}
