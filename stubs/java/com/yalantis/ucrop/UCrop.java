// Stand-in for the uCrop image-cropping library: the builder that starts a crop.
// Holds only the members this app calls. No cropping UI: start() opens the stand-in
// UCropActivity, which copies the source image to the destination Uri and returns RESULT_OK
// (or RESULT_CANCELED if the copy failed) for REQUEST_CROP. The aspect ratio, maximum size and
// options are passed along in the Intent but not applied.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class UCrop {

    public static final int REQUEST_CROP = 7001;

    static final String EXTRA_INPUT_URI = "ucrop.source";
    static final String EXTRA_OUTPUT_URI = "ucrop.destination";

    private final Bundle cropOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat("ucrop.aspect_x", x);
        cropOptions.putFloat("ucrop.aspect_y", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptions.putInt("ucrop.max_width", width);
        cropOptions.putInt("ucrop.max_height", height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    /** Starts the crop screen; the result comes to fragment.onActivityResult as REQUEST_CROP. */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(cropOptions);
    }

    public static class Options {

        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString("ucrop.compression_format", format.name());
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("ucrop.hide_bottom_controls", hide);
        }

        public void setCropGridColumnCount(int count) {
            optionBundle.putInt("ucrop.grid_columns", count);
        }

        public void setCropGridRowCount(int count) {
            optionBundle.putInt("ucrop.grid_rows", count);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("ucrop.toolbar_color", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("ucrop.status_bar_color", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("ucrop.toolbar_widget_color", color);
        }
    }
}
