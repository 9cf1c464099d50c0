/*
 * Declares two callbacks: one takes a message, the other a page string and loading flag.
 */
package com.zg.flutter.hybird;

public interface IShowMessage {

    void onShowMessage(String message);

    void sendMessage(String shippersUrlPage, boolean showLoading);
}
