/*
 * A single shared OkHttp client that posts a parameter map as a JSON body and delivers the outcome
 * to an HttpCallback on the main thread. A one-shot flag set by addCommonParams makes the next
 * postRequestBody add the stored uid and token. Network failures and non-2xx codes go to onError.
 * A body with success true gives onSuccess with its map object as JSON text. Any other body gives
 * onFailure with errorCode and errorMsg.
 */
package com.valnelix.oilv1.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valnelix.oilv1.global.LocalApplication;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 以 JSON 请求体发送参数, 结果回到主线程
 */
public class HttpManager {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final HttpManager instance = new HttpManager();

    /**
     * One client shared with RequestBuilder through getClient, so both kinds of request use the
     * same connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on worker threads; posting to a Handler on the main Looper moves
     * them to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by addCommonParams and cleared by the next postRequestBody, so it covers exactly one
     * request.
     */
    private boolean addCommon;

    public static HttpManager getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 下一次请求带上登录用户的 uid 和 token (参数里没有时)
     */
    public HttpManager addCommonParams() {
        addCommon = true;
        return this;
    }

    public void postRequestBody(String url, CommonParams commonParams, final HttpCallback callback) {
        HashMap<String, Object> params = commonParams.build();
        // The flag is cleared before use, so a later request made without addCommonParams gets no
        // login fields. Keys the caller already put in are kept, and missing stored values go out
        // as "".
        if (addCommon) {
            addCommon = false;
            if (!params.containsKey("uid")) params.put("uid", LocalApplication.sharedPreferences.getString("uid", ""));
            if (!params.containsKey("token")) params.put("token", LocalApplication.sharedPreferences.getString("token", ""));
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(params))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs on an OkHttp thread, so the callback is posted to the main thread.
                runOnMain(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx response, such as a 500, goes down the same onError path as a
                    // network failure, with the message "HTTP 500".
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read and parsed on the worker thread; only the parsed object crosses
                // to the main thread.
                final JSONObject jsonObject = JSON.parseObject(response.body().string());
                runOnMain(() -> {
                    if (jsonObject.getBooleanValue("success")) {
                        JSONObject map = jsonObject.getJSONObject("map");
                        // A missing map becomes "{}", so onSuccess is always given JSON object
                        // text.
                        callback.onSuccess(map == null ? "{}" : map.toJSONString());
                    } else {
                        // getIntValue yields 0 when errorCode is absent.
                        callback.onFailure(jsonObject.getIntValue("errorCode"), jsonObject.getString("errorMsg"));
                    }
                });
            }
        });
    }
}
