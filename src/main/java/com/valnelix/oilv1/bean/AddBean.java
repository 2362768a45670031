package com.valnelix.oilv1.bean;

/**
 * 加急通知
 */
public class AddBean {

    private String title;
    private String arti_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArti_id() {
        return arti_id;
    }

    public void setArti_id(String arti_id) {
        this.arti_id = arti_id;
    }
}
