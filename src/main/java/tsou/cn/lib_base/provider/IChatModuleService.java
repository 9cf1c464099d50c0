/*
 * ARouter provider contract that maps a user id string to a user name string.
 */
package tsou.cn.lib_base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IChatModuleService extends IProvider {

    /**
     * 获取用户姓名
     * @param userId
     * @return
     */
    String getUserName(String userId);
}
