// Stand-in for Tencent VasSonic: engine-wide configuration.
// Holds only the members this app calls; the stand-in engine has no settings to configure.
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
