package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FragHomeTest {

    @Test
    public void homeLoadsFromBackend() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragHome home = (FragHome) main.getSupportFragmentManager().getFragments().get(0);
        waitFor("packages", () -> home.packageList.size() == 4);
        waitFor("banners", () -> home.bannerCache.size() > 0);
        assertEquals(3, home.hotProducts.size());
    }
}
