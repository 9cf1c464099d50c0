/*
 * Describes one first-level item category with its unassigned A and B quantities and a list of
 * detail rows. Each detail row is a DetailListBean with its own category code, name and
 * quantities. All figures are strings stored as given. The top-level quantities are not computed
 * from the detail rows, and nothing checks that a detail's first-level code matches the parent's.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class StoresReportBean implements Serializable {
    //    unassignedAQty	string	未分配A品
    //    unassignedBQty	string	未分配B品
//    itIcFirstCode	string	类别代码
//    itIcFirstName	string	类别名
    private List<DetailListBean> detailList;
    private String unassignedAQty;
    private String unassignedBQty;
    private String itIcFirstCode;
    private String itIcFirstName;

    public String getItIcFirstCode() {
        return itIcFirstCode;
    }

    public void setItIcFirstCode(String itIcFirstCode) {
        this.itIcFirstCode = itIcFirstCode;
    }

    public String getItIcFirstName() {
        return itIcFirstName;
    }

    public void setItIcFirstName(String itIcFirstName) {
        this.itIcFirstName = itIcFirstName;
    }

    public String getUnassignedBQty() {
        return unassignedBQty;
    }

    public void setUnassignedBQty(String unassignedBQty) {
        this.unassignedBQty = unassignedBQty;
    }

    public String getUnassignedAQty() {
        return unassignedAQty;
    }

    public void setUnassignedAQty(String unassignedAQty) {
        this.unassignedAQty = unassignedAQty;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * A static nested class, so it can be created without a StoresReportBean instance and holds no
     * reference to one.
     */
    public static class DetailListBean implements Serializable {
        private String itIcCode;
        private String itIcName;
        /**
         * The first-level code and name are repeated on every detail row so that a detail can be
         * read on its own. These values are set separately from the parent's and may drift from
         * them.
         */
        private String itIcFirstCode;
        private String itIcFirstName;

        /**
         * The same A and B quantity strings as the parent, but per detail; declaring B before A
         * has no effect on behaviour.
         */
        private String unassignedBQty;
        private String unassignedAQty;

        public String getItIcFirstCode() {
            return itIcFirstCode;
        }

        public void setItIcFirstCode(String itIcFirstCode) {
            this.itIcFirstCode = itIcFirstCode;
        }

        public String getItIcFirstName() {
            return itIcFirstName;
        }

        public void setItIcFirstName(String itIcFirstName) {
            this.itIcFirstName = itIcFirstName;
        }

        public String getItIcCode() {
            return itIcCode;
        }

        public void setItIcCode(String itIcCode) {
            this.itIcCode = itIcCode;
        }

        public String getItIcName() {
            return itIcName;
        }

        public void setItIcName(String itIcName) {
            this.itIcName = itIcName;
        }

        public String getUnassignedBQty() {
            return unassignedBQty;
        }

        public void setUnassignedBQty(String unassignedBQty) {
            this.unassignedBQty = unassignedBQty;
        }

        public String getUnassignedAQty() {
            return unassignedAQty;
        }

        public void setUnassignedAQty(String unassignedAQty) {
            this.unassignedAQty = unassignedAQty;
        }
    }
}
