/*
 * Checks that the home tab loads every section from the backend, reloads on pull-to-refresh, and
 * copes with failures. startHome, which FragHomeNavigationTest also uses, takes the first fragment
 * MainActivity adds and waits until packages, banners, marquee, middle banners and activity rows
 * are all filled. The callback tests feed answers straight to each section's callback, including
 * after the fragment's view is gone.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FragHomeTest {

    /** MainActivity started as the app starts it, its home tab loaded from the backend. */
    static FragHome startHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragHome home = (FragHome) main.getSupportFragmentManager().getFragments().get(0);
        // middleBanners is only checked for null here, so its six-item size is asserted in
        // homeLoadsEverySection.
        waitFor("home data", () -> home.packageList.size() == 4 && home.bannerCache.size() > 0
                && home.marqueeView.getChildCount() > 0 && home.middleBanners != null && !home.activityRows.isEmpty());
        return home;
    }

    @Test
    public void homeLoadsEverySection() {
        FragHome home = startHome();
        assertEquals(4, home.bannerCache.size());
        assertEquals("limit header", 3, home.marqueeView.getChildCount());
        assertEquals(3, home.hotProducts.size());
        // packages take list indexes 5, 2, 1, 3 and hot products 5, 1, 2 of the same list
        assertEquals(home.packageList.get(0).getId(), home.hotProducts.get(0).getId());
        assertEquals(home.packageList.get(2).getId(), home.hotProducts.get(1).getId());
        assertEquals(home.packageList.get(1).getId(), home.hotProducts.get(2).getId());
        // The four week tiles read banners 2 to 5 of these six; FragHomeNavigationTest removes one
        // to get the loading toast.
        assertEquals(6, home.middleBanners.size());
        assertEquals(10, home.activityRows.size());
        // The week tile images arrive later than the lists, so the fourth tile's drawable is
        // waited for.
        waitFor("week tiles", () -> home.ivWeekFour.getDrawable() != null);
    }

    @Test
    public void pullToRefreshReloadsAndEnds() {
        FragHome home = startHome();
        // Clearing both lists first proves the refresh refilled them rather than leaving the old
        // data.
        home.bannerCache.clear();
        home.activityRows.clear();
        home.refreshLayout.autoRefresh();
        assertEquals(RefreshState.Refreshing, home.refreshLayout.getState());
        waitFor("reload", () -> home.bannerCache.size() == 4 && home.activityRows.size() == 10);
        waitFor("refresh end", () -> home.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void callbacksReportFailures() {
        FragHome home = startHome();
        String failure = "{\"success\":false,\"errorCode\":\"9998\"}";
        // Error 9998 toasts from the info callback, but the notice callback stays silent, hence
        // the reset between them.
        new FragHomeInfoCallback(home).onSuccess(failure);
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new FragHomeNoticeCallback(home).onSuccess(failure);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Each failure, whether network or backend code, must end a running refresh and return it
        // to None.
        home.refreshLayout.autoRefresh();
        new FragHomeWeekBannerCallback(home).onFailure(null, new IOException());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(RefreshState.None, home.refreshLayout.getState());
        home.refreshLayout.autoRefresh();
        new FragHomeActivityCallback(home).onFailure(9999, "系统异常");
        assertEquals(RefreshState.None, home.refreshLayout.getState());
        ShadowToast.reset();
        new FragHomePackageListCallback(home).onFailure(null, new IOException());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // A package answer with fewer than four items is ignored, so the two-item list leaves the
        // four packages in place.
        new FragHomePackageListCallback(home).onSuccess("{\"success\":true,\"map\":{\"list\":[{\"id\":1},{\"id\":2}]}}");
        assertEquals("a short list keeps the packages", 4, home.packageList.size());
    }

    @Test
    public void answersAfterTheViewIsGoneEndQuietly() {
        FragHome home = startHome();
        // After removal refreshLayout is null, so the callbacks below must cope with a missing
        // view; only the network toast is still expected.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(home.refreshLayout);
        new FragHomeInfoCallback(home).onFailure(null, new IOException());
        new FragHomeWeekBannerCallback(home).onFailure(null, new IOException());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        new FragHomeWeekBannerCallback(home).onSuccess("{\"success\":true,\"map\":{\"middlebanner\":[{},{},{},{},{},{}]}}");
        new FragHomeNoticeCallback(home).onSuccess("{\"success\":true,\"map\":{\"urgentNotice\":[{\"title\":\"a\"}]}}");
    }
}
