/*
 * Handles JPush broadcasts by checking the intent action string. When a notification arrives, it
 * builds its own notification from the alert text and the msg field of the extra JSON. Then it
 * broadcasts an in-app update intent. When a notification is opened, it parses the extra into
 * MessageInfo. If a login ticket is stored, it routes to the backlog detail screen with six
 * parameters. Any other action is only logged, and any exception inside onReceive is caught and
 * dropped.
 */
package com.basic.elririx.zgbasiccomponentproject.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.basic.elririx.zgbasiccomponentproject.R;
import com.google.gson.Gson;
import com.elririx.zgbase.base.App;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tsou.cn.lib_base.utils.ElririxRoute;

import elririx.com.zgconfig.Constant;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Set at the start of every onReceive. createVoice and vibrate read it, so they depend on a
     * broadcast having been received first.
     */
    private Context context;
    /**
     * setCustomNot passes this field as both the notification id and the PendingIntent request
     * code. The locals of the same name in onReceive shadow it and do not write to it.
     */
    int notifactionId;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.context = context;
            // An intent with no extras gives a null bundle. printBundle then throws on the next
            // line, and the outer catch ends processing for that broadcast.
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged, not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // This local shadows the field, so the id read here is never used to build the
                // notification.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("notifactionId ", "接收:" + notifactionId);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知信息: " + bundle.getString("cn.jpush.android.ALERT"));
                SharedPreferencesHelper.getInstance(context);
                String vibrateSwitch_flag = (String) SharedPreferencesHelper.get("vibrateSwitch", "");
                // styleFlag 0 picks the branch that takes the content from ALERT and the title
                // from the extra JSON's msg field.
                myStyleNotice(context, bundle, 0);
                // This runs even if building the notification failed, because myStyleNotice
                // catches its own exceptions. Listeners for this action always get the code extra
                // "1000".
                Intent updateMainActivity = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                updateMainActivity.putExtra("code", "1000");
                App.getApp().sendBroadcast(updateMainActivity);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

                // If the extra is missing, Gson returns null for the null input. The getters below
                // then throw, and the outer catch drops the tap, but only when a ticket is
                // present.
                String bean_info = intent.getExtras().getString("cn.jpush.android.EXTRA");

                com.google.gson.Gson gson = new com.google.gson.Gson();
                MessageInfo messageInfo = gson.fromJson(bean_info, MessageInfo.class);
                Log.d("notifactionId ", "点击:" + notifactionId);

                // This reads the ticket through Constant.mAppContext, not through the context the
                // broadcast was delivered with.
                SharedPreferencesHelper.getInstance(Constant.mAppContext);
                String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
                // An empty or missing ticket skips navigation entirely, so opening the
                // notification does nothing further here.
                if (!TextUtils.isEmpty(sso_ticket)) {
                    ElririxRoute<Object> mElririxRoute = new ElririxRoute<>(null);
                    HashMap<String, String> mHashMap = new HashMap<>();
                    // The map key is procInstId while the bean field is proInstId. The title
                    // parameter comes from procDefName, not from msg.
                    mHashMap.put("procInstId", messageInfo.getProInstId());
                    mHashMap.put("taskId", messageInfo.getTaskId());
                    mHashMap.put("title", messageInfo.getProcDefName());
                    mHashMap.put("type", messageInfo.getType());
                    mHashMap.put("isAgent", messageInfo.getIsAgent());
                    mHashMap.put("beAgentUser", messageInfo.getBeAgentUser());
                    // The route is started with the application context, not the receiver context.
                    mElririxRoute.startActivity(App.getApp().getApplicationContext(), "/backlog/BacklogDetailActivity", mHashMap);

                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing CONNECTION_CHANGE extra is read as false (disconnected).
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Wraps setCustomNot so a failure while parsing or building the notification only prints a
     * stack trace. It does not abort onReceive, which goes on to send the update broadcast.
     */
    public void myStyleNotice(Context context, Bundle bundle, int styleFlag) {

        try {
            setCustomNot(context, bundle, styleFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the title and content by type. For 0, content comes from ALERT and the title from the
     * extra's msg. For 1, both come from the MESSAGE and TITLE extras. Any other value leaves both
     * as empty strings.
     */
    @SuppressLint("MissingPermission")
    private void setCustomNot(Context context, Bundle bundle, int type) {
        String bean_info = bundle.getString("cn.jpush.android.EXTRA");
        String title = "";
        String content = "";
        if (type == 0) {
            bundle.keySet();
            content = bundle.getString("cn.jpush.android.ALERT");

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // If the extra is absent or lacks msg, this yields null. getMsg then throws, or the
            // title is null, and in the throwing case no notification is posted.
            MessageInfo messageInfo = gson.fromJson(bean_info, MessageInfo.class);
            title = messageInfo.getMsg();
        } else if (type == 1) {
            content = bundle.getString("cn.jpush.android.MESSAGE");
            title = bundle.getString("cn.jpush.android.TITLE");
        }
        // The content intent names no target and carries only an empty desc extra.
        Intent desc = new Intent().putExtra("desc", "");

        backNotice(context, notifactionId, title, content, desc);
    }

    /**
     * Posts a notification on a fixed channel. The voiceSwitch preference picks the defaults mask:
     * empty gives DEFAULT_ALL, "1" gives DEFAULT_SOUND, and any other value gives -100. The three
     * branches differ only in that mask.
     */
    private void backNotice(Context context, int myNotificationId, String title, String content, Intent desc) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This one string is used as both the channel id and its visible name. The builders below
        // must use the same id so the notification lands on this channel.
        String NOTIFICATION_ID_STRING = "找钢云";

        NotificationChannel channel;
        // Channels exist only from API 26. Calling createNotificationChannel again with an
        // existing id keeps the user's settings for that channel, so running it on every
        // notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Android 8.0
            channel = new NotificationChannel(NOTIFICATION_ID_STRING, "找钢云", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }
        SharedPreferencesHelper.getInstance(context);
        // A missing preference reads as "", so a fresh install takes the DEFAULT_ALL branch.
        String SP_SWITCH_VOICE = (String) SharedPreferencesHelper.get("voiceSwitch", "");
        if (TextUtils.isEmpty(SP_SWITCH_VOICE)) {
            // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and
            // an equal intent has its extras replaced instead of being duplicated.
            PendingIntent intent = PendingIntent.getActivity(context, myNotificationId, desc, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_ID_STRING)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setWhen(System.currentTimeMillis())// 设置该通知发生的时间
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)//打开程序后图标消失
                    .setContentIntent(intent);
            Notification notification = builder.build();
            // A later notify with the same id replaces the notification already shown under that
            // id.
            nm.notify(myNotificationId, notification);
        } else if (SP_SWITCH_VOICE.equals("1")) {

            // This branch is for voiceSwitch "1": sound only.
            PendingIntent intent = PendingIntent.getActivity(context, myNotificationId, desc, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_ID_STRING)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setWhen(System.currentTimeMillis())// 设置该通知发生的时间
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)//打开程序后图标消失
                    .setContentIntent(intent);
            Notification notification = builder.build();
            nm.notify(myNotificationId, notification);
        } else {
            // This branch is for any voiceSwitch value other than empty or "1".
            PendingIntent intent = PendingIntent.getActivity(context, myNotificationId, desc, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_ID_STRING)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setWhen(System.currentTimeMillis())// 设置该通知发生的时间
                    .setTicker(content)
                    .setDefaults(-100)
                    .setAutoCancel(true)//打开程序后图标消失
                    .setContentIntent(intent);
            Notification notification = builder.build();
            nm.notify(myNotificationId, notification);
        }
    }


    private void startAlarm() {
    }

    /**
     * Sends the broadcast that PlayerService's inner receiver turns into playing order.mp3. It has
     * an effect only while that service is running and has registered its receiver.
     */
    private void createVoice() {

        Intent mediaPlayIntent = new Intent(PlayerService.MEDIA_PLAY_ACTION);
        mediaPlayIntent.putExtra("play", 1);
        context.sendBroadcast(mediaPlayIntent);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per bundle key. NOTIFICATION_ID is read as an int and
        // CONNECTION_CHANGE as a boolean. EXTRA is expanded into one line per JSON key, so
        // {"msg":"a","type":"b"} gives two value3 lines. Every other key is written through its
        // toString form.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value1:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value2:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    // An empty EXTRA adds no line at all.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value3: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON adds no lines for that key. The other keys are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value4:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void vibrate() {
        // Vibrates for 500 ms through the context stored by the last onReceive.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }
}
