// Stand-in for Tencent VasSonic: a hook that supplies cached page data for a session.
// Holds only the members this app uses (the chaining constructor and getCacheData).
package com.tencent.sonic.sdk;

public abstract class SonicCacheInterceptor {

    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public abstract String getCacheData(SonicSession session);
}
