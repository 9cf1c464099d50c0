package com.zg.zghybridcomponent.model;

import java.io.Serializable;
import java.util.List;

/**
 * DialogFeed does not use this class. It holds the com.elririx.zguicomponent.model DialogBean of
 * the same name, so imports must pick the right one.
 */
public class DialogBean implements Serializable{

    private String btntitle;
    private String msg;
    private String btntype;
    private String businessdata;
    /**
     * BtnBean must be Serializable too, or serializing this bean fails.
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
