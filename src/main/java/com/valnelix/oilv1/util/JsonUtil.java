/*
 * Alias of the JSON parser that passes each call through unchanged.
 */
package com.valnelix.oilv1.util;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonParser.parse(json, clazz);
    }
}
