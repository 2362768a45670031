/*
 * Opens the target of a tapped home banner. The banner at the clicked position in FragHome's
 * bannerCache is first checked for a usable location. It then starts either a web page or the oil
 * card package activity from the home's activity.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;

import com.jude.rollviewpager.OnItemClickListener;
import com.valnelix.oilv1.bean.HomeBannerBean;
import com.valnelix.oilv1.ui.activity.OilCardPackageHuiytActivity;
import com.valnelix.oilv1.ui.activity.WebViewActivity;

class FragHomeBannerClickListener implements OnItemClickListener {
    final FragHome home;

    FragHomeBannerClickListener(FragHome h) {
        this.home = h;
    }

    @Override
    public void onItemClick(int position) {
        HomeBannerBean bannerBean = home.bannerCache.get(position);
        if (bannerBean == null) return;
        if (bannerBean.getLocation() == null) return;
        String location = bannerBean.getLocation();
        // Empty or "#" locations mean there is no target, so the tap does nothing.
        if (bannerBean.getLocation() == null || bannerBean.getLocation().equalsIgnoreCase("") || bannerBean.getLocation().equalsIgnoreCase("#"))
            return;
        // Titles containing the registration-gift text also pass an HTM button label to
        // WebViewActivity. "&app=true" is appended to the location as is, with no check for an
        // existing query string.
        if (bannerBean.getTitle().indexOf("注册送礼") != -1) {
            home.activity.startActivity(new Intent(home.activity, WebViewActivity.class).putExtra("URL", bannerBean.getLocation() + "&app=true").putExtra("TITLE", bannerBean.getTitle()).putExtra("HTM", "立即注册").putExtra("BANNER", "banner"));
        } else if (location.indexOf("#OilCardPackageHuiytActivity##") != -1) {
            home.activity.startActivity(new Intent(home.activity, OilCardPackageHuiytActivity.class));
        } else {
            // Any other location shorter than 15 characters is ignored; e.g. a 10-character value
            // returns before any activity starts.
            if (location.length() < 15) {
                return;
            }
            home.activity.startActivity(new Intent(home.activity, WebViewActivity.class).putExtra("URL", bannerBean.getLocation() + "&app=true").putExtra("TITLE", bannerBean.getTitle()).putExtra("BANNER", "banner"));
        }
    }
}
