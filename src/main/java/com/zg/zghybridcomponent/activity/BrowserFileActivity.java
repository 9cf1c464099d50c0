/*
 * Shows a PDF named by a URL in the launching intent, under a title bar styled from the same data.
 * onCreate reads the HeaderFeed extra, applies it through setTitle, requests external-storage
 * write permission when it is missing, and passes the feed's target URL to downAsynFile.
 * downAsynFile gives the PDFView that URL plus a local file name derived from it. A granted
 * permission result runs downAsynFile again, and a denial only shows a toast; the PDF listener and
 * JavaScriptObject.IProvideData methods the class implements have empty bodies.
 */
package com.zg.zghybridcomponent.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.zg.zghybridcomponent.R;
import com.zg.zghybridcomponent.model.HeaderFeed;
import com.zg.zghybridcomponent.model.JavaScriptObject;
import com.zg.zghybridcomponent.view.WebTitleView;
import com.elririx.zgcommonutils.ScreenManager;

public class BrowserFileActivity extends BaseBrowserActivity  implements JavaScriptObject.IProvideData,OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    private PDFView pdfView;

    private static final int REQUEST_PERMISSION_STORAGE = 0x01;

    /**
     * Set once in onCreate from the intent and read again by the permission callback. It stays
     * null when the extra is absent, which skips both title setup and download.
     */
    private HeaderFeed headerFeed;

    WebTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        titleView = findViewById(R.id.title);
        headerFeed = (HeaderFeed) getIntent().getSerializableExtra("headerFeed");
        if (headerFeed !=null){
            setTitle(headerFeed);
        }
        pdfView = findViewById(R.id.textview);
        // The download call below does not wait for this request; if the request is granted,
        // onRequestPermissionsResult calls downAsynFile a second time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);

        }
        if (headerFeed != null) {
            downAsynFile(headerFeed.getParam().getTargeturl());
        }

    }


    /**
     * baseFileUrl must be non-null, since split runs before the empty check. For a URL ending in
     * /files/report.pdf, the segment report.pdf loses its dots and gets the suffix, giving
     * reportpdfrealrenzheng.pdf. A trailing slash is ignored because split drops trailing empty
     * strings.
     */
    private void downAsynFile(String baseFileUrl) {
        String[] segments = baseFileUrl.split("/");
        if ("".equals(baseFileUrl)) {
            Toast.makeText(this, "链接地址不能为空!", Toast.LENGTH_LONG).show();
        } else {
            // The local file name is derived from the last path segment of the URL
            String filename = segments[segments.length - 1].replace(".","")+"realrenzheng.pdf";
            // The activity is passed for the first three arguments; it implements the page-change,
            // load-complete and draw listeners, whose methods below have empty bodies.
            pdfView.enableSwipe(true);
            pdfView.fileFromLocalStorage(this, this, this, baseFileUrl, filename);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:
                // grantResults may be empty when the request is interrupted, so the length is
                // checked before indexing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (headerFeed != null) {
                        downAsynFile(headerFeed.getParam().getTargeturl());
                    }

                } else {
                    Toast.makeText(this, "权限被禁止，无法下载文件", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void callPhone(String phoneNum) {

    }

    @Override
    public void getDataFromH5(String msg) {

    }

    @Override
    public void callCustomerService(String username) {

    }

    @Override
    public void getNativeCommoninfo(String name) {

    }

    /**
     * feed.getParam() and its title must be non-null, and so must isShow, because equals is called
     * on it. Only the exact string "0" hides the bar; any other value shows it.
     */
    protected void setTitle(final HeaderFeed feed) {
        if (feed.getParam().getIsShow().equals("0")) {
            titleView.setVisibility(View.GONE);
        }else
        {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setTitle(feed.getParam().getTitle().getTitle());
        if (feed.getParam().getTitle().getOff().equals("1")) {
        }
        // fontsize must be a decimal integer string such as "18", or Integer.parseInt throws
        // NumberFormatException. A non-empty fontcolor must suit Color.parseColor, for example
        // "#333333", or IllegalArgumentException follows.
        titleView.setTSize(Integer.parseInt(feed.getParam().getTitle().getFontsize()));
        if (!TextUtils.isEmpty(feed.getParam().getTitle().getFontcolor())) {
            titleView.setTColor(Color.parseColor(feed.getParam().getTitle().getFontcolor()));

        }
        // Only the presence of an icon string matters; the image shown is always the fixed
        // certification resource.
        if (!TextUtils.isEmpty(feed.getParam().getTitle().getIcon())) {
            titleView.setTitleImage(R.mipmap.certification);
        }
        titleView.setLeftImageButton(R.mipmap.back);
        titleView.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty index just closes this screen. Otherwise the parsed index goes to
                // ScreenManager, unless fewer than two activities are tracked, in which case the
                // screen also just finishes.
                if (TextUtils.isEmpty(feed.getParam().getLeft().getIndex())) {
                    finish();
                } else {
                    if (ScreenManager.activities.size()<2){
                        finish();
                    }else{
                        ScreenManager.getScreenManager().popActivityByindex2(Integer.parseInt(feed.getParam().getLeft().getIndex()));
                    }
                }
            }
        });
        // The right button is styled only when a subtitle object exists. A non-empty right icon
        // selects the fixed category image; otherwise a non-empty name makes a text button whose
        // fontsize must parse as an integer.
        if (feed.getParam().getSubtitle() != null) {
            if (TextUtils.isEmpty(feed.getParam().getRight().getIcon())) {
                if (!TextUtils.isEmpty(feed.getParam().getRight().getName())) {
                    titleView.setRightTextButton(feed.getParam().getRight().getName());
                    titleView.setRightTextSize(Integer.parseInt(feed.getParam().getRight().getFontsize()));
                    if (!TextUtils.isEmpty(feed.getParam().getRight().getFontcolor())) {
                        titleView.setRightTextColor(Color.parseColor(feed.getParam().getRight().getFontcolor()));
                    }
                }
            } else {
                titleView.setRightImageButton(R.mipmap.category_normal_icon);
            }
        }
        titleView.showRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed.getParam().getRight().getCallback().equals("rightcallback")) {
                }
            }
        });
        // The subtitle row appears only for non-empty subtitle text, and a non-empty subtitle icon
        // adds the fixed brand image.
        if (feed.getParam().getSubtitle() != null && !TextUtils.isEmpty(feed.getParam().getSubtitle().getSubtitle())) {
            titleView.showSubtitleview(feed.getParam().getSubtitle().getSubtitle());
            if (!TextUtils.isEmpty(feed.getParam().getSubtitle().getIcon())) {
                titleView.setSubtitleImage(R.mipmap.brand);
            }
        }
    }

}
