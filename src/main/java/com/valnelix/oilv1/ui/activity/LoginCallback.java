/*
 * Parses the raw login response. On success it writes uid, phone and token into the static
 * preferences, which HttpManager and InvestActivity read, so later requests carry the new session.
 */
package com.valnelix.oilv1.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valnelix.oilv1.global.LocalApplication;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;
import com.valnelix.oilv1.util.LogUtil;

/**
 * Stores the logged-in user and returns RESULT_OK; a refused login shows the server's message.
 */
class LoginCallback extends StringCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.d("--->登录：" + s);
        JSONObject jsonObject = JSON.parseObject(s);
        // success false or missing leads to the else branch, which toasts the server's errorMsg.
        if (jsonObject.getBooleanValue("success")) {
            JSONObject map = jsonObject.getJSONObject("map");
            LocalApplication.sharedPreferences.edit()
                    .putString("uid", map.getString("uid"))
                    .putString("phone", map.getString("phone"))
                    .putString("token", map.getString("token"))
                    .commit();
            // The result must be set before finish() so the starting screen receives RESULT_OK.
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastMaker.showShortToast(jsonObject.getString("errorMsg"));
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        // The exception is ignored; network and HTTP errors show the same fixed message.
        ToastMaker.showShortToast("请检查网络");
    }
}
