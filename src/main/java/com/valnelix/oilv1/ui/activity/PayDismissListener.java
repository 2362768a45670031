/*
 * Runs when the trade password popup closes and sets the activity window's alpha back to 1,
 * undoing the 0.5 dimming applied when the popup was shown.
 */
package com.valnelix.oilv1.ui.activity;

import android.widget.PopupWindow;

import com.valnelix.oilv1.ui.view.PwdEdittext.TradePwdPopUtils;

/**
 * The popup closed: undoes the dimming of the screen.
 */
class PayDismissListener implements PopupWindow.OnDismissListener {
    final TradePwdCheckCallback callback;

    PayDismissListener(TradePwdCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        TradePwdPopUtils.setAlpha(callback.activity, 1f);
    }
}
