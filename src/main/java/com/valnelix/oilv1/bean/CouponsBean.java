/*
 * A coupon with an id, a name, an amount and a minimum amount, filled by fastjson by field name.
 */
package com.valnelix.oilv1.bean;

/**
 * 优惠券 (fastjson 按字段名填充)
 */
public class CouponsBean {

    public int id;
    public String name;
    public double amount, minAmount;
}
