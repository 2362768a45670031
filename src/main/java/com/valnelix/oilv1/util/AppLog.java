package com.valnelix.oilv1.util;

/**
 * 应用日志，与 LogUtil 同一出口
 */
public class AppLog {

    public static void e(String msg) {
        // Logs at error level under the tag "oilv1".
        LogUtil.e(msg);
    }
}
