/*
 * Welfare tab: views are bound by ButterKnife, then initView attaches adapters over the fragment's
 * banner and activity lists and wires the refresh and load-more listeners. Activities load in
 * pages of 10 with status 1. Page 1 and later pages go to different callbacks. Three entry views
 * route to a web page or to one of two activities.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.adapter.RollViewYouhbAdapter;
import com.valnelix.oilv1.adapter.WelfareActivityAdapter;
import com.valnelix.oilv1.bean.Activity;
import com.valnelix.oilv1.bean.HomeBannerBean;
import com.valnelix.oilv1.net.CommonParams;
import com.valnelix.oilv1.net.HttpManager;
import com.valnelix.oilv1.net.http.RequestBuilder;
import com.valnelix.oilv1.ui.activity.MallHomeHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardPackageHuiytActivity;
import com.valnelix.oilv1.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/** 福利 */
public class WelfareFragment extends BaseFragment {

    Unbinder unbinder;
    SmartRefreshLayout refreshLayout;
    RollPagerView rpvBanner;
    RecyclerView rvActivity;
    List<HomeBannerBean> banners = new ArrayList<>();
    RollViewYouhbAdapter bannerAdapter;
    List<Activity.PageBean.RowsBean> activities = new ArrayList<>();
    WelfareActivityAdapter activityAdapter;
    /**
     * Page last loaded, starting at 1; the load-more listener requests the page after it.
     */
    int pageOn = 1;
    int total;
    int totalPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, after the base class inflates, so the bound fields are set before
        // onViewCreated runs initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welfare;
    }

    @Override
    protected void initView() {
        showLoading("加载中...", true, "");
        rpvBanner.setAdapter(bannerAdapter = new RollViewYouhbAdapter(context, banners));
        rvActivity.setAdapter(activityAdapter = new WelfareActivityAdapter(activities));
        refreshLayout.setOnRefreshListener(new WelfareRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new WelfareLoadmoreListener(this));
        loadBanners();
        loadActivities(1);
    }

    void loadBanners() {
        RequestBuilder.builder().url("https://m.fuelshop.example/activity/bannerList.dos")
                .build().execute(new WelfareBannerCallback(this));
    }

    void loadActivities(int page) {
        CommonParams params = new CommonParams();
        params.build().put("status", "1");
        params.build().put("pageOn", page + "");
        params.build().put("pageSize", "10");
        HttpManager.getInstance().addCommonParams()
                .postRequestBody("https://m.fuelshop.example/activity/getAllActivity.dos", params,
                        page == 1 ? new WelfareActivityCallback(this) : new WelfareLoadMoreCallback(this));
    }

    public void onViewClicked(View view) {
        // Defaults to the mall home; only the new-user and package views change the target, so the
        // mall view and any other id open the mall.
        Intent intent = new Intent(context, MallHomeHuiytActivity.class);
        if (view.getId() == R.id.welfare_new) {
            // The new-user case builds a fresh intent to the web page with its URL, its title and
            // a BANNER extra.
            intent = new Intent(context, WebViewActivity.class)
                    .putExtra("URL", "https://m.fuelshop.example/jiayouxyx")
                    .putExtra("TITLE", "新人福利")
                    .putExtra("BANNER", "banner");
        } else if (view.getId() == R.id.welfare_package) {
            intent.setClass(context, OilCardPackageHuiytActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and click listeners; a second call throws.
        unbinder.unbind();
    }
}
