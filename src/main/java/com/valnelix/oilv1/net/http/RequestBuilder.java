/*
 * A fluent builder for form-encoded POSTs sent through HttpManager's shared client. Set url,
 * params and headers first, then call build() to attach the form as the POST body, then execute().
 * No JSON is parsed here. A 2xx body goes to onSuccess as raw text, and network failures or
 * non-2xx codes go to onFailure, both on the main thread.
 */
package com.valnelix.oilv1.net.http;

import com.valnelix.oilv1.net.HttpManager;
import com.valnelix.oilv1.net.http.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表单 POST 请求: RequestBuilder.builder().url(u).addParam(k, v).build().execute(callback)
 */
public class RequestBuilder {

    /**
     * The request and form builders both stay open until build() and execute() turn them into the
     * final request.
     */
    private final Request.Builder request = new Request.Builder();
    private final FormBody.Builder form = new FormBody.Builder();

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    public RequestBuilder url(String url) {
        request.url(url);
        return this;
    }

    public RequestBuilder addParam(String key, String value) {
        // A null value is sent as an empty string; a missing token, for example, goes out as
        // token=.
        form.add(key, value == null ? "" : value);
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        request.addHeader(key, value);
        return this;
    }

    public RequestBuilder build() {
        // The form is frozen into the body here, so params added after build() are not sent.
        // Skipping build() leaves the request a plain GET with no form.
        request.post(form.build());
        return this;
    }

    public void execute(final StringCallback callback) {
        final HttpManager manager = HttpManager.getInstance();
        // request.build() throws if url() was never called, because OkHttp requires a URL.
        manager.getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                manager.runOnMain(() -> callback.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx code, such as a 404, reaches onFailure as an IOException "HTTP
                    // 404", just like a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read off the main thread, and only the string is passed on.
                final String body = response.body().string();
                manager.runOnMain(() -> callback.onSuccess(body));
            }
        });
    }
}
