/*
 * Shows a message from the Dart side to the user as a short Toast, using the context given at
 * construction.
 */
package com.basic.elririx.zgbasiccomponentproject.hybird;

import android.content.Context;
import android.widget.Toast;

/**
 * 把 Dart 端发来的消息显示给用户
 */
public class UIPresenter {

    private final Context context;

    public UIPresenter(Context context) {
        this.context = context;
    }

    public void showDartMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
