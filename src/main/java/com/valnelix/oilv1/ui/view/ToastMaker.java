/*
 * Shows a short toast with the application context, so no activity reference is needed.
 */
package com.valnelix.oilv1.ui.view;

import android.widget.Toast;

import com.valnelix.oilv1.global.LocalApplication;

/**
 * 短提示
 */
public class ToastMaker {

    public static void showShortToast(String msg) {
        Toast.makeText(LocalApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
