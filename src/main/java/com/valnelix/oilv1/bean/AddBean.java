/*
 * Holds an urgent notice's title and arti_id, filled by fastjson from JSON keys of the same names.
 */
package com.valnelix.oilv1.bean;

/**
 * 加急通知 (fastjson 按字段名填充)
 */
public class AddBean {

    public String title;
    public String arti_id;

    public String getTitle() {
        return title;
    }

    public String getArti_id() {
        return arti_id;
    }
}
