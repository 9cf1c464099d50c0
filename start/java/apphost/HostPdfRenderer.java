/*
 * Robolectric shadows for PdfRenderer and its Page that parse the document with PDFBox and draw
 * its pages into Android bitmaps. The outer shadow owns both the PDDocument and the descriptor it
 * was read from. Each page shadow reaches that same document through Shadow.extract on the real
 * renderer. Pages read the document that the renderer's close releases, so they should be sized
 * and rendered before that close.
 */
package apphost;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The device's PDF engine behind PdfRenderer, which Robolectric lacks: here the host reads and
 * draws the pages with PDFBox. Page sizes are in points, as on a device.
 */
@Implements(PdfRenderer.class)
public class HostPdfRenderer {

    /**
     * Robolectric sets this to the PdfRenderer this shadow belongs to. openPage passes it on so
     * the page shadow can find this shadow's document.
     */
    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // PDFBox parses the whole file here, so a damaged file fails with an IOException at
        // construction rather than at openPage.
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Builds a real Page through its (PdfRenderer, int) constructor, which Robolectric routes
        // to HostPage's __constructor__. The index is passed on as given and is first used when a
        // size or a render asks PDFBox for that page.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[]{PdfRenderer.class, int.class},
                new Object[]{realRenderer, index});
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
        input.close();
    }

    /** A page of the document: drawn to fill the bitmap's width. */
    @Implements(PdfRenderer.Page.class)
    public static class HostPage {

        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shares the renderer's parsed PDDocument instead of loading the file again, so every
            // page of one renderer reads the same document.
            this.document = ((HostPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        private PDPage page() {
            return document.getPage(index);
        }

        @Implementation
        protected int getWidth() {
            // The media box is in PDF points (1/72 inch), so an A4 page of about 595.3 by 841.9
            // points reports 595 by 842.
            return Math.round(page().getMediaBox().getWidth());
        }

        @Implementation
        protected int getHeight() {
            return Math.round(page().getMediaBox().getHeight());
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            BufferedImage image;
            try {
                // The scale is bitmap width over page width in points: a 1080-pixel bitmap and a
                // 540-point page give 2.0, so PDFBox draws at 144 dpi and the page fills the
                // width. destClip, transform and renderMode play no part in the result.
                image = new PDFRenderer(document).renderImage(index, (float) destination.getWidth() / getWidth());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The copy is limited to the smaller of image and bitmap in each direction, so a page
            // taller than the bitmap is cut at the bottom and a shorter one leaves the bitmap's
            // lower rows as they were.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // getRGB returns packed ARGB ints row by row with a stride of width, the layout
            // setPixels reads.
            destination.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        }

        /**
         * There is nothing to release here because the document belongs to the renderer.
         */
        @Implementation
        protected void close() {
        }
    }
}
