/*
 * Checks where each home-tab entry leads. click taps a view, drains the main looper and returns
 * the next recorded intent, or null if nothing started; assertOpens compares the intent's target
 * class. The tests cover fixed tiles, the week tiles built from six middle banners, and banner
 * link rules fed straight into FragHomeBannerClickListener. They also cover the notice marquee,
 * the product lists, and a phone tile that asks for login first and reports success when the
 * result returns.
 */
package com.valnelix.oilv1.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.HomeBannerBean;
import com.valnelix.oilv1.ui.activity.LoginActivity;
import com.valnelix.oilv1.ui.activity.MallClassifyActivity;
import com.valnelix.oilv1.ui.activity.MallHomeHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardBuyHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardImmediateHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardPackageHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilSlowHuiytActivity;
import com.valnelix.oilv1.ui.activity.PhoneRechargeActivity;
import com.valnelix.oilv1.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragHomeNavigationTest {

    private static Intent click(FragHome home, int id) {
        // Resetting toasts means a later toast check only sees what this click showed.
        ShadowToast.reset();
        home.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each click sees only its own
        // start.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreens() {
        FragHome home = FragHomeTest.startHome();
        // The oil-pay tile passes a default money extra of 1000. It is tapped again below because
        // this read consumed the first intent.
        assertEquals(1000, click(home, R.id.iv_oil_pay).getIntExtra("money", 0));
        assertOpens(OilCardBuyHuiytActivity.class, click(home, R.id.iv_oil_pay));
        assertOpens(OilSlowHuiytActivity.class, click(home, R.id.iv_taocan));
        assertOpens(OilSlowHuiytActivity.class, click(home, R.id.ll_home_packages));
        assertOpens(OilCardImmediateHuiytActivity.class, click(home, R.id.iv_zc));
        assertOpens(MallHomeHuiytActivity.class, click(home, R.id.iv_home_safe));
        Intent web = click(home, R.id.iv_new);
        // The new-user tile opens WebViewActivity, which must title itself 新人福利 and load exactly
        // the URL it was given.
        assertEquals("https://m.fuelshop.example/jiayouxyx", web.getStringExtra("URL"));
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("新人福利", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(web.getStringExtra("URL"), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With a phone number stored, the phone tile goes straight to recharge;
        // phoneTileLogsInFirst covers the case without one.
        home.prefs.edit().putString("phone", "13800000001").commit();
        assertOpens(PhoneRechargeActivity.class, click(home, R.id.iv_phone));
    }

    @Test
    public void weekTilesWaitForSixBannersThenOpenTheirClass() {
        FragHome home = FragHomeTest.startHome();
        // Week tiles one, two and four read middle banners 2, 3 and 5. The cid is whatever follows
        // id= in the banner's location, so banner 2 gives 13 and banner 5 gives 16.
        Intent one = click(home, R.id.iv_week_one);
        assertOpens(MallClassifyActivity.class, one);
        assertEquals(home.middleBanners.get(2).getTitle(), one.getStringExtra("name"));
        assertEquals("13", one.getStringExtra("cid"));
        assertEquals("16", click(home, R.id.iv_week_four).getStringExtra("cid"));
        // The whole remainder is taken, extra parameters included: c?id=14&from=home gives cid
        // 14&from=home.
        home.middleBanners.get(3).location = "https://m.fuelshop.example/c?id=14&from=home";
        assertEquals("14&from=home", click(home, R.id.iv_week_two).getStringExtra("cid"));
        // With five banners left, the tiles start nothing and show the loading toast instead.
        home.middleBanners.remove(5);
        assertNull(click(home, R.id.iv_week_two));
        assertEquals("数据加载中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLinksFollowTheirRules() {
        FragHome home = FragHomeTest.startHome();
        FragHomeBannerClickListener listener = new FragHomeBannerClickListener(home);
        ShadowActivity main = shadowOf(home.getActivity());
        // In order: a bare # and a link to another host open nothing. Title 注册送礼 gets &app=true
        // and the 立即注册 label. A #ClassName## link opens that activity, and another shop-host link
        // opens WebViewActivity.
        String[][] cases = {{"a", "#"}, {"a", "https://x.cn"}, {"注册送礼", "https://m.fuelshop.example/r?x=1"},
                {"a", "#OilCardPackageHuiytActivity##"}, {"a", "https://m.fuelshop.example/d?id=1"}};
        // Replacing the cache makes listener positions 0 to 4 index these five beans.
        home.bannerCache.clear();
        for (String[] c : cases) {
            HomeBannerBean bean = new HomeBannerBean();
            bean.title = c[0];
            bean.location = c[1];
            home.bannerCache.add(bean);
        }
        listener.onItemClick(0);
        listener.onItemClick(1);
        assertNull("no link", main.getNextStartedActivity());
        listener.onItemClick(2);
        Intent register = main.getNextStartedActivity();
        assertEquals("https://m.fuelshop.example/r?x=1&app=true", register.getStringExtra("URL"));
        assertEquals("立即注册", register.getStringExtra("HTM"));
        listener.onItemClick(3);
        assertOpens(OilCardPackageHuiytActivity.class, main.getNextStartedActivity());
        listener.onItemClick(4);
        assertOpens(WebViewActivity.class, main.getNextStartedActivity());
    }

    @Test
    public void listsOpenTheirScreens() {
        FragHome home = FragHomeTest.startHome();
        ShadowActivity main = shadowOf(home.getActivity());
        home.marqueeView.getChildAt(0).performClick();
        // A notice opens its detail page by arti_id with app=true.
        assertEquals("http://m.fuelcard.example/noticeDetail?app=true&id=" + home.addItems.get(0).getArti_id(),
                main.getNextStartedActivity().getStringExtra("URL"));
        waitFor("hot list", () -> home.rvHomeHot.getChildCount() == 3);
        home.rvHomeHot.getChildAt(1).performClick();
        assertOpens(OilSlowHuiytActivity.class, main.getNextStartedActivity());
        // A hot-list click stores the product id in oid_pid and the amount 1000 in oid_money.
        // invalidTokenOpensLogin sets the same oid_pid key to open the purchase screen directly.
        assertEquals(home.hotProducts.get(1).getId(), home.prefs.getInt("oid_pid", 0));
        assertEquals(1000, home.prefs.getInt("oid_money", 0));
        home.rv_package.getChildAt(0).performClick();
        // Package rows pass type 1 to the screen they open.
        assertEquals("1", main.getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void phoneTileLogsInFirst() {
        FragHome home = FragHomeTest.startHome();
        // With no stored login, the phone tile opens LoginActivity instead of recharge.
        Intent login = click(home, R.id.iv_phone);
        assertOpens(LoginActivity.class, login);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
        LoginActivity activity = controller.get();
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        activity.findViewById(R.id.bt_login).performClick();
        // A wrong password gets the backend's refusal toast and the login screen stays open.
        waitFor("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.bt_login).performClick();
        waitFor("login", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1001", home.prefs.getString("uid", ""));
        // Robolectric does not deliver the result by itself, so it is handed to the home activity,
        // which must answer with the login-success toast.
        shadowOf(home.getActivity()).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
