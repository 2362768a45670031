/*
 * Dismiss listener for the first-password popup; it passes its callback to PayDismissListener
 * unchanged.
 */
package com.valnelix.oilv1.ui.activity;

/** The first-password popup's PayDismissListener. */
class FirstPayDismissListener extends PayDismissListener {

    FirstPayDismissListener(TradePwdCheckCallback callback) {
        super(callback);
    }
}
