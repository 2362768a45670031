/*
 * Receives the six-character password from the popup and posts an invest request built from the
 * activity's product id, typed amount, password and balance checkbox. It then dismisses the popup;
 * failures go to an error callback bound to the activity.
 */
package com.valnelix.oilv1.ui.activity;

import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.CommonParams;
import com.valnelix.oilv1.net.HttpManager;
import com.valnelix.oilv1.ui.view.PwdEdittext.TradePwdPopUtils;

/**
 * Pays with the typed trade password, then closes the popup.
 */
class PayPwdCallback implements TradePwdPopUtils.CallBackTradePwd {
    final TradePwdCheckCallback callback;

    PayPwdCallback(TradePwdCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callBackTradePwd(String pwd) {
        InvestActivity activity = callback.activity;
        CommonParams params = new CommonParams();
        params.build().put("pid", activity.pid);
        params.build().put("amount", activity.etMoney.getText().toString());
        params.build().put("tradePwd", pwd);
        // The checkbox maps to "1" when ticked and "0" otherwise.
        params.build().put("useBalance", activity.cbBalance.isChecked() ? "1" : "0");
        HttpManager.getInstance().addCommonParams().postRequestBody(ApiUrls.host + "product/invest.dos", params, new InvestErrorCallback(activity));
        activity.tradePwdPopUtils.popWindow.dismiss();
    }
}
