/*
 * One oil-card package filled by fastjson: an id, a name, a month count and a discount string.
 * HomePackageAdapter shows the last two as "months个月 discount".
 */
package com.valnelix.oilv1.bean;

/**
 * 加油套餐 (fastjson 按字段名填充)
 */
public class OilCardPackageBean {

    public int id;
    public String name;
    public int months;
    public String discount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMonths() {
        return months;
    }

    public String getDiscount() {
        return discount;
    }
}
