/*
 * A feed message with a title and addTime behind getters and setters. MediaAdapter sets addTime
 * directly as text, so it is held as a display-ready string.
 */
package com.valnelix.oilv1.bean;

/**
 * 发现页消息
 */
public class MediaBean {

    private String title;
    private String addTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
