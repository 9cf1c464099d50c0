/*
 * Serializable wrapper for HeaderBean; BrowserFileActivity reads it from the intent extra named
 * headerFeed.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

public class HeaderFeed implements Serializable{

    private HeaderBean param;

    public HeaderBean getParam() {
        return param;
    }

    public void setParam(HeaderBean param) {
        this.param = param;
    }
}
