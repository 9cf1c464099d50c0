// Stand-in for the jswebview JS-bridge library: native handler for calls made by page JS.
// Holds only the member this app implements.
package com.tamic.jswebview.browse.JsWeb;

import com.tamic.jswebview.browse.CallBackFunction;

public interface JsHandler {

    void OnHandler(String handlerName, String responseData, CallBackFunction function);
}
