/*
 * Drives the purchase screen end to end against the backend at ApiUrls.host. login signs in
 * through LoginActivity, open reaches the screen from the home tab's hot list, and pay, type and
 * assertClosed script the trade-password popup. State is shared through that backend and
 * LocalApplication.sharedPreferences, so login must come before open and tpwdFlag. pay must come
 * before type, because type writes into the popup that pay creates. Account 13800000001 has an
 * ICBC card and a password already set, while 13800000002 has the default card and may have no
 * trade password.
 */
package com.valnelix.oilv1.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.global.LocalApplication;
import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.FormBody;
import okhttp3.Request;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvestActivityTest {

    static void login(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // The wait ends when LoginActivity finishes itself; tpwdFlag later reads the uid and token
        // that login stored.
        waitFor("login", login::isFinishing);
    }

    /** Opens the purchase screen as a click on the home tab's hot item does. */
    static InvestActivity open(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.rv_home_hot);
        waitFor("hot list", () -> hot.getChildCount() == 3);
        hot.getChildAt(position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The intent targets OilSlowHuiytActivity yet is cast to InvestActivity, so that screen is
        // an InvestActivity. The wait needs both the product detail (fullName) and the bank card
        // (bankId) answers.
        InvestActivity a = (InvestActivity) Robolectric.buildActivity(OilSlowHuiytActivity.class, next).setup().get();
        waitFor("detail and bank card", () -> a.fullName != null && a.bankId != null);
        return a;
    }

    static void pay(InvestActivity a) {
        // Clearing the popup first lets the wait tell a fresh popup from one left by an earlier
        // pay call. Alpha 0.5 checks that the window is dimmed while the popup shows.
        a.tradePwdPopUtils = null;
        a.btPay.performClick();
        waitFor("popup", () -> a.tradePwdPopUtils != null);
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0);
    }

    static void type(InvestActivity a, String pwd) {
        // No button is pressed after the text is set, so the popup must submit on the text itself.
        a.tradePwdPopUtils.ll_pwd.setText(pwd);
    }

    static void assertClosed(InvestActivity a) {
        assertFalse(a.tradePwdPopUtils.popWindow.isShowing());
        // Alpha back at 1 shows that the dimming from pay was undone.
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void hotItemOpensScreenWithDetailAndBankCard() {
        login("13800000001", "123456");
        InvestActivity a = open(0);
        assertEquals("500", a.etMoney.getText().toString());
        assertTrue(a.isRoundOff);
        assertEquals(View.VISIBLE, a.tvSaowei.getVisibility());
        assertTrue(a.btPay.getText().toString().startsWith("确认支付"));
        assertEquals(a.getMoneyHint(), a.etMoney.getHint().toString());
        // Two coupons and the ICBC card ending 1234 are what the backend returns for account
        // 13800000001.
        assertEquals(2, a.couponList.size());
        assertEquals(R.drawable.bank_icbc, shadowOf(a.ivBank.getDrawable()).getCreatedFromResId());
        assertEquals("工商银行(1234)", a.tvBankName.getText().toString());
        assertFalse(a.loading.isShowing());
    }

    @Test
    public void payModeForgetWrongThenRightPassword() {
        login("13800000001", "123456");
        InvestActivity a = open(1);
        double surplus = a.surplusAmount;
        assertEquals(View.GONE, a.tvSaowei.getVisibility());
        pay(a);
        assertEquals(View.VISIBLE, a.tradePwdPopUtils.ll_invest_money.getVisibility());
        // Product 1 pays 1000, shown in the popup's amount row.
        assertEquals("1000", a.tradePwdPopUtils.tv_key_money.getText().toString());
        a.tradePwdPopUtils.forget_pwd.performClick();
        assertClosed(a);
        assertEquals(ApiUrls.host + "member/resetTradePwd.html",
                shadowOf(a).getNextStartedActivity().getStringExtra("URL"));
        pay(a);
        type(a, "000000");
        assertClosed(a);
        // A wrong password is only visible as this log line under tag oilv1, because the popup is
        // already closed.
        waitFor("refusal", () -> ShadowLog.getLogsForTag("oilv1").stream().anyMatch(l -> "交易密码错误".equals(l.msg)));
        pay(a);
        type(a, "123456");
        // Success is seen as surplusAmount changing after the reload. It drops by the 1000 paid,
        // e.g. 50000 to 49000, and the label shows the whole yuan.
        waitFor("reload", () -> a.surplusAmount != surplus);
        assertEquals(surplus - 1000, a.surplusAmount, 0.001);
        assertTrue(a.tvSurplusAmount.getText().toString().contains((int) a.surplusAmount + "元"));
    }

    @Test
    public void firstPayModeSetsPasswordThenPays() throws Exception {
        login("13800000002", "654321");
        // Read before any payment: flag 0 means no trade password yet, so the popup opens in
        // set-password mode; after a successful run the flag reads 1.
        boolean fresh = tpwdFlag() == 0;
        InvestActivity a = open(1);
        double surplus = a.surplusAmount;
        assertEquals(R.drawable.bank_default, shadowOf(a.ivBank.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.cbBalance.getVisibility());
        if (fresh) {
            pay(a);
        } else { // rerun on the same backend: an earlier run set the password, so the answer is fed
            new TradePwdCheckCallback(a).onSuccess("{\"success\":true,\"map\":{\"tpwdFlag\":0}}");
        }
        // Set-password mode hides the amount row and shows the password title instead.
        assertEquals(View.GONE, a.tradePwdPopUtils.ll_invest_money.getVisibility());
        assertEquals(View.VISIBLE, a.tradePwdPopUtils.ll_pwd_title.getVisibility());
        type(a, "654321");
        waitFor("reload", () -> a.surplusAmount != surplus);
        assertEquals(surplus - 1000, a.surplusAmount, 0.001);
        assertClosed(a);
        assertEquals(1, tpwdFlag());
    }

    @Test
    public void invalidTokenOpensLogin() {
        // oid_pid 2 lets the screen open straight from prefs without the home tab. The backend's
        // refusal of token "bad" must clear the token and send the user to LoginActivity.
        LocalApplication.sharedPreferences.edit().putString("uid", "1001").putString("token", "bad").putInt("oid_pid", 2).commit();
        InvestActivity a = Robolectric.setupActivity(OilSlowHuiytActivity.class);
        waitFor("re-login", a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LocalApplication.sharedPreferences.contains("token"));
    }

    /**
     * Queries the backend directly, outside the app, with the stored uid and token. It throws if
     * the answer has no map.
     */
    static int tpwdFlag() throws Exception {
        Request request = new Request.Builder().url(ApiUrls.host + "member/tradePwdState.dos").post(new FormBody.Builder()
                .add("uid", LocalApplication.sharedPreferences.getString("uid", ""))
                .add("token", LocalApplication.sharedPreferences.getString("token", "")).build()).build();
        String body = HttpManager.getInstance().getClient().newCall(request).execute().body().string();
        return JSON.parseObject(body).getJSONObject("map").getIntValue("tpwdFlag");
    }
}
