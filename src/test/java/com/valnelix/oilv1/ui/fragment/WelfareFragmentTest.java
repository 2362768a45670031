/*
 * Tests the welfare tab. openTab checks its radio button and waits for three banners and a first
 * page of ten activity rows. Paging goes through refreshLayout: load-more appends pages of 10
 * until a third page brings the total to 23 and paging stops, while refresh returns to page 1.
 * click taps an entry and returns the intent MainActivity recorded. The last test sends error
 * answers to each callback, then calls them again after the fragment is removed.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.scwang.smartrefresh.layout.constant.RefreshState.None;
import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    /**
     * Kept so click can read the intents started from this activity.
     */
    private MainActivity main;

    private WelfareFragment openTab() {
        main = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_welfare)).setChecked(true);
        // The fragment is found by type among all added fragments, since the home tab is added
        // too.
        WelfareFragment f = (WelfareFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof WelfareFragment).findFirst().get();
        waitFor("banners", () -> f.banners.size() == 3);
        waitFor("first page", () -> f.activities.size() == 10);
        return f;
    }

    @Test
    public void tabLoadsBannersAndFirstPage() {
        WelfareFragment f = openTab();
        assertEquals(3, f.bannerAdapter.getCount());
        waitFor("rows shown", () -> f.rvActivity.getChildCount() > 0);
        // Each row is a plain TextView holding the activity's title.
        assertEquals(f.activities.get(0).getTitle(), ((TextView) f.rvActivity.getChildAt(0)).getText().toString());
    }

    @Test
    public void loadMoreAppendsUntilLastPage() {
        WelfareFragment f = openTab();
        // autoLoadmore returns true when it starts a load. Counts of 20 then 23 mean pages of 10,
        // with 3 on the last.
        assertTrue(f.refreshLayout.autoLoadmore());
        waitFor("page 2", () -> f.activities.size() == 20);
        assertTrue(f.refreshLayout.autoLoadmore());
        waitFor("page 3", () -> f.activities.size() == 23);
        assertEquals(23, f.activityAdapter.getItemCount());
        // Reaching the last page toasts 数据全部加载完毕, and a further load-more no longer starts.
        assertEquals("数据全部加载完毕", ShadowToast.getTextOfLatestToast());
        assertFalse(f.refreshLayout.autoLoadmore());
    }

    @Test
    public void refreshReloadsBannersAndFirstPage() {
        WelfareFragment f = openTab();
        f.refreshLayout.autoLoadmore();
        waitFor("page 2", () -> f.activities.size() == 20);
        // Clearing banners proves refresh reloaded them. Activities drop back from 20 to 10, and
        // pageOn resets to 1.
        f.banners.clear();
        assertTrue(f.refreshLayout.autoRefresh());
        waitFor("refresh", () -> f.banners.size() == 3 && f.activities.size() == 10);
        assertEquals(1, f.pageOn);
        assertEquals(None, f.refreshLayout.getState());
    }

    @Test
    public void entriesOpenTheirScreens() {
        WelfareFragment f = openTab();
        Intent i = click(f, R.id.welfare_new);
        // getShortClassName is relative to the app package, hence the leading dot.
        assertEquals(".ui.activity.WebViewActivity", i.getComponent().getShortClassName());
        assertEquals("https://m.fuelshop.example/jiayouxyx", i.getStringExtra("URL"));
        assertEquals("新人福利", i.getStringExtra("TITLE"));
        // The new-user entry passes a URL, a title and a BANNER marker to the web screen.
        assertEquals("banner", i.getStringExtra("BANNER"));
        assertEquals(".ui.activity.OilCardPackageHuiytActivity", click(f, R.id.welfare_package).getComponent().getShortClassName());
        assertEquals(".ui.activity.MallHomeHuiytActivity", click(f, R.id.welfare_mall).getComponent().getShortClassName());
    }

    private Intent click(WelfareFragment f, int id) {
        f.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void callbackErrorsEndRefreshAndLoadMore() {
        WelfareFragment f = openTab();
        // Empty listeners stop autoRefresh and autoLoadmore from sending real requests, so only
        // the callbacks called by hand can end each state.
        f.refreshLayout.setOnRefreshListener(l -> { });
        f.refreshLayout.setOnLoadmoreListener(l -> { });
        f.refreshLayout.autoRefresh();
        new WelfareBannerCallback(f).onSuccess("{\"success\":false,\"errorCode\":\"9999\"}");
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        assertEquals(None, f.refreshLayout.getState());
        f.refreshLayout.autoRefresh();
        new WelfareBannerCallback(f).onFailure(null, new IOException());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(None, f.refreshLayout.getState());
        f.refreshLayout.autoRefresh();
        new WelfareActivityCallback(f).onFailure(9999, "");
        assertEquals(None, f.refreshLayout.getState());
        f.refreshLayout.autoRefresh();
        new WelfareActivityCallback(f).onError(new IOException());
        assertEquals(None, f.refreshLayout.getState());
        f.refreshLayout.autoLoadmore();
        new WelfareLoadMoreCallback(f).onFailure(9999, "");
        assertEquals(None, f.refreshLayout.getState());
        f.refreshLayout.autoLoadmore();
        new WelfareLoadMoreCallback(f).onError(new IOException());
        assertEquals(None, f.refreshLayout.getState());
        // None of the failed load-more answers changed the first page of 10.
        assertEquals(10, f.activities.size());
        // After removal, each callback, including successes with totalPage 1, must return without
        // touching the missing view.
        main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        new WelfareBannerCallback(f).onFailure(null, new IOException());
        new WelfareLoadMoreCallback(f).onError(new IOException());
        String lastPage = "{\"page\":{\"rows\":[{}],\"pageOn\":1,\"total\":1,\"totalPage\":1}}";
        new WelfareActivityCallback(f).onSuccess(lastPage);
        new WelfareLoadMoreCallback(f).onSuccess(lastPage);
    }
}
