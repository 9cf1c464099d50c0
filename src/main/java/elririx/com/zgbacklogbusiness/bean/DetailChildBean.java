package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable pair of lists: dataList holds DetailChildInfoBean entries and titleList holds
 * FieldInfoBean entries. The two lists are set independently, and nothing here checks their
 * lengths or how they line up.
 */
public class DetailChildBean implements Serializable{

    private List<DetailChildInfoBean> dataList;
    private List<FieldInfoBean> titleList;

    public List<DetailChildInfoBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DetailChildInfoBean> dataList) {
        this.dataList = dataList;
    }

    public List<FieldInfoBean> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<FieldInfoBean> titleList) {
        this.titleList = titleList;
    }
}
