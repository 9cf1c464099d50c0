// Stand-in for Tencent VasSonic: a hook that supplies the connection a session reads from.
// Holds only the member this app overrides.
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnectionInterceptor {

    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}
