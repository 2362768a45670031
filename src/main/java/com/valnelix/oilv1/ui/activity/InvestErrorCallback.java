package com.valnelix.oilv1.ui.activity;

import java.io.IOException;

import com.valnelix.oilv1.net.HttpCallback;
import com.valnelix.oilv1.util.LogUtil;

/**
 * Logs every outcome of the request; a success reloads the product detail, a failure leaves the
 * screen unchanged.
 */
class InvestErrorCallback extends HttpCallback {
    final InvestActivity activity;

    InvestErrorCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        LogUtil.e(msg);
        activity.loadDetail();
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.e(msg);
    }

    @Override
    public void onError(IOException e) {
        LogUtil.e(e.toString());
    }
}
