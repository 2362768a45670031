/*
 * Logs debug and error messages under one tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.valnelix.oilv1.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "oilv1";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
