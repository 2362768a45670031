/*
 * Receives RequestBuilder results on the main thread: raw body text on success, or the call and
 * the exception on failure.
 */
package com.valnelix.oilv1.net.http.callback;

import okhttp3.Call;

/**
 * RequestBuilder 的回调, 在主线程执行
 */
public abstract class StringCallback {

    public abstract void onSuccess(String result);

    public abstract void onFailure(Call call, Exception e);
}
