/*
 * Close listener for the first-password popup; it only passes its callback to PayCloseListener.
 */
package com.valnelix.oilv1.ui.activity;

/** The first-password popup's PayCloseListener. */
class FirstPayCloseListener extends PayCloseListener {

    FirstPayCloseListener(TradePwdCheckCallback callback) {
        super(callback);
    }
}
