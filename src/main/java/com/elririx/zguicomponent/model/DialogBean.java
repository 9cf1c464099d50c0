/*
 * Serializable holder for a dialog description: a button type, title, message, business data
 * string and a list of BtnBean entries, stored and returned by plain getters and setters with no
 * checks or defaults.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;
import java.util.List;

public class DialogBean implements Serializable {
    /**
     * btntype : middle
     * businessdata :
     * btntitle : 提示语
     * msg : 出错了，请重新登录
     * btnList : [{"btntext":"确定","target-url":"appurl"}]
     */

    private String btntype;
    private String businessdata;
    private String btntitle;
    private String msg;
    /**
     * Stays null unless set. The getter returns this same list object, so changes a caller makes
     * to it show up in the bean.
     */
    private List<BtnBean> btnList;

    public String getBtntype() {
        return btntype;
    }

    public void setBtntype(String btntype) {
        this.btntype = btntype;
    }

    public String getBusinessdata() {
        return businessdata;
    }

    public void setBusinessdata(String businessdata) {
        this.businessdata = businessdata;
    }

    public String getBtntitle() {
        return btntitle;
    }

    public void setBtntitle(String btntitle) {
        this.btntitle = btntitle;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BtnBean> getBtnList() {
        return btnList;
    }

    public void setBtnList(List<BtnBean> btnList) {
        this.btnList = btnList;
    }
}
