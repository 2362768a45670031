/*
 * Connects FragHome's layout to its fields. The constructor looks up each view by id, checks its
 * type and assigns it to the fragment. For the eleven clickable views it also attaches a
 * debouncing listener that forwards the click to onViewClicked. Each clickable view is kept in a
 * field here so unbind can later detach its listener. The expected order is one construction
 * followed by at most one unbind, which clears the target reference, every bound field on the
 * fragment, and each saved listener.
 */
package com.valnelix.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.ui.view.MarqueeView;

/**
 * Implements Unbinder so the fragment can hold this object and release the bindings in
 * onDestroyView.
 */
public class FragHome_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind call is detected.
   */
  private FragHome target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View viewWeekOne;

  private View viewOilPay;

  private View viewTaocan;

  private View viewZc;

  private View viewNew;

  private View viewPhone;

  private View viewWeekTwo;

  private View viewWeekThree;

  private View viewWeekFour;

  private View viewHomePackages;

  private View viewHomeSafe;

  /**
   * The lookup helpers throw when an id is missing from source, quoting the field and method
   * description passed in. Every bound id must therefore exist in frag_home, and construction is
   * marked for the UI thread.
   */
  @UiThread
  public FragHome_ViewBinding(final FragHome target, View source) {
    this.target = target;

    View view;
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpvBanner'", RollPagerView.class);
    target.refreshLayoutHead = Utils.findRequiredViewAsType(source, R.id.refreshLayout_head, "field 'refreshLayoutHead'", BezierCircleHeader.class);
    // A click target is first found as a plain View, then castView checks it against the field
    // type. The same instance is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_taocan, "field 'ivTaocan' and method 'onViewClicked'");
    target.ivTaocan = Utils.castView(view, R.id.iv_taocan, "field 'ivTaocan'", LinearLayout.class);
    viewTaocan = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap starts one screen. doClick passes the view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zc, "field 'ivZc' and method 'onViewClicked'");
    target.ivZc = Utils.castView(view, R.id.iv_zc, "field 'ivZc'", LinearLayout.class);
    viewZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew' and method 'onViewClicked'");
    target.ivNew = Utils.castView(view, R.id.iv_new, "field 'ivNew'", ImageView.class);
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", LinearLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oil_pay, "field 'ivOilPay' and method 'onViewClicked'");
    target.ivOilPay = Utils.castView(view, R.id.iv_oil_pay, "field 'ivOilPay'", ImageView.class);
    viewOilPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no reference to them is
    // kept here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvHomeShop = Utils.findRequiredViewAsType(source, R.id.rv_home_shop, "field 'rvHomeShop'", RecyclerView.class);
    target.rlHomeTop = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'rlHomeTop'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_safe, "field 'ivHomeSafe' and method 'onViewClicked'");
    target.ivHomeSafe = Utils.castView(view, R.id.iv_home_safe, "field 'ivHomeSafe'", LinearLayout.class);
    viewHomeSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_one, "field 'ivWeekOne' and method 'onViewClicked'");
    target.ivWeekOne = Utils.castView(view, R.id.iv_week_one, "field 'ivWeekOne'", ImageView.class);
    viewWeekOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_two, "field 'ivWeekTwo' and method 'onViewClicked'");
    target.ivWeekTwo = Utils.castView(view, R.id.iv_week_two, "field 'ivWeekTwo'", ImageView.class);
    viewWeekTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_three, "field 'ivWeekThree' and method 'onViewClicked'");
    target.ivWeekThree = Utils.castView(view, R.id.iv_week_three, "field 'ivWeekThree'", ImageView.class);
    viewWeekThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_four, "field 'ivWeekFour' and method 'onViewClicked'");
    target.ivWeekFour = Utils.castView(view, R.id.iv_week_four, "field 'ivWeekFour'", ImageView.class);
    viewWeekFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHomeHot = Utils.findRequiredViewAsType(source, R.id.rv_home_hot, "field 'rvHomeHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_packages, "field 'll_home_packages' and method 'onViewClicked'");
    target.ll_home_packages = Utils.castView(view, R.id.ll_home_packages, "field 'll_home_packages'", LinearLayout.class);
    viewHomePackages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_package = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rv_package'", RecyclerView.class);
  }

  /**
   * CallSuper requires any override of unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragHome target = this.target;
    // The double-unbind check runs before any field is touched, so a second call leaves everything
    // as the first call left it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree.
    target.rpvBanner = null;
    target.refreshLayoutHead = null;
    target.ivTaocan = null;
    target.ivZc = null;
    target.ivNew = null;
    target.ivPhone = null;
    target.ivOilPay = null;
    target.refreshLayout = null;
    target.rvHomeShop = null;
    target.rlHomeTop = null;
    target.marqueeView = null;
    target.ivHomeSafe = null;
    target.ivWeekOne = null;
    target.ivWeekTwo = null;
    target.ivWeekThree = null;
    target.ivWeekFour = null;
    target.rvHomeHot = null;
    target.ll_home_packages = null;
    target.rv_package = null;

    // Each listener is removed from its saved view because the anonymous listeners hold the target
    // fragment; the saved reference is then dropped.
    viewTaocan.setOnClickListener(null);
    viewTaocan = null;
    viewZc.setOnClickListener(null);
    viewZc = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewOilPay.setOnClickListener(null);
    viewOilPay = null;
    viewHomeSafe.setOnClickListener(null);
    viewHomeSafe = null;
    viewWeekOne.setOnClickListener(null);
    viewWeekOne = null;
    viewWeekTwo.setOnClickListener(null);
    viewWeekTwo = null;
    viewWeekThree.setOnClickListener(null);
    viewWeekThree = null;
    viewWeekFour.setOnClickListener(null);
    viewWeekFour = null;
    viewHomePackages.setOnClickListener(null);
    viewHomePackages = null;
  }
}
