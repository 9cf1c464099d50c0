/*
 * Carries one list of NewsBean items on top of BaseFeed, exposed through a plain getter and
 * setter.
 */
package elririx.com.mybusiness.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

// 字段名与返回 JSON 中的列表键名一致
public class NewsFeed  extends BaseFeed {
    private List<NewsBean> T1348647909107;

    public List<NewsBean> getT1348647909107() {
        return T1348647909107;
    }

    public void setT1348647909107(List<NewsBean> t1348647909107) {
        T1348647909107 = t1348647909107;
    }
}
