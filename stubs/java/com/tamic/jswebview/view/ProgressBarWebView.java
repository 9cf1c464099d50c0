// Stand-in for the jswebview JS-bridge library: a WebView with a progress bar on top and a
// plain JS bridge. Holds only the members this app calls.
//
// Bridge, page to native: the page calls
//     window.NativeBridge.send(handlerName, data, callbackName)
// The JsHandler registered for handlerName runs on the UI thread; when it answers through its
// CallBackFunction, the page's global function named callbackName (if not empty) is called
// with the answer string.
// Bridge, native to page: callHandler(name, data, handler) calls the page's global function
// window[name](data); its return value (as a string, or null) is passed to the JavaCallHandler.
package com.tamic.jswebview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebChromeClient;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JavaCallHandler;
import com.tamic.jswebview.browse.JsWeb.JsHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressBarWebView extends FrameLayout {

    /** Name under which the bridge object is visible to page JS (window.NativeBridge). */
    public static final String JS_INTERFACE_NAME = "NativeBridge";

    private final Map<String, JsHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private NumberProgressBar progressBar;

    public ProgressBarWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new NumberProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CustomWebChromeClient(progressBar));
        webView.setWebViewClient(new CustomWebViewClient(webView));
        webView.addJavascriptInterface(new Bridge(), JS_INTERFACE_NAME);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Sets handler as the native handler for each of the given handler names. */
    public void registerHandlers(List<String> handlerNames, JsHandler handler) {
        synchronized (handlers) {
            for (String name : handlerNames) {
                handlers.put(name, handler);
            }
        }
    }

    /** Calls the page's global function handlerName with data; the result goes to handler. */
    public void callHandler(final String handlerName, String data, final JavaCallHandler handler) {
        String script = "(function(){var f=window[" + jsString(handlerName) + "];"
                + "if(typeof f!=='function'){return null;}var r=f(" + jsString(data) + ");"
                + "return r==null?null:String(r);})()";
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (handler != null) {
                    handler.OnHandler(handlerName, decodeJsValue(value));
                }
            }
        });
    }

    /** The object page JS sees as window.NativeBridge. */
    public final class Bridge {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackName) {
            final JsHandler handler;
            synchronized (handlers) {
                handler = handlers.get(handlerName);
            }
            if (handler == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.OnHandler(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            answerPage(callbackName, answer);
                        }
                    });
                }
            });
        }
    }

    private void answerPage(String callbackName, String answer) {
        if (callbackName == null || callbackName.isEmpty()) {
            return;
        }
        final String script = "(function(){var f=window[" + jsString(callbackName) + "];"
                + "if(typeof f==='function'){f(" + jsString(answer) + ");}})()";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /** A JS string literal for s ("null" for null). */
    private static String jsString(String s) {
        if (s == null) {
            return "null";
        }
        return JSONObject.quote(s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /** Turns an evaluateJavascript result (JSON text) into a string; null for null/undefined. */
    private static String decodeJsValue(String value) {
        if (value == null || "null".equals(value) || "undefined".equals(value)) {
            return null;
        }
        try {
            Object decoded = new JSONArray("[" + value + "]").get(0);
            return decoded == JSONObject.NULL ? null : String.valueOf(decoded);
        } catch (JSONException e) {
            return value;
        }
    }
}
