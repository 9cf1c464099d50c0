/*
 * Response of the menu list request: BaseFeed's fields plus result, the top-level menu nodes the
 * activity reads through getResult.
 */
package zg.android.com.classify.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class MenuListBeanFeed extends BaseFeed {
    private List<MenuTreeDto> result;

    public List<MenuTreeDto> getResult() {
        return result;
    }

    public void setResult(List<MenuTreeDto> result) {
        this.result = result;
    }

}
