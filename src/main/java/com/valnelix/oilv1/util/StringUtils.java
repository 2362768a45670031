/*
 * Treats null and zero-length strings as empty; whitespace-only strings count as content.
 */
package com.valnelix.oilv1.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
