/*
 * Base for fragments: subclasses supply a layout id and an initView step that runs once the
 * inflated view exists, so getView() is non-null there. The class also caches the attached context
 * and activity and offers a shared loading dialog and the status bar height.
 */
package com.valnelix.oilv1.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类: onCreateView 只加载布局, initView 在视图创建之后执行
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected android.app.Activity activity;
    private ProgressDialog loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void showLoading(String msg, boolean cancelable, String title) {
        // A dialog already on screen is reused and only its message changes, so repeated calls
        // never stack dialogs.
        if (loading != null && loading.isShowing()) {
            loading.setMessage(msg);
            return;
        }
        loading = ProgressDialog.show(context, title, msg, true, cancelable);
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimension by name; an id of 0 means it is missing, and the method
        // then returns 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
