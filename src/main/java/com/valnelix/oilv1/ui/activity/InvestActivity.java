/*
 * Purchase screen. It reads the product id and amount saved under oid_pid and oid_money, then
 * loads the product detail behind a progress dialog and the user's bank card at the same time.
 * Every request goes through post(), which prefixes the host and adds uid and token as form
 * fields. Responses go to callback classes built with this activity. The pay button first asks the
 * server for the trade-password state.
 */
package com.valnelix.oilv1.ui.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.BankNamePicBean;
import com.valnelix.oilv1.bean.CouponsBean;
import com.valnelix.oilv1.global.LocalApplication;
import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.http.RequestBuilder;
import com.valnelix.oilv1.ui.view.PwdEdittext.TradePwdPopUtils;

import java.util.Date;
import java.util.List;

/**
 * 购买页: 产品 oid_pid, 金额 oid_money
 */
public class InvestActivity extends android.app.Activity {

    /**
     * Safe to read at construction, because the Application's onCreate runs before any activity is
     * created.
     */
    final SharedPreferences sp = LocalApplication.sharedPreferences;
    int pid;
    /**
     * Package-visible state that the callbacks built with this activity can reach.
     */
    double rate, activityRate, surplusAmount, balance;
    Date expireDate;
    int increaseAmount, leastAmount, roundOffMoney, deadline;
    String fullName, bankId, bankName, bankNum, mobilePhone;
    boolean isRoundOff;
    List<CouponsBean> couponList;
    Integer singleQuota, dayQuota;
    BankNamePicBean bankNamePicBean;
    TradePwdPopUtils tradePwdPopUtils;
    TextView tvSurplusAmount, tvBalance, tvRate, tvSaowei, btPay, tvCoupon, tvBankName, tvBankLimit;
    CheckBox cbBalance;
    EditText etMoney;
    View llCoupon, rlBottom;
    ImageView ivBank;
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        tvSurplusAmount = findViewById(R.id.tv_surplus_amount);
        tvBalance = findViewById(R.id.tv_balance);
        tvRate = findViewById(R.id.tv_rate);
        tvSaowei = findViewById(R.id.tv_saowei);
        btPay = findViewById(R.id.bt_pay);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankLimit = findViewById(R.id.tv_bank_limit);
        cbBalance = findViewById(R.id.cb_balance);
        etMoney = findViewById(R.id.et_money);
        llCoupon = findViewById(R.id.ll_coupon);
        rlBottom = findViewById(R.id.rl_bottom);
        ivBank = findViewById(R.id.iv_bank);
        // The trade-password state is fetched again on every tap, before any payment step.
        btPay.setOnClickListener(v -> post("member/tradePwdState.dos").build().execute(new TradePwdCheckCallback(this)));
        // Both reads default to 0 when the key is missing, so the amount field would show "0".
        pid = sp.getInt("oid_pid", 0);
        etMoney.setText(String.valueOf(sp.getInt("oid_money", 0)));
        loadDetail();
        // This request doesn't wait for the detail load, so either response may arrive first.
        post("member/bankCard.dos").build().execute(new BankCardInfoCallback(this));
    }

    RequestBuilder post(String path) {
        return RequestBuilder.builder().url(ApiUrls.host + path)
                .addParam("uid", sp.getString("uid", "")).addParam("token", sp.getString("token", ""));
    }

    void loadDetail() {
        // The dialog is created before the request, so dismissLoading has one to close; calling
        // dismissLoading before loadDetail would find loading null.
        loading = ProgressDialog.show(this, null, "加载中...");
        post("product/detail.dos").addParam("pid", String.valueOf(pid)).build().execute(new ProductDetailCallback(this));
    }

    void dismissLoading() {
        loading.dismiss();
    }

    String getMoneyHint() {
        // Example: leastAmount 100 and surplusAmount 5230.75 give "最低100元起投，剩余5230元"; the int cast
        // drops the fraction.
        return "最低" + leastAmount + "元起投，剩余" + (int) surplusAmount + "元";
    }
}
