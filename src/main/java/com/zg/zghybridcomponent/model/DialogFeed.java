/*
 * Serializable wrapper whose param is the DialogBean from com.elririx.zguicomponent.model, not the
 * one in this package.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

public class DialogFeed implements Serializable {

    private com.elririx.zguicomponent.model.DialogBean param;

    public com.elririx.zguicomponent.model.DialogBean getParam() {
        return param;
    }

    public void setParam(com.elririx.zguicomponent.model.DialogBean param) {
        this.param = param;
    }
}
