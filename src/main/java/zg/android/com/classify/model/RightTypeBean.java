/*
 * Serializable model for the right-hand side of one top-level category: a header advert plus a
 * list of second-level categories, each holding its own list of items. Nesting runs RightTypeBean
 * → DataBean → ListBean, and all three are plain getter/setter holders with no derived values. The
 * type field decides which of the two advert fields a reader should use.
 */
package zg.android.com.classify.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分类页右侧一个一级分类的内容：头部广告（type 2 为轮播 advertiseList，其他为单图 advertisementUrl）和若干二级分类
 */
public class RightTypeBean implements Serializable {

    /**
     * Per the class doc, 2 means the carousel in advertiseList and any other value means the
     * single image in advertisementUrl; both fields exist side by side, and nothing here clears
     * the one not in use.
     */
    private int type;

    private List<String> advertiseList;

    private String advertisementUrl;

    /**
     * Second-level categories shown under the header, in list order.
     */
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getAdvertiseList() {
        return advertiseList;
    }

    public void setAdvertiseList(List<String> advertiseList) {
        this.advertiseList = advertiseList;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 二级分类：编号、名称和其下的商品
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a String, unlike the int cid of the left-side DataBean; only a setter is exposed
         * for it.
         */
        private String cid;

        private String name;

        /**
         * Items belonging to this second-level category, each a ListBean.
         */
        private List<ListBean> list;

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 商品：编号、名称和图标地址
         */
        public static class ListBean implements Serializable {

            /**
             * Int id with only a setter; name and icon are the fields readers get back.
             */
            private int pcid;

            private String name;

            private String icon;

            public void setPcid(int pcid) {
                this.pcid = pcid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
