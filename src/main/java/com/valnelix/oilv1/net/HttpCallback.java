package com.valnelix.oilv1.net;

import java.io.IOException;

/**
 * HttpManager 的回调, 在主线程执行
 */
public abstract class HttpCallback {

    /**
     * success:true, result 为 map 的 JSON
     */
    public abstract void onSuccess(String result);

    /**
     * success:false
     */
    public abstract void onFailure(int code, String msg);

    /**
     * 网络错误
     */
    public abstract void onError(IOException e);
}
