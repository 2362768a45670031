/*
 * Handles the digits typed into the first-password popup. It posts them as the new trade password
 * along with the stored uid and token. Once the server accepts, it passes the same digits to
 * PayPwdCallback to pay. Server refusals and network errors only show a toast.
 */
package com.valnelix.oilv1.ui.activity;

import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.CommonParams;
import com.valnelix.oilv1.net.HttpCallback;
import com.valnelix.oilv1.net.HttpManager;
import com.valnelix.oilv1.ui.view.PwdEdittext.TradePwdPopUtils;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.io.IOException;

/**
 * Sets the typed digits as the trade password, then pays with them.
 */
class FirstPayPwdCallback extends HttpCallback implements TradePwdPopUtils.CallBackTradePwd {
    final TradePwdCheckCallback callback;
    /**
     * Kept between the two steps, because onSuccess runs later on the main thread.
     */
    String pwd;

    FirstPayPwdCallback(TradePwdCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callBackTradePwd(String pwd) {
        this.pwd = pwd;
        CommonParams params = new CommonParams();
        params.build().put("tradePwd", pwd);
        // addCommonParams affects only this request, adding the stored uid and token beside
        // tradePwd.
        HttpManager.getInstance().addCommonParams().postRequestBody(ApiUrls.host + "member/setTradePwd.dos", params, this);
    }

    @Override
    public void onSuccess(String result) {
        new PayPwdCallback(callback).callBackTradePwd(pwd);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastMaker.showShortToast(msg);
    }

    @Override
    public void onError(IOException e) {
        // Network errors reuse the refusal path with a fixed message; the code 0 is not shown to
        // the user.
        onFailure(0, "请检查网络");
    }
}
