/** Stand-in for the youth Banner library (not served by any registry here): only the members this app calls. */
package com.youth.banner.listener;

/** Told which page of a banner was tapped, counting from 0. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
