/*
 * Serializable filter option that pairs a code with a display name and a selection flag. Getters
 * and setters do no validation, and selected is false on a new instance.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

/**
 * 筛选弹窗里的一个选项：code 为提交给接口的编码，name 为显示的名称，selected 为是否选中
 */
public class FilterBean implements Serializable {

    private String code;

    private String name;

    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
