/*
 * Splash ad screen. It loads a server-hosted ad image with Glide, with an AdverImageListener
 * attached, and moves on through a main-thread Handler. A 10000 message schedules 10001 after
 * SHOW_MILLIS, and 10001 opens MainActivity and closes this screen.
 */
package com.valnelix.oilv1.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.net.ApiUrls;

/**
 * 启动广告页
 */
public class AdverActivity extends android.app.Activity {

    /**
     * 广告图显示的时间
     */
    private static final int SHOW_MILLIS = 2000;

    /**
     * Not private, so other classes in this package can send it messages.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                // Example: a 10000 message at time t leads to MainActivity at t + 2000 ms.
                sendEmptyMessageDelayed(10001, SHOW_MILLIS);
            } else if (msg.what == 10001) {
                startActivity(new Intent(AdverActivity.this, MainActivity.class));
                // finish() takes the ad screen off the back stack, so Back from the main screen
                // doesn't return here.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adver);
        Glide.with(this).load(ApiUrls.host + "index/advert.png")
                .listener(new AdverImageListener(this))
                .into((ImageView) findViewById(R.id.iv_adver));
    }
}
