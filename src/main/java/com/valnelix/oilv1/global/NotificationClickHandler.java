/*
 * Handles taps on Umeng push notifications. It logs the message title and opens the app through
 * the parent's default launchApp. Custom-action notifications are ignored.
 */
package com.valnelix.oilv1.global;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.valnelix.oilv1.util.AppLog;

class NotificationClickHandler extends UmengNotificationClickHandler {

        final LocalApplication application;

        NotificationClickHandler(LocalApplication application) {
            this.application = application;
        }

        @Override
        public void launchApp(Context context, UMessage uMessage) {
            AppLog.e("Umeng" + uMessage.title);

            // The uid lookup defaults to an empty string, so a missing key never produces null
            // here.
            if (LocalApplication.sharedPreferences.getString("uid", "").equalsIgnoreCase("")) {
                super.launchApp(context, uMessage);
            }else {
                super.launchApp(context, uMessage);
            }
        }

        /**
         * This override is empty, so custom-action notifications get no response.
         */
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
        }

}
