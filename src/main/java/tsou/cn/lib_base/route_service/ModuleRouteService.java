/*
 * Finds the IChatModuleService provider through ARouter and returns its name for a user id, or an
 * empty string when no provider is found.
 */
package tsou.cn.lib_base.route_service;

import com.alibaba.android.arouter.launcher.ARouter;

import tsou.cn.lib_base.provider.IChatModuleService;

public class ModuleRouteService {

    public static String getUserName(String userId){
        IChatModuleService chatModuleService = ARouter.getInstance().navigation(IChatModuleService.class);
        return   chatModuleService != null ? chatModuleService.getUserName(userId) : "";
    }

}
