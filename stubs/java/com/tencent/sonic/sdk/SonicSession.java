// Stand-in for Tencent VasSonic: one page session.
// Holds only the members this app calls. No caching: once a client is bound and ready the
// session has it load the URL, once.
package com.tencent.sonic.sdk;

import android.util.Log;

public class SonicSession {

    private final SonicEngine engine;
    private final String url;
    private SonicSessionClient client;
    private boolean loaded;
    private boolean destroyed;

    SonicSession(SonicEngine engine, String url, SonicSessionConfig config) {
        this.engine = engine;
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null || client == null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    boolean onClientReady() {
        if (destroyed || loaded || client == null) {
            return false;
        }
        loaded = true;
        engine.getRuntime().log("SonicSession", Log.DEBUG, "load " + url);
        client.loadUrl(url);
        return true;
    }

    public void destroy() {
        destroyed = true;
        if (client != null) {
            client.bindSession(null);
            client = null;
        }
    }
}
