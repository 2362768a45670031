/*
 * One hot product filled by fastjson: an id, a name, a double price and a discount string.
 * OilCardHomeHotYouhbAdapter shows the last two as "price元 discount".
 */
package com.valnelix.oilv1.bean;

/**
 * 热门产品 (fastjson 按字段名填充)
 */
public class HomeHostProductBean {

    public int id;
    public String name;
    public double price;
    public String discount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }
}
