/*
 * Handles an expired login: removes uid, phone and token from the shared preferences synchronously
 * with commit, shows a toast, and opens the login screen from the given activity.
 */
package com.valnelix.oilv1.util;

import android.app.Activity;
import android.content.Intent;

import com.valnelix.oilv1.global.LocalApplication;
import com.valnelix.oilv1.ui.activity.LoginActivity;
import com.valnelix.oilv1.ui.view.ToastMaker;

/**
 * 登录失效: 清除登录信息, 重新登录
 */
public class ReLoginHelper {

    private final Activity activity;

    public ReLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void reLogin() {
        LocalApplication.sharedPreferences.edit().remove("uid").remove("phone").remove("token").commit();
        ToastMaker.showShortToast("登录已失效，请重新登录");
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
