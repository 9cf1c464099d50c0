// Stand-in for Tencent VasSonic: the app-side client through which a session drives a WebView.
// Holds only what this app calls; the only abstract member is the one the session stand-in
// calls (loadUrl).
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /** Tells the bound session the WebView is ready; the session then has it load the URL. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** Called when the page finished loading; the stand-in has nothing to do then. */
    public void pageFinish(String url) {
    }

    /** Returns a cached response (a WebResourceResponse) for url; the stand-in never caches. */
    public Object requestResource(String url) {
        return null;
    }

    /** Loads url in the client's WebView. */
    public abstract void loadUrl(String url);
}
