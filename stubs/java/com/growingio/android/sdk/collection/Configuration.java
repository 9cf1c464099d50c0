// Stand-in for the GrowingIO Android SDK: start-up configuration.
// Holds only the members this app calls; nothing is tracked.
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration trackAllFragments() {
        return this;
    }
}
