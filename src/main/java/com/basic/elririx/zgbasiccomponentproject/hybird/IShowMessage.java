package com.basic.elririx.zgbasiccomponentproject.hybird;

/**
 * 功能说明 h5 调用js以后 回调
 */
public interface IShowMessage {
    /**
     * Implementations get the message and the useEventChannel flag as the caller passes them.
     */
    public void sendMessage(String message, boolean useEventChannel);

    public void onShowMessage(String message);
}
