/*
 * Describes one child report entry: an id, a name, four money strings and an int image id. Its
 * only constructor fills the name and the money fields, so id and imgId must be set afterwards.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class ReportChildBean implements Serializable {

    private String id;
    private String name;
    private String fundMoney;
    private String fundMore;
    private String quotaMoney;
    private String totalMoney;
    /**
     * A primitive int, so it reads 0 until setImgId is called.
     */
    private int imgId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFundMoney() {
        return fundMoney;
    }

    public void setFundMoney(String fundMoney) {
        this.fundMoney = fundMoney;
    }

    public String getFundMore() {
        return fundMore;
    }

    public void setFundMore(String fundMore) {
        this.fundMore = fundMore;
    }

    public String getQuotaMoney() {
        return quotaMoney;
    }

    public void setQuotaMoney(String quotaMoney) {
        this.quotaMoney = quotaMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be built here. Any framework that needs a no-argument constructor cannot
     * create this class. id stays null after this constructor runs.
     */
    public ReportChildBean(String name, String fundMoney, String fundMore, String quotaMoney, String totalMoney) {
        this.name = name;
        this.fundMoney = fundMoney;
        this.fundMore = fundMore;
        this.quotaMoney = quotaMoney;
        this.totalMoney = totalMoney;
    }
}
