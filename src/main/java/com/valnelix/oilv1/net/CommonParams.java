/*
 * Wraps one HashMap of request parameters. build() hands out that same map, so callers fill it
 * through build().put(...), and HttpManager may add more keys to it.
 */
package com.valnelix.oilv1.net;

import java.util.HashMap;

/**
 * 请求参数; build() 每次返回同一个 map, 放进去的值随本对象一起发送
 */
public class CommonParams {

    private final HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> build() {
        return params;
    }
}
