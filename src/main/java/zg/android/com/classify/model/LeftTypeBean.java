/*
 * Serializable holder for left-side categories; its nested DataBean carries one top-level category
 * as an int id, a name and a selection flag. Id and name are fixed by the constructor, and only
 * the flag can be changed afterwards.
 */
package zg.android.com.classify.model;

import java.io.Serializable;

/**
 * 分类页左侧的一级分类
 */
public class LeftTypeBean implements Serializable {

    /**
     * 一个一级分类：编号、名称，isClick 标记当前选中
     */
    public static class DataBean implements Serializable {

        private int cid;

        private String name;

        private boolean isClick;

        public DataBean(int cid, String name, boolean isClick) {
            this.cid = cid;
            this.name = name;
            this.isClick = isClick;
        }

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return isClick;
        }

        /**
         * The flag is the only mutable state here, so moving the highlight means clearing it on
         * one DataBean and setting it on another.
         */
        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
