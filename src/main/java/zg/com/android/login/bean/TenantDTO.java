/*
 * Serializable company (tenant) the user can sign into, holding name, code, domain and industry
 * code as strings. The extra select flag is client-side state for marking the chosen tenant in a
 * list.
 */
package zg.com.android.login.bean;

import java.io.Serializable;

/**
 * 可登录的公司（租户）；select 只在客户端标记当前选中
 */
public class TenantDTO implements Serializable {

    private String name;

    private String code;

    private String domain;

    private String industryCode;

    /**
     * A primitive boolean, so it starts false for every new instance until setSelect is called.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
