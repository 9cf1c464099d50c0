/*
 * Shows an about screen with the app version, a customer-service entry and a privacy-policy entry,
 * each gated by runtime permissions through EasyPermissions. A click checks the permissions it
 * needs. If they are held, the customer-service entry opens a dialog that can call ServicePhone,
 * and the privacy entry starts PdfPrivateActivity. If they are missing, a request is sent with a
 * request code. onRequestPermissionsResult then routes a grant back by that code to the same
 * action, so the two codes must stay distinct. A permanent denial leads to the system settings
 * dialog instead.
 */
package elririx.com.mybusiness.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgbase.view.alertdialog.SweetAlertDialog;
import com.elririx.zgcommonutils.AppUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import zg.com.android.login.ui.PdfPrivateActivity;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.NewsBean;
import elririx.com.mybusiness.presenter.NewsPresenter;
import elririx.com.mybusiness.view.INewsMvpView;

/**
 * Desrciprtion:关于我们
 */

public class SetAboutActivity extends BaseActivity<INewsMvpView, NewsPresenter> implements INewsMvpView, View.OnClickListener {

    /**
     * Request codes that tag each permission request. onRequestPermissionsResult compares against
     * them to decide whether to reopen the call dialog (2) or open the privacy PDF (1).
     */
    private static final int REQUEST_PERMISSION_PHONE = 2;
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    TitleView title;
    private TextView tv_version;
    private LinearLayout ll_private;
    private LinearLayout ll_customer_service;
    /**
     * Number shown as the dialog content and dialed as a "tel:" URI. Both uses read this one
     * field, so they cannot drift apart.
     */
    private String ServicePhone = "02100000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so every findViewById in the init hooks below
        // already has the inflated views to search.
        setContentView(R.layout.activity_set_about);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {

        title = findViewById(R.id.title);
        setTitle("关于找钢云");
    }


    @Override
    protected void initView() {

        ll_customer_service = findViewById(R.id.ll_customer_service);
        ll_customer_service.setOnClickListener(this);
        ll_private = findViewById(R.id.ll_private);
        ll_private.setOnClickListener(this);
        tv_version = findViewById(R.id.tv_version);
        // The version label is the fixed prefix plus AppUtils' version name. For example, a
        // version name of "1.2.0" gives "版本号:1.2.0".
        tv_version.setText("版本号:" + AppUtils.getVersionName(this));
    }

    @Override
    public void addNews(List<NewsBean> newsList) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int current_progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorNo, String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed requestType) {

    }

    @Override
    public void responseSucceed(Feed baseFeed) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before this activity's own handling runs.
        VdsAgent.onClick(this, v);

        int mainId = v.getId();
        if (mainId == R.id.ll_customer_service) {
            // Both permissions must be granted for the dialog to open. If either is missing, both
            // are requested together under REQUEST_PERMISSION_PHONE, and a grant reopens this path
            // via onPermissionsGranted.
            String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
            if (EasyPermissions.hasPermissions(this, perms)) {

                showPhoneDialog();
            } else {
                // Ask for the phone permissions
                EasyPermissions.requestPermissions(this, "要允许拨打电话？", REQUEST_PERMISSION_PHONE, perms);
            }

        } else if (mainId == R.id.ll_private) {

            // Only write access to external storage is required before the privacy PDF screen is
            // opened. A grant arriving later starts the same activity from onPermissionsGranted.
            String[] perms_storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms_storage)) {

                Intent pdfPrivate = new Intent(SetAboutActivity.this, PdfPrivateActivity.class);
                startActivity(pdfPrivate);
            } else {
                EasyPermissions.requestPermissions(this, "要允许设备读写权限？", REQUEST_PERMISSION_STORAGE, perms_storage);
            }

        }
    }

    /**
     * Builds and shows a confirm/cancel dialog whose content is ServicePhone. It is reached both
     * from a click and from a permission grant. Confirming dismisses the dialog and then dials
     * only if the phone permissions are still held, since they can be revoked while the dialog is
     * open.
     */
    private void showPhoneDialog() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(null)
                .setContentText(ServicePhone)
                .setSecondTitleText(null)
                .setConfirmText("呼叫")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
                        if (EasyPermissions.hasPermissions(SetAboutActivity.this, perms)) {

                            // ACTION_CALL dials immediately rather than opening the dialer. That
                            // is why the call is guarded by the CALL_PHONE check below, without
                            // which startActivity would throw a SecurityException.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + ServicePhone));
                            if (ActivityCompat.checkSelfPermission(SetAboutActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                                startActivity(intent);
                            }
                        } else {
                            // Ask for the phone permissions
                            EasyPermissions.requestPermissions(SetAboutActivity.this, "要允许拨打电话？", REQUEST_PERMISSION_PHONE, perms);
                        }
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.cancel();
                    }
                })
                .setCancelText("取消");
        sweetAlertDialog.show();
        // Reports the shown dialog to the GrowingIO agent. It runs after show() so the dialog is
        // already visible.
        VdsAgent.showDialog(sweetAlertDialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The system result is forwarded to EasyPermissions, which calls back onPermissionsGranted
        // or onPermissionsDenied with the same request code used when asking.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

                // A grant for the phone code reopens the call dialog rather than dialing directly.
                // The user still has to confirm the call.
                if (REQUEST_PERMISSION_PHONE == requestCode) {

                    //同意拨打电话权限
                    showPhoneDialog();
                } else if (REQUEST_PERMISSION_STORAGE == requestCode) {

                    Intent pdfPrivate = new Intent(SetAboutActivity.this, PdfPrivateActivity.class);
                    startActivity(pdfPrivate);
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

                // Only when at least one denied permission was marked "don't ask again" is the
                // user sent to the app settings screen. An ordinary denial does nothing, and a
                // later click asks again.
                if (EasyPermissions.somePermissionPermanentlyDenied(SetAboutActivity.this, perms)) {

                    new AppSettingsDialog.Builder(SetAboutActivity.this)
                            .setTitle("开启权限")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setRationale("要允许开启权限吗？")
                            .build()
                            .show();
                }
            }

            // Left empty because the result is already split into the granted and denied callbacks
            // above.
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            }
        });
    }
}
