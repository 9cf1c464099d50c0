package elririx.com.zgconfig;

import android.content.Context;

/**
 * 全局配置
 */
public class Constant {

    /**
     * 应用上下文，Application 启动时赋值
     */
    public static Context mAppContext;

    /**
     * 是否开启圈点统计
     */
    public static boolean flag = false;
}
