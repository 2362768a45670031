package com.valnelix.oilv1.net;

/**
 * 接口地址
 */
public class ApiUrls {

    /**
     * 服务器地址
     */
    public static final String host = "https://m.fuelshop.example/";
}
