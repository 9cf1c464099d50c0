// Stand-in for the lidong PDF view library: a view that shows a PDF one page at a time.
// Holds only the members this app calls. Pages are rendered with android.graphics.pdf.PdfRenderer
// (API 21+; on older systems nothing is loaded) into an ImageView; a horizontal fling shows the
// next or previous page while swiping is enabled.
package com.lidong.pdf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView pageView;
    private GestureDetector gestureDetector;
    private boolean swipeEnabled = true;

    private OnPageChangeListener onPageChangeListener;
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnDrawListener onDrawListener;

    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private int loadGeneration;

    public PDFView(Context context) {
        super(context);
        init(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only horizontal flings are handled, one page per fling, and there is no pinch or
        // double-tap zoom in this stub, unlike the library's view, which can zoom.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public void enableSwipe(boolean enable) {
        swipeEnabled = enable;
    }

    /**
     * Shows the PDF at fileUrl (any URL java.net.URL opens, e.g. http(s) or file). It is first
     * saved as fileName in the app's external files directory (the cache directory if there is
     * none); a file already saved under that name is shown without fetching it again.
     */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener,
            OnLoadCompleteListener onLoadCompleteListener, OnDrawListener onDrawListener,
            final String fileUrl, String fileName) {
        this.onPageChangeListener = onPageChangeListener;
        this.onLoadCompleteListener = onLoadCompleteListener;
        this.onDrawListener = onDrawListener;
        File dir = getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        final File target = new File(dir, fileName);
        final int generation = ++loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!target.isFile() || target.length() == 0) {
                        download(fileUrl, target);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == loadGeneration) {
                                open(target);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "could not fetch " + fileUrl, e);
                }
            }
        }, "PDFView-download").start();
    }

    private static void download(String fileUrl, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File partial = new File(target.getPath() + ".part");
        InputStream in = new URL(fileUrl).openStream();
        try {
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            throw new IOException("cannot write " + target);
        }
    }

    private void open(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.w(TAG, "PDF rendering needs API 21");
            return;
        }
        closeRenderer();
        try {
            openRenderer(file);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "could not open " + file, e);
            closeRenderer();
            // Drop the unreadable copy so the next call fetches it again.
            file.delete();
            return;
        }
        currentPage = -1;
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(pageCount);
        }
        showPage(0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openRenderer(File file) throws IOException {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            // The renderer owns fd from here on and closes it when it is closed.
            renderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException e) {
            try {
                fd.close();
            } catch (IOException ignored) {
                // already failing
            }
            throw e;
        }
        pageCount = renderer.getPageCount();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showPage(int index) {
        if (renderer == null || index < 0 || index >= pageCount || index == currentPage) {
            return;
        }
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(bitmap);
        } finally {
            page.close();
        }
        currentPage = index;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(index + 1, pageCount);
        }
        invalidate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        pageCount = 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable shown = pageView.getDrawable();
        if (onDrawListener != null && renderer != null && shown != null) {
            float scale = Math.min((float) pageView.getWidth() / shown.getIntrinsicWidth(),
                    (float) pageView.getHeight() / shown.getIntrinsicHeight());
            onDrawListener.onLayerDrawn(canvas, shown.getIntrinsicWidth() * scale,
                    shown.getIntrinsicHeight() * scale, currentPage + 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && renderer != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || renderer == null) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        loadGeneration++;
        closeRenderer();
        super.onDetachedFromWindow();
    }
}
