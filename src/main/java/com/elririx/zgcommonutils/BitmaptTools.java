/*
 * Decodes an image file at reduced size: one pass reads only the dimensions, calculateInSampleSize
 * picks a subsampling factor against the 480x800 limits, and a second pass decodes the pixels with
 * that factor.
 */
package com.elririx.zgcommonutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class BitmaptTools {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 按 480x800 以内的尺寸采样读取图片文件，避免大图占用过多内存；读不了时为 null
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the dimensions are read into options and no pixels are
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        // Must be reset before the real decode, or no bitmap would be returned.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Example: 3000 wide by 4000 high gives heightRatio round(5.0)=5 and widthRatio
            // round(6.25)=6, so the factor is 5.
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio keeps the image from shrinking more than the less oversized side
            // needs; max(1, ...) covers a ratio rounding to 0, e.g. 100 wide by 1000 high gives
            // min(1, 0).
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        return inSampleSize;
    }
}
