/*
 * Glide load listener for the AdverActivity image: a failed load sends the user straight to
 * MainActivity and closes this screen, while a loaded image posts message 10000 to the activity's
 * handler.
 */
package com.valnelix.oilv1.ui.activity;

import android.content.Intent;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valnelix.oilv1.util.LogUtil;

class AdverImageListener implements RequestListener<String, GlideDrawable> {
    final AdverActivity activity;

    AdverImageListener(AdverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        LogUtil.e("onException");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        // Returning false leaves Glide's own error handling for the target in place.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean
            isFromMemoryCache, boolean isFirstResource) {
        LogUtil.e("onResourceReady");
        activity.handler.sendEmptyMessage(10000);
        return false;
    }
}
