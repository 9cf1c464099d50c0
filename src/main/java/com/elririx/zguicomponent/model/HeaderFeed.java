/*
 * Serializable wrapper that carries one HeaderBean in its param field.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

public class HeaderFeed implements Serializable {

   private HeaderBean param;

    public HeaderBean getParam() {
        return param;
    }

    public void setParam(HeaderBean param) {
        this.param = param;
    }
}
