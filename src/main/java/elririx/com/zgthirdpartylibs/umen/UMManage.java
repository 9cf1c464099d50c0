/*
 * Static wrapper around the Umeng SDK: UMConfigureInit stores the context and an enable flag and
 * starts UMConfigure with SDK logging turned on, and umEvent then reports events through
 * MobclickAgent.
 */
package elririx.com.zgthirdpartylibs.umen;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * 友盟统计 统一管理类
 * 先调用UMConfigureInit初始化，再调用umEvent进行事件统计
 */

public class UMManage {

    private static Context mContext;
    public static boolean enabled = false;

    // 初始化友盟基础库；isEnabled为true时才上报事件
    public static void UMConfigureInit(Context context, String UMENG_APPKEY, String channel, int deviceType, String pushSecret, boolean isEnabled) {
        enabled = isEnabled;
        mContext = context;
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context, UMENG_APPKEY, channel, deviceType, null);
    }

    //事件统计
    public static void umEvent(Context mContext, String EVENT_CODE, HashMap<String, String> eventMap) {
        // enabled starts false, so events sent before UMConfigureInit, or after an init with
        // isEnabled false, are dropped without any error.
        if (enabled) {
            MobclickAgent.onEvent(mContext, EVENT_CODE, eventMap);
        }
    }



}
