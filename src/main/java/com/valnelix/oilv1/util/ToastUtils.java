/*
 * Shorthand that forwards to the short toast helper.
 */
package com.valnelix.oilv1.util;

import com.valnelix.oilv1.ui.view.ToastMaker;

public class ToastUtils {

    public static void show(String msg) {
        ToastMaker.showShortToast(msg);
    }
}
