/*
 * Another dismiss listener for the first-password popup, also built on PayDismissListener with the
 * given callback.
 */
package com.valnelix.oilv1.ui.activity;

/** The first-password popup's PayDismissListener. */
class FirstPayPopDismissListener extends PayDismissListener {

    FirstPayPopDismissListener(TradePwdCheckCallback callback) {
        super(callback);
    }
}
