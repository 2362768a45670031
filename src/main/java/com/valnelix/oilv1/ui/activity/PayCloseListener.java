/*
 * Click handler that dismisses the trade password popup held by the invest activity, reached
 * through the shared check callback.
 */
package com.valnelix.oilv1.ui.activity;

import android.view.View;

/**
 * Closes the trade password popup.
 */
class PayCloseListener implements View.OnClickListener {
    final TradePwdCheckCallback callback;

    PayCloseListener(TradePwdCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.tradePwdPopUtils.popWindow.dismiss();
    }
}
