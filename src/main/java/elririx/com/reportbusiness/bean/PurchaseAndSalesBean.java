/*
 * Holds one employee's purchase and sales figures, each as a weight and an amount, all stored as
 * strings.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class PurchaseAndSalesBean implements Serializable {
  /**
   * empName : 愚人节
   * purchaseWeight : 32.00
   * purchaseAmt : ￥1,600,000.00
   * salesWeight : 0.00
   * salesAmt : ￥0.00
   */

  private String empCode;
  private String empName;
  private String purchaseWeight;
  /**
   * Per the sample above, amounts arrive already formatted with a currency sign and thousands
   * separators, such as ￥1,600,000.00. Double.parseDouble throws NumberFormatException on such a
   * value, so strip those characters before doing any arithmetic.
   */
  private String purchaseAmt;
  private String salesWeight;
  private String salesAmt;

  /**
   * empCode does not appear in the sample above, but it is stored and returned the same way as the
   * other fields.
   */
  public String getEmpCode() {
    return empCode;
  }

  public void setEmpCode(String empCode) {
    this.empCode = empCode;
  }

  public String getEmpName() {
    return empName;
  }

  public void setEmpName(String empName) {
    this.empName = empName;
  }

  public String getPurchaseWeight() {
    return purchaseWeight;
  }

  public void setPurchaseWeight(String purchaseWeight) {
    this.purchaseWeight = purchaseWeight;
  }

  public String getPurchaseAmt() {
    return purchaseAmt;
  }

  public void setPurchaseAmt(String purchaseAmt) {
    this.purchaseAmt = purchaseAmt;
  }

  public String getSalesWeight() {
    return salesWeight;
  }

  public void setSalesWeight(String salesWeight) {
    this.salesWeight = salesWeight;
  }

  public String getSalesAmt() {
    return salesAmt;
  }

  public void setSalesAmt(String salesAmt) {
    this.salesAmt = salesAmt;
  }
}
