/*
 * Version-update response body: the BaseFeed status fields plus a result list of VersionNewBean
 * entries. IUserService.appVersionUpdate returns it, and UserPresenter passes it to the view.
 */
package zg.com.android.login.bean;

import business.com.lib_mvp.base.BaseFeed;

import com.elririx.zgbase.bean.VersionNewBean;

import java.util.List;

public class VersionUpdateBeanFeed extends BaseFeed {

    private List<VersionNewBean> result;

    public List<VersionNewBean> getResult() {
        return result;
    }

    public void setResult(List<VersionNewBean> result) {
        this.result = result;
    }

}
