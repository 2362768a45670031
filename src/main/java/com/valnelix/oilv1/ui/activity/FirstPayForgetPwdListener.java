/*
 * Forgot-password listener for the first-password popup; it hands its callback to
 * PayForgetPwdListener unchanged.
 */
package com.valnelix.oilv1.ui.activity;

/** The first-password popup's PayForgetPwdListener. */
class FirstPayForgetPwdListener extends PayForgetPwdListener {

    FirstPayForgetPwdListener(TradePwdCheckCallback callback) {
        super(callback);
    }
}
