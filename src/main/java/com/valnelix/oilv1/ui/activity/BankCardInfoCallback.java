/*
 * Handles the bank card info response for InvestActivity. On success it stores the card's id,
 * name, number and two quota values on the activity, then refreshes the bank icon, the name label
 * and the limit label. A failed response either starts a fresh login or shows a toast, and a
 * network failure only shows a toast.
 */
package com.valnelix.oilv1.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valnelix.oilv1.bean.BankNamePicBean;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;
import com.valnelix.oilv1.util.FormatUtil;
import com.valnelix.oilv1.util.LogUtil;
import com.valnelix.oilv1.util.ReLoginHelper;

class BankCardInfoCallback extends StringCallback {
    final InvestActivity activity;

    BankCardInfoCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.d("--->memberSetting/获取用户银行卡信息：" + s);
        JSONObject jsonObject = JSON.parseObject(s);
        if (jsonObject.getBoolean("success")) {
            JSONObject map = jsonObject.getJSONObject("map");
            activity.bankId = map.getString("bankId");
            activity.bankName = map.getString("bankName");
            activity.bankNum = map.getString("bankNum");
            activity.singleQuota = map.getInteger("singleQuotaJYT");
            activity.dayQuota = map.getInteger("dayQuotaJYT");


            // The icon lookup helper is created lazily the first time a card id arrives and is
            // reused on later responses.
            if (!TextUtils.isEmpty(activity.bankId)) {
                if (activity.bankNamePicBean == null) {
                    activity.bankNamePicBean = new BankNamePicBean();
                }
                activity.ivBank.setImageResource(activity.bankNamePicBean.bank_Pic(activity.bankId));
            }
            if (!TextUtils.isEmpty(activity.bankNum)) {


                // Shown as the bank name with the card number in parentheses, such as Name(6222);
                // the label is left as it was when no number came back.
                activity.tvBankName.setText(activity.bankName + "(" + activity.bankNum + ")");


            }
            if (activity.singleQuota != null) {
                activity.tvBankLimit.setText(FormatUtil.format(activity.singleQuota) + "元");
            }
            if (activity.dayQuota != null) {
                activity.tvBankLimit.setText(FormatUtil.format(activity.dayQuota) + "元");
            }

        } else {

            // error code 9998: the user has to log in again
            if ("9998".equals(jsonObject.getString("errorCode"))) {
                // The activity is finished before the login flow starts, so it is no longer on the
                // back stack when login ends.
                activity.finish();
                new ReLoginHelper(activity).reLogin();
            } else {
                ToastMaker.showShortToast("获取用户银行卡信息失败");
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        ToastMaker.showShortToast("请检查网络");
    }
}
