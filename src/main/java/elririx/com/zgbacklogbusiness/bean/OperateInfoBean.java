/*
 * Serializable set of six String values, one for each approval action: agree, add-sign agree,
 * refuse, transfer, sign and copy-to-read. Plain getters and setters store them unchanged, and
 * each value is null until set.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

//操作信息
public class OperateInfoBean implements Serializable {


    /**
     * Each action is a String, not a boolean, so the class does not decide how a value enables an
     * action.
     */
    private String agree;//同意
    private String addSignAgree;//加签同意
    private String refuse;//拒绝
    private String transfer;//转他人
    private String sign;//加签
    private String addRead;//抄送

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getAddSignAgree() {
        return addSignAgree;
    }

    public void setAddSignAgree(String addSignAgree) {
        this.addSignAgree = addSignAgree;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAddRead() {
        return addRead;
    }

    public void setAddRead(String addRead) {
        this.addRead = addRead;
    }
}
