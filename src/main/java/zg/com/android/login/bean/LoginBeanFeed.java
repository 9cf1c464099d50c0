/*
 * Login response body: the BaseFeed status fields plus a result list of TenantDTO entries, the
 * same type CompanyAdapter displays.
 */
package zg.com.android.login.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class LoginBeanFeed  extends BaseFeed {

    private List<TenantDTO> result;

    public List<TenantDTO> getResult() {
        return result;
    }

    public void setResult(List<TenantDTO> result) {
        this.result = result;
    }
}
