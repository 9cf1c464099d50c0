// Stand-in for the jswebview JS-bridge library: receives the page's answer to a native call.
// Holds only the member this app implements.
package com.tamic.jswebview.browse.JsWeb;

public interface JavaCallHandler {

    void OnHandler(String handlerName, String jsResponseData);
}
