/*
 * Hosts a bridge-enabled web page inside a fragment. onCreateView inflates the layout and the
 * offline retry button; onViewCreated reads the URL and an optional HeaderFeed from the arguments
 * and sets up the title bar; initWebView then prepares a Sonic session, the WebView client, the
 * JavaScript handler table and the first load. Pages call native code by handler name, and a
 * single JsHandler dispatches on that name and answers through the CallBackFunction it receives,
 * which is also kept in mfunction and, for image picking, in mCallBackFunction so replies can be
 * sent later. Image picking runs through the photo dialog listener methods, runtime permission
 * results and onActivityResult, and the picture goes back to the page as a data URI. onDestroy
 * tears down the Sonic session and the WebView, and an optional WebViewLinstener receives load
 * start, finish and error events.
 */
package com.zg.zghybridcomponent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JavaCallHandler;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;
import com.zg.zghybridcomponent.R;
import com.zg.zghybridcomponent.model.ContactFeed;
import com.zg.zghybridcomponent.model.DeviceBean;
import com.zg.zghybridcomponent.model.DeviceDetailBean;
import com.zg.zghybridcomponent.model.DeviceScreenDpi;
import com.zg.zghybridcomponent.model.DeviceScreenSize;
import com.zg.zghybridcomponent.model.DialogFeed;
import com.zg.zghybridcomponent.model.HeaderFeed;
import com.zg.zghybridcomponent.model.Person;
import com.zg.zghybridcomponent.sonic.SonicRuntimeImpl;
import com.zg.zghybridcomponent.sonic.SonicSessionClientImpl;
import com.zg.zghybridcomponent.view.WebTitleView;
import com.elririx.zgcommonutils.DeviceUtil;
import com.elririx.zgcommonutils.FileByteToString;
import com.elririx.zgcommonutils.NetworkUtil;
import com.elririx.zgcommonutils.PermissionHelper;
import com.elririx.zgcommonutils.ScreenManager;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.dialog.PhotoDialogFragment;
import com.elririx.zguicomponent.dialog.DatepickerDialog;
import com.elririx.zguicomponent.model.DialogBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

/**
 * (jsbridge:WebView对Js打通)
 */
@SuppressLint("NewApi")
public abstract class BaseWebViewFragment extends Fragment implements PhotoDialogFragment.OnClicTakePhotookListener{

    ValueCallback<Uri> mUploadMessage;
    private ProgressBar pb;
    /**
     * Offline panel: loadUrl shows it when no network is available and hides it otherwise, and the
     * retry button hides it before reloading.
     */
    private RelativeLayout net;
    /**
     * Names of the JavaScript handlers registered with the bridge in initWebView; the single
     * JsHandler there dispatches on which of these names the page called.
     */
    private ArrayList<String> mHandlers = new ArrayList<>();
    /**
     * Load modes checked by initWebView: 0 loads straight into the WebView, any other value
     * creates a Sonic session, and 2 also serves the page from a bundled asset instead of the
     * network. onViewCreated always sets MODE_SONIC before initWebView runs.
     */
    public static final int MODE_DEFAULT = 0; // 普通WebView模式
    public static final int MODE_SONIC = 1; // Sonic普通模式
    public static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2; // Sonic模式，并使用离线包优化
    /**
     * Used as the fragment-manager tag when the photo dialog is shown.
     */
    private static final String TAG = "PhotoDialogFragment";

    int RESULT_CODE = 0;

    /**
     * Set this before the page starts loading to receive start, finish and error callbacks;
     * passing null turns them off, because every call site checks for null.
     */
    public void setWebViewLinstener(WebViewLinstener webViewLinstener) {
        this.webViewLinstener = webViewLinstener;
    }

    private WebViewLinstener webViewLinstener;

    private static final int PERMISSION_REQUEST_CODE_STORAGE = 1;

    /**
     * Request code for the camera capture intent; it is also stored in TAKE_PHOTO_TYPE so doNext
     * knows which action to resume after permissions are granted.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 200;//拍照

    /**
     * @Fields PHOTO_CHOICE :选择图片
     */
    private static final int PHOTO_CHOICE = 1;
    /**
     * Argument and intent extra key for the page URL: callNativePush writes it for the new
     * BaseWebViewActivity, and onViewCreated reads it from the fragment arguments.
     */
    public static final String PARAM_URL="param_url";
    public static final String PARAM_MODE="param_mode";
    private View rootView;
    /**
     * Starts empty so that onViewCreated reads the argument only when setUrl has not already
     * supplied a URL; initWebView and reLoad both do nothing while it is empty.
     */
    private String url ="";
    private Button refresh;
    private String title;
    /**
     * Found in initWebView, so it is null before that runs; loadUrl, reLoad and onDestroy check
     * for null, while setTitle's right-button handler uses it at click time.
     */
    private ProgressBarWebView mProgressBarWebView;
    WebTitleView titleView;
    /**
     * Most recent callback handed to the JsHandler, overwritten on every handler call. Because it
     * is static, all instances of this fragment share it, so replies sent later, such as the
     * contact list and title clicks, go to whichever call was made last.
     */
    private static CallBackFunction mfunction;
    /**
     * Records whether the user asked to capture (PHOTO_REQUEST_TAKEPHOTO) or to pick
     * (PHOTO_CHOICE), so doNext can retry the same action after a permission grant; it stays 0
     * until either is chosen.
     */
    private int TAKE_PHOTO_TYPE = 0;

    private boolean shouldShowRationale = true;//被拒绝后是否还可再次申请
    /**
     * Title bar configuration passed as a serializable argument under the key headerFeed, the same
     * key callNativePush puts on the intent.
     */
    private HeaderFeed headerFeed;
    /**
     * Maximum number of images the picker allows; onActivityResult returns only the first path.
     */
    private int imgCount=1;

    private int mode;

    /**
     * Created in initWebView for non-default modes and may stay null if the engine returns no
     * session; every use checks for null. onDestroy destroys it and clears the field.
     */
    private SonicSession sonicSession;

    /**
     * Callback saved when the page asks for an image; onActivityResult answers it after the camera
     * or picker returns, whereas mfunction may have been overwritten by later calls in the
     * meantime.
     */
    private CallBackFunction mCallBackFunction;

    /**
     * Inflates the layout and wires the offline panel's retry button; the WebView itself is set up
     * later, in onViewCreated, after the title view is found.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root layout parameters of web_view_fragment are not
        // resolved against a container.
        rootView = inflater.inflate(R.layout.web_view_fragment, null);

        refresh = rootView.findViewById(R.id.refresh);
        net = rootView.findViewById(R.id.net);

        pb = rootView.findViewById(R.id.rb);

        // Retry hides the no-network panel and reloads. reLoad does nothing until initWebView has
        // created the web view, and loadUrl shows the panel again if the device is still offline.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                net.setVisibility(View.GONE);
               reLoad();
            }
        });

        return rootView;
    }


    /**
     * 右上角标题布局
     */
    protected  void setTitle(final HeaderFeed feed){
        // Every getter chain here assumes the feed has param and title objects. An isShow value of
        // 0 hides the bar, and any other value shows it.
        if(feed.getParam().getIsShow().equals("0")){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setTitle(feed.getParam().getTitle().getTitle());

        // An off value of 1 installs a title click handler. With a callback of jscalback the click
        // is reported to the page through the last bridge callback; otherwise only a toast is
        // shown.
        if(feed.getParam().getTitle().getOff().equals("1")){
            titleView.titleOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(feed.getParam().getTitle().getCallback().equals("jscalback")){
                        if(mfunction!=null)
                        mfunction.onCallBack("需要由js来处理标题点击事件");
                        return;
                    }
                    Toast.makeText(getActivity(),"标题事件",Toast.LENGTH_SHORT).show();
                }
            });
        }

        //判断是否字体和颜色
        titleView.setTSize(Integer.parseInt(feed.getParam().getTitle().getFontsize()));

        // Fontsize has already been parsed with Integer.parseInt just above, so a missing or
        // non-numeric value throws. The color is applied only when present, and it must be a
        // format Color.parseColor accepts, such as #RRGGBB.
        if(!TextUtils.isEmpty(feed.getParam().getTitle().getFontcolor()))
        titleView.setTColor(Color.parseColor(feed.getParam().getTitle().getFontcolor()));
        //判断是否有图标
        if(!TextUtils.isEmpty(feed.getParam().getTitle().getIcon())){
            // Any non-empty icon value shows the same bundled drawable; the value itself is not
            // used as an image source.
            titleView.setTitleImage(R.mipmap.certification);
        }

        /***左**/
        titleView.setLeftImageButton(R.mipmap.back);
        // Back button: with no index, or when ScreenManager tracks fewer than two activities, it
        // finishes this activity. Otherwise it pops by the parsed index, which throws
        // NumberFormatException for non-numeric text.
        titleView.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(feed.getParam().getLeft().getIndex())){
                    getActivity().finish();
                    return;
                }
                if(ScreenManager.activities.size() < 2){
                    getActivity().finish();
                    return;
                }
                ScreenManager.getScreenManager().popActivityByindex2(Integer.parseInt(feed.getParam().getLeft().getIndex()));
            }
        });


            // The right button's label or icon is configured only when a subtitle object exists.
            // An empty icon plus a name gives a text button sized by the parsed fontsize; any icon
            // gives a fixed drawable.
            if (feed.getParam().getSubtitle() != null) {

                /****右**/
                if (TextUtils.isEmpty(feed.getParam().getRight().getIcon())) {
                    //文字
                    if(!TextUtils.isEmpty(feed.getParam().getRight().getName())){
                        titleView.setRightTextButton(feed.getParam().getRight().getName());
                        titleView.setRightTextSize(Integer.parseInt(feed.getParam().getRight().getFontsize()));
                        if(!TextUtils.isEmpty(feed.getParam().getRight().getFontcolor()))
                        titleView.setRightTextColor(Color.parseColor(feed.getParam().getRight().getFontcolor()));
                    }
                } else {
                    //图片
                    titleView.setRightImageButton(R.mipmap.category_normal_icon);
                }
            }
        // The right click handler is installed in every case. A callback of rightcallback forwards
        // the click to the page handler of that name and ignores the response; anything else
        // reloads the page. It reads mProgressBarWebView at click time, so it depends on
        // initWebView having run.
        titleView.showRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //右侧的功能--刷新还是认识其他--需要严谨的判断
                if(feed.getParam().getRight().getCallback().equals("rightcallback")){
                    mProgressBarWebView.callHandler("rightcallback", "需要由Js处理导航右侧按钮点击事件业务", new JavaCallHandler() {
                        @Override
                        public void OnHandler(String handlerName, String jsResponseData) {
                        }
                    });
                }else{
                    mProgressBarWebView.getWebView().reload();
                }
            }
        });
        // The subtitle text is shown only when non-empty, and a non-empty icon adds a fixed
        // drawable.
        if(feed.getParam().getSubtitle() != null && !TextUtils.isEmpty(feed.getParam().getSubtitle().getSubtitle())) {
            titleView.showSubtitleview(feed.getParam().getSubtitle().getSubtitle());
            if(!TextUtils.isEmpty(feed.getParam().getSubtitle().getIcon())){
                titleView.setSubtitleImage(R.mipmap.brand);
            }
        }
    }


    /**
     * Finds the title view, then on first creation reads the URL and header feed from the
     * arguments and starts the page. The argument is read only while url is still empty, so a URL
     * given through setUrl takes precedence. mode is forced to MODE_SONIC, so onViewCreated never
     * selects the plain or offline-package paths in initWebView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = rootView.findViewById(R.id.title);


        if(getArguments()!=null&&TextUtils.isEmpty(url)){
            url = getArguments().getString(PARAM_URL);

            headerFeed = (HeaderFeed)getArguments().getSerializable("headerFeed");

            if(headerFeed!=null)
            setTitle(headerFeed);
        }

           mode = MODE_SONIC;

        if(!TextUtils.isEmpty(url))
        initWebView();
    }

    /**
     * Order matters here. The Sonic engine must exist before a session is created, and the session
     * client is bound before the web view is found. The page is requested through loadUrl before
     * the handlers are registered, and again at the end, either by the Sonic client's clientReady
     * or by a direct load.
     */
    private void initWebView() {
        // Returns early when there is no URL; a mode of -1 also disables setup.
        if (TextUtils.isEmpty(url) || mode == -1) return;

        //(可选设置)
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);


        //(必须)创建SonicSession
        // check if SonicSession is Ready
        if (!SonicEngine.isGetInstanceAllowed()) {
            // create sonic engine with necessary info.
            SonicEngine.createInstance(new SonicRuntimeImpl(getActivity().getApplicationContext()), new SonicConfig.Builder().build());

        }
        // if it's sonic mode , startup sonic session at first time
        SonicSessionClientImpl sonicSessionClient = null;
        // Any non-zero mode builds a Sonic session config with local-server support enabled.
        if (mode != MODE_DEFAULT) { // sonic mode
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            sessionConfigBuilder.setSupportLocalServer(true);

            // if it's offline pkg mode, we need to intercept the session connection
            if (MODE_SONIC_WITH_OFFLINE_CACHE == mode) {
                // Offline-package mode: the cache interceptor returns no cached data, and the
                // connection interceptor supplies OfflinePkgSessionConnection, which reads a
                // bundled HTML asset instead of the network.
                sessionConfigBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null; // offline pkg does not need cache !
                    }
                });

                sessionConfigBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new OfflinePkgSessionConnection(getActivity(), session, intent);
                    }
                });
            }


            // create sonic session and run sonic flow
            sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
            // createSession may return null, which this check covers. In that case no client is
            // bound, sonicSessionClient stays null, and the end of this method falls back to a
            // direct load.
            if (null != sonicSession) {
                sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
            }
        }


        mProgressBarWebView = rootView.findViewById(R.id.login_progress_webview);
        // CustomWebViewClient comes from the jsbridge library; the overrides below add asset
        // interception, Sonic resource lookup and listener notifications on top of it.
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()){

            // Cached responses for the bundled ionic files. Each of the two script responses is
            // built once, and later matches fall through to Sonic or the network; the stylesheet
            // is rebuilt on every match.
            WebResourceResponse minJs;
            WebResourceResponse minCss;
            WebResourceResponse bundleJs;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A subclass can claim the URL first through mShouldOverrideUrlLoading; the bridge
                // client's own handling runs only when that returns false.
                return mShouldOverrideUrlLoading(view,url) || super.shouldOverrideUrlLoading(view, url);
            }

            // This request-based overload goes straight to the bridge client without consulting
            // mShouldOverrideUrlLoading.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }

            // On Lollipop and later, the request form is reduced to its URL string so that both
            // overloads share the string-based interception below.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();

                return shouldInterceptRequest(view, requestUrl);
            }

            // Supplies the bundled 404 asset URL to the bridge client when it reports a page error
            // for url.
            @Override
            public String onPageError(String url) {

                return "file:///android_asset/404.html";
            }

            // The listener is told first; then the Sonic session client is told the page finished,
            // when a session exists.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished(view, url);
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {

                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;

            }

            // Any certificate error cancels the load, so pages with invalid certificates are not
            // displayed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Opens an asset by name and wraps it as a UTF-8 response. Names ending in .js are
            // served as text/javascript and all others as text/css. A missing asset logs the error
            // and returns null, so the WebView fetches the resource normally.
            private WebResourceResponse getCustomWebResourceResponse(String assetName) {
                try {
                    AssetManager assetManager = getActivity().getAssets();
                    InputStream is = assetManager.open(assetName);
                    String mime;
                    if(assetName.endsWith(".js")){
                        mime = "text/javascript";
                    }else{
                        mime = "text/css";
                    }
                    return new WebResourceResponse(mime, "utf-8", is);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Matching uses contains, so paths or query strings around the file name still match.
            // ionic.bundle.min.js is tested first and does not contain ionic.bundle.js, so the two
            // scripts never collide. Unmatched URLs go to the Sonic session, or return null when
            // there is none, which lets the WebView load them itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if(url.contains("ionic.bundle.min.js") && minJs == null){
                    minJs = getCustomWebResourceResponse("ionic.bundle.min.js");
                    return minJs;
                }else if(url.contains("ionic.bundle.js") && bundleJs == null){
                    bundleJs = getCustomWebResourceResponse("ionic.bundle.js");
                    return bundleJs;
                }else if(url.contains("ionic.min.css")){
                    minCss = getCustomWebResourceResponse("ionic.min.css");
                    return minCss;
                }else if(null != sonicSession){
                   return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }else{
                    return null;
                }
            }


            // Reports the description to the listener; this is the older error callback, which
            // receives an int code and the failing URL.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (webViewLinstener != null) {
                    webViewLinstener.onWebViewLoadError(view, description);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStart(view,url,favicon);
            }
        });
        // First request; when offline it only shows the retry panel and leaves the web view blank.
        loadUrl(url);
        // Handler names the page may call; each one does something only if the JsHandler below has
        // a matching branch.
        mHandlers.add("ZGImagePickerPhotoHybrid");
        mHandlers.add("getUserInfos");
        mHandlers.add("callNativeDialog");
        mHandlers.add("callNativeDatePickerDialog");
        mHandlers.add("callNativePush");
        mHandlers.add("callNativePush1");
        mHandlers.add("callNativePop");
        mHandlers.add("callNativePopAll");
        mHandlers.add("callMobileInfo");
        mHandlers.add("ZGResponseTelPhoneHybrid");
        mHandlers.add("ZGGetInterStatusHybrid");
        mHandlers.add("ZGResponseAddressBookHybrid");
        mHandlers.add("callNativeSaveData");
        mHandlers.add("callNativeGetData");


        // Single dispatcher for every registered handler: it first stores the callback in
        // mfunction, then runs the branch that matches handlerName. Several branches reply at once
        // through function. The date picker, image picking and contact reading reply later, and
        // the push, pop and phone-call branches send no reply on success.
        mProgressBarWebView.registerHandlers(mHandlers, new JsHandler() {
            @Override
            public void OnHandler(String handlerName, String responseData, CallBackFunction function) {
                mfunction = function;
                if (handlerName.equals("login")) {
                    function.onCallBack("登录成功!");
                } else if (handlerName.equals("ZGResponseAddressBookHybrid")) {
                    // Sends the contact list through mfunction, but only if READ_CONTACTS is
                    // already granted.
                    contactsScan();
                } else if (handlerName.equals("ZGGetInterStatusHybrid")) {
                    // Replies with JSON holding success 1 and the network status text when a
                    // connection exists; otherwise it sends success 0 with a fixed no-network
                    // message.
                    HashMap<String,String> hashMap = new HashMap<>();
                    String success = "0";
                    String interStatus ="当前无网路连接";
                    if(NetworkUtil.isNetworkAvailable(getActivity())){
                        interStatus = NetworkUtil.getNetWorkStatus(getActivity());
                        success = "1";
                    }
                    hashMap.put("success",success);
                    hashMap.put("interStatus",interStatus);
                    Gson gson = new Gson();
                    String result = gson.toJson(hashMap);

                    function.onCallBack(result);
                } else if (handlerName.equals("getUserInfos")) {//登录用户的信息
                    // The helper instance is requested with the activity before its static get is
                    // used. Each of the seven keys maps to its stored value, with an empty string
                    // as the default, and the map goes back as one JSON object.
                    SharedPreferencesHelper.getInstance(getActivity());
                    HashMap<String,String> userInfos = new HashMap<>();
                    for (String key : new String[]{"userId", "account", "accountName", "tel", "ticket", "companyCode", "companyCname"}) {
                        userInfos.put(key, (String) SharedPreferencesHelper.get(key, ""));
                    }
                    function.onCallBack(new Gson().toJson(userInfos));
                } else if (handlerName.equals("callNative")) {//JS调Native接口
                      Toast.makeText(getActivity(),responseData,Toast.LENGTH_SHORT).show();
                    function.onCallBack("我在上海");
                } else if (handlerName.equals("callJs")) {//JS返回图片地址给Native
                    Toast.makeText(getActivity(),responseData,Toast.LENGTH_SHORT).show();
                    function.onCallBack("好的 这是图片地址 ：xxxxxxx");
                } else if (handlerName.equals("callNativeDialog")) {//打印Dialog
                    // DialogTest parses the payload as a DialogFeed; the raw data is then echoed
                    // in a toast.
                    DialogTest(getActivity(), responseData, function);
                    Toast.makeText(getActivity(), "Native接收到H5的数据:" + responseData, Toast.LENGTH_SHORT).show();
                } else if (handlerName.equals("ZGImagePickerPhotoHybrid")) {//压缩的H5图片转化为String
                    // Saved separately because the answer arrives in onActivityResult after the
                    // user captures or picks a photo, by which time mfunction may have been
                    // replaced.
                    mCallBackFunction = function;
                    //		拍照弹出窗
                    PhotoDialogFragment newInStance = PhotoDialogFragment.newInStance();
                    // This fragment is the dialog's listener, so its takePhoto, checkPhoto and
                    // takeClose receive the user's choice.
                    newInStance.setClicTakePhotookListener(BaseWebViewFragment.this).show(getActivity().getSupportFragmentManager(), TAG);
                } else if (handlerName.equals("callNativeDatePickerDialog")) {//日期选择
                    Gson gson = new Gson();

                    // The payload is a DialogFeed whose param btntype selects a date or a time
                    // picker; any other btntype shows nothing and never replies. A confirmed pick
                    // is passed back as the JSON string the picker builds, and cancel sends
                    // nothing.
                    DialogFeed model = gson.fromJson(responseData, DialogFeed.class);

                    DialogBean dialogBean = model.getParam();
                    DatepickerDialog.IClickListenerInterface picked = new DatepickerDialog.IClickListenerInterface() {
                        @Override
                        public void onConfirm(String json) {
                            function.onCallBack(json);
                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    if(dialogBean.getBtntype().equals("date")){
                        new DatepickerDialog().showDatePickerDialog(getActivity(), dialogBean, picked);
                    }else if(dialogBean.getBtntype().equals("time")){
                        new DatepickerDialog().showTimePickerDialog(getActivity(), dialogBean, picked);
                    }
                } else if (handlerName.equals("callNativePush")) {//打开推广
                    // Opens a new BaseWebViewActivity on the bundled hybridindex.html asset and
                    // passes the parsed HeaderFeed so that activity's title bar is built from it;
                    // clickTime carries the launch moment in milliseconds. No reply is sent.
                    Toast.makeText(getActivity(), "callNativePush:"+responseData, Toast.LENGTH_SHORT).show();
                    Gson gson = new Gson();
                    HeaderFeed model = gson.fromJson(responseData, HeaderFeed.class);
                    Intent intent = new Intent(getActivity(),BaseWebViewActivity.class);
                    intent.putExtra(PARAM_URL, "file:///android_asset/hybridindex.html");
                    intent.putExtra("headerFeed", model);
                    intent.putExtra("clickTime",System.currentTimeMillis());
                    startActivity(intent);
                    return;
                }else if (handlerName.equals("callNativePush1")) {//打开推广
                    // Behaves the same as callNativePush: same target page, title feed and extras.
                    Toast.makeText(getActivity(), "callNativePush:"+responseData, Toast.LENGTH_SHORT).show();
                    Gson gson = new Gson();
                    HeaderFeed model = gson.fromJson(responseData, HeaderFeed.class);
                    Intent intent = new Intent(getActivity(),BaseWebViewActivity.class);
                    intent.putExtra(PARAM_URL, "file:///android_asset/hybridindex.html");
                    intent.putExtra("headerFeed", model);
                    intent.putExtra("clickTime",System.currentTimeMillis());
                    startActivity(intent);
                    return;
                } else if (handlerName.equals("callNativePop")) {//关闭界面
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    // Expects {"param":{"index":...}}, and a missing param or index throws. An
                    // empty index pops one activity. Otherwise ScreenManager must track at least
                    // three activities; with only two tracked and index 1, a toast reports the
                    // count and nothing is popped.
                    JsonObject jsonObject = jsonParser.parse(responseData).getAsJsonObject();
                    JsonObject param = jsonObject.get("param").getAsJsonObject();
                    String index = param.get("index").getAsString() ;
                    if(TextUtils.isEmpty(index)){
                        ScreenManager.getScreenManager().popOneActivity();
                    }else{
                        if(ScreenManager.activities.size() < 3){
                            Toast.makeText(getActivity(), "callNativePop:index:"+index+"  层级不够,压栈数为:"+ScreenManager.activities.size(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ScreenManager.getScreenManager().popActivityByindex(Integer.parseInt(index));
                    }

                } else if (handlerName.equals("callNativePopAll")) {//关闭多个界面

                    // Pops every activity ScreenManager tracks; the payload must still contain
                    // param.index as a string, or parsing throws.
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseData).getAsJsonObject();
                    JsonObject param = jsonObject.get("param").getAsJsonObject();
                    String index = param.get("index").getAsString() ;
                    ScreenManager.getScreenManager().popAllActivity();
                } else if (handlerName.equals("callMobileInfo")) {//手机信息
                    //<editor-fold desc="手机信息">
                    String interStatus = NetworkUtil.getNetWorkStatus(getActivity());
                    // Collects app and device details into a DeviceDetailBean, which is wrapped in
                    // a DeviceBean with success 1 and serialised with Gson.
                    String appVersion = DeviceUtil.getMobileVersion(getActivity());//手机系统版本号
                    String appName = DeviceUtil.getAppName(getActivity());
                    String deviceLanguage = DeviceUtil.getLanguage(getActivity());

                    String deviceType = "Android";//设备原生类型
                    String deviceDNO  = DeviceUtil.getIMEI(getActivity());
                    String deviceUnique = DeviceUtil.getPesudoUniqueID();//设备唯一号
                    String deviceVersion =  Build.VERSION.SDK +"";//系统SDK版本
                    String deviceMno = Build.MANUFACTURER +"";
                    String deviceModel = Build.MODEL;//设备型号

                    String deviceMemory = DeviceUtil.getMemoryFree(getActivity());//deviceMemory

                    // The first two entries of each array become the strings for the dpi and size
                    // objects, so each array must hold at least two values.
                    int[] ScreenPx =  DeviceUtil.getResolution(getActivity());
                    int[] ScreenInch =  DeviceUtil.getScreenInch(getActivity());
                    //</editor-fold>

                    DeviceBean deviceBean = new DeviceBean();
                    DeviceDetailBean deviceDetailBean = new DeviceDetailBean();
                    deviceDetailBean.setAppName(appName);
                    deviceDetailBean.setAppVersion(appVersion);
                    deviceDetailBean.setDeviceVersion(deviceVersion);
                    deviceDetailBean.setDeviceDNO(deviceDNO);
                    deviceDetailBean.setDeviceLanguage(deviceLanguage);
                    deviceDetailBean.setDeviceScreenDpi(new DeviceScreenDpi(ScreenPx[0]+"",ScreenPx[1]+""));
                    deviceDetailBean.setDeviceScreenSize(new DeviceScreenSize(ScreenInch[0]+"",ScreenInch[1]+""));
                    deviceDetailBean.setDeviceType(deviceType);
                    deviceDetailBean.setDeviceMemory(deviceMemory);
                    deviceDetailBean.setDeviceUnique(deviceUnique);

                    deviceBean.setDeviceInfomation(deviceDetailBean);
                    deviceBean.setSuccess("1");
                    Gson gson = new Gson();
                    String json = gson.toJson(deviceBean);
                    // mfunction is the same callback stored at the start of the dispatcher, so the
                    // reply goes to this call.
                    mfunction.onCallBack(json);
                }else if (handlerName.equals("ZGResponseTelPhoneHybrid")) {//

                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseData).getAsJsonObject();
                    JsonObject param = jsonObject.get("param").getAsJsonObject();
                    // Expects param.telPhone. An empty number is answered with an error message;
                    // otherwise callPhone opens the dialer and no reply is sent.
                    String telPhone = param.get("telPhone").getAsString() ;
                    if(TextUtils.isEmpty(telPhone)){
                        function.onCallBack("号码不能为空");
                        return;
                    }
                        callPhone(telPhone);
                } else if (handlerName.equals("callNativeSaveData")) {//callNativeSaveData

                    // Both data branches only echo the payload in a toast and answer with fixed
                    // strings; nothing is stored or read.
                    Toast.makeText(getActivity(), "callNativeSaveData:"+responseData, Toast.LENGTH_SHORT).show();
                    function.onCallBack("callNativeSaveData888");
                } else if(handlerName.equals("callNativeGetData")) {
                    Toast.makeText(getActivity(), "callNativeGetData:"+responseData, Toast.LENGTH_SHORT).show();
                    function.onCallBack("callNativeGetData666");
                }

                if (handlerName.equals("open")) {
                    mfunction = function;
                }
            }
        });

        // Text zoom is fixed at 100 percent, so the system font scale does not resize page text.
        WebSettings webSettings = mProgressBarWebView.getWebView().getSettings();
        webSettings.setTextZoom(100);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(webSettings.getMixedContentMode());
        }

        // bind web view for sonic and reload page
        if (null != sonicSessionClient) {
            // Sonic path: the web view is attached to the session client, and clientReady lets the
            // session deliver or load the page.
            sonicSessionClient.bindWebView(mProgressBarWebView.getWebView());
            sonicSessionClient.clientReady();
        } else { // common WebView
            // Without a session the page is loaded directly; this call goes around the
            // connectivity check in loadUrl.
            mProgressBarWebView.loadUrl(url);
        }
    }


    /**
     * Opens the dialer with a tel: URI for the number, but only when
     * PermissionHelper.checkPermission returns true for both the call and phone-state permissions.
     */
    public void callPhone(final String phone) {
        if(PermissionHelper.checkPermission(getActivity(), new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE})){
            Intent intent_call = new Intent(Intent.ACTION_DIAL);
            Uri phoneNum_call = Uri.parse("tel:" + phone);
            intent_call.setData(phoneNum_call);
            getActivity().startActivity(intent_call);
        }
    }
    private void startLogin(){
        if(getActivity() instanceof BaseWebViewActivity){
                getActivity().finish();
        }
    }

    private boolean isLogin(){
        return true;
    }



    /**
     * description:加载页面
     **/
    private void loadUrl(String url) {
        // Checks connectivity first. Offline shows the retry panel and loads nothing; online hides
        // the panel and loads only if the web view exists.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
             net.setVisibility(View.VISIBLE);
        } else {
             net.setVisibility(View.GONE);
            if(mProgressBarWebView!=null)
                mProgressBarWebView.loadUrl(url);
        }
    }





    /**
     * js对Native打开对话框
     *
     * @param context
     * @param responseData
     * @param function
     */
    public void DialogTest(Context context, String responseData, CallBackFunction
            function) {
        // Parses the payload into a DialogFeed; only a btntype of 3 has a visible effect, a
        // success toast.
        Gson gson = new Gson();

        DialogFeed model = gson.fromJson(responseData, DialogFeed.class);

        DialogBean dialogBean = model.getParam();
        if (dialogBean.getBtntype().equals("0")) {

        }else if (dialogBean.getBtntype().equals("2")) {

        }else if (dialogBean.getBtntype().equals("3")) {
        ToastUtil.showShort(getActivity(),"操作成功!");
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 关闭
     */
    @Override
    public void onDestroy() {

        // The session is destroyed and cleared first, so any later client callback sees null and
        // skips Sonic.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }

        // Child views are removed before destroy, so the layout no longer holds them when the
        // WebView's resources are released.
        if(mProgressBarWebView != null && mProgressBarWebView.getWebView() != null){
            mProgressBarWebView.removeAllViews();//取消给mWebView加载布局
            mProgressBarWebView.getWebView().destroy();//释放WebView资源
        }
        super.onDestroy();
    }



    /**
     * Subclass hook consulted first for string-based URL overrides; returning true stops the
     * bridge client's own handling.
     */
    abstract protected boolean mShouldOverrideUrlLoading(WebView view, String url) ;
    abstract protected void onWebViewProgressProtected(WebView view, int newProgress);
    abstract protected void onWebViewLoadStartProtected(WebView view);
    abstract protected void onWebViewLoadFinishedProtected(WebView view);
    abstract protected void onWebViewLoadErrorProtected(WebView view, String description);

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the progress bar is hidden; earlier values only update its progress and do
            // not make a hidden bar visible again.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == pb.getVisibility()) {
                }
                pb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
            if (webViewLinstener != null) {
                webViewLinstener.onWebViewProgress(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String clientTitle) {
            super.onReceivedTitle(view, clientTitle);
            if (webViewLinstener != null) {
                webViewLinstener.onWebViewReceivedTitle(view, clientTitle);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Load events for an outside listener; the start and finish callbacks pass the wrapper view
     * rather than the raw WebView.
     */
    public interface WebViewLinstener{
        void onWebViewProgress(WebView webView, int newProgress);
        void onWebViewReceivedTitle(WebView webView, String title);
        void onWebViewLoadError(WebView webView, String description);
        void onWebViewLoadStart(ProgressBarWebView webView);
        void onWebViewLoadFinished(ProgressBarWebView webView);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A value set before onViewCreated replaces the argument URL; a value set later is used by the
     * next reLoad.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Goes through loadUrl, so the connectivity check and retry panel apply again.
     */
    private void reLoad(){
        if (TextUtils.isEmpty(url) || mProgressBarWebView==null)return;
            loadUrl(url);
    }



    private void pageStart(WebView view, String url,Bitmap favicon){
        if (webViewLinstener != null) {
            webViewLinstener.onWebViewLoadStart(mProgressBarWebView);
        }
    }

    private void pageFinished(WebView view, String url){
        if (webViewLinstener != null) {
            webViewLinstener.onWebViewLoadFinished(mProgressBarWebView);
        }
    }

    /**
     * Camera choice from the photo dialog: records the request type, then captures if camera and
     * storage permissions are both present, and otherwise asks PermissionHelper to request them.
     * doNext calls this again after a grant.
     */
    @Override
    public void takePhoto() {
        TAKE_PHOTO_TYPE = PHOTO_REQUEST_TAKEPHOTO;

        if (PermissionHelper.checkingPermission(getActivity(), new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE})) {
            takePhotos();
        } else {
            PermissionHelper.requestPermissions(getActivity());
        }
    }


    private void takePhotos(){
        // The capture target is a fixed src.png in the app's external files directory, so each
        // capture overwrites the previous one. Below Android N a file URI is passed; from N on, a
        // FileProvider URI whose authority is the package name.
        mSrcFile = new File(getActivity().getExternalFilesDir(null), "src.png");

        //启动系统自带拍照
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only when some activity can handle the capture intent.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri photoURI;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(mSrcFile);
            } else {
                photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), mSrcFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, PHOTO_REQUEST_TAKEPHOTO);
        }
    }

    /**
     * Set in takePhotos and read in onActivityResult to find the captured image.
     */
    private File mSrcFile;




    /**
     * Results other than RESULT_OK are ignored, so the page gets no answer. A capture reads
     * src.png, and a pick uses the first returned path; either file's string is sent through
     * mCallBackFunction, prefixed with data:image/png;base64,.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                String imgPath = mSrcFile.getPath();
                String imageBase64 =  "data:image/png;base64,"+FileByteToString.getFileString(imgPath);
                mCallBackFunction .onCallBack(imageBase64);
                break;
            //选择照片
            case PHOTO_CHOICE:
                // An empty or missing selection sends nothing.
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if(path!=null&&path.size()>0){
                    String imageStrBase64=	"data:image/png;base64,"+FileByteToString.getFileString(path.get(0));
                    mCallBackFunction .onCallBack(imageStrBase64);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,permissions,grantResults);


    }

    /**
     * Only PermissionHelper.REQUEST_CODE results are handled, and only grantResults[0] is checked.
     * On a grant, the last requested action is retried: takePhoto re-checks both permissions
     * before capturing, while addImage opens the picker directly. On a denial, the rationale flag
     * is refreshed and the app settings screen is opened.
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionHelper.REQUEST_CODE) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if(TAKE_PHOTO_TYPE == PHOTO_REQUEST_TAKEPHOTO){
                    takePhoto();
                }else{
                    addImage();
                }
            } else {

                // With one denied permission, the flag follows CAMERA if that was the one,
                // otherwise READ_EXTERNAL_STORAGE; with two, it follows CAMERA.
                if(permissions.length > 0&&permissions.length==1) {

                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
                    } else {
                        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else if(permissions.length > 0&&permissions.length==2){
                    shouldShowRationale= ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.CAMERA);
                }
                PermissionHelper.startAppSettings(getActivity());
            }
        }
    }

    /**
     * Gallery choice: the same camera and storage permission gate as takePhoto, then opens the
     * picker. TAKE_PHOTO_TYPE lets doNext resume this action after a grant.
     */
    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = PHOTO_CHOICE;
        if (PermissionHelper.checkingPermission(getActivity(), new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE})) {
            addImage();
        } else {
            PermissionHelper.requestPermissions(getActivity());
        }
    }

    @Override
    public void takeClose() {

    }

    /**
     * Opens the multi-image selector without its camera tile, limited to imgCount images with
     * nothing preselected; the result comes back under PHOTO_CHOICE.
     */
    public   void addImage() {

        ArrayList<String> listimg = new ArrayList<String>();
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大图片选择数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, imgCount);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,	MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,listimg);
        startActivityForResult(intent, PHOTO_CHOICE);
    }

    /**
     * 添加通讯录回到H5
     */
    public void contactsScan() {
        // Reads contacts only when READ_CONTACTS is already granted; otherwise nothing is sent to
        // the page.
        if (PermissionHelper.checkPermission(getActivity(), new String[]{Manifest.permission.READ_CONTACTS})) {
            doBackShowContacts();
        }

    }


    /**
     * The query runs on the calling thread and the reply is posted to the UI thread; mfunction is
     * read when the posted task runs.
     */
    private void doBackShowContacts() {
        String contactsStr = readContactsJson();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mfunction.onCallBack(contactsStr);
            }
        });

    }

    /**
     * Reads every row of the phone-number table, so a contact with several numbers appears once
     * per number. Returns ContactFeed JSON with success 1, or with success 0 if the read loop
     * throws; a null cursor also ends in the catch.
     */
    private String readContactsJson() {
        StringBuilder sb = new StringBuilder();
        HashMap<String,String> hashMap = new HashMap<>();
        List<Person> persons = new ArrayList<>();
        String success = "1";
        JSONArray contactsList = new JSONArray();

        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        try {
            while (cursor.moveToNext()) {

                // The name and number columns are looked up by name on each row.
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String name = cursor.getString(nameFieldColumnIndex);
                String number = cursor.getString(numberFieldColumnIndex);
                Person person = new Person();
                person.setName(name);
                person.setPhone(number);
                persons.add(person);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = "0";
        } finally {

        }
        // Persons read before a failure are still included; for example, an exception after two
        // rows returns those two entries with success 0.
        ContactFeed contactFeed = new ContactFeed();


        contactFeed.setSuccess(success);
        contactFeed.setContacts(persons);
        Gson gson = new Gson();
        String jsonStr = contactsList.toString();
        hashMap.put("contacts",jsonStr);
        hashMap.put("success",success);



        hashMap.toString();

        return   gson.toJson(contactFeed);
    }


    /**
     * Sonic connection that serves a bundled HTML asset instead of making a network request. The
     * context is held through a WeakReference, so this connection does not keep the activity from
     * being collected.
     */
    private static class OfflinePkgSessionConnection extends SonicSessionConnection {

        private final WeakReference<Context> context;

        public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            this.context = new WeakReference<Context>(context);
        }

        @Override
        protected int internalConnect() {
            // Returns 0 after opening the asset, or -1 when the context has been collected or the
            // asset cannot be opened. responseStream is the inherited field that the other methods
            // read.
            Context ctx = context.get();
            if (null != ctx) {
                try {
                    InputStream offlineHtmlInputStream = ctx.getAssets().open("sonic-demo-index.html");
                    responseStream = new BufferedInputStream(offlineHtmlInputStream);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return -1;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        /**
         * Closes the asset stream if one was opened; errors on close are only logged.
         */
        @Override
        public void disconnect() {
            if (null != responseStream) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reports HTTP 200 in every case, together with an empty header map and an empty value for
         * any header name, since the content comes from an asset rather than a server.
         */
        @Override
        public int getResponseCode() {
            return HttpURLConnection.HTTP_OK;
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return new HashMap<>(0);
        }

        @Override
        public String getResponseHeaderField(String name) {
            return "";
        }
    }
}
