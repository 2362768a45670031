/*
 * Parses a JSON string into an instance of the given class with fastjson.
 */
package com.valnelix.oilv1.util;

import com.alibaba.fastjson.JSON;

public class JsonParser {

    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
