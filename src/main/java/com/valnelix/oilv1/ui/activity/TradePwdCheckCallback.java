/*
 * Checks the user's trade password state before paying and opens the matching password popup on
 * InvestActivity. The response stores the user's phone number on the activity, then tpwdFlag
 * chooses between two popups. The first-time popup shows the password title and entry rows without
 * the amount, and the regular pay popup shows the entered amount. Each popup gets its own password
 * callback and its own close, dismiss and forget-password listeners, all built from this callback
 * object.
 */
package com.valnelix.oilv1.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.PwdEdittext.TradePwdPopUtils;
import com.valnelix.oilv1.ui.view.ToastMaker;
import com.valnelix.oilv1.util.LogUtil;
import com.valnelix.oilv1.util.ReLoginHelper;

class TradePwdCheckCallback extends StringCallback {
    final InvestActivity activity;

    TradePwdCheckCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.d("--->memberSetting/获取用户银行卡信息：" + s);
        JSONObject jsonObject = JSON.parseObject(s);
        if (jsonObject.getBoolean("success")) {
            JSONObject map = jsonObject.getJSONObject("map");
            activity.mobilePhone = map.getString("mobilephone");
            Integer tpwdFlag = map.getInteger("tpwdFlag");
            // flag 0: password entry only, the amount row stays hidden
            if (tpwdFlag == 0) {

                // A new popup helper is created on each response and replaces any earlier one held
                // by the activity.
                activity.tradePwdPopUtils = new TradePwdPopUtils();
                activity.tradePwdPopUtils.setCallBackTradePwd(new FirstPayPwdCallback(this));
                activity.tradePwdPopUtils.showPopWindow(activity, activity, activity.rlBottom);
                activity.tradePwdPopUtils.ll_invest_money.setVisibility(View.GONE);
                activity.tradePwdPopUtils.ll_pwd_title.setVisibility(View.VISIBLE);
                activity.tradePwdPopUtils.ll_pwd.setVisibility(View.VISIBLE);
                activity.tradePwdPopUtils.popWindow.setOnDismissListener(new FirstPayDismissListener(this));
                activity.tradePwdPopUtils.iv_key_close.setOnClickListener(new FirstPayCloseListener(this));
                activity.tradePwdPopUtils.forget_pwd.setOnClickListener(new FirstPayForgetPwdListener(this));

                activity.tradePwdPopUtils.popWindow.setOnDismissListener(new FirstPayPopDismissListener(this));


            } else {
                // Two Umeng analytics events are recorded before the pay popup opens.
                MobclickAgent.onEvent(activity, "1000024");
                MobclickAgent.onEvent(activity, "100023");

                activity.tradePwdPopUtils = new TradePwdPopUtils();
                activity.tradePwdPopUtils.setCallBackTradePwd(new PayPwdCallback(this));
                activity.tradePwdPopUtils.showPopWindow(activity, activity, activity.rlBottom);
                activity.tradePwdPopUtils.ll_invest_money.setVisibility(View.VISIBLE);
                // The popup's amount label copies the raw text of the amount field as typed,
                // without formatting.
                activity.tradePwdPopUtils.tv_key_money.setText(activity.etMoney.getText().toString());
                activity.tradePwdPopUtils.iv_key_close.setOnClickListener(new PayCloseListener(this));
                activity.tradePwdPopUtils.popWindow.setOnDismissListener(new PayDismissListener(this));
                activity.tradePwdPopUtils.forget_pwd.setOnClickListener(new PayForgetPwdListener(this));

            }

        } else {

            // error code 9998: the user has to log in again
            if ("9998".equals(jsonObject.getString("errorCode"))) {
                // Unlike the bank card callback, this does not finish the activity before
                // re-login.
                new ReLoginHelper(activity).reLogin();
            } else {
                ToastMaker.showShortToast("系统错误");
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        // A network failure shows a toast only, and no popup is opened.
        ToastMaker.showShortToast("请检查网络");
    }
}
