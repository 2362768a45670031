/*
 * Fills InvestActivity from the product detail response. The loading indicator is dismissed first,
 * then the payload's map is bound to a ProductDetail and its rate, amounts, balance, expiry and
 * limits are copied onto the activity. The balance row, amount hint, round-off offer,
 * expected-return text and coupon row are then redrawn from those values. A failed response leads
 * either to re-login or to an error toast, and a network failure just dismisses the loader and
 * shows a toast.
 */
package com.valnelix.oilv1.ui.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valnelix.oilv1.bean.CouponsBean;
import com.valnelix.oilv1.bean.ProductDetail;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;
import com.valnelix.oilv1.util.FormatUtil;
import com.valnelix.oilv1.util.JsonUtil;
import com.valnelix.oilv1.util.ReLoginHelper;

class ProductDetailCallback extends StringCallback {
    final InvestActivity activity;

    ProductDetailCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        // Dismissed before the success check, so the loader goes away for both success and error
        // bodies.
        activity.dismissLoading();
        if (jsonObject.getBoolean("success")) {
            JSONObject map = jsonObject.getJSONObject("map");
            // The same map is read twice: as a string bound to ProductDetail for the product
            // fields, and as a JSONObject kept for the coupon list below.
            String string = jsonObject.getString("map");
            ProductDetail productDetail = JsonUtil.fromJson(string, ProductDetail.class);
            ProductDetail.InfoBean infoBean = productDetail.getInfo();
            activity.rate = infoBean.getRate();
            activity.activityRate = infoBean.getActivityRate();
            activity.surplusAmount = infoBean.getSurplusAmount();
            activity.expireDate = infoBean.getExpireDate();
            activity.balance = productDetail.getBalance();
            activity.increaseAmount = infoBean.getIncreasAmount();
            activity.fullName = infoBean.getFullName();
            activity.leastAmount = infoBean.getLeastaAmount();
            // The cast to int drops the fraction, so a surplus of 1500.75 is shown as 1500元.
            activity.tvSurplusAmount.setText(Html.fromHtml("本期剩余金额  :" + "<font color='#333333'>" + ((int) activity.surplusAmount) + "元</font>"));
            if (activity.balance == 0) {
                activity.tvBalance.setText("账户余额 0 元");
                activity.cbBalance.setVisibility(View.GONE);

            } else {
                activity.tvBalance.setText("账户余额  " + FormatUtil.formatDecimal(activity.balance) + "元");
                activity.cbBalance.setVisibility(View.VISIBLE);
            }
            // Set only after the amounts and rate above have been stored on the activity.
            activity.etMoney.setHint(activity.getMoneyHint());
            activity.isRoundOff = productDetail.isIsRoundOff();
            // In round-off mode the user is offered the whole remaining amount, so a surplus of
            // 2000 shows "invest 2000" with the round-off reward, and the pay button is fixed to
            // that amount.
            if (activity.isRoundOff) {
                activity.roundOffMoney = productDetail.getRoundOffMoney();
                activity.tvRate.setText(Html.fromHtml("投 <font color='#333333'>" + FormatUtil.format(activity.surplusAmount) + "</font>元，拿扫尾奖励" + " <font " +
                        "color='#EE4845'>" + activity.roundOffMoney + "</font>" + "元现金"));
                activity.tvSaowei.setVisibility(View.VISIBLE);
                activity.btPay.setText("确认支付" + FormatUtil.format(activity.surplusAmount) + "元");
            } else {
                // Without round-off the expected return starts at 0.00 and only the repayment date
                // is filled in.
                activity.tvRate.setText(Html.fromHtml("预计收益  <font color='#EE4845'>0.00</font>元,预计还款日" + FormatUtil.format(activity.expireDate)));
                activity.tvSaowei.setVisibility(View.GONE);
            }
            activity.deadline = infoBean.getDeadline();
            JSONArray couponList = map.getJSONArray("couponList");
            activity.couponList = JSON.parseArray(couponList.toJSONString(), CouponsBean.class);
            if (activity.couponList.size() > 0) {
                activity.tvCoupon.setText(Html.fromHtml("您有 <font color='#EE4845'>" + activity.couponList.size() + "</font> 张优惠券可选"));
            } else {
                // With no coupons the coupon row is made unfocusable, disabled and unclickable, so
                // it cannot be opened.
                activity.llCoupon.setFocusable(false);
                activity.llCoupon.setEnabled(false);
                activity.llCoupon.setClickable(false);
                activity.tvCoupon.setText("无可用优惠券");
            }
        } else {
            // error code 9998: the user has to log in again
            if ("9998".equals(jsonObject.getString("errorCode"))) {
                new ReLoginHelper(activity).reLogin();
            } else {
                ToastMaker.showShortToast("服务器异常");
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        activity.dismissLoading();
        ToastMaker.showShortToast("网络错误，请检查");
    }
}
