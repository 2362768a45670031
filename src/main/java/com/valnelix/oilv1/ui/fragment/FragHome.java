/*
 * Builds the home screen. During view setup it shows a loading indicator and starts five requests:
 * home index, urgent notice, product list, hot products and activities. Each request's callback
 * receives this fragment. It then sets up pull-to-refresh, an auto-playing banner pager, a
 * vertical hot list and a two-row horizontal package grid. The adapters are built over the list
 * fields bannerCache, hotProducts and packageList, so those lists connect the loaded data to the
 * display. One click handler routes taps to other screens, using the stored phone number and the
 * middleBanners list. Bindings are made in onCreateView and released in onDestroyView.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.adapter.HomePackageAdapter;
import com.valnelix.oilv1.adapter.InvestOffYouhbAdapter;
import com.valnelix.oilv1.adapter.OilCardHomeHotYouhbAdapter;
import com.valnelix.oilv1.adapter.RollViewYouhbAdapter;
import com.valnelix.oilv1.adapter.viewholder.HomeShopYouhbAdapter;
import com.valnelix.oilv1.bean.Activity;
import com.valnelix.oilv1.bean.AddBean;
import com.valnelix.oilv1.bean.GoodsListBean;
import com.valnelix.oilv1.bean.GoodsMiddlebannerBean;
import com.valnelix.oilv1.bean.HomeBannerBean;
import com.valnelix.oilv1.bean.HomeHostProductBean;
import com.valnelix.oilv1.bean.OilCardPackageBean;
import com.valnelix.oilv1.global.LocalApplication;
import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.CommonParams;
import com.valnelix.oilv1.net.HttpManager;
import com.valnelix.oilv1.net.http.RequestBuilder;
import com.valnelix.oilv1.ui.activity.LoginActivity;
import com.valnelix.oilv1.ui.activity.MallClassifyActivity;
import com.valnelix.oilv1.ui.activity.MallHomeHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardBuyHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilCardImmediateHuiytActivity;
import com.valnelix.oilv1.ui.activity.OilSlowHuiytActivity;
import com.valnelix.oilv1.ui.activity.PhoneRechargeActivity;
import com.valnelix.oilv1.ui.activity.WebViewActivity;
import com.valnelix.oilv1.ui.view.MarqueeView;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.CollectionUtils;
import com.valnelix.oilv1.util.StringUtils;
import com.valnelix.oilv1.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页
 */

public class FragHome extends BaseFragment {

    /**
     * Request code for the login screen opened from the phone tile; onActivityResult matches on it
     * to tell that result apart from any other.
     */
    private static final int REQUEST_LOGIN = 1;
    InvestOffYouhbAdapter investOffAdapter;
    HomePackageAdapter packageAdapter;
    private HomeShopYouhbAdapter shopAdapter;
    Unbinder unbinder;
    @BindView(R.id.rpv_banner)
    RollPagerView rpvBanner;
    @BindView(R.id.refreshLayout_head)
    BezierCircleHeader refreshLayoutHead;
    @BindView(R.id.iv_taocan)
    LinearLayout ivTaocan;
    @BindView(R.id.iv_zc)
    LinearLayout ivZc;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_phone)
    LinearLayout ivPhone;
    @BindView(R.id.iv_oil_pay)
    ImageView ivOilPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_home_shop)
    RecyclerView rvHomeShop;
    @BindView(R.id.rl_home_top)
    RelativeLayout rlHomeTop;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_home_safe)
    LinearLayout ivHomeSafe;
    @BindView(R.id.iv_week_one)
    ImageView ivWeekOne;
    @BindView(R.id.iv_week_two)
    ImageView ivWeekTwo;
    @BindView(R.id.iv_week_three)
    ImageView ivWeekThree;
    @BindView(R.id.iv_week_four)
    ImageView ivWeekFour;
    @BindView(R.id.rv_home_hot)
    RecyclerView rvHomeHot;
    @BindView(R.id.ll_home_packages)
    LinearLayout ll_home_packages;
    @BindView(R.id.rv_package)
    RecyclerView rv_package;
    List<HomeBannerBean> banners;
    /**
     * Read by the four week tiles, which use entries 2 through 5 and show a loading toast until
     * the list holds at least six items.
     */
    List<GoodsMiddlebannerBean> middleBanners;
    int maxPage;
    int currentPage;
    RollViewYouhbAdapter rollAdapter;
    OilCardHomeHotYouhbAdapter hotAdapter;
    private int weekIndex;
    private int lastWeekIndex;
    private String uid;
    private String phone;
    private String token = null;
    /**
     * Shared preferences from the application object; uid and phone are read from here at each
     * request or click rather than kept, so a new login shows up on the next read.
     */
    SharedPreferences prefs = LocalApplication.sharedPreferences;
    /**
     * Backing list for the banner adapter created in initView.
     */
    List<HomeBannerBean> bannerCache = new ArrayList<>();
    List<AddBean> addItems = new ArrayList<>();
    List<GoodsListBean> goodsList = new ArrayList<>();

    /**
     * 分页字段--默认页号
     */
    int pageNumber = 1;
    private List<GoodsListBean> cachedGoods = new ArrayList<>();
    List<Activity.PageBean.RowsBean> activityRows = new ArrayList<>();
    /**
     * Backing lists for the hot and package adapters; each adapter is created once over these
     * instances in initView.
     */
    List<HomeHostProductBean> hotProducts = new ArrayList<>();
    List<OilCardPackageBean> packageList = new ArrayList<>();

    /**
     * Binds the ButterKnife fields and click handlers to the view returned by the base class; the
     * Unbinder is kept so onDestroyView can release them exactly once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * All home-page requests start before any adapter or listener is configured; loadProductList
     * shows the loading indicator a second time after the call here.
     */
    @Override
    protected void initView() {
        showLoading("加载中...", true, "");
        loadHomeIndex();
        loadUrgentNotice();
        loadProductList();
        // 开始加载热门套餐的数据
        loadHotProducts();
        loadActivities();
        refreshLayout.setPrimaryColors(0xFFF4F4F4, 0xFFF7741C);
        StringUtils.isEmpty(prefs.getString("uid", ""));
        // Pull-to-refresh is handled by a separate listener class that receives this fragment.
        refreshLayout.setOnRefreshListener(new FragHomeRefreshListener(this));

        //设置 Banner
        rpvBanner.setPlayDelay(5000);
        rpvBanner.setAnimationDurtion(500);
        rpvBanner.setHintView(new ColorPointHintView(context, Color.BLUE, Color.WHITE));
        // The banner adapter is built over bannerCache, so banner pages come from that list.
        rollAdapter = new RollViewYouhbAdapter(context, bannerCache);
        rpvBanner.setAdapter(rollAdapter);
        rpvBanner.setOnItemClickListener(new FragHomeBannerClickListener(this));

        //热门
        rvHomeHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        AppLog.e("homeHostProductBean-====" + hotProducts.size());
        hotAdapter = new OilCardHomeHotYouhbAdapter(hotProducts, 0, 1);
        rvHomeHot.setAdapter(hotAdapter);
        hotAdapter.notifyItemChanged(0);
        hotAdapter.setOnItemClickListener(new FragHomeHotYouhbClickListener(this));

        //套餐列表
        rv_package.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
        packageAdapter = new HomePackageAdapter(packageList, 0);
        rv_package.setAdapter(packageAdapter);
        packageAdapter.notifyItemChanged(0);
        packageAdapter.setOnItemClickListener(new FragHomePackageClickListener(this));

        // 设置背景 适配dp_160刘海屏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHomeTop.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height =
                (int) getResources().getDimension(R.dimen.dp_160) + getStatusBarHeight();
        rlHomeTop.setLayoutParams(layoutParams);
    }

    /**
     * One handler serves every tappable tile; the binding class forwards each click here, and the
     * view id chooses the destination.
     */
    @OnClick({R.id.iv_phone, R.id.iv_oil_pay, R.id.iv_taocan, R.id.iv_zc, R.id.iv_new, R.id.iv_home_safe,
            R.id.iv_week_one, R.id.iv_week_two, R.id.iv_week_three, R.id.iv_week_four, R.id.ll_home_packages})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // 手机充值
                phone = prefs.getString("phone", "");
                if (StringUtils.isEmpty(phone)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                    return;
                }
                startActivity(new Intent(context, PhoneRechargeActivity.class));
                break;
            case R.id.iv_oil_pay:
                //加油卡加油
                uid = prefs.getString("uid", "");
                startActivity(new Intent(context, OilCardBuyHuiytActivity.class).putExtra("money", 1000));
                break;
            // There is no break, so the packages tile and the package section header open the same
            // screen.
            case R.id.iv_taocan:
                //加油套餐
            case R.id.ll_home_packages:
                startActivity(new Intent(getActivity(), OilSlowHuiytActivity.class));
                break;
            case R.id.iv_zc:
                context.startActivity(new Intent(context, OilCardImmediateHuiytActivity.class).putExtra("money",
                        1000));
                break;
            case R.id.iv_new:
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("URL", "https://m.fuelshop.example/jiayouxyx")
                        .putExtra("TITLE", "新人福利")
                        .putExtra("BANNER", "banner"));
                break;
            case R.id.iv_home_safe:
                startActivity(new Intent(context, MallHomeHuiytActivity.class));
                break;
            case R.id.iv_week_one:
                //本周特热推荐
                if (CollectionUtils.isEmpty(middleBanners) || middleBanners.size() < 6) {
                    ToastUtils.show("数据加载中...");
                    return;
                }
                AppLog.e("首页第一个===" + middleBanners.get(2).getLocation() +
                        "=====" + middleBanners.get(2).getLocation().lastIndexOf("id=") + "id=".length());
                String name = middleBanners.get(2).getTitle();
                String url = middleBanners.get(2).getLocation();
                // The category id is the text after the last "id=" in the location. A location no
                // longer than "id=" is ignored, and so is one whose match is absent (-1) or at
                // index 0. For example, "list?id=42" finds "id=" at 5 and yields "42".
                if (url.length() <= "id=".length()) return;
                if (middleBanners.get(2).getLocation().lastIndexOf("id=") < 1) return;
                String cid = url.substring(url.lastIndexOf("id=") + "id=".length());
                startActivity(new Intent(context, MallClassifyActivity.class)
                        .putExtra("name", middleBanners.get(2).getTitle())
                        .putExtra("cid", cid));
                break;
            case R.id.iv_week_two:
                // Same size guard as the first tile; this tile reads entry 3.
                if (CollectionUtils.isEmpty(middleBanners) || middleBanners.size() < 6) {
                    ToastUtils.show("数据加载中...");
                    return;
                }
                if (middleBanners.get(3).getLocation().length() <= "id=".length()) return;
                if (middleBanners.get(3).getLocation().lastIndexOf("id=") < 1) return;
                // Like the first tile, the cid is sent as the text after the last "id=".
                startActivity(new Intent(context, MallClassifyActivity.class)
                        .putExtra("name", middleBanners.get(3).getTitle())
                        .putExtra("cid", middleBanners.get(3).getLocation()
                                .substring(middleBanners.get(3).getLocation().lastIndexOf("id=") + "id=".length())));
                break;
            case R.id.iv_week_three:
                if (CollectionUtils.isEmpty(middleBanners) || middleBanners.size() < 6) {
                    ToastUtils.show("数据加载中...");
                    return;
                }
                // Entry 4 here and entry 5 for the last tile, with the same length and position
                // checks as the first tile.
                if (middleBanners.get(4).getLocation().length() <= "id=".length()) return;
                if (middleBanners.get(4).getLocation().lastIndexOf("id=") < 1) return;
                startActivity(new Intent(context, MallClassifyActivity.class)
                        .putExtra("name", middleBanners.get(4).getTitle())
                        .putExtra("cid", middleBanners.get(4).getLocation()
                                .substring(middleBanners.get(4).getLocation().lastIndexOf("id=") + "id=".length())));
                break;
            case R.id.iv_week_four:
                if (CollectionUtils.isEmpty(middleBanners) || middleBanners.size() < 6) {
                    ToastUtils.show("数据加载中...");
                    return;
                }
                if (middleBanners.get(5).getLocation().length() <= "id=".length()) return;
                if (middleBanners.get(5).getLocation().lastIndexOf("id=") < 1) return;
                startActivity(new Intent(context, MallClassifyActivity.class)
                        .putExtra("name", middleBanners.get(5).getTitle())
                        .putExtra("cid", middleBanners.get(5).getLocation()
                                .substring(middleBanners.get(5).getLocation().lastIndexOf("id=") + "id=".length())));

                break;
            default:
                break;
        }
    }

    /**
     * Only a successful login started from the phone tile is handled: it shows a toast and rereads
     * uid. The user must tap the tile again to reach recharge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == android.app.Activity.RESULT_OK) {
            ToastUtils.show("登录成功");
            uid = prefs.getString("uid", "");
        }

    }

    /**
     * 加载产品列表数据
     */
    private void loadProductList() {
        // Requests the product list with type 1 and channel 2 and the API host as version, passing
        // this fragment to the callback. It shows the loading indicator itself, so initView ends
        // up showing it twice.
        String url = "https://m.fuelshop.example/product/getPorductList.dos";
        showLoading("加载中...", true, "");
        RequestBuilder.builder().url(url)
                .addParam("type", "1")
                .addParam("version", ApiUrls.host)
                .addParam("channel", "2")
                .build().execute(new FragHomePackageListCallback(this));

    }

    /**
     * 加载首页数据
     */
    final void loadHomeIndex() {
        // The uid comes from preferences at call time, with an empty string when none is stored;
        // the request carries uid, toFrom, version and channel as builder parameters.
        HashMap<String, Object> params = new CommonParams().build();
        params.put("uid", prefs.getString("uid", ""));
        params.put("toFrom", LocalApplication.getInstance().toFrom);
        params.put("version", ApiUrls.host);
        params.put("channel", "2");
        RequestBuilder.builder().url("https://m.fuelshop.example/index/index.dos").addParam("uid", prefs.getString("uid", ""))
                .addParam("toFrom", LocalApplication.getInstance().toFrom)
                .addParam("version", ApiUrls.host)
                .addParam("channel", "2")
                .build().execute(new FragHomeInfoCallback(this));
    }


    /**
     * 加载加急通知
     */
    private void loadUrgentNotice() {
        // Unlike the other requests, the limit of 3 and the version and channel values go out as
        // HTTP headers, not parameters.
        String url = "https://m.fuelshop.example/index/urgentNotice.dos";
        RequestBuilder.builder().url(url)
                .addHeader("limit", "3")
                .addHeader("version", ApiUrls.host)
                .addHeader("channel", "2")
                .build().execute(new FragHomeNoticeCallback(this));
    }

    /**
     * 热门商品
     */
    final void loadHotProducts() {
        // Asks for page 1 with six rows of hot items for the current uid; the response goes to
        // FragHomeWeekBannerCallback with this fragment.
        String url = "https://m.fuelshop.example/shop/hotList.dos";
        RequestBuilder.builder().url(url)
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("page", "1")
                .addParam("rows", "6")
                .addParam("version", ApiUrls.host)
                .addParam("channel", "2")
                .build().execute(new FragHomeWeekBannerCallback(this));
    }


    /**
     * 加载活动商品列表
     */
    final void loadActivities() {
        // pageOn is taken from pageNumber, so the default 1 sends "1", with ten items per page.
        // HttpManager adds its common parameters and posts commonParams as the request body.
        String httpsUrl = "https://m.fuelshop.example/activity/getAllActivity.dos";
        CommonParams commonParams = new CommonParams();
        HashMap map = commonParams.build();
        map.put("uid", prefs.getString("uid", ""));
        map.put("status", "1");
        map.put("pageOn", pageNumber + "");
        map.put("pageSize", "10");
        map.put("version", ApiUrls.host);
        map.put("channel", "2");
        HttpManager.getInstance()
                .addCommonParams()
                .postRequestBody(httpsUrl, commonParams, new FragHomeActivityCallback(this));

    }

    /**
     * 新生成本类对象
     */
    public static FragHome newInstance() {
        return new FragHome();
    }

    /**
     * Releases the ButterKnife bindings after the base class tears the view down. A second unbind
     * throws, so this must run once per onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
