/*
 * Shows an app-update prompt, downloads the new APK on a background thread and hands it to the
 * system installer. The setters (content, configUrl, isContinue, isForceUpdate, isNotifyEnable,
 * openDebug, setCallback) must run before the dialog is first shown, because onCreate reads those
 * fields once to fill the views. A click on an update button starts DownloadRunnable, which
 * streams the package to one fixed file in the app's external files directory, resuming through an
 * HTTP Range header when allowed. The thread reports each stage by posting messages to mHandler,
 * which updates the views, the shared status field and the UpdateCallback. Before any install, the
 * package's signatures are compared with the installed app's, and a notification can mirror
 * progress.
 */
package com.elririx.zgbase.upgrade;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.zgbase.R;
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.eventbus.EventUpdateUrl;
import com.elririx.zgcommonutils.Util;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 对话框
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * Keys that checkStrs passes to UpdateTools.getStringById to look up replacement texts; the
     * current downloadSuccess and downloadProcess values act as fallbacks.
     */
    public static final String DOWNLOAD_PROCESS = "download_process";
    public static final String DOWNLOAD_SUCCESS = "download_success";
    /**
     * Message codes carried in Message.what to mHandler; STARTED, PROCESSED, FINISHED and ERROR
     * are also stored in status, while the no-space code leaves status unchanged.
     */
    private static final int STATE_STARTED = 110;//开始下载
    private static final int STATE_PROCESSED = 111;//下载中
    private static final int STATE_FINISHED = 112;//下载完成
    private static final int STATE_ERROR = 113;//下载出错
    private static final int STATE_FAILURE_NESPACE = 114;//存储空间不足
    /**
     * Error codes carried in msg.obj of STATE_ERROR messages and passed to callback.error;
     * NET_ERROR only raises a toast, while every other code resets the dialog to the prompt.
     */
    private static final int NET_ERROR = 10;//请求失败
    private static final int TIME_OUT = 11;//连接超时
    private static final int IO_ERROR = 12;//连接断开
    private static final int UNEXPECT_ERROR = 13;//其他错误
    /**
     * Overridden by openDebug(String); log writes under this tag only while isDebug is true.
     */
    private String debugTag = "UPDATE";//debug模式的tag
    private boolean isDebug;//debug模式，打印log日志
    private Context mContext;//上下文
    private String description = "";//对话框显示文本内容
    private String apkUrl = "";//下载的apk地址
    /**
     * Defaults to true, so a notification is built and updated unless isNotifyEnable(false) is
     * called before the download starts.
     */
    private boolean isNotifyEnable = true;//是否使用notify显示下载进度
    private String versionNew = "";//显示新的版本号
    private String appVersion = "";//当前版本号
    private boolean isForceUpdate;//是否强制更新
    /**
     * Set from the STATE_STARTED message to the response's Content-Length and used as the progress
     * bar maximum; while it is 0, the percent and ratio texts are not filled in.
     */
    private int totalSize;//文件总长度
    /**
     * Last state applied by mHandler; it starts at 0, which matches no state code, so the first
     * click on an update button starts a download rather than an install.
     */
    private int status;//当前下载状态
    private static final int BUFFER_SIZE = 1024;//缓冲区大小
    private String appName = "";//应用名称
    private int appNameRes;//应用名称资源ID
    /**
     * Only a request: the download thread keeps it true only when the target file already holds
     * bytes, and clears it again when the server answers 200.
     */
    private boolean isContinue;//是否是断点续传
    private int icon;//notify图标
    private static String TAG;//log tag
    private NotificationManager notifyManager;//通知管理器
    private NotificationCompat.Builder builder;//通知构造类
    /**
     * Starts as UpdateCallback.DEFAULT; mHandler null-checks it before each call, so
     * setCallback(null) simply silences the callbacks.
     */
    private UpdateCallback callback = UpdateCallback.DEFAULT;//监听升级结果
    private LinearLayout update_ll_prompt;//展示更新文本内容
    private LinearLayout update_ll_progress;//展示更新进度条
    private LinearLayout ll_not_force_update;//非强制更新布局

    static {
        TAG = UpdateDialog.class.getName();
    }

    /**
     * Uses the dialog style resource; the context is kept for resources, package queries, starting
     * activities and system services.
     */
    public UpdateDialog(Context context) {
        super(context, R.style.update_dialog_style);
        mContext = context;
    }

    /**
     * updateVersion replaces versionNew only when non-empty, and currentVersion is stored only
     * together with a non-empty content, so content("", "2.0", "1.5") leaves both description and
     * appVersion empty.
     */
    public void content(String content, String updateVersion, String currentVersion) {
        if (!TextUtils.isEmpty(updateVersion))
            versionNew = updateVersion;
        if (!TextUtils.isEmpty(content)) {
            description = content;
            appVersion = currentVersion;
        }
    }

    /**
     * The URL is used only for the HTTP request; the saved file's name does not depend on it.
     */
    public void configUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * 是否断点续传
     *
     * @param isContinue
     */
    public void isContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    /**
     * 是否使用notify的方式显示下载进度
     *
     * @param isNotifyEnable
     */
    public void isNotifyEnable(boolean isNotifyEnable) {
        this.isNotifyEnable = isNotifyEnable;
    }

    /**
     * 是否开启log
     */
    public void openDebug() {
        isDebug = true;
    }

    /**
     * 是否打开log，并设置log tag
     *
     * @param tag
     */
    public void openDebug(String tag) {
        isDebug = true;
        this.debugTag = tag;
    }

    /**
     * 是否强制更新
     *
     * @param isForceUpdate
     */
    public void isForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }


    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * The order matters: initView must find the views first, because init and initEvent write to
     * them and attach listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_new3);
        initView();
        init();
        initEvent();
    }

    private TextView title;
    private View up, down;
    private TextView tv_update_version, tv_force_update;

    private void initView() {
        initTitle();
        initPromptView();
        initProgressView();
    }

    private void initTitle() {
        title = findViewById(R.id.dialog_version_title);
        tv_update_version = findViewById(R.id.tv_update_version);
        // Appends " V" plus appVersion to the layout's title text, so a title "Update" with
        // appVersion "1.5" becomes "Update V1.5"; an empty appVersion leaves a bare " V".
        title.setText(title.getText() + " V" + appVersion);
        up = findViewById(R.id.update_bg_up);
        down = findViewById(R.id.update_bg_down);
    }

    /**
     * Returns the installed versionName and falls back to "1.0.0" when the package lookup throws.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0.0";
        }
        return version;
    }

    private TextView content, cancle, ok;//展示提示文案内容容器，忽略，更新

    private void initPromptView() {

        update_ll_prompt = findViewById(R.id.update_ll_prompt);
        content = findViewById(R.id.dialog_version_content);
        cancle = findViewById(R.id.text_igoner);
        ll_not_force_update = findViewById(R.id.ll_not_force_update);
        tv_force_update = findViewById(R.id.tv_force_update);
        ok = findViewById(R.id.text_update);
        // Only the force-update button gets its listener here; ok and cancle are wired in
        // initEvent.
        tv_force_update.setOnClickListener(this);
    }

    private TextView text_down_already, text_down_percent, text_down_compare;//文件大小
    private ProgressBar update_progressBar;//进度条

    private void initProgressView() {
        update_ll_progress = findViewById(R.id.update_ll_progress);
        text_down_already = findViewById(R.id.text_down_already);
        update_progressBar = findViewById(R.id.update_progressBar);
        text_down_percent = findViewById(R.id.text_down_percent);
        text_down_compare = findViewById(R.id.text_down_compare);
    }

    /**
     * The "<br>" pass runs first so that whole tags become single newlines; the second pass then
     * replaces any remaining "br" text.
     */
    private void init() {
        if (!TextUtils.isEmpty(description))
            description = description.replaceAll("<br>", "\n");
        if (!TextUtils.isEmpty(description))
            description = description.replaceAll("br", "\n");
        content.setText(TextUtils.isEmpty(description) ? "请升级版本" : description);
        // The version label stays empty whenever description is empty, even if versionNew was set.
        tv_update_version.setText(TextUtils.isEmpty(description) ? "" : "V" + versionNew);
        // Forced mode hides the cancel text and the normal button row and shows a single force
        // button, so the user can only update; the "退出" text only matters if cancle is made
        // visible again, where a click kills the process.
        if (isForceUpdate) {
            cancle.setText("退出");
            cancle.setVisibility(View.GONE);
            ll_not_force_update.setVisibility(View.GONE);
            tv_force_update.setVisibility(View.VISIBLE);
        } else {
            cancle.setText("残忍拒绝");
        }
        // The text scrolls inside the dialog; the touch listener stops the parent from
        // intercepting touches until ACTION_UP and returns false so the normal scroll handling
        // still runs.
        content.setMovementMethod(new ScrollingMovementMethod());
        content.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    private void initEvent() {
        ok.setOnClickListener(this);
        cancle.setOnClickListener(this);
        up.setOnClickListener(this);
        down.setOnClickListener(this);
    }

    /**
     * Logs at error level only in debug mode.
     */
    private void log(String msg) {
        if (isDebug) Log.e(debugTag, msg);
    }

    /**
     * 校验安装包签名与当前应用签名一致
     */
    private boolean hasSameSignature(File apkFile) {
        // Reads the signatures stored in the downloaded archive; an unparsable or unsigned file
        // yields false before the installed package is looked up.
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // The two signature arrays are compared as sets, so order does not matter but each
            // signature must appear on both sides; a missing installed package also yields false.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Assigned only by the download thread after a download that passed the signature check; while
     * it is null, openAPKFile does nothing.
     */
    private Uri apkUri;//APK资源Uri

    /**
     * 打开APK程序代码
     */
    public void openAPKFile() {
        if (apkUri == null) {
            return;
        }
        try {
            // Checks the file on disk again before each install, using the same fixed path that
            // the download wrote, and stops with a log line on a mismatch.
            if (!hasSameSignature(createFile(apkUrl))) {
                log("安装包签名校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //读取URI权限
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                // On Android 8.0 and later, when the app may not request package installs, it
                // posts EventUpdateUrl with the URI on the default EventBus and returns, leaving
                // the next step to a subscriber.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        EventBus.getDefault().post(new EventUpdateUrl(apkUri));
                        return;
                    }
                }
            } else {
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // 查询所有符合 intent 跳转目标应用类型的应用
            List<ResolveInfo> resolves = mContext.getPackageManager().queryIntentActivities(intent, 0);
            // The activity is started only when at least one activity resolves the intent, so a
            // device without an installer does not throw ActivityNotFoundException; any other
            // Throwable is printed and swallowed.
            if (resolves.size() > 0) {
                mContext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * The ok button, the force button, the cancel text and the two background views all route
     * here; Util.checkQuickClick returning true ends the click at once.
     */
    @Override
    public void onClick(View v) {

        //防止点击过快导致执行多次
        if (Util.checkQuickClick(v)) {
            return;
        }
        int id = v.getId();
        // Once status is FINISHED, the button installs; otherwise checkStrs and initNotify must
        // run before startDownload, because the thread reads the texts, builder and notifyManager,
        // and the buttons are disabled to block a second download.
        if (id == R.id.text_update) {
            if (status == STATE_FINISHED) {//当前下载完成，点击安装
                ok.setEnabled(true);
                tv_force_update.setEnabled(true);
                openAPKFile();
            } else {
                checkStrs();
                initNotify();
                startDownload();
                ok.setEnabled(false);
                tv_force_update.setEnabled(false);
            }
        } else if (id == R.id.tv_force_update) {
            if (status == STATE_FINISHED) {//当前下载完成，点击安装
                tv_force_update.setEnabled(true);
                openAPKFile();
            } else {
                checkStrs();
                initNotify();
                startDownload();
                tv_force_update.setEnabled(false);
            }
        } else if (id == R.id.text_igoner) {
            if (isForceUpdate) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                SharedPreferencesHelper.getInstance(mContext);
                SharedPreferencesHelper.put("update_dialog", "0");
                dismiss();
            }
        } else {
            if (!isForceUpdate) {
                if ((status != STATE_STARTED && status != STATE_PROCESSED))
                    dismiss();
            }
        }
    }

    /**
     * Returning true consumes the back key, so a forced update cannot be dismissed that way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键如果是强制更新，则不做返回处理
        if (keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化notify
     */
    private void initNotify() {
        // Does nothing when notifications are off; the title comes from the application label
        // resource and the small icon from app_icon.
        if (isNotifyEnable) {
            log("初始化notify");
            notifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(mContext);
            appName = mContext.getString(mContext.getApplicationInfo().labelRes);
            appNameRes = mContext.getApplicationInfo().labelRes;
            icon = R.mipmap.app_icon;
            builder.setContentTitle(appName).setSmallIcon(icon);
        }
    }

    /**
     * 开启下载
     */
    private void startDownload() {

        //启动下载线程
        new DownloadRunnable(apkUrl).start();

    }

    /**
     * The error text always travels in the Bundle under "error", and obj is set only when
     * non-null; mHandler casts obj to Integer for ERROR, PROCESSED and STARTED, so those callers
     * must pass an int.
     */
    private void sendMsg(int what, Object obj, String error) {
        Message msg = mHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("error", error); //往Bundle中存放数据
        msg.setData(b);//mes利用Bundle传递数据
        msg.what = what;
        if (null != obj) {
            msg.obj = obj;
        }
        // Queues the message on mHandler, so the view updates run in order on the handler's thread
        // rather than on the download thread.
        msg.sendToTarget();
    }

    /**
     * 下载线程
     */
    private class DownloadRunnable extends Thread {

        /**
         * A copy taken when the thread is created, so changing the dialog's apkUrl later does not
         * affect a running download.
         */
        private String apkUrl;

        public DownloadRunnable(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        @Override
        public void run() {

            log("开启下载线程");

            // 输入输出流
            InputStream in = null;
            FileOutputStream out = null;
            // 网络连接
            HttpURLConnection conn = null;

            // 下载的URL地址
            URL url;

            try {
                // 首先判断存储空间是否够
                int fileSpace = UpdateTools.isSpaceEnable();
                // A result of -1 from UpdateTools.isSpaceEnable means there is too little storage;
                // the thread reports it and stops before opening any connection.
                if (fileSpace == -1) {
                    sendMsg(UpdateDialog.STATE_FAILURE_NESPACE, null, "");//手机内存不足
                    return;
                }
                // 设置文件存储位置
                File apkFile = createFile(apkUrl, fileSpace);
                // 设置网络连接
                url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET"); // 请求方法
                conn.setDoInput(true); // 从服务器读取数据
                conn.setDoOutput(false); // 不向服务器写入数据
                conn.setUseCaches(false); // 关闭缓存
                // Both waits are 10 seconds; when they expire, a SocketTimeoutException is raised
                // and caught by the first handler below, giving TIME_OUT.
                conn.setConnectTimeout(10 * 1000); // 10秒连接超时
                conn.setReadTimeout(10 * 1000);//10秒读取超时
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                // identity: the bytes saved, and the range resumed from, are the package's own.
                conn.setRequestProperty("Accept-Encoding", "identity"); // 设置编码格式

                long range = 0;//续传点

                // Resuming is kept only when the file already has bytes; the range then starts at
                // its length, so a 3,000,000-byte file sends "bytes=3000000-".
                if (isContinue) {
                    isContinue = isContinue(apkFile);
                }

                if (isContinue) {
                    range = apkFile.length();
                }

                // The Range header is sent even when not resuming, as "bytes=0-", and the server
                // may answer it with 200 or 206.
                conn.setRequestProperty("Range", "bytes=" + range + "-");

                // 连接服务器
                conn.connect();

                // 判断响应码
                int resultCode = conn.getResponseCode();
                log("code = " + resultCode);

                //如果续传，返回值是206，否则是200；
                if (resultCode != HttpURLConnection.HTTP_OK && resultCode != HttpURLConnection.HTTP_PARTIAL) {//请求错误
                    // 416: the file is already as long as the package or longer (a finished or
                    // another version's file), so it is dropped and the next try starts from 0.
                    if (resultCode == 416) {
                        apkFile.delete();
                    }
                    if (isNotifyEnable) {
                        showNotify("下载请求失败！");
                        notifyManager.cancel(0);
                    }
                    sendMsg(UpdateDialog.STATE_ERROR, UpdateDialog.NET_ERROR, "下载请求失败");//数据请求失败
                    return;
                }
                // 200 is the whole package (the server did not resume), so the file is written afresh.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    isContinue = false;
                    range = 0;
                }
                //开始下载
                sendMsg(UpdateDialog.STATE_STARTED, conn.getContentLength(), "");
                showNotify((isContinue ? "继续" + appName + "最新版本下载！" : "开启" + appName + "最新版本后台下载！"));
                // 获取下载内容的大小
                long bytetotal = range + conn.getContentLength();
                long bytesum = range;

                // 获取流
                in = conn.getInputStream();

                // 设置下载内容的存储文件
                if (isContinue) {
                    out = new FileOutputStream(apkFile, true);
                } else {
                    out = new FileOutputStream(apkFile);
                }

                // 通过缓冲区形式下载文件
                byte buffer[] = new byte[BUFFER_SIZE];
                int read = -1;
                int oldProgress = 0;
                while ((read = in.read(buffer)) != -1) {
                    // 统计已下载大小
                    bytesum += read;
                    // 写入下载内容
                    out.write(buffer, 0, read);
                    // The 100L makes the multiplication long before the division, so large byte
                    // counts do not overflow; the notification is touched only when the whole
                    // percentage changes.
                    int progress = (int) (bytesum * 100L / bytetotal);
                    if (progress != oldProgress) {
                        updateProgress(progress);
                    }
                    oldProgress = progress;
                    // A PROCESSED message goes out after every read of up to BUFFER_SIZE bytes,
                    // carrying the file's current length on disk as an int.
                    sendMsg(UpdateDialog.STATE_PROCESSED, (Long.valueOf(apkFile.length())).intValue(), "");
                }

                // The stream is closed before the signature check so that the parser reads the
                // complete file, and out is set to null so the finally block does not close it
                // again.
                out.flush();
                out.close();
                out = null;

                //校验安装包签名
                if (!hasSameSignature(apkFile)) {
                    apkFile.delete();
                    if (isNotifyEnable) {
                        showNotify("文件下载出错，下载失败");
                        notifyManager.cancel(0);
                    }
                    sendMsg(UpdateDialog.STATE_ERROR, UpdateDialog.UNEXPECT_ERROR, "安装包签名校验失败");
                    return;
                }

                //下载完成
                sendMsg(UpdateDialog.STATE_FINISHED, null, "");

                if (isNotifyEnable) {
                    builder.setContentText(downloadSuccess).setProgress(0, 0, false);
                }
                //安装
                Intent installAPKIntent = new Intent(Intent.ACTION_VIEW);
                Uri mOriginUri;
                //在AndroidN以后使用FileProvider代替File://URI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于7.0使用此方法
                    mOriginUri = FileProvider.getUriForFile(App.app, App.app.getPackageName(), apkFile);
                    installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //7.0以上要加上这个
                    installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {//7.0以下使用方法不变
                    String[] command = {"chmod", "644", apkFile.toString()};
                    // This local builder hides the notification builder field only inside this
                    // branch.
                    ProcessBuilder builder = new ProcessBuilder(command);
                    builder.start();
                    mOriginUri = Uri.fromFile(apkFile);
                }
                // Stored for openAPKFile so that a later click can reinstall without downloading
                // again.
                apkUri = getFileUri(apkFile);
                installAPKIntent.setDataAndType(mOriginUri, "application/vnd.android.package-archive");
                if (isNotifyEnable) {
                    // Tapping the notification opens the same install intent; FLAG_UPDATE_CURRENT
                    // replaces the extras of any earlier PendingIntent with request code 0.
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, installAPKIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);
                    showNotify("下载完毕");
                }

                mContext.startActivity(installAPKIntent);

            } catch (SocketTimeoutException e) {
                // 超时错误
                if (isNotifyEnable) {
                    showNotify("下载连接超时,下载失败！");
                    notifyManager.cancel(0);
                }
                sendMsg(UpdateDialog.STATE_ERROR, UpdateDialog.TIME_OUT, e.getMessage());
            } catch (IOException e) {
                // 网络中断错误
                if (isNotifyEnable) {
                    showNotify("下载连接断开，下载失败，等待下一次重新连接!");
                    notifyManager.cancel(0);
                }
                sendMsg(UpdateDialog.STATE_ERROR, UpdateDialog.IO_ERROR, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // 其他错误
                if (isNotifyEnable) {
                    showNotify("文件下载出错，下载失败");
                    notifyManager.cancel(0);
                }
                sendMsg(UpdateDialog.STATE_ERROR, UpdateDialog.UNEXPECT_ERROR, e.getMessage());
            } finally {
                // 关闭资源
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Uses a file URI before Android 7.0 and a FileProvider URI with the package name as the
         * authority from 7.0 on.
         */
        private Uri getFileUri(File apkFile) {
            Uri apkUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                apkUri = Uri.fromFile(apkFile);
            } else {
                apkUri = FileProvider.getUriForFile(mContext, App.app.getPackageName(), apkFile);
            }
            return apkUri;
        }


    }

    /**
     * Both overloads ignore their arguments and return the same fixed file in the external files
     * directory, which is what lets a resume, the signature checks and openAPKFile all find the
     * same package.
     */
    private File createFile(String url) {
        return createFile(url, -1);
    }

    /**
     * 创建文件
     *
     * @param url        下载的url
     * @param fileSpace
     * @return
     */
    private File createFile(String url, int fileSpace) {
        //安装包固定存放在应用的外部文件目录下
        return new File(mContext.getExternalFilesDir(null), "pmsj.apk");
    }

    /**
     * Every post uses notification id 0, so each call replaces the previous one, and the error
     * paths' cancel(0) removes it; auto-cancel clears it once tapped.
     */
    private void showNotify(String ticker) {

        if (isNotifyEnable) {

            Notification noti = builder.build();
            noti.flags = Notification.FLAG_AUTO_CANCEL;
            noti.tickerText = ticker;
            notifyManager.notify(0, noti);
        }
    }

    /**
     * 更新通知栏的下载信息
     *
     * @param progress
     */
    @SuppressWarnings("deprecation")
    protected void updateProgress(int progress) {

        // Posts under id 0 and gives the builder the percentage on a 0–100 scale, the
        // downloadProcess text and an empty-intent PendingIntent that FLAG_CANCEL_CURRENT puts in
        // place of the earlier one.
        if (isNotifyEnable) {

            Notification noti = builder.build();
            builder.setContentText(downloadProcess).setProgress(100, progress, false);
            Intent intent = new Intent();
            PendingIntent pendingintent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingintent);
            notifyManager.notify(0, noti);
        }
    }


    /**
     * 检查是否续传文件的长度。为0说明该文件未下载，非续传，否则说明下载了至少1字节的数据，进行续传。
     *
     * @param apkFile
     * @return
     */
    private boolean isContinue(File apkFile) {

        // Any non-empty file counts as resumable, whatever its contents.
        if (apkFile.length() > 0)
            return true;
        else
            return false;
    }

    /**
     * 刷新所有string
     */
    private String downloadSuccess = "下载完成", downloadProcess = "正在下载";

    /**
     * Called on each download click, so the texts are looked up through the application context
     * just before the thread reads them.
     */
    private void checkStrs() {
        downloadSuccess = UpdateTools.getStringById(mContext.getApplicationContext(), DOWNLOAD_SUCCESS, downloadSuccess);
        downloadProcess = UpdateTools.getStringById(mContext.getApplicationContext(), DOWNLOAD_PROCESS, downloadProcess);
    }

    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs the
     * dialog, so the view updates below run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Re-enables both buttons and lets the dialog be cancelled again, which the
                // STARTED state had turned off.
                case UpdateDialog.STATE_ERROR:

                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);

                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    // Cast without a check: every STATE_ERROR sender passes one of the error
                    // codes.
                    int errorCode = (Integer) msg.obj;
                    String error = msg.getData().getString("error");
                    if (callback != null) callback.error(errorCode);
                    if (errorCode == UpdateDialog.NET_ERROR) {
                        log("更新连接失败");
                        Toast.makeText(mContext, "更新请求失败，请确认网络状况", Toast.LENGTH_SHORT).show();
                    } else {
                        log("其他更新错误");
                        // Non-network errors return the dialog to the prompt and set status to
                        // ERROR, so the next click downloads again.
                        content.setText("更新失败，请重新更新");
                        update_ll_progress.setVisibility(View.GONE);
                        update_ll_prompt.setVisibility(View.VISIBLE);
                        status = STATE_ERROR;
                    }
                    break;

                // Re-enables the buttons and restores their labels; status is left as it was.
                case UpdateDialog.STATE_FAILURE_NESPACE:
                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);
                    tv_force_update.setText("立即更新");
                    ok.setText("立即更新");
                    log("手机内存不足");
                    Toast.makeText(mContext, "手机内存不足，请先清理冗余文件", Toast.LENGTH_SHORT).show();
                    break;

                case UpdateDialog.STATE_PROCESSED:
                    ok.setEnabled(false);
                    tv_force_update.setEnabled(false);

                    if (update_progressBar != null) {
                        // The payload is the file length in bytes: 512,000 bytes shows "已下载500kb",
                        // and with a totalSize of 1,024,000 it shows 50%.
                        int currentProgress = (Integer) msg.obj;
                        log("已下载" + currentProgress / 1024 + "kb");
                        text_down_already.setText("已下载" + currentProgress / 1024 + "kb");
                        text_down_percent.setText("");
                        update_progressBar.setProgress(currentProgress);

                        if (totalSize != 0) {
                            text_down_percent.setText(((int) (currentProgress / (float) totalSize * 100)) + "%");
                            text_down_compare.setText(currentProgress + "/" + totalSize);
                        }
                        update_ll_progress.setVisibility(View.VISIBLE);
                        update_ll_prompt.setVisibility(View.GONE);
                        status = STATE_PROCESSED;
                        if (callback != null) callback.refresh(currentProgress);
                    }
                    break;

                // Both forced and normal modes end with the normal row showing ok labelled for
                // install and the cancel text hidden, so the dialog offers only installing; status
                // FINISHED routes the next click to openAPKFile.
                case UpdateDialog.STATE_FINISHED:
                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);
                    log("已成功下载");
                    content.setText("已成功下载");
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    cancle.setVisibility(View.GONE);
                    ok.setText("点击安装");
                    tv_force_update.setVisibility(View.GONE);
                    ll_not_force_update.setVisibility(View.VISIBLE);
                    update_ll_progress.setVisibility(View.GONE);
                    update_ll_prompt.setVisibility(View.VISIBLE);
                    status = STATE_FINISHED;
                    if (callback != null) callback.over();
                    break;

                // Turns cancelling off for the duration of the download and sizes the progress bar
                // from the Content-Length payload, then reports it through callback.start.
                case UpdateDialog.STATE_STARTED:
                    ok.setEnabled(false);
                    tv_force_update.setEnabled(false);
                    tv_force_update.setText("下载中...");
                    ok.setText("下载中...");
                    cancle.setVisibility(View.GONE);
                    text_down_compare.setVisibility(View.GONE);
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    if (update_progressBar != null) {
                        totalSize = (Integer) msg.obj;
                        update_progressBar.setMax(totalSize);
                        log("正在下载，总共  " + totalSize / 1024 + "kb");
                        text_down_percent.setText("0%");
                        text_down_compare.setText("0/" + totalSize);
                        update_ll_progress.setVisibility(View.VISIBLE);
                        update_ll_prompt.setVisibility(View.GONE);
                        status = STATE_STARTED;
                        if (callback != null) callback.start(totalSize);
                    }
                    break;

            }
        }
    };

    /**
     * Opens the system screen where the user allows this app to install unknown packages; the API
     * exists only from Android 8.0.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
