/*
 * Extends BaseFeed with one field, result, a list of ReportMenuBean that is null until setResult
 * is called.
 */
package elririx.com.reportbusiness.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class ReportMenuListBeanFeed extends BaseFeed {
    private List<ReportMenuBean>result;

    public List<ReportMenuBean> getResult() {
        return result;
    }

    public void setResult(List<ReportMenuBean> result) {
        this.result = result;
    }
}
