/*
 * Receives the result of Umeng push registration and saves it through the application's shared
 * preferences editor. On success it stores the device token, and in either case it may set or
 * clear the flag that marks push as on.
 */
package com.valnelix.oilv1.global;

import com.umeng.message.IUmengRegisterCallback;
import com.valnelix.oilv1.util.AppLog;

class PushRegisterCallback implements IUmengRegisterCallback {

    final LocalApplication application;

    PushRegisterCallback(LocalApplication application) {
        this.application = application;
    }

    /**
     * 注册成功回调
     *
     * @param deviceToken 注册码（device_token）
     */
    @Override
    public void onSuccess(String deviceToken) {
        AppLog.e("--->注册友盟推送，deviceToken：" + deviceToken);
        application.editor.putString("deviceToken", deviceToken);
        // isOpenUpush is set to true only when FirstLog is missing or true. Otherwise the flag
        // keeps its earlier value.
        if (LocalApplication.sharedPreferences.getBoolean("FirstLog",true)) {
            application.editor.putBoolean("isOpenUpush",true);
        }
        // commit writes the token and the flag together.
        application.editor.commit();
    }

    /**
     * 注册失败回调
     */
    @Override
    public void onFailure(String s, String s1) {
        AppLog.e("--->注册友盟推送失败，s==" + s + " ,s1=="+ s1);
        System.out.println("sc======onFailure==" + s + "==s1==" + s1);
        // A failure always turns the flag off, whatever FirstLog holds.
        application.editor.putBoolean("isOpenUpush",false);
        application.editor.commit();

    }
}
