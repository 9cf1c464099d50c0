/*
 * Screen that shows the privacy-policy PDF. onCreate sets the title, enables swiping and hands a
 * remote URL and a local file name to PDFView, registering the activity itself as page-change,
 * load-complete and draw listener. All three listener callbacks are empty, so no page count or
 * load state is tracked here.
 */
package zg.com.android.login.ui;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elririx.zgbase.view.TitleView;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import zg.com.android.login.R;

/**
 * 隐私政策：下载隐私政策 PDF 到本地后用 PDFView 显示（与 BrowserFileActivity 的 PDF 显示方式相同）。
 * 由“关于我们”页在取得存储权限后打开，不带参数。
 */
public class PdfPrivateActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    /**
     * 隐私政策 PDF 的地址（与登录页的隐私政策网页同一站点）；设置了系统属性 backend.url 时从该服务器的 download/ 下取
     */
    private static final String PRIVATE_PDF_URL = System.getProperty("backend.url") != null
            ? System.getProperty("backend.url") + "download/private.pdf" : "http://portal.example/private.pdf";

    /**
     * 本地保存的文件名，已下载过时直接显示
     */
    private static final String PRIVATE_PDF_NAME = "private.pdf";

    /**
     * Title bar from the layout; its text is set in onCreate.
     */
    TitleView title;
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_private);
        title = (TitleView) findViewById(R.id.title);
        title.setTitle("隐私政策");
        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.enableSwipe(true);
        // The same object is passed for all three listener parameters. PRIVATE_PDF_URL is a static
        // field computed when the class loads, so backend.url has to be set before that to take
        // effect.
        pdfView.fileFromLocalStorage(this, this, this, PRIVATE_PDF_URL, PRIVATE_PDF_NAME);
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
}
