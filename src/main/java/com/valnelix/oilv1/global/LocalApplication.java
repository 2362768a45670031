/*
 * Sets up process-wide state when the app starts: a static SharedPreferences with one shared
 * editor, the static instance behind getInstance, the crash handler, push registration with a
 * notification-click handler, and the default pull-to-refresh header and footer. Other classes
 * read uid and token from the static preferences, so those reads work only after onCreate has run.
 */
package com.valnelix.oilv1.global;

import android.app.Application;
import android.content.SharedPreferences;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.valnelix.oilv1.bean.puseBean.SPConstants;

/**
 * 应用入口
 */
public class LocalApplication extends Application {

    /**
     * Static so HttpManager, InvestActivity and LoginCallback can read login data without a
     * Context. It is null until onCreate runs.
     */
    public static SharedPreferences sharedPreferences;
    private static LocalApplication instance;
    public SharedPreferences.Editor editor;
    /**
     * 请求来源
     */
    public String toFrom = "android";

    public static LocalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences(SPConstants.SHARED_PREFERENCEK_FILE_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        CrashHandler.getInstance().init(this);
        // 友盟推送
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
        pushAgent.register(new PushRegisterCallback(this));
        // 下拉刷新默认的头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new BezierHeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new TranslateFooterCreator());
    }
}
