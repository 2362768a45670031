/*
 * Reuses the close handler to dismiss the popup first, then opens the web page for resetting the
 * trade password, with its title, from the same activity.
 */
package com.valnelix.oilv1.ui.activity;

import android.content.Intent;
import android.view.View;

import com.valnelix.oilv1.net.ApiUrls;

/**
 * Forgotten trade password: closes the popup and opens the reset page.
 */
class PayForgetPwdListener extends PayCloseListener {

    PayForgetPwdListener(TradePwdCheckCallback callback) {
        super(callback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        callback.activity.startActivity(new Intent(callback.activity, WebViewActivity.class)
                .putExtra("URL", ApiUrls.host + "member/resetTradePwd.html").putExtra("TITLE", "找回交易密码"));
    }
}
