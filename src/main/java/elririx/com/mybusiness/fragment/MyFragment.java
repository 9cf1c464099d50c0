/*
 * Drives the account page: it shows the signed-in user's profile, a one-entry settings menu, a
 * tenant picker, a logout action and an avatar picker. Each time the page resumes or is shown
 * again, it sends a login request for the tenant list and a single sign-on request for the tenant
 * stored under companyCode. The login and ssoLogin callbacks then apply those results to the
 * popup, the profile labels, the title and shared preferences. Picking a tenant writes its code,
 * name, domain and industry code to preferences before single sign-on runs again, so that request
 * reads the new choice. The avatar flow goes from the photo dialog through a permission check to
 * the camera or gallery, then through uCrop into a fixed file in app storage, which is decoded
 * into the round head image.
 */
package elririx.com.mybusiness.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseFragment;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yalantis.ucrop.UCrop;
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgbase.view.alertdialog.SweetAlertDialog;
import com.elririx.zgcommonutils.BitmaptTools;
import com.elririx.zgcommonutils.PermissionHelper;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.Util;
import com.elririx.zguicomponent.dialog.PhotoDialogFragment;
import com.elririx.zguicomponent.widget.RoundImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import zg.com.android.login.bean.Employee;
import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.TenantDTO;
import zg.com.android.login.event.EventChangCompany;
import zg.com.android.login.ui.LoginActivity;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.adapter.MyMenuAdapter;
import elririx.com.mybusiness.bean.MyMenuBean;
import elririx.com.mybusiness.dialog.PopCompanyMy;
import elririx.com.mybusiness.presenter.MyPresenter;
import elririx.com.mybusiness.ui.MySetActivity;
import elririx.com.mybusiness.view.IMyMvpView;

/**
 * Implements the MVP view for its presenter, the click listener for its own rows, the tenant
 * popup's pick and cancel callbacks, and the photo dialog's camera and gallery callbacks, so each
 * of those components calls back into this one object.
 */
@CreatePresenter(MyPresenter.class)
public class MyFragment extends BaseFragment<IMyMvpView, MyPresenter> implements IMyMvpView, View.OnClickListener, PopCompanyMy.OnItemClickCallBack, PhotoDialogFragment.OnClicTakePhotookListener {
    private RecyclerView myRecyclerView;
    private MyMenuAdapter myMenuAdapter;
    /**
     * Menu rows handed to the adapter; initMenuData rebuilds them from scratch, and the item click
     * handler looks rows up in this same list by position.
     */
    private ArrayList<MyMenuBean> menuList = new ArrayList<>();
    private LinearLayout ll_compamy, ll_exite;
    private ImageView iv_arrow;

    private View vw_pop_company;
    private TextView tv_company;
    private PopCompanyMy popCompanyChoice;
    /**
     * Replaced wholesale by each login callback and handed to the popup; onItemClickBack and login
     * both rewrite every entry's select flag.
     */
    private ArrayList<TenantDTO> companyList = new ArrayList<>();//公司列表
    private RoundImageView iv_user_head;
    /**
     * Working copies of the current tenant, loaded from preferences in onResume and overwritten by
     * a popup pick; login compares companyName against each tenant name to mark the selection.
     */
    private String companyName, tenantCode, industryCode, domain;
    /**
     * Employee record from the latest single sign-on result, used only to fill the profile labels.
     */
    private Employee mEmployee;
    private TextView tv_user_name, tv_user_job, tv_tel, tv_user_job_detail, tv_email;
    /**
     * Tag under which the photo dialog is shown in the activity's fragment manager.
     */
    private static final String TAG = "PhotoDialogFragment";
    private String localImageName;

    // 裁剪后的图片
    private File mDesFile;

    /**
     * Request code for the camera intent; onActivityResult matches it and crops the file the
     * camera wrote into mSrcFile.
     */
    private final int PHOTO_REQUEST_CAREMA = 1;
    private static final int PHOTO_REQUEST_PHONTOS = 200;//从相册选择图片

    /**
     * Screen width in pixels, captured in initView and used by crop as both the maximum width and
     * the maximum height of the result.
     */
    private int mScreenWidth;
    // 拍照路径临时缓冲(待裁剪的图片存储路径)
    private File mSrcFile;
    /**
     * 权限申请请求码
     */
    private final int REQUEST_GALLERY_PERMISSION = 120;//从相册选择
    /**
     * Together with the gallery code just above, these keep the two permission prompts apart, so
     * the granted callback knows whether to resume the camera or the gallery flow.
     */
    private final int REQUEST_CAREMA_PERMISSION = 101;//从相机选择
    TitleView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before delegating to the base fragment, and initTitle and initView
        // look up every view through it.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initTitle() {
        title = rootView.findViewById(R.id.title);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Reads the company display name and icon that ssoLogin stores, so calling this again
        // after a sign-on refreshes the title; an empty stored value leaves the current left text
        // or image in place.
        String companyCname = (String) SharedPreferencesHelper.getInstance(getActivity()).get("companyCname", "");
        String appCompanyIcon = (String) SharedPreferencesHelper.getInstance(getActivity()).get("appCompanyIcon", "");
        title.setTColor(Color.parseColor("#333333"));
        title.setleftTSize(18);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setLeftTypefaceBold();
        title.setRightImageButton(R.mipmap.home_notice);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(companyCname)) {
            title.setLeftTextButton(companyCname);
        }
        if (!TextUtils.isEmpty(appCompanyIcon)) {
            title.setLeftImageButton(getActivity(), appCompanyIcon, R.mipmap.home_head);
        }
    }

    @Override
    protected void initView() {
        tv_company = rootView.findViewById(R.id.tv_company);
        ll_compamy = rootView.findViewById(R.id.ll_compamy);
        ll_exite = rootView.findViewById(R.id.ll_exite);
        iv_arrow = rootView.findViewById(R.id.iv_arrow);
        iv_user_head = rootView.findViewById(R.id.iv_user_head);
        vw_pop_company = rootView.findViewById(R.id.vw_pop_company);
        tv_user_name = rootView.findViewById(R.id.tv_user_name);
        tv_user_job = rootView.findViewById(R.id.tv_user_job);
        tv_tel = rootView.findViewById(R.id.tv_tel);
        tv_user_job_detail = rootView.findViewById(R.id.tv_user_job_detail);
        tv_email = rootView.findViewById(R.id.tv_email);
        myRecyclerView = rootView.findViewById(R.id.myRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; initMenuData fills it right after the views are bound.
        myMenuAdapter = new MyMenuAdapter(getActivity(), R.layout.item_my_menu, null);
        myRecyclerView.setAdapter(myMenuAdapter);
        // The popup is built once here with this fragment as its callback, and it gets its tenant
        // list later from the login callback.
        popCompanyChoice = new PopCompanyMy(getActivity(), this);
        ll_compamy.setOnClickListener(this);
        ll_exite.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        initMenuData();
        // Screen width is read once here so crop can cap its square output without querying the
        // display again.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // Fixed file names in the app's external files directory: the camera writes src.jpg and
        // uCrop writes des.jpg, so each new photo overwrites the last one, and onDestroyView
        // deletes both.
        mSrcFile = new File(getActivity().getExternalFilesDir(null), "src.jpg");
        mDesFile = new File(getActivity().getExternalFilesDir(null), "des.jpg");
    }

    private void initMenuData() {
        //菜单
        menuList.clear();
        // Only one row exists; the click handler below matches it by its label text, so renaming
        // the label here requires the same change there.
        menuList.add(new MyMenuBean("账号及通用设置", R.mipmap.my_set));
        myMenuAdapter.setNewData(menuList);
        myMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the row up by position in menuList, the same list given to the adapter,
                // then compares its name with the label added above.
                if (menuList.get(position).getMenuname().equals("账号及通用设置")) {
                    Intent set = new Intent(getActivity(), MySetActivity.class);
                    startActivity(set);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String message) {
        // Shows presenter messages as a short toast.
        ToastUtil.showShort(getActivity(), message);
    }

    @Override
    public void showErrorMsg(String status, String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed succeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, both the tenant list and the single sign-on
        // data are refetched; these are the same two requests onResume sends.
        if (!hidden) {
            getCompanyListData();
            appSSOLoginData();
        }
    }

    @Override
    public void onItemClickBack(TenantDTO companyBean, int postion) {
        // Copies the picked tenant into the fields, restores the closed look of the picker, and
        // marks only the picked index as selected; with three tenants and postion 1, for example,
        // the flags become false, true, false.
        tenantCode = companyBean.getCode();
        companyName = companyBean.getName();
        domain = companyBean.getDomain();
        industryCode = companyBean.getIndustryCode();
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
        tv_company.setText(companyBean.getName());
        for (int i = 0; i < companyList.size(); i++) {
            TenantDTO myCompanyBean = companyList.get(i);
            if (i == postion) {
                myCompanyBean.setSelect(true);
            } else {
                myCompanyBean.setSelect(false);
            }
            companyList.set(i, myCompanyBean);
        }
        // Preferences are written before appSSOLoginData runs because that method reads
        // companyCode from preferences, not from the field; this order makes the sign-on use the
        // new tenant.
        SharedPreferencesHelper.getInstance(getActivity()).put("companyName", companyName);
        SharedPreferencesHelper.getInstance(getActivity()).put("companyCode", tenantCode);
        SharedPreferencesHelper.getInstance(getActivity()).put("domain", domain);
        SharedPreferencesHelper.getInstance(getActivity()).put("industryCode", industryCode);
        appSSOLoginData();
    }

    @Override
    public void cancleBack() {
        // Popup dismissed with no pick: only the arrow and the border go back to the closed state,
        // and the tenant stays as it was.
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_compamy) {
            // Opening the picker flips the arrow up and turns the border blue, a state that
            // onItemClickBack or cancleBack reverts; the popup is anchored below vw_pop_company.
            iv_arrow.setImageResource(R.mipmap.login_arrow_up);
            ll_compamy.setBackgroundResource(R.drawable.blue_hollow_radiu);
            popCompanyChoice.showAsDropDown(vw_pop_company, companyList);
        } else if (id == R.id.ll_exite) {
            showExiteDialog();
        } else if (id == R.id.iv_user_head) {
            // The dialog reports back through takePhoto or checkPhoto, since this fragment is
            // registered as its listener.
            PhotoDialogFragment photoDialogFragment = PhotoDialogFragment.newInStance().setClicTakePhotookListener(this);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            photoDialogFragment.show(fm, TAG);
        }

    }

    private void showExiteDialog() {
        new SweetAlertDialog(getActivity())
                .setTitleText(null)
                .setContentText("是否退出当前账号")
                .setSecondTitleText(null)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // loginOut must run before the preferences are cleared, because it reads
                        // the phone, tenant code and ticket from them.
                        loginOut();
                        //发送广播提醒
                        Intent intent = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                        // ssoLogin broadcasts the same action with code 1000; only the code extra
                        // tells the two apart.
                        intent.putExtra("code", "0");
                        App.getApp().sendBroadcast(intent);
                        // All preferences are wiped except the saved phone number, which is read
                        // first and written back after clear, so it survives the logout.
                        String spAccount = (String) SharedPreferencesHelper.getInstance(getActivity()).get("user_phone", "");
                        SharedPreferencesHelper.getInstance(getActivity()).clear();
                        SharedPreferencesHelper.getInstance(getActivity()).put("user_phone", spAccount);
                        Intent intents = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intents);
                        // The hosting activity is finished after the login screen starts, so back
                        // navigation does not return to it.
                        getActivity().finish();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setCancelText("取消").show();

    }

    /**
     * 退出账户
     */
    private void loginOut() {
        // Builds the logout request from stored values, each defaulting to an empty string when
        // absent; this local tenantCode shadows the field and comes from preferences, and the map
        // goes to the presenter as fastjson JSON.
        String tel = (String) SharedPreferencesHelper.getInstance(getActivity()).get("user_phone", "");
        String tenantCode = (String) SharedPreferencesHelper.getInstance(getActivity()).get("companyCode", "");
        String ticket = (String) SharedPreferencesHelper.getInstance(getActivity()).get("ticket", "");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tel", tel);
        paramsData.put("tenantCode", tenantCode);
        paramsData.put("ticket", ticket);
        getMvpPresenter().loginout("basicplatform.scm.platform.ui/app/appLogout", JSON.toJSON(paramsData));
    }

    /**
     * 查询公司列表
     */
    private void getCompanyListData() {
        // Repeats the login with the stored credentials; the login view callback below treats its
        // result as the tenant list.
        String acconut = (String) SharedPreferencesHelper.getInstance(getActivity()).get("user_phone", "");
        String password = (String) SharedPreferencesHelper.getInstance(getActivity()).get("password", "");
        String loginType = (String) SharedPreferencesHelper.getInstance(getActivity()).get("loginType", "");
        String vercode = (String) SharedPreferencesHelper.getInstance(getActivity()).get("vercode", "");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tel", acconut);
        paramsData.put("password", password);
        paramsData.put("loginType", loginType);
        // The verification code is added only when loginType is "1"; other login types send no
        // vercode key.
        if ("1".equals(loginType)) {
            paramsData.put("vercode", vercode);
        }
        // Version fields come from the package manager, falling back to "0" and "1.0.0" if the
        // lookup throws.
        paramsData.put("versionCode", getVersionCode());
        paramsData.put("appVersion", getVersionName());
        paramsData.put("systemType", "1");
        paramsData.put("phoneInfo", getSystemModel());
        getMvpPresenter().login("basicplatform.scm.platform.ui/app/appLogin_V2", JSON.toJSON(paramsData));
    }

    /**
     * 获得手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        // Joins model and device name with one space; model ABC and device abc, for example, give
        // "ABC abc".
        return Build.MODEL + " " + Build.DEVICE;
    }

    //获取版本名
    public String getVersionName() {
        // Returned unchanged when the package lookup throws.
        String version = "1.0.0";
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    //获取版本号
    public String getVersionCode() {
        // Converts the integer versionCode to a string, so 23 becomes "23"; on any exception the
        // "0" fallback is returned.
        String version = "0";
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            int code = pi.versionCode;
            version = "" + code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tenant from preferences on every resume, so values stored by another
        // screen show up here.
        companyName = (String) SharedPreferencesHelper.getInstance(getActivity()).get("companyName", "");
        tenantCode = (String) SharedPreferencesHelper.getInstance(getActivity()).get("companyCode", "");
        domain = (String) SharedPreferencesHelper.getInstance(getActivity()).get("domain", "");
        industryCode = (String) SharedPreferencesHelper.getInstance(getActivity()).get("industryCode", "");
        // The null check skips the label when initView has not bound it yet, while the fields are
        // still refreshed.
        if (tv_company != null) {
            tv_company.setText(companyName);
        }
        // Same pair of requests as onHiddenChanged sends.
        getCompanyListData();
        appSSOLoginData();
    }

    /**
     * 单点登录接口
     */
    private void appSSOLoginData() {
        // Unlike the login request, this one always includes vercode. The tenant comes from the
        // companyCode preference, which onItemClickBack updates before calling this method.
        String tel = (String) SharedPreferencesHelper.getInstance(getActivity()).get("user_phone", "");
        String loginType = (String) SharedPreferencesHelper.getInstance(getActivity()).get("loginType", "");
        String password = (String) SharedPreferencesHelper.getInstance(getActivity()).get("password", "");
        String vercode = (String) SharedPreferencesHelper.getInstance(getActivity()).get("vercode", "");
        //切换公司
        String tenantCode_BEFORE = (String) SharedPreferencesHelper.getInstance(getActivity()).get("companyCode", "");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tel", tel);
        paramsData.put("loginType", loginType);
        paramsData.put("password", password);
        paramsData.put("tenantCode", tenantCode_BEFORE);
        paramsData.put("vercode", vercode);
        paramsData.put("UUID", "");
        getMvpPresenter().appSSO("basicplatform.scm.platform.ui/app/appSSO", JSON.toJSON(paramsData));
    }

    @Override
    public void takePhoto() {
        // Camera choice from the photo dialog; takePicture checks permissions before opening the
        // camera.
        takePicture();
    }

    @Override
    public void takeClose() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The image is already in mSrcFile because takePicture passed its URI as
                // EXTRA_OUTPUT, so no data from the intent is read.
                case PHOTO_REQUEST_CAREMA:
                    crop(Uri.fromFile(mSrcFile));
                    break;
                case PHOTO_REQUEST_PHONTOS:
                    // addImage limits the selector to one image, so only the first path in
                    // select_result is cropped.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    File file = new File(path.get(0));
                    crop(Uri.fromFile(file));
                    break;
                case UCrop.REQUEST_CROP:
                    // uCrop wrote the square result into mDesFile; it is downscaled through
                    // BitmaptTools.getSmallBitmap before display.
                    if (mDesFile != null && mDesFile.exists()) {
                        iv_user_head.setImageBitmap(BitmaptTools.getSmallBitmap(mDesFile.getPath()));
                    }
                    break;
            }
        }

    }

    private void upload() {
        if (mDesFile != null && mDesFile.exists() && getTargetFragment() != null) {
        }
    }

    @Override
    public void checkPhoto() {
        // Gallery choice: asks for both storage permissions if either is missing, and the granted
        // callback then calls addImage under REQUEST_GALLERY_PERMISSION.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            addImage();
        } else {
            // 申请存储权限
            EasyPermissions.requestPermissions(this, "要允许访问您设备上的照片吗？", REQUEST_GALLERY_PERMISSION, permissions);
        }
    }

    /**
     * 开启Ucrop裁剪
     *
     * @param photoUri
     */
    private void crop(Uri photoUri) {
        // 裁剪后保存到文件中
        UCrop uCrop = UCrop.of(photoUri, Uri.fromFile(mDesFile));
        // The cropper reads photoUri and writes to mDesFile, overwriting any earlier crop.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setCropGridColumnCount(0);//关闭网格
        options.setCropGridRowCount(0);//关闭网格
        options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
        options.setToolbarWidgetColor(ContextCompat.getColor(getActivity(), R.color.black_3));
        uCrop.withOptions(options);
        // A 1:1 ratio capped at the screen width on both sides gives a square avatar; on a 1080 px
        // wide screen the result is at most 1080 x 1080.
        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(mScreenWidth, mScreenWidth);
        // Starting with this fragment routes the result to its onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.start(getActivity(), this);
    }

    public void addImage() {

        // 原有的图片
        ArrayList<String> listimg = new ArrayList<>();

        // Opens the image selector in multi mode but with a maximum of one, no camera tile and no
        // preselected images; the result comes back under PHOTO_REQUEST_PHONTOS.
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最多可选图片数量
        intent.putExtra("max_select_count", 1);
        // 多选模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择的数据集,你默认选中图片
        intent.putStringArrayListExtra("default_list", listimg);
        startActivityForResult(intent, PHOTO_REQUEST_PHONTOS);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Temporary photo files are removed when the view goes away; initView builds new File
        // objects for the same paths next time.
        if (mSrcFile != null) {
            mSrcFile.delete();
        }
        if (mDesFile != null) {
            mDesFile.delete();
        }
    }

    /**
     * 启动拍照
     */
    private void takePicture() {
        // The camera needs both camera and storage permissions; if any is missing, the prompt uses
        // REQUEST_CAREMA_PERMISSION and the granted callback calls this method again.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionHelper.checkingPermission(getActivity(), permissions)) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens when no app can handle the capture intent.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                Uri photoURI = null;
                // Before Android N a plain file URI is passed. From N on, sharing file URIs with
                // other apps is rejected, so a FileProvider URI is used, with the package name as
                // its authority, which has to match a provider declared for the app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoURI = Uri.fromFile(mSrcFile);
                } else {
                    photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), mSrcFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PHOTO_REQUEST_CAREMA);
            }
        } else {
            EasyPermissions.requestPermissions(this, "要允许拍摄照片吗？", REQUEST_CAREMA_PERMISSION, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into granted and denied lists and calls the matching
        // method below with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                // Resumes the action that asked for permission, keyed by its request code.
                if (REQUEST_CAREMA_PERMISSION == requestCode) {
                    takePicture();
                } else if (REQUEST_GALLERY_PERMISSION == requestCode) {
                    addImage();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                // A settings shortcut is offered only when some permission was denied permanently;
                // an ordinary denial does nothing.
                if (EasyPermissions.somePermissionPermanentlyDenied(MyFragment.this, perms)) {
                    new AppSettingsDialog.Builder(getActivity())
                            .setTitle("开启权限")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setRationale("要允许拍摄照片和访问您设备上的照片吗？")
                            .build()
                            .show();
                }
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

            }
        });
    }


    @Override
    public void loginOut(Feed feed) {

    }

    @Override
    public void login(LoginBeanFeed userBean) {
        // The result is cast to a tenant list that replaces companyList, and each entry's select
        // flag is set by comparing its name with companyName, so a name found in no entry leaves
        // every flag false.
        companyList = (ArrayList<TenantDTO>) userBean.getResult();
        if (!Util.checkNull(companyList)) {
            for (int i = 0; i < companyList.size(); i++) {
                TenantDTO tenantDTO = companyList.get(i);
                if (companyName.equals(tenantDTO.getName())) {
                    tenantDTO.setSelect(true);
                } else {
                    tenantDTO.setSelect(false);
                }
                companyList.set(i, tenantDTO);
            }
        }
        // The popup receives the list whatever the check above decided.
        popCompanyChoice.setmCompanyList(companyList);

    }


    /**
     * 单点登录接口回调
     *
     * @param sSoBeanFeed
     */
    @Override
    public void ssoLogin(Feed<SSoBean> sSoBeanFeed) {
        if (sSoBeanFeed != null) {
            // Stores the sign-on result: loginOut later sends the ticket saved here, and initTitle
            // reads companyCname and appCompanyIcon.
            SharedPreferencesHelper.getInstance(getActivity()).put("ticket", sSoBeanFeed.getResult().getTicket());
            SharedPreferencesHelper.getInstance(getActivity()).put("accountName", sSoBeanFeed.getResult().getAccountName());
            SharedPreferencesHelper.getInstance(getActivity()).put("account", sSoBeanFeed.getResult().getAccount());
            SharedPreferencesHelper.getInstance(getActivity()).put("userId", sSoBeanFeed.getResult().getAccountPkid());
            SharedPreferencesHelper.getInstance(getActivity()).put("tel", sSoBeanFeed.getResult().getTel());
            SharedPreferencesHelper.getInstance(getActivity()).put("companyCname", sSoBeanFeed.getResult().getCompanyName());
            SharedPreferencesHelper.getInstance(getActivity()).put("appCompanyIcon", sSoBeanFeed.getResult().getAppCompanyIcon());
            mEmployee = sSoBeanFeed.getResult().getEmployee();
            // Profile labels are updated only when an employee record exists, and an empty email
            // leaves the email label unchanged.
            if (mEmployee != null) {
                tv_user_name.setText(mEmployee.getName());
                tv_user_job.setText(mEmployee.getDeptFullname());
                if (!TextUtils.isEmpty(mEmployee.getEmail())) {
                    tv_email.setText(mEmployee.getEmail());
                }
                tv_tel.setText("联系方式：" + mEmployee.getMobile());
            }
            // The title is rebuilt from the values just stored, then EventBus and the broadcast
            // announce the company change.
            initTitle();
            EventBus.getDefault().post(new EventChangCompany(1));
            // The main screen recounts the new company's to-dos for its badge.
            Intent intent = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
            intent.putExtra("code", "1000");
            App.getApp().sendBroadcast(intent);
        }
    }
}
