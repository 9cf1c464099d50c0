// Stand-in for the uCrop image-cropping library: the crop screen UCrop.start opens.
// No cropping UI: it copies the source image to the destination Uri, then finishes with
// RESULT_OK and the destination Uri (or RESULT_CANCELED if the copy failed).
// Needs a manifest entry: <activity android:name="com.yalantis.ucrop.UCropActivity" />
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the source to the destination on a background thread, then sets the result on the UI
 * thread; unlike uCrop, which reports a failed crop as UCrop.RESULT_ERROR with the error in the
 * Intent, a failure here gives RESULT_CANCELED with no error attached.
 */
public class UCropActivity extends Activity {

    private static final String TAG = "UCropActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean copied = copy(source, destination);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (copied) {
                            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                        finish();
                    }
                });
            }
        }, "UCropActivity-copy").start();
    }

    private boolean copy(Uri source, Uri destination) {
        if (source == null || destination == null) {
            return false;
        }
        if (source.equals(destination)) {
            return true;
        }
        try {
            InputStream in = getContentResolver().openInputStream(source);
            if (in == null) {
                return false;
            }
            try {
                OutputStream out = getContentResolver().openOutputStream(destination);
                if (out == null) {
                    return false;
                }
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
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "could not copy " + source + " to " + destination, e);
            return false;
        }
    }
}
