/*
 * Binds the welfare fragment's views. The constructor looks up the refresh layout, banner pager
 * and list by id into the fragment's fields, and hooks three click views to listeners that call
 * back into the fragment. unbind reverses this and clears the target, so it can run only once.
 */
package com.valnelix.oilv1.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnelix.oilv1.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;
  private View viewNew;
  private View viewPackage;
  private View viewMall;

  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_welfare, "field 'rpvBanner'", RollPagerView.class);
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rvActivity'", RecyclerView.class);
    viewNew = Utils.findRequiredView(source, R.id.welfare_new, "method 'onViewClicked'");
    viewNew.setOnClickListener(new WelfareClickListenerOne(this, target));
    viewPackage = Utils.findRequiredView(source, R.id.welfare_package, "method 'onViewClicked'");
    viewPackage.setOnClickListener(new WelfareClickListenerTwo(this, target));
    viewMall = Utils.findRequiredView(source, R.id.welfare_mall, "method 'onViewClicked'");
    viewMall.setOnClickListener(new WelfareClickListenerThree(this, target));
  }

  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.refreshLayout = null;
    target.rpvBanner = null;
    target.rvActivity = null;
    // Listeners are removed before the views are dropped, so the views no longer hold this
    // binding's handlers.
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewPackage.setOnClickListener(null);
    viewPackage = null;
    viewMall.setOnClickListener(null);
    viewMall = null;
  }
}
