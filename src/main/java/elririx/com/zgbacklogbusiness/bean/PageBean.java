/*
 * Holds paging parameters as strings. To move to the next page, a caller must convert currentPage
 * to a number, add one and store it back as text.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 列表请求的分页参数，两项都以字符串发送。
 */
public class PageBean implements Serializable {

    private String currentPage;// 当前页，从 1 开始
    private String pageSize;// 每页条数

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
