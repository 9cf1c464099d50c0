/** Stand-in for the FlycoTabLayout library (not served by any registry here): only the members this app calls. */
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: onTabSelect for a newly chosen tab, onTabReselect for the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
