// Stand-in for the jswebview JS-bridge library: the answer path of a call from page JS.
// Holds only the member this app calls.
package com.tamic.jswebview.browse;

public interface CallBackFunction {

    /** Sends data back to the page as the answer to the call this function belongs to. */
    void onCallBack(String data);
}
